package com.dorranor.vm

class VideoViewModelGetVideos122(private val loadCompleteCallback: ((Boolean) -> Unit)?, private val viewModel: VideoViewModel): Function2<Int?, String?, Unit> {
    override fun invoke(p1: Int?, p2: String?) {
        // Signals failure to the caller before the shared failure handler runs.
        loadCompleteCallback?.invoke(false)
        viewModel.simpleFailureCallback.invoke(p1, p2)
    }
}
