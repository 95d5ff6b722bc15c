/*
 * Shows a centered confirmation popup before the viewer unfollows the anchor, handing
 * UnfocusAnchorAction to the dialog along with confirm and cancel button labels.
 */
package com.dorranor.ui.live

import com.dorranor.R
import com.dorranor.dialog.CenterTipDialog
import com.lxj.xpopup.XPopup

// 辅助类：取消关注主播确认弹窗点击事件
class CancelFocusDialogAction(private val activity: ShowLiveAudienceActivity) : () -> Unit {
    override fun invoke() {
        // A new dialog is built and shown on every invocation.
        val centerTipDialog = XPopup.Builder(activity).asCustom(
            CenterTipDialog(activity, activity.getString(R.string.live_cancel_focus_hint),
                null,
                UnfocusAnchorAction(activity),
                "确定", "取消")
        )
        centerTipDialog.show()
    }
}
