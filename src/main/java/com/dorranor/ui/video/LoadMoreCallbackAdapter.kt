package com.dorranor.ui.video

import com.dorranor.vm.VideoViewModel

internal class LoadMoreCallbackAdapter(
    private val fragment: BaseVideoFragment,
    private val videoViewModel: VideoViewModel,
    private val callback: ((Int) -> Unit)?
) : (Boolean) -> Unit {
    /**
     * A success with videos gives 0, a success with none gives 2, and false gives 1. The code is
     * always delivered on the UI thread.
     */
    override fun invoke(success: Boolean) {
        fragment.mBaseContext.runOnUiThread {
            if (success) {
                if (!videoViewModel.moreVideos.value.isNullOrEmpty()) {
                    callback?.invoke(0)
                } else {
                    callback?.invoke(2)
                }
            } else {
                callback?.invoke(1)
            }
        }
    }
}
