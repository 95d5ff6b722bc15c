/*
 * Tests the audience room and the room list screen against a backend started for each test, with a
 * live-user login saved first. Most tests enter the room through enter() and then watch views or
 * the requests the backend recorded. The like-count tests also save a customer login, pause
 * frames, and reopen the gift panel after each action to read the 当前赞 count it shows. Closing the
 * panel by its outer wrap between reads keeps each read on a freshly opened panel.
 */
package com.dorranor.ui.live

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.ui.home.saveLiveUserLogin
import com.dorranor.ui.home.saveCustomerLogin
import org.robolectric.RuntimeEnvironment
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.ui.home.textView
import com.dorranor.ui.home.waitUntil
import com.dorranor.ui.home.windowText
import com.dorranor.ui.home.windowView
import com.dorranor.lastToast
import com.dorranor.ui.live.services.RoomService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 1: the audience room — the room list opens a room; enter from the stand-in (IM login, room group), the anchor, follow, barrage, gift, like, report, share, leave. Job 9: the like count follows gifts and likes. */
@RunWith(RobolectricTestRunner::class)
class LiveAudienceTest {
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
        saveLiveUserLogin()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun enterTheRoomFollowTheAnchorAndLeave() {
        val activity = enter()
        // By the time enter() returns, the room service holds the joined room.
        assertEquals("room-1", RoomService.getInstance(activity).currentRoom?.roomId)

        activity.findViewById<View>(R.id.tv_follow_anchor).performClick()
        // The follow button hides once the follow is answered.
        waitUntil { !activity.findViewById<View>(R.id.tv_follow_anchor).isShown }
        // Exactly one follow request is sent; its body names the anchor with isFocus true.
        val follow = backend.bodiesTo("/gateway-c.homefinder.example/live/customer/setFansFocus").single()
        assertTrue(follow, follow.contains("\"idolId\":\"anchor-1\"") && follow.contains("\"isFocus\":true"))

        activity.findViewById<View>(R.id.iv_exit).performClick()
        // Leaving finishes the activity at once, with no wait.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theRoomListOpensARoom() {
        val list = Robolectric.buildActivity(SelectLiveRoomActivity::class.java).setup().get()
        // Waits for a second anchor's name as the sign the list has loaded, then clicks the row
        // (the name's parent) of this room's anchor.
        waitUntil { list.window.decorView.textView("李经纪") != null }
        (list.window.decorView.textView("王经纪")!!.parent as View).performClick()
        val opened = shadowOf(list).nextStartedActivity
        // Class and pusher_id are compared as one pair, so a failure shows both.
        assertEquals(ShowLiveAudienceActivity::class.java.name to "anchor-1", opened.component?.className to opened.getStringExtra("pusher_id"))
    }

    @Test
    fun theRoomHearsHeatLikeCountAndMute() {
        saveCustomerLogin() // u1, whom the room's events name
        val activity = enter()
        // The heat value comes from the room's data after entering.
        waitUntil { activity.window.decorView.textView("热度 1500") != null }
        ShadowChoreographer.setPaused(true) // frames on the looper's clock: the chosen gift pulses without end
        activity.findViewById<View>(R.id.mImageGift).performClick()
        // The panel shows u1's like count of 8.
        waitUntil { windowText("当前赞：8") != null }
        // Tapping the outer wrap closes the gift panel before the menu is opened.
        windowView(R.id.mViewOutWrap)!!.performClick()
        activity.findViewById<View>(R.id.mImageMore).performClick()
        waitUntil { windowText("举报直播间") != null }
        windowView(R.id.mTextReport)!!.performClick()
        // Both the muted text and the send-failure toast are awaited in one condition, in
        // whichever order they come.
        waitUntil { activity.window.decorView.textView("你已被禁言") != null && lastToast() == "发送异常，建议重新进入直播间" }
    }

    @Test
    fun aGiftSpendsItsPriceOfTheLikeCountAndALikeAddsToIt() {
        saveCustomerLogin()
        val activity = enter()
        ShadowChoreographer.setPaused(true)
        activity.findViewById<View>(R.id.mImageGift).performClick()
        // Also waits for the present button to be laid out, so the click lands on a button a user
        // could reach.
        waitUntil { windowText("当前赞：8") != null && windowView(R.id.mTextGiftPresented)?.width ?: 0 > 0 }
        windowView(R.id.mTextGiftPresented)!!.performClick() // 鲜花: 2个赞
        activity.findViewById<View>(R.id.mImageGift).performClick()
        // 8 minus the flower's 2 likes gives 6.
        waitUntil { windowText("当前赞：6") != null }
        // Closes the panel so the touches below reach the room.
        windowView(R.id.mViewOutWrap)!!.performClick()
        repeat(2) { activity.findViewById<View>(R.id.mAudienceContainerView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300f, 500f, 0)) }
        Thread.sleep(6000) // the room sends the likes gathered every 5 s
        activity.findViewById<View>(R.id.mImageGift).performClick()
        // The two touches count as one like: 6 + 1 = 7, matching the one heart that two touches
        // add in the other tests.
        waitUntil { windowText("当前赞：7") != null }
    }

    @Test
    fun theBackpackKeepsTheSpentLikesSoAFlowerAtNoneIsRefused() {
        saveCustomerLogin()
        val activity = enter()
        ShadowChoreographer.setPaused(true)
        for (likes in listOf(8, 6, 4, 2)) { // four 鲜花 at 2 likes each spend the 8
            activity.findViewById<View>(R.id.mImageGift).performClick()
            // Each round waits for the count the previous gift left (8, then 6, 4, 2) before
            // giving the next.
            waitUntil { windowText("当前赞：$likes") != null && windowView(R.id.mTextGiftPresented)?.width ?: 0 > 0 }
            windowView(R.id.mTextGiftPresented)!!.performClick()
        }
        activity.findViewById<View>(R.id.mImageGift).performClick()
        // After the fourth flower the count is 2 − 2 = 0.
        waitUntil { windowText("当前赞：0") != null }
        windowView(R.id.mTextPackageTab)!!.performClick()
        waitUntil { windowText("x1") != null } // 小红心
        windowView(R.id.mTextGiftTab)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the gift list's 800 ms between sends
        (windowText("2个赞")!!.parent.parent as View).findViewById<View>(R.id.mTextGiftPresented).performClick() // 鲜花's, not 小红心's
        // At 0 likes, the flower's price of 2 is refused by a toast.
        assertEquals("赞数不足", lastToast())
    }

    @Test
    fun theRoomShowsItsNoticeANamedBarrageAndLikesOnABarrageTouch() {
        val activity = enter()
        // The notice is awaited first, so the barrage below is sent once the room is loaded.
        waitUntil { activity.window.decorView.textView("直播公告：本周六开放样板间") != null }
        activity.findViewById<View>(R.id.mTextInput).performClick()
        (ShadowDialog.getLatestDialog().currentFocus as EditText).run { setText("几点开盘？"); onEditorAction(EditorInfo.IME_ACTION_SEND) }
        // The sender's name with its colon is its own text view; touches are aimed at it.
        val name = activity.window.decorView.textView("小明：")!!
        waitUntil { name.width > 0 }
        // getLocationInWindow fills [x, y] of the name's top-left corner; touching 2 px in from it
        // keeps the point on the name.
        val at = IntArray(2).also { name.getLocationInWindow(it) }
        val function = activity.findViewById<ViewGroup>(R.id.mShowAudienceFunctionView)
        val hearts = function.childCount
        // Dispatched to the decor view, so the touch reaches whatever lies at that point, here the
        // barrage name.
        repeat(2) { activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 2f, at[1] + 2f, 0)) }
        // As with the container touches, two touch-downs add one heart.
        assertEquals(hearts + 1, function.childCount)
    }

    private fun enter(): ShowLiveAudienceActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShowLiveAudienceActivity::class.java)
            .putExtra("pusher_id", "anchor-1")
        val activity = Robolectric.buildActivity(ShowLiveAudienceActivity::class.java, intent).setup().get()
        waitUntil { activity.window.decorView.textView("王经纪") != null }
        return activity
    }
}
