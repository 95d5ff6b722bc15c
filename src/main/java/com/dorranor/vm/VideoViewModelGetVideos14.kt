package com.dorranor.vm

class VideoViewModelGetVideos14(private val loadCompleteCallback: ((Boolean) -> Unit)?, private val viewModel: VideoViewModel): Function2<Int?, String?, Unit> {
    override fun invoke(p1: Int?, p2: String?) {
        loadCompleteCallback?.invoke(false)
        viewModel.simpleFailureCallback.invoke(p1, p2)
        // The loading indicator is cleared on every failure, including load-more.
        viewModel.loadingNotifier.postValue(false)
    }
}
