/*
 * Does the same thing as ClearScreenAction: it looks up the audience function view and asks it to
 * clear the screen.
 */
package com.dorranor.ui.live

import com.dorranor.R
import com.dorranor.ui.live.view.ShowAudienceFunctionView

class ClearScreenSecondAction(private val activity: ShowLiveAudienceActivity) : () -> Unit {
    override fun invoke() {
        activity.findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).doClearScreen()
    }
}
