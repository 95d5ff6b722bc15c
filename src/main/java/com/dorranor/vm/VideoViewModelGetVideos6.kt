package com.dorranor.vm

class VideoViewModelGetVideos6(private val loadCompleteCallback: ((Boolean) -> Unit)?, private val viewModel: VideoViewModel, private val isLoadMore: Boolean): Function2<Int?, String?, Unit> {
    override fun invoke(p1: Int?, p2: String?) {
        loadCompleteCallback?.invoke(false)
        viewModel.simpleFailureCallback.invoke(p1, p2)
        // Load-more failures leave the loading indicator untouched; only fresh loads clear it.
        if (!isLoadMore) viewModel.loadingNotifier.postValue(false)
    }
}
