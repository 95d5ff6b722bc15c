/*
 * Opens the same room report dialog as ReportDialogAction through the activity.
 */
package com.dorranor.ui.live

// 辅助类：处理来自预览界面的举报对话框操作
class ReportDialogFromPreviewAction(private val activity: ShowLiveAudienceActivity) : () -> Unit {
    override fun invoke() {
        activity.openRoomReportDialog()
    }
}
