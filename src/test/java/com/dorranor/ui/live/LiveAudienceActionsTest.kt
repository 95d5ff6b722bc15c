/*
 * Drives the audience room screen under Robolectric against a backend started fresh for each test,
 * with a live-user login saved before the room opens. Each test enters through enter(), which
 * opens the room activity for anchor-1 and waits for the anchor's name to appear. It then acts
 * through tap(), which polls for a view in any window that has a size and the expected word before
 * clicking it. Results are checked on screen (texts, toasts, child counts) and in the request
 * bodies the backend recorded by path.
 */
package com.dorranor.ui.live

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.ui.home.saveLiveUserLogin
import org.robolectric.RuntimeEnvironment
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.ui.home.textView
import com.dorranor.ui.home.waitUntil
import com.dorranor.ui.home.windowText
import com.dorranor.ui.home.windowView
import com.dorranor.lastToast
import com.dorranor.ui.live.services.RoomService
import com.dorranor.data.model.LoggedInUser
import com.dorranor.utils.DataStoreUtil
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Job 1, in the room: barrage, gift, like, the anchor card (follow, report), share (saving the poster), the audience list, the free gift, the room report and the backpack. */
@RunWith(RobolectricTestRunner::class)
class LiveAudienceActionsTest {
    /**
     * Replaced in each setUp, so recorded-request checks such as bodiesTo(...).single() only see
     * the current test's calls.
     */
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
        // Saved before enter() builds the room, so the room starts with a logged-in viewer.
        saveLiveUserLogin()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun barrageGiftLikeAnchorCardReportAndShare() {
        val activity = enter()
        activity.findViewById<View>(R.id.mTextInput).performClick()
        (ShadowDialog.getLatestDialog().currentFocus as EditText).run { setText("几点开盘？"); onEditorAction(EditorInfo.IME_ACTION_SEND) }
        assertNotNull(activity.window.decorView.textView("几点开盘？"))

        ShadowChoreographer.setPaused(true) // frames on the looper's clock: the chosen gift pulses without end
        activity.findViewById<View>(R.id.mImageGift).performClick()
        tap(R.id.mTextGiftPresented, "赠送")
        waitUntil { lastToast() == "赠送成功" }

        val function = activity.findViewById<ViewGroup>(R.id.mShowAudienceFunctionView)
        // Counted before the touches, so the assertion below measures only what the touches add.
        val hearts = function.childCount
        // Two ACTION_DOWN events at the same point in the container; the check expects exactly one
        // more child, so with 5 children before there must be 6 after.
        repeat(2) { activity.findViewById<View>(R.id.mAudienceContainerView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300f, 500f, 0)) }
        assertEquals(hearts + 1, function.childCount)

        // The anchor card follows the anchor and opens the report dialog.
        activity.findViewById<View>(R.id.mLayoutAnchorInfo).performClick()
        tap(R.id.mLayoutFocusAnchor, "关注")
        waitUntil { windowView(R.id.mLayoutFocusAnchor) == null } // the follow's answer closes the card
        activity.findViewById<View>(R.id.mLayoutAnchorInfo).performClick()
        // The reopened card must show the followed state: the cancel-follow label and a fan count
        // of 11 from the backend.
        waitUntil { windowView(R.id.mLayoutCancelFocus)?.textView("取消关注") != null && windowText("粉丝 11") != null }
        tap(R.id.mLayoutReportAnchor, "举报")
        waitUntil { windowView(R.id.mRecycleViewCause) != null }
        (windowView(R.id.mRecycleViewCause) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        (windowView(R.id.mEditReportDescribe) as EditText).setText("图片与实房不符")
        tap(R.id.mBtnReportSubmit, "提交")
        waitUntil { lastToast() == "举报成功" }
        // single() fails if the report went out zero times or more than once.
        val report = backend.bodiesTo("/gateway-c.homefinder.example/live/broadcast/room/report/2.4.7").single()
        // The body is the failure message, so a failed check shows what was actually sent.
        assertTrue(report, report.contains("\"cause\":\"虚假房源\"") && report.contains("图片与实房不符"))

        activity.findViewById<View>(R.id.mImageShare).performClick()
        waitUntil { windowText("@王经纪") != null && windowText("园区学区房直播") != null }
        // Both the share button and the poster must have a laid-out size, so the poster is checked
        // as shown and not only built.
        assertTrue(activity.findViewById<View>(R.id.mImageShare).width > 0 && windowView(R.id.mConstraintPoster)!!.height > 0)
        tap(R.id.mLinearShareSave, "保存图片")
        waitUntil { lastToast() == "保存成功" }

        activity.findViewById<View>(R.id.mLiveAudienceList).performClick()
        // The audience list must show another viewer and, in the self row, the saved user's
        // nickname.
        waitUntil { windowText("张三") != null && (windowView(R.id.tv_audience_self_nickName) as TextView?)?.text == "小明" }
        activity.finish() // its like timer stops, so the like it holds goes to no later test's room
    }

    @Test
    fun freeGiftRoomReportAndBackpackAreAnswered() {
        val activity = enter()
        // Paused as in the first test, before the gift panel is used below.
        ShadowChoreographer.setPaused(true)
        tap(R.id.mLayoutGiftReceive, "领取")
        // A claimed free gift is answered by a toast and a 05:00 countdown in the room, both
        // awaited together.
        waitUntil { lastToast() == "领取成功" && activity.window.decorView.textView("05:00") != null }
        activity.findViewById<View>(R.id.mImageMore).performClick()
        tap(R.id.mTextReport, "举报直播间")
        // No body is checked here; the room report is matched by its full path, including the
        // anchor's userId query.
        waitUntil { backend.sent().any { it.path == "/gateway-c.homefinder.example/live/broadcast/room/report?userId=anchor-1" } }
        activity.findViewById<View>(R.id.mImageGift).performClick()
        tap(R.id.mTextPackageTab, "背包")
        // The backpack tab must show an item count of x1.
        waitUntil { windowText("x1") != null }
    }

    @Test
    fun aSuperAdminWarnsTheAnchorAndClosesTheRoom() {
        // Overwrites the login saved in setUp with user u2 and token t2, so the room is entered as
        // that account.
        DataStoreUtil.saveLoginInfo(Gson().fromJson("{\"details\":{\"id\":\"u2\"},\"token\":\"t2\"}", LoggedInUser::class.java))
        val activity = enter()
        // Waits until the room has asked for the reminder list (a key=LiveReminder query) before
        // the timed wait below.
        waitUntil { backend.sent().any { it.path.contains("key=LiveReminder") } }
        val answered = System.currentTimeMillis() + 300 // the reminder list's answer, which the warning dialog takes when it is made
        // A wall-clock wait, polled by waitUntil, that ends 300 ms after the mark above.
        waitUntil { System.currentTimeMillis() > answered }
        activity.findViewById<View>(R.id.mImageMore).performClick()
        tap(R.id.mTextClearScreen, "警告")
        waitUntil { windowText("请勿发布虚假房源") != null }
        (windowText("请勿发布虚假房源")!!.parent as View).performClick()
        // The chosen reminder text must reach the remind endpoint as its message field.
        waitUntil { backend.bodiesTo("/gateway-c.homefinder.example/live/broadcast/room/remind").any { it.contains("\"message\":\"请勿发布虚假房源\"") } }
        activity.findViewById<View>(R.id.mImageMore).performClick()
        tap(R.id.mTextForceCloseLive, "强制关播")
        // The force close is seen in the room as the live-over view being shown.
        waitUntil { activity.findViewById<View>(R.id.mShowAudienceLiveOverView).isShown }
        // Exactly one forbid request, and it names the room's stream.
        assertTrue(backend.bodiesTo("/gateway-c.homefinder.example/live/broadcast/room/setRoomForbid").single().contains("\"streamName\":\"stream-1\""))
    }

    /** Taps the shown view with [id] as a user can: once it has a size and shows [word] (else it times out). */
    private fun tap(id: Int, word: String) {
        // Size and word are checked in the same poll, so a view that exists but is not yet laid
        // out, or shows another text, keeps the wait going.
        waitUntil { windowView(id)?.run { width > 0 && height > 0 && textView(word) != null } == true }
        // Looked up again, since the view found inside the wait is not kept.
        windowView(id)!!.performClick()
    }

    private fun enter(): ShowLiveAudienceActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShowLiveAudienceActivity::class.java)
            .putExtra("pusher_id", "anchor-1")
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be laid out.
        val activity = Robolectric.buildActivity(ShowLiveAudienceActivity::class.java, intent).setup().get()
        // The anchor's name on screen marks that the room's data has come back from the backend.
        waitUntil { activity.window.decorView.textView("王经纪") != null }
        return activity
    }
}
