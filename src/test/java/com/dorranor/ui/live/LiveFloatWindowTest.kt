/*
 * Opens the main activity on a fixed 360x640 dp screen, with a token saved and a backend running,
 * and checks the live mini window. It must become visible with a size. A tap on its player must
 * start the audience room for anchor-1, and its close button must hide it.
 */
package com.dorranor.ui.live

import android.view.View
import com.dorranor.MainActivity
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.ui.home.waitUntil
import com.dorranor.utils.DataStoreUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 5: the main page's live mini window (HomeApi.homeTopLiveRoom) shows with a size, opens the room, closes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LiveFloatWindowTest {
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
        DataStoreUtil.saveToken("token-1")
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun miniWindowOpensTheRoomAndCloses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val window = main.findViewById<View>(R.id.mConstrainFloatWindow)
        // The window starts hidden and is awaited until the page's data turns it visible.
        waitUntil { window.visibility == View.VISIBLE }

        assertTrue(window.width > 0 && window.height > 0)
        main.findViewById<View>(R.id.live_window_PlayerView).performClick()
        // The started activity is read from the application's shadow, not the main activity's.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ShowLiveAudienceActivity::class.java.name, opened.component?.className)
        assertEquals("anchor-1", opened.getStringExtra("pusher_id"))

        main.findViewById<View>(R.id.layout_close_float_window).performClick()
        // Closing takes effect at once and uses GONE rather than INVISIBLE.
        assertEquals(View.GONE, window.visibility)
    }
}
