/*
 * Unfollows the anchor by calling setFocusAnchor(false) on the activity.
 */
package com.dorranor.ui.live

class UnfocusAnchorAction(private val activity: ShowLiveAudienceActivity) : () -> Unit {
    override fun invoke() {
        activity.setFocusAnchor(false)
    }
}
