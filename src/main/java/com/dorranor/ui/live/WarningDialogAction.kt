/*
 * Shows the warning dialog by delegating to the activity's showWarningDialog.
 */
package com.dorranor.ui.live

class WarningDialogAction(private val activity: ShowLiveAudienceActivity) : () -> Unit {
    override fun invoke() {
        activity.showWarningDialog()
    }
}
