/*
 * Sets a video's visibility through the repository. On success it caches the new state, shows a
 * success toast and returns the flag to the hosting activity; a failed request does nothing
 * further.
 */
package com.dorranor.vm

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.common.video.VideoStatusManager
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.ui.user.VideoPlayerFragment
import com.dorranor.ui.video.BaseVideoFragment
import com.dorranor.utils.ToastUtil
import kotlinx.coroutines.launch

/**
 * 可见性变化处理器
 */
internal class VisibilityChangeHandler(
    private val fragment: BaseVideoFragment,
    private val viewModel: VideoViewModel
) : (String, Boolean) -> Unit {
    override fun invoke(videoId: String, isVisibleOnlySelf: Boolean) {
        (fragment as LifecycleOwner).lifecycleScope.launch { 
            val result = viewModel.videoRepository.setVideoVisibility(videoId, isVisibleOnlySelf)
            result.onSuccess {
                VideoStatusManager.getInstance().putVideoVisibility(videoId, isVisibleOnlySelf)
                ToastUtil.showToast(CombineToast.createToast(R.string.toast_set_successfully, ToastType.SUCCESS))
                // The fragment must be a VideoPlayerFragment or this cast throws. Only a
                // BaseActivity host gets result code 1 with isVisibleOnly and has its edit_video
                // dialog closed.
                val context = (fragment as VideoPlayerFragment).context
                if (context != null && context is BaseActivity) {
                    val data = Intent()
                    data.putExtra("isVisibleOnly", isVisibleOnlySelf)
                    context.setResult(1, data)
                    context.cancelDialog("edit_video")
                }
            }
        }
    }
}
