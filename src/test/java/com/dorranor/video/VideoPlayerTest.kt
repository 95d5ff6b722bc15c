/*
 * Drives the short-video screens against a backend started for each test: VideoPlayerActivity
 * opened by videoId with isSingleVideo, MoreVideosActivity, and AttentionActivity at position 0.
 * Every test waits with waitUntil for a known text before acting. It then checks started intents,
 * dialog views found through windowText and windowView, or the request paths and bodies the
 * backend recorded. recommendedCreators scrolls the attention feed past its last video until the
 * recommended creators show. ownVideoOptions logs in as u1 and opens the options sheet of that
 * user's video. Both helpers return the activity for the tests built on them.
 */
package com.dorranor.video

import android.content.Intent
import android.graphics.PixelFormat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.data.model.LoggedInUser
import com.dorranor.entity.mine.MineUserInfoData
import com.dorranor.txvideo.shortvideo.ShortVideoView
import com.dorranor.ui.attention.AttentionActivity
import com.dorranor.ui.home.saveCustomerLogin
import com.dorranor.ui.home.textView
import com.dorranor.ui.home.waitUntil
import com.dorranor.ui.home.windowText
import com.dorranor.ui.home.windowView
import com.dorranor.ui.houselist.detail.RentDetailActivity
import com.dorranor.ui.user.VideoPlayerActivity
import com.dorranor.ui.video.MoreVideosActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.DialogUtil
import com.google.gson.Gson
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

/** Job 5: the player page opens a video by id (a second one over it saves its own video to the album), and an own video is made private or deleted; more videos come by tag; the attention feed plays the followed videos, then recommends creators (their pages and works open). */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    private lateinit var backend: StandInBackend

    @Before
    fun start() {
        backend = StandInBackend.startDefault()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun playerOpensAVideoById() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java)
            .putExtra("videoId", "v1001").putExtra("isSingleVideo", "1")
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        waitUntil { activity.window.decorView.textView("@ 房小二") != null }
    }

    @Test
    fun aSecondPlayerOverTheFirstShowsItsOwnSaveToAlbumDone() {
        // Builds a player for one video and waits for its author line. It long-presses the player
        // view to bring up the sheet and taps save to album, then returns the controller so the
        // caller can move the activity through later states.
        fun saveInPlayer(videoId: String, author: String) = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java).putExtra("videoId", videoId).putExtra("isSingleVideo", "1")
        ).setup().also {
            waitUntil { it.get().window.decorView.textView(author) != null }
            it.get().findViewById<View>(R.id.mSuperPlayerView).performLongClick()
            waitUntil { windowView(R.id.cl_save_to_album) != null }
            windowView(R.id.cl_save_to_album)!!.performClick()
        }
        val first = saveInPlayer("v1001", "@ 房小二")
        waitUntil { windowText("下载成功，去相册查看") != null }
        // Cancels the first player's REPORT_VIDEO dialog, then pauses and stops that player before
        // the second save runs.
        DialogUtil.cancelDialog(first.get(), DialogUtil.DialogType.REPORT_VIDEO)
        first.pause().stop() // the second player opens over it
        saveInPlayer("v1002", "@ 置业顾问老王")
        waitUntil { windowText("下载成功，去相册查看") != null }
    }

    @Test
    fun moreVideosListsTheTagsAndTheirVideos() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MoreVideosActivity::class.java).putExtra("videoId", "v1001")
        val activity = Robolectric.buildActivity(MoreVideosActivity::class.java, intent).setup().get()
        // Waits for both a tag and one of its videos, so the tag list and the video list have both
        // loaded.
        waitUntil {
            activity.window.decorView.let { it.textView("学区房") != null && it.textView("前海新盘开放日实拍") != null }
        }
    }

    @Test
    fun attentionFeedShowsTheFollowedVideos() {
        logIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), AttentionActivity::class.java).putExtra("position", 0)
        val activity = Robolectric.buildActivity(AttentionActivity::class.java, intent).setup().get()
        waitUntil { activity.window.decorView.textView("@ 置业顾问老王") != null }
    }

    /** The attention feed swiped past the last followed video: the next page is empty, so the creators come after it. */
    private fun recommendedCreators(): AttentionActivity {
        logIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), AttentionActivity::class.java).putExtra("position", 0)
        val activity = Robolectric.buildActivity(AttentionActivity::class.java, intent).setup().get()
        waitUntil { activity.window.decorView.textView("@ 置业顾问老王") != null }
        // The ShortVideoView's first child is cast to the RecyclerView that holds the pages; the
        // cast fails the test if that child is not a RecyclerView.
        val pages = activity.findViewById<ShortVideoView>(R.id.shortVideoView).getChildAt(0) as RecyclerView
        // Each poll scrolls one page height further and then looks for the recommended-creators
        // header, so the feed keeps paging until that header appears.
        waitUntil { pages.scrollBy(0, pages.height); activity.window.decorView.textView("推荐创作者") != null }
        return activity
    }

    @Test
    fun afterTheLastFollowedVideoTheRecommendedCreatorsShowAndOneIsFollowed() {
        val activity = recommendedCreators()
        assertTrue(activity.window.decorView.textView("小红") != null)
        // the cards lie on one spot: each card's background hides the names of those under it
        assertEquals(PixelFormat.OPAQUE, (activity.findViewById<View>(R.id.tv_creator_name).parent as ViewGroup).getChildAt(0).background.opacity)
        // a creator card's avatar opens the creator's page (置业顾问老王's), one of the works plays it
        activity.findViewById<View>(R.id.iv_creator_avatar).performClick()
        // nextStartedActivity consumes the intent, so the next check reads only what the works
        // tile started.
        assertEquals("u1002", shadowOf(activity).nextStartedActivity.getStringExtra("userId"))
        activity.findViewById<View>(R.id.cl_production_1).performClick()
        assertEquals("v1002", shadowOf(activity).nextStartedActivity.getStringExtra("videoId"))
        activity.findViewById<View>(R.id.btn_attention).performClick()
        waitUntil { backend.bodiesTo("/gateway-c.homeapp.example/app/shortVideo/videoFansFocus").isNotEmpty() }
        val body = backend.bodiesTo("/gateway-c.homeapp.example/app/shortVideo/videoFansFocus")[0]
        // The follow request's body must name u2, the creator whose card is on top.
        assertTrue(body, body.contains("\"u2\""))
    }

    @Test
    fun switchOnTheLastCreatorAsksForTheCreatorsAgain() {
        val activity = recommendedCreators()
        // Counts the creator requests already made, so the later wait can tell that a fresh one
        // was sent.
        val asked = backend.bodiesTo("/gateway-c.homeapp.example/app/videoFocus/index").size
        val switch = activity.findViewById<View>(R.id.btn_switch)
        switch.performClick() // 小红's card, on top, swings away: 置业顾问老王's is the last
        waitUntil { activity.window.decorView.textView("小红") == null }
        switch.performClick()
        // Switching on the last card must send a new index request and bring the first creator
        // back.
        waitUntil { backend.bodiesTo("/gateway-c.homeapp.example/app/videoFocus/index").size > asked }
        waitUntil { activity.window.decorView.textView("小红") != null }
    }

    @Test
    fun anAccountThatFollowsNothingIsToldNoCreatorsAreLeft() {
        logIn()
        // Replaces the stored login with user u2 and token t2, the account that follows nothing,
        // so the empty message is expected.
        DataStoreUtil.saveLoginInfo(Gson().fromJson("""{"role":"c","details":{"id":"u2"},"token":"t2"}""", LoggedInUser::class.java))
        val intent = Intent(RuntimeEnvironment.getApplication(), AttentionActivity::class.java).putExtra("position", 0)
        val activity = Robolectric.buildActivity(AttentionActivity::class.java, intent).setup().get()
        waitUntil { activity.window.decorView.textView(activity.getString(R.string.no_more_creators_comment)) != null }
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.btn_switch).visibility) // no 换一个 with none left
    }

    @Test
    fun theAdStripOfARentOpensItsDetail() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java)
            .putExtra("videoId", "v32").putExtra("isSingleVideo", "1")
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        waitUntil { activity.window.decorView.textView("星海苑 整租 1室1厅") != null }
        (activity.window.decorView.textView("星海苑 整租 1室1厅")!!.parent as View).performClick()
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RentDetailActivity::class.java.name to "r8", detail.component?.className to detail.getStringExtra("houseId"))
    }

    /** One of the signed-in user's own videos (v41 of u1), opened from the user's page, with its options sheet open. */
    private fun ownVideoOptions(): VideoPlayerActivity {
        DataStoreUtil.saveToken("t1")
        saveCustomerLogin()
        // Token, customer login and user info with customerId u1 are stored before the player
        // opens, so the viewer is the same user as the video's owner u1.
        DataStoreUtil.saveUserInfo(Gson().fromJson("{\"customerId\":\"u1\"}", MineUserInfoData::class.java))
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java).putExtra("videoId", "v41")
            .putExtra("isSingleVideo", "1").putExtra("userId", "u1").putExtra("isFromUserInfoPage", true)
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        waitUntil { activity.window.decorView.textView("@ 小明") != null }
        activity.findViewById<View>(R.id.iv_more).performClick()
        waitUntil { windowText("仅自己可见") != null && windowText("删除") != null }
        return activity
    }

    @Test
    fun anOwnVideoIsMadeVisibleToItsOwnerOnly() {
        ownVideoOptions()
        (windowText("仅自己可见")!!).performClick()
        // Polls the recorded paths for the visibility update with isOnlyOwner=1 and videoId v41 in
        // its query; the sheet must then close.
        waitUntil { backend.sent().any { it.path.endsWith("/updateVideoOnlyOwner?isOnlyOwner=1&videoId=v41") } }
        waitUntil { windowText("仅自己可见") == null }
    }

    @Test
    fun deletingAnOwnVideoIsConfirmedFirst() {
        val activity = ownVideoOptions()
        windowText("删除")!!.performClick()
        waitUntil { windowText("确定删除该视频吗？") != null }
        windowView(R.id.btn_cancel)!!.performClick()
        // Cancel must close the confirmation; the final path check expects exactly one delete
        // request, so a delete sent on cancel would fail it.
        waitUntil { windowText("确定删除该视频吗？") == null }
        windowText("删除")!!.performClick()
        waitUntil { windowView(R.id.btn_confirm) != null }
        // The confirm button's own text must read 删除 before it is tapped.
        assertEquals("删除", (windowView(R.id.btn_confirm) as TextView).text.toString())
        windowView(R.id.btn_confirm)!!.performClick()
        // The player must finish once the delete is confirmed.
        waitUntil { activity.isFinishing }
        // Exactly one deleteVideoById request, for v41, must have been sent.
        assertEquals(listOf("/bff.homeapp.example/fetch/homeapp/shortVideo/deleteVideoById?videoId=v41"),
            backend.sent().map { it.path }.filter { it.contains("deleteVideoById") })
    }
}
