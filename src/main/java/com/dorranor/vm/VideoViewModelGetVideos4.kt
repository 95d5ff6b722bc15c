package com.dorranor.vm

class VideoViewModelGetVideos4(private val loadCompleteCallback: ((Boolean) -> Unit)?, private val viewModel: VideoViewModel, private val isLoadMore: Boolean): Function2<Int?, String?, Unit> {
    override fun invoke(p1: Int?, p2: String?) {
        loadCompleteCallback?.invoke(false)
        viewModel.simpleFailureCallback.invoke(p1, p2)
        // Only a fresh load clears the loading indicator; load-more failures leave it alone.
        if (!isLoadMore) viewModel.loadingNotifier.postValue(false)
    }
}
