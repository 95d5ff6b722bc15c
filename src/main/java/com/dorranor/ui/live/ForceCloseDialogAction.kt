/*
 * Shows a centered popup with the force-close hint and hands it CloseLiveAction, which ends the
 * room through the activity's superCloseLive.
 */
package com.dorranor.ui.live

import com.dorranor.R
import com.dorranor.dialog.CenterTipDialog
import com.lxj.xpopup.XPopup

// 辅助类：直播间强制关闭弹窗点击事件
class ForceCloseDialogAction(private val activity: ShowLiveAudienceActivity) : () -> Unit {
    override fun invoke() {
        val centerTipDialog = XPopup.Builder(activity).asCustom(
            CenterTipDialog(
                activity,
                activity.getString(R.string.live_force_close_hint),
                CloseLiveAction(activity)
            )
        )
        centerTipDialog.show()
    }
}
