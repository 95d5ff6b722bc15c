/*
 * Follows the anchor by calling setFocusAnchor(true) on the watching activity.
 */
package com.dorranor.ui.live

class FocusAnchorAction(private val activity: ShowLiveAudienceActivity) : () -> Unit {
    override fun invoke() {
        activity.setFocusAnchor(true)
    }
}
