/*
 * Clears the screen by finding the audience function view in the activity and calling its
 * clear-screen routine.
 */
package com.dorranor.ui.live

import com.dorranor.R
import com.dorranor.ui.live.view.ShowAudienceFunctionView

class ClearScreenAction(private val activity: ShowLiveAudienceActivity) : () -> Unit {
    override fun invoke() {
        activity.findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).doClearScreen()
    }
}
