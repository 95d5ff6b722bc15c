/*
 * Opens the room report dialog through the activity's openRoomReportDialog.
 */
package com.dorranor.ui.live

class ReportDialogAction(private val activity: ShowLiveAudienceActivity) : () -> Unit {
    override fun invoke() {
        activity.openRoomReportDialog()
    }
}
