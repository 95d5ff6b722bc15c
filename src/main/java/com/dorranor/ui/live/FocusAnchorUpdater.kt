/*
 * Applies the outcome of a follow or unfollow across the live room. It shows an optional toast,
 * stores the cached attention state, and updates both audience views. It also updates the anchor's
 * info and the anchor card dialog.
 */
package com.dorranor.ui.live

import com.dorranor.R
import com.dorranor.common.video.VideoStatusManager
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.ui.live.view.ShowAudienceFunctionView
import com.dorranor.ui.live.view.ShowAudienceLiveOverView
import com.dorranor.utils.ToastUtil

class FocusAnchorUpdater(private val showToast: Boolean,private val isFocus: Boolean, private val activity: ShowLiveAudienceActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The toast appears only for a follow when the caller asked for one, so unfollowing never
        // shows it.
        if (showToast && isFocus) {
            ToastUtil.showToast(
                CombineToast.createToast(
                    R.string.focus_on_success, ToastType.SMILING_FACE
                )
            )
        }
        VideoStatusManager.getInstance().saveAttentionState(activity.mAnchorId, isFocus)
        activity.findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).changerFocusState(isFocus)
        activity.findViewById<ShowAudienceLiveOverView>(R.id.mShowAudienceLiveOverView).changerFocusState(isFocus)
        // The fan count moves by one step and is floored at zero. For example, 0 on unfollow
        // becomes -1 and then 0. With no anchor info the base is 0, so a follow still passes 1 to
        // the card dialog even though nothing is stored.
        val fans = (activity.mAnchorUserInfo?.fansNumber ?: 0).let {
            if (isFocus) it + 1 else it - 1
        }.let { if (it < 0) 0 else it } // 确保不小于0
        activity.mAnchorUserInfo?.isFocus = isFocus
        activity.mAnchorUserInfo?.fansNumber = fans
        activity.liveAnchorCardDialog?.changeFocusStatus(isFocus)
        activity.liveAnchorCardDialog?.changeFansNumber(fans)
    }
}
