/*
 * Checks that a channel whose inner link names the creator centre page starts
 * CreatorCentralActivity, then builds that activity from the same intent and checks its toolbar.
 */
package com.dorranor.ui.mine

import com.dorranor.R
import com.dorranor.entity.home.ChannelData
import com.dorranor.utils.JumpUtils
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A channel item naming the creator centre opens it; its toolbar is the screen's action bar. */
@RunWith(RobolectricTestRunner::class)
class CreatorCentralTest {
    @Test
    fun aChannelOpensTheCreatorCentre() {
        val app = RuntimeEnvironment.getApplication()
        val link = "{\"pageName\":\"CreatorCentralVC\",\"source\":\"native\"}"
        // The ChannelData is made by turning a map into JSON and back, so only newSkipType and
        // appInnerLink are set on it.
        JumpUtils.switchChannel(app, Gson().fromJson(Gson().toJson(mapOf("newSkipType" to "2", "appInnerLink" to link)), ChannelData::class.java))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(CreatorCentralActivity::class.java.name, next.component?.className)

        // The activity is built from the intent that JumpUtils started, so its extras reach the
        // screen; setup brings it to the resumed, visible state.
        val screen = Robolectric.buildActivity(CreatorCentralActivity::class.java, next).setup().get()
        assertTrue(screen.supportActionBar != null && screen.findViewById<android.view.View>(R.id.tool_bar).isShown)
    }
}
