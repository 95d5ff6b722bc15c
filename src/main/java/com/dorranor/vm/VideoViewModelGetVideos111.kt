package com.dorranor.vm

/**
 * Forwards the recommended-creators outcome as the overall load result.
 */
class VideoViewModelGetVideos111(private val loadCompleteCallback: ((Boolean) -> Unit)?): Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        loadCompleteCallback?.invoke(p1)
    }
}
