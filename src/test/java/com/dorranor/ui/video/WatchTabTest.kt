/*
 * Drives the real-time hub in Robolectric. Each test builds RealTimeActivity and clicks the
 * mTvLive view to reach the watch tab. It then polls with waitUntil until the expected texts
 * appear in the window. The first test only checks that the type titles, a live room with its
 * anchor, and a replay row's mark and tag show up. The second taps the list item that holds a
 * replay's title and checks which activity was started and with which Live id. A fresh backend is
 * started before each test and closed after it.
 */
package com.dorranor.ui.video

import android.view.View
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.ui.home.textView
import com.dorranor.ui.home.waitUntil
import com.dorranor.ui.realtime.RealTimeActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.data.model.Live
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 3: the watch tab in the real-time hub — the type titles and the live list under 全部直播. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WatchTabTest {
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun liveTabShowsTitlesAndLiveRooms() {
        val activity = Robolectric.buildActivity(RealTimeActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.mTvLive).performClick()
        val root = activity.window.decorView
        waitUntil { root.textView("全部直播") != null && root.textView("新房") != null }
        waitUntil { root.textView("园区学区房直播") != null && root.textView("王经纪") != null }
        waitUntil { root.textView("回放") != null && root.textView("湖景房") != null } // the replay row's mark and tag
    }

    @Test
    fun aReplayInTheLiveListOpensTheReplayPage() {
        val activity = Robolectric.buildActivity(RealTimeActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.mTvLive).performClick()
        waitUntil { activity.window.decorView.textView("学区房回顾") != null }
        val title: View = activity.window.decorView.textView("学区房回顾")!!
        // Walks up from the title's TextView through its parents and clicks the first view whose
        // parent is the RecyclerView, so the click lands on the whole list item and not on its
        // text.
        generateSequence(title) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(LiveReviewActivity::class.java.name to "live-2", opened.component?.className to opened.getParcelableExtra<Live>("live")?.id)
    }
}
