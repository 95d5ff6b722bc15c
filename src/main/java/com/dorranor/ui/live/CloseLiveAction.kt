/*
 * Closes the live room by delegating to the activity's superCloseLive.
 */
package com.dorranor.ui.live

class CloseLiveAction(private val activity: ShowLiveAudienceActivity) : () -> Unit {
    override fun invoke() {
       activity.superCloseLive()
    }
}
