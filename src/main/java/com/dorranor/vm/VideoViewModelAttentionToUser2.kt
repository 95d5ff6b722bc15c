package com.dorranor.vm

class VideoViewModelAttentionToUser2(private val callback: ((Boolean) -> Unit)?, private val viewModel: VideoViewModel): Function2<Int?, String?, Unit> {
    override fun invoke(p1: Int?, p2: String?) {
        // The caller hears false before the shared failure handler runs.
        callback?.invoke(false)
        viewModel.simpleFailureCallback.invoke(p1, p2)
    }
}
