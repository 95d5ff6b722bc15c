package com.dorranor.ui.live

import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.data.model.Details
import com.dorranor.data.model.LoggedInUser
import com.dorranor.ui.home.textView
import com.dorranor.ui.home.waitUntil
import com.dorranor.ui.live.services.RoomService
import com.dorranor.utils.DataStoreUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 1: the audience room — enter from the stand-in (IM login, room group), the anchor, follow, leave. */
@RunWith(RobolectricTestRunner::class)
class LiveAudienceTest {
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
        DataStoreUtil.saveLoginInfo(LoggedInUser("user", emptyList<Any>(), true,
            Details("", false, 1, "user-1", "13800000000", "小明", "", false), "token-1"))
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun enterTheRoomFollowTheAnchorAndLeave() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShowLiveAudienceActivity::class.java)
            .putExtra("pusher_id", "anchor-1")
        val activity = Robolectric.buildActivity(ShowLiveAudienceActivity::class.java, intent).setup().get()
        waitUntil { activity.window.decorView.textView("王经纪") != null }
        assertEquals("room-1", RoomService.getInstance(activity).currentRoom?.roomId)

        activity.findViewById<View>(R.id.tv_follow_anchor).performClick()
        waitUntil { !activity.findViewById<View>(R.id.tv_follow_anchor).isShown }
        val follow = backend.bodiesTo("/gateway-c.homefinder.example/live/customer/setFansFocus").single()
        assertTrue(follow, follow.contains("\"idolId\":\"anchor-1\"") && follow.contains("\"isFocus\":true"))

        activity.findViewById<View>(R.id.iv_exit).performClick()
        assertTrue(activity.isFinishing)
    }
}
