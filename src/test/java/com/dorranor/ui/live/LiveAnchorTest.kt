/*
 * Tests ShowLiveAnchorActivity with a StandInBackend started before each test and a live user
 * login saved. Steps wait until windowView or windowText finds a view, then click it, and checks
 * are made on backend request paths and bodies. The main test goes through room setup (title, tag,
 * position from a simulated GPS fix and geocoder result), start, the own card, the tools, mute and
 * unmute, then closing into the live-over view. The other tests build the over view, the own card
 * dialog and the forced-close dialog directly.
 */
package com.dorranor.ui.live

import android.Manifest
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.data.model.Details
import com.dorranor.data.model.LoggedInUser
import com.dorranor.dialog.LiveAnchorSelfCardDialog
import com.dorranor.entity.live.AnchorUserInfo
import com.dorranor.entity.live.LiveCloseData
import com.dorranor.shadows.ShadowAMapLocationClient
import com.dorranor.ui.home.saveLiveUserLogin
import com.dorranor.ui.home.waitUntil
import com.dorranor.ui.home.windowText
import com.dorranor.ui.home.windowView
import com.dorranor.ui.live.view.ShowAnchorLiveOverView
import com.dorranor.utils.DataStoreUtil
import com.lxj.xpopup.XPopup
import java.util.Locale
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

/** Job 2: the anchor room — title, tag, position (switched on at the device's fix), start, the own card (its store row), the audience list, the tools (shown over the picture) and mute-set dialogs (mute, unmute), end with the live-over view. */
@RunWith(RobolectricTestRunner::class)
class LiveAnchorTest {
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
        saveLiveUserLogin()
    }

    @After
    fun tearDown() = backend.close()

    private fun click(id: Int) {
        // Clicking right after an earlier step could miss a view not added yet, so the click waits
        // for it first.
        waitUntil { windowView(id) != null }
        windowView(id)!!.performClick()
    }

    @Test
    fun setUpStartUseToolsAndEnd() {
        val activity = Robolectric.buildActivity(ShowLiveAnchorActivity::class.java).setup().get()
        waitUntil { windowView(R.id.mTextStartLive) != null }
        // Before the start the title row has a size and the anchor tools are not shown.
        assertTrue(windowView(R.id.mLinearTitle)!!.width > 0 && !activity.findViewById<View>(R.id.mShowAnchorFunctionView).isShown)
        click(R.id.mLinearTitle)
        waitUntil { windowView(R.id.mEditInputTitle) != null }
        (windowView(R.id.mEditInputTitle) as EditText).setText("看房直播")
        click(R.id.mTextEditData)
        click(R.id.mLinearAddTag)
        waitUntil { windowText("学区房") != null }
        windowText("学区房")!!.performClick()
        click(R.id.mTextEditData)
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted before the position row is tapped, and a GPS fix
        // at 31.32, 120.71 is simulated.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.32; longitude = 120.71; time = 1L })
        // The geocoder behind the location client shadow answers with an address whose locality is
        // set.
        shadowOf(ShadowAMapLocationClient.geocoder()).setFromLocation(listOf(Address(Locale.CHINA).apply { locality = "苏州" }))
        click(R.id.mLinearPosition)
        click(R.id.mTextShowPosition)
        // The shown city name, the title and the closed tag list together mean the setup dialogs
        // have taken effect.
        waitUntil { windowText("看房直播") != null && windowText("苏州市") != null && windowView(R.id.mRecycleTag) == null }
        val city = backend.sent().single { it.path.startsWith("/gateway-c.homefinder.example/live/location/cityCode/get") }.path
        // single means exactly one city code request was sent, and its query carries the simulated
        // fix.
        assertTrue(city, city.contains("longitude=120.71") && city.contains("latitude=31.32"))

        click(R.id.mTextStartLive)
        waitUntil { windowView(R.id.mTextStartLive) == null && activity.findViewById<View>(R.id.mShowAnchorFunctionView).isShown }
        assertTrue(activity.findViewById<View>(R.id.ll_anchor_live_audience_list).isShown) // the audience list the room's IM sends
        val open = backend.bodiesTo("/gateway-c.homefinder.example/live/broadcast/room/open").single()
        // The open body must carry the title, type 2, location shown, and the city code and name
        // from the setup.
        assertTrue(open, open.contains("\"roomName\":\"看房直播\"") && open.contains("\"type\":2") && open.contains("\"isShowLocation\":true")
            && open.contains("\"cityCode\":\"320500\"") && open.contains("\"cityName\":\"苏州市\""))
        waitUntil { windowText("直播公告：直播间内可预约实地看房") != null } // the room group's notice, 3 s after the start
        click(R.id.include) // the anchor's own card
        waitUntil { windowText("园区看房直播") != null && windowText("粉丝 12") != null }

        // The tools have a size only after the start, so they can be clicked as the picture's
        // overlay.
        assertTrue(activity.findViewById<View>(R.id.mShowAnchorFunctionView).width > 0 && activity.findViewById<View>(R.id.mImageTools).width > 0)
        click(R.id.mImageTools)
        click(R.id.mImageAdvisory)
        // The advisory tap sends a pendant revision with status 2.
        waitUntil { backend.bodiesTo("/gateway-c.homefinder.example/live/anchor/consultation/pendant/revise").any { it.contains("\"status\":2") } }
        click(R.id.mLinearMuteSet)
        waitUntil { windowText("看客") != null }
        click(R.id.mImageSwitch)
        waitUntil { backend.bodiesTo("/gateway-c.homefinder.example/live/anchor/user/mute").isNotEmpty() }
        click(R.id.mImageSwitch)
        // The first switch tap mutes; the second sends a cancel-mute for the same viewer, user-9.
        waitUntil { backend.bodiesTo("/gateway-c.homefinder.example/live/anchor/user/cancel/mute").any { it.contains("\"userId\":\"user-9\"") } }

        click(R.id.iv_close)
        // Closing is confirmed through mTextCancel, after which the close request is sent.
        click(R.id.mTextCancel)
        waitUntil { backend.bodiesTo("/gateway-c.homefinder.example/live/broadcast/room/close").isNotEmpty() }
        // The over view shows the close data answered by the backend, such as 52 with its like
        // label.
        waitUntil { activity.findViewById<View>(R.id.mShowAnchorLiveOverView).isShown && windowText("52") != null && windowText("点赞") != null }
    }

    @Test
    fun aLiveOfWholeHoursShowsNoExtraMinute() {
        val activity = Robolectric.buildActivity(ShowLiveAnchorActivity::class.java).setup().get()
        val over = activity.findViewById<ShowAnchorLiveOverView>(R.id.mShowAnchorLiveOverView)
        // The start is 20:00 and the end 22:00 on the same day: 120 minutes, so the record reads
        // two hours with no minute part.
        over.setCloseData(LiveCloseData("2026-01-01 22:00:00", 3, 900, 52, 4, "2026-01-01 20:00:00", 120, 8))
        assertEquals("20:00 ~ 22:00  共2小时", over.findViewById<TextView>(R.id.mTextLiveTimeRecord).text.toString())
    }

    @Test
    fun ownCardStoreRowOpensTheShopWindowOfTheAnchorsAgentId() {
        val activity = Robolectric.buildActivity(ShowLiveAnchorActivity::class.java).setup().get()
        val card = LiveAnchorSelfCardDialog(activity).apply {
            // The last argument, agent-1, is the agent id the store row passes on.
            setAnchorInfo(AnchorUserInfo(30, "专注园区二手房", "", "1995-01-01", "摩羯座", 10, 3, 1, "anchor-1", false, "王经纪", true, "agent-1"))
        }
        XPopup.Builder(activity).asCustom(card).show()
        click(R.id.mLayoutStoreInfo)
        // The store row starts a screen carrying that id as its agentId extra.
        assertEquals("agent-1", shadowOf(activity).nextStartedActivity.getStringExtra("agentId"))
    }

    @Test
    fun forcedCloseDialogButtonClosesTheRoom() {
        DataStoreUtil.saveLoginInfo(LoggedInUser("user", emptyList<Any>(), true,
            Details("", false, 1, "user-6", "13700000006", "小六", "", false), "13700000006"))
        val activity = Robolectric.buildActivity(ShowLiveAnchorActivity::class.java).setup().get()
        click(R.id.mLinearTitle)
        waitUntil { windowView(R.id.mEditInputTitle) != null }
        (windowView(R.id.mEditInputTitle) as EditText).setText("看房直播")
        click(R.id.mTextEditData)
        click(R.id.mTextStartLive)
        waitUntil { windowText("您的直播即将被中断") != null } // 14 "2", with the screenshot the room asks after the start
        val sure = windowText("确定")!!
        // The confirm button must have a size and sit below the reminder title.
        assertTrue(sure.width > 0 && windowText("直播提醒")!!.top < sure.top)
        sure.performClick()
        // Confirming the forced close finishes the room's activity.
        waitUntil { activity.isFinishing }
    }
}
