package com.dorranor.vm

class VideoViewModelGetRecommendCreators2(private val callback: ((Boolean) -> Unit)?, private val viewModel: VideoViewModel): Function2<Int?, String?, Unit> {
    override fun invoke(p1: Int?, p2: String?) {
        callback?.invoke(false)
        // Clears the loading indicator so it is not left showing after failure.
        viewModel.loadingNotifier.postValue(false)
        viewModel.simpleFailureCallback.invoke(p1, p2)
    }
}
