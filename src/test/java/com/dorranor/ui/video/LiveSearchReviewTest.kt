/*
 * Covers live search using a StandInBackend that is started before each test and closed after it.
 * Waiting polls the decor view with the waitUntil and textView helpers. A search is run by typing
 * into search_box and clicking tv_search. The row at position 0 is a past live, which opens
 * LiveReviewActivity. The row at position 1 is a live room, which opens ShowLiveAudienceActivity
 * once a live user login is saved.
 */
package com.dorranor.ui.video

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.ui.home.textView
import com.dorranor.ui.home.waitUntil
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.dorranor.ui.home.saveLiveUserLogin
import com.dorranor.ui.live.ShowLiveAudienceActivity
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 4: live search finds a past live; opening it replays it in LiveReviewActivity. */
@RunWith(RobolectricTestRunner::class)
class LiveSearchReviewTest {
    /**
     * Set in setUp, so every test talks to a freshly started backend.
     */
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun searchThenReplay() {
        val search = Robolectric.buildActivity(LiveSearchResultActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.search_box).setText("学区")
        search.findViewById<android.view.View>(R.id.tv_search).performClick()
        waitUntil { search.window.decorView.textView("学区房回顾") != null }
        // After the search, the button must still be laid out with a nonzero width and still read
        // 搜索.
        assertTrue(search.findViewById<android.view.View>(R.id.tv_search).run { width > 0 && textView("搜索") != null })

        // The row at position 0 is the past live. !! fails the test if that row has not been
        // bound.
        search.findViewById<RecyclerView>(R.id.rv_search_lives).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Reads the Intent started from the search activity itself and hands it to the replay
        // activity.
        val replayIntent = shadowOf(search).nextStartedActivity
        val replay = Robolectric.buildActivity(LiveReviewActivity::class.java, replayIntent).setup().get()
        assertEquals("李经纪", replay.findViewById<android.widget.TextView>(R.id.tv_up_name).text.toString())
        // The replay opens with the anchor's name and the player paused.
        assertEquals(SuperPlayerDef.PlayerState.PAUSE, replay.findViewById<SuperPlayerView>(R.id.superVodPlayerView).playerState)
        // The close button is clicked only after it has been laid out with a width.
        waitUntil { replay.findViewById<android.view.View>(R.id.iv_close).width > 0 }
        replay.findViewById<android.view.View>(R.id.iv_close).performClick()
        // Closing must finish the replay activity.
        assertTrue(replay.isFinishing)
    }

    @Test
    fun aLiveRoomFoundOpensTheRoom() {
        saveLiveUserLogin()
        val search = Robolectric.buildActivity(LiveSearchResultActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.search_box).setText("学区")
        search.findViewById<android.view.View>(R.id.tv_search).performClick()
        waitUntil { search.window.decorView.textView("园区学区房直播") != null }
        // The row at position 1 is the live room. It opens the audience screen with the anchor's
        // id as pusher_id.
        search.findViewById<RecyclerView>(R.id.rv_search_lives).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val room = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ShowLiveAudienceActivity::class.java.name to "anchor-1", room.component?.className to room.getStringExtra("pusher_id"))
    }
}
