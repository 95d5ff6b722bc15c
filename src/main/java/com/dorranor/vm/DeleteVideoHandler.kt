/*
 * Deletes a video through the view model's repository on the fragment's lifecycle scope. On
 * success it sets a result on the hosting activity and finishes the model; on failure it does
 * nothing.
 */
package com.dorranor.vm

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.dorranor.base.BaseActivity
import com.dorranor.ui.user.VideoPlayerFragment
import com.dorranor.ui.video.BaseVideoFragment
import kotlinx.coroutines.launch

internal class DeleteVideoHandler(
    private val fragment: BaseVideoFragment,
    private val model: VideoViewModel
) : (String) -> Unit {
    override fun invoke(videoId: String) {
        fragment.lifecycleScope.launch {
            // deleteVideo suspends, so the result is only handled if the fragment's lifecycle
            // scope is still active.
            val result = model.videoRepository.deleteVideo(videoId)
            if (result.isSuccess) {
                val activity = (fragment as VideoPlayerFragment).context
                if (activity is BaseActivity) activity.setResult(Activity.RESULT_FIRST_USER + 1)
                model.finish()
            }
        }
    }
}
