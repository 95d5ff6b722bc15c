/*
 * Checks the anchor agreement page against a backend started per test. A confirm click without the
 * tick starts nothing. After the tick, the same click sends one agreement request, finishes the
 * page and starts the anchor room.
 */
package com.dorranor.ui.live

import android.view.View
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.ui.home.textView
import com.dorranor.ui.home.waitUntil
import com.dorranor.ui.live.openLive.LiveProtocolActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 2, the live-entry gate's page: it says what is agreed to; the anchor agreement is signed only once ticked, then the anchor room opens. */
@RunWith(RobolectricTestRunner::class)
class LiveProtocolTest {
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun signingNeedsTheTickThenOpensTheAnchorRoom() {
        val activity = Robolectric.buildActivity(LiveProtocolActivity::class.java).setup().get()
        assertNotNull(activity.window.decorView.textView("我已阅读并同意《主播协议》"))
        activity.findViewById<View>(R.id.mTextSure).performClick()
        // Without the tick, the confirm click starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.findViewById<View>(R.id.mLinearReadAgree).performClick()
        activity.findViewById<View>(R.id.mTextSure).performClick()
        // The finish is awaited because the signing goes through the backend before the page
        // closes.
        waitUntil { activity.isFinishing }
        // Matched by path prefix, so query parameters do not matter, and a second request would
        // fail the count of 1.
        assertEquals(1, backend.sent().count { it.path.startsWith("/gateway-c.homefinder.example/live/customer/setCheckAgreement") })
        assertEquals(ShowLiveAnchorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
