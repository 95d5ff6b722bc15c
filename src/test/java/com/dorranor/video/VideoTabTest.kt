/*
 * Robolectric tests of the Video tab inside MainActivity, run against a StandInBackend with a
 * logged-in user. Setup logs in, builds MainActivity and switches to the Video tab; teardown takes
 * the activity down before the backend closes. videoTab and page look up the VideoFragment and its
 * child pages afresh on each use, and nextStarted waits for, then takes, the next activity the app
 * started. The tests drive rows with clicks, long clicks and drags, then wait for shown text,
 * recorded request bodies or started intents. The file also declares the shared logIn helper,
 * which other tests in this package call.
 */
package com.dorranor.video

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorranor.MainActivity
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.StartApp
import com.dorranor.backend.StandInBackend
import com.dorranor.data.model.LoggedInUser
import com.dorranor.data.model.SimpleCityBean
import com.dorranor.adapter.home.RecommendAdapter
import com.dorranor.txvideo.shortvideo.ShortVideoView
import com.dorranor.ui.home.drag
import com.dorranor.ui.home.textView
import com.dorranor.ui.home.waitUntil
import com.dorranor.ui.home.windowText
import com.dorranor.ui.home.windowView
import com.dorranor.ui.live.ShowLiveAudienceActivity
import com.dorranor.ui.realtime.RealTimeActivity
import com.dorranor.ui.video.EstateFragment
import com.dorranor.ui.video.LocalFragment
import com.dorranor.ui.video.MoreVideosActivity
import com.dorranor.ui.video.RecomFragment
import com.dorranor.ui.video.SwitchLocationActivity
import com.dorranor.ui.video.VideoFragment
import com.dorranor.ui.video.VideoReportActivity
import com.dorranor.ui.video.WatchFragment
import com.dorranor.ui.video.topic.TopicCollectionsActivity
import com.dorranor.uni.UniMPManager
import com.dorranor.utils.DataStoreUtil
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Jobs 1 to 4: the Video tab of MainActivity, its recommend feed (with its long-press menu, its download, a video's ad strip and a live creator's avatar), same-city feed, 看点's pull-down and estate page (its city and its second channel row). */
@RunWith(RobolectricTestRunner::class)
class VideoTabTest {
    /**
     * Recreated for each test in start and closed in stop.
     */
    private lateinit var backend: StandInBackend
    /**
     * The controller is kept so that stop can move the activity through pause, stop and destroy.
     */
    private lateinit var started: org.robolectric.android.controller.ActivityController<MainActivity>
    /**
     * Read through the controller each time rather than stored.
     */
    private val main get() = started.get()

    @Before
    fun start() {
        backend = StandInBackend.startDefault()
        // The user is logged in before MainActivity is built, so the activity starts logged in.
        logIn()
        started = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Switches the bottom bar to index 1 before any test looks up VideoFragment.
        main.changeTab(1)
        waitUntil { true }
    }

    /** The feed is closed first, so an answer still on its way binds no rows into the next test. */
    @After
    fun stop() {
        // The activity is destroyed before the backend closes, so the feed stops before its server
        // goes away.
        started.pause().stop().destroy()
        backend.close()
    }

    /**
     * first throws NoSuchElementException if the VideoFragment has not been added yet.
     */
    private val videoTab get() = main.supportFragmentManager.fragments.first { it is VideoFragment } as VideoFragment
    /**
     * requireView throws if the matching child page has no view yet.
     */
    private fun page(type: Class<*>) = videoTab.childFragmentManager.fragments.first { type.isInstance(it) }.requireView()

    /** The next activity the app started, once it has started one. */
    private fun nextStarted(): android.content.Intent {
        // peek does not remove the intent; the following nextStartedActivity does, so each call
        // takes exactly one started activity.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun videoTabOpensOnRecommendAndSwitchesTheBarThemeByPage() {
        val tabs = videoTab.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // The tab row holds exactly four pages.
        assertEquals(4, tabs.tabCount)
        assertEquals(VideoFragment.INDEX_RECOMMEND_VIDEOS, tabs.selectedTabPosition)
        tabs.getTabAt(VideoFragment.INDEX_ESTATE)!!.select()
        waitUntil { true }
        // The estate page switches the bar to the white theme and hides the search icon, which
        // comes back on the recommend page.
        assertTrue(videoTab.isInWhiteThemeColorTab())
        assertFalse(videoTab.requireView().findViewById<View>(R.id.iv_search).isVisible)
        tabs.getTabAt(VideoFragment.INDEX_RECOMMEND_VIDEOS)!!.select()
        waitUntil { true }
        assertTrue(videoTab.requireView().findViewById<View>(R.id.iv_search).isVisible)
    }

    @Test
    fun recommendFeedShowsTheVideosAndPostsALike() {
        // The publisher name of the first video shows once the feed has bound its rows.
        waitUntil { page(RecomFragment::class.java).textView("@ 房小二") != null }
        val feed = page(RecomFragment::class.java)
        feed.findViewById<View>(R.id.ll_praise).performClick()
        waitUntil { backend.bodiesTo("/gateway-c.homeapp.example/app/shortVideo/operateVideo").isNotEmpty() }
        val body = backend.bodiesTo("/gateway-c.homeapp.example/app/shortVideo/operateVideo")[0]
        // isLike is posted as the string "true", not as a JSON boolean.
        assertTrue(body, body.contains("\"videoId\":\"v1001\"") && body.contains("\"isLike\":\"true\""))
        // After the like, the row shows the count 13.
        waitUntil { feed.textView("13") != null }
    }

    @Test
    fun reselectingRecommendRefreshesTheFeed() {
        waitUntil { page(RecomFragment::class.java).textView("@ 房小二") != null }
        // The number of list requests so far, so that only a new request counts below.
        val asked = backend.bodiesTo("/gateway-c.homeapp.example/app/shortVideo/getVideoList").size
        main.findViewById<View>(R.id.mLinearVideo).performClick() // the bottom Video tab again
        waitUntil { backend.bodiesTo("/gateway-c.homeapp.example/app/shortVideo/getVideoList").size > asked }
    }

    @Test
    fun plusUnderTheAvatarFollowsThePublisher() {
        waitUntil { page(RecomFragment::class.java).textView("@ 房小二") != null }
        val plus = page(RecomFragment::class.java).findViewById<View>(R.id.iv_attention)
        plus.performClick()
        waitUntil { backend.bodiesTo("/gateway-c.homeapp.example/app/shortVideo/videoFansFocus").isNotEmpty() }
        // The plus icon hides once the follow request has been sent.
        waitUntil { !plus.isVisible }
    }

    private fun openLongPressMenu() {
        waitUntil { page(RecomFragment::class.java).textView("@ 房小二") != null }
        // A long click on the player opens the menu in a separate window, which windowText and
        // windowView search.
        page(RecomFragment::class.java).findViewById<View>(R.id.mSuperPlayerView).performLongClick()
        waitUntil { windowText("保存到相册") != null && windowText("不感兴趣") != null && windowText("举报") != null }
    }

    @Test
    fun longPressMenuNamesItsChoicesAndItsReportOpensTheReportPage() {
        openLongPressMenu()
        windowView(R.id.cl_report)!!.performClick()
        val report = nextStarted()
        // Comparing pairs shows both the class and the video id in one failure message.
        assertEquals(VideoReportActivity::class.java.name to "v1001", report.component?.className to report.getStringExtra("short_video_id"))
    }

    @Test
    fun saveToAlbumDownloadsTheVideoFileThroughTheBackend() {
        openLongPressMenu()
        windowView(R.id.cl_save_to_album)!!.performClick()
        waitUntil { windowText("下载成功，去相册查看") != null }
        // The video file is fetched through the backend's path for v1001.mp4.
        assertTrue(backend.sent().any { it.path == "/video.example/v1001.mp4" })
    }

    @Test
    fun shareSheetShowsThePosterAndTapsWeChatFriendsAndMoreOpensTheTagsVideos() {
        waitUntil { page(RecomFragment::class.java).textView("@ 房小二") != null }
        page(RecomFragment::class.java).findViewById<View>(R.id.ll_share).performClick()
        waitUntil { windowText("微信好友") != null && windowText("分享海报") != null }
        // the poster that 分享海报 draws into a bitmap has a size
        val friends = windowView(R.id.tv_wechat_friends)!!
        assertTrue(friends.width > 0 && windowView(R.id.cl_poster)!!.height > 0)
        friends.performClick() // hands the video to the view model's WeChat share
        // A settle step after the WeChat tap, before the sheet is cancelled.
        waitUntil { true }
        windowView(R.id.tv_cancel)!!.performClick()
        // The sheet is gone once its 微信好友 label can no longer be found.
        waitUntil { windowText("微信好友") == null }
        // The 更多 label's parent is the clickable area, so the click goes there.
        val more = page(RecomFragment::class.java).textView("更多")!!
        (more.parent as View).performClick()
        val tagsVideos = nextStarted()
        assertEquals(MoreVideosActivity::class.java.name to "v1001", tagsVideos.component?.className to tagsVideos.getStringExtra("videoId"))
    }

    @Test
    fun captionShowsTheTitleAndItsTopicOpensTheTopicPage() {
        // The caption is looked up again on each call, because rows can rebind while the test
        // waits.
        val caption = { page(RecomFragment::class.java).findViewById<TextView>(R.id.tv_tags) }
        waitUntil { caption()?.text?.contains("南山三房朝南，步行到地铁") == true }
        (caption().text as Spanned).getSpans(0, caption().text.length, ClickableSpan::class.java)[0].onClick(caption())
        val topic = nextStarted()
        // The topic page opens with the tag 湖景.
        assertEquals(TopicCollectionsActivity::class.java.name to "湖景", topic.component?.className to topic.getStringExtra("tag"))
    }

    @Test
    fun adStripOfTheFirstVideoOpensTheConsultGuide() {
        // The ad strip is identified by its text; its parent takes the click.
        waitUntil { page(RecomFragment::class.java).textView("免费咨询买房卖房") != null }
        (page(RecomFragment::class.java).textView("免费咨询买房卖房")!!.parent as View).performClick()
        waitUntil { windowText("我要买房") != null && windowText("我要卖房") != null }
    }

    @Test
    fun theAvatarOfALiveCreatorOpensTheRoom() {
        waitUntil { page(RecomFragment::class.java).textView("@ 房小二") != null }
        // Moves the feed to the video v1003, whose creator is live.
        page(RecomFragment::class.java).findViewById<ShortVideoView>(R.id.shortVideoView).scrollToVideo("v1003")
        waitUntil { page(RecomFragment::class.java).textView("@ 王经纪") != null }
        var row: View = page(RecomFragment::class.java).textView("@ 王经纪")!!
        // Climbing to the enclosing clShortVideo row makes sure the avatar clicked belongs to this
        // video, not to another bound row with the same id.
        while (row.id != R.id.clShortVideo) row = row.parent as View
        row.findViewById<View>(R.id.avatar).performClick()
        val room = nextStarted()
        // A live creator's avatar opens the audience room with the pusher id anchor-1.
        assertEquals(ShowLiveAudienceActivity::class.java.name to "anchor-1", room.component?.className to room.getStringExtra("pusher_id"))
    }

    @Test
    fun sameCityFeedAsksForTheVideosOfTheTappedFilter() {
        videoTab.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(VideoFragment.INDEX_LOCAL_VIDEOS)!!.select()
        waitUntil { page(LocalFragment::class.java).textView("新房") != null }
        val filters = page(LocalFragment::class.java).findViewById<RecyclerView>(R.id.rv_first_order_filters)
        // the filter panel starts below the tab row drawn over the page, where a user sees and taps it
        val tabs = videoTab.requireView().findViewById<View>(R.id.tab_layout)
        // The on-screen y of a view's top edge, element 1 of getLocationOnScreen.
        val top = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
        // For example, tabs at y 100 and 48 high need the container at y 148 or lower.
        assertTrue(top(page(LocalFragment::class.java).findViewById(R.id.cl_video_container)) >= top(tabs) + tabs.height)
        // The click goes to the whole item view holding the label, not to the text view alone.
        filters.findContainingItemView(filters.textView("新房")!!)!!.performClick()
        // Choosing 新房 asks for the list with tagNo t1.
        waitUntil { backend.bodiesTo("/gateway-c.homeapp.example/app/shortVideo/getVideoList").any { it.contains("\"tagNo\":\"t1\"") } }
        waitUntil { videoTab.requireView().textView("新房") != null }
    }

    @Test
    fun sameCitySecondRowAsksForTheVideosOfItsFilter() {
        videoTab.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(VideoFragment.INDEX_LOCAL_VIDEOS)!!.select()
        waitUntil { page(LocalFragment::class.java).textView("地铁房") != null }
        val row = page(LocalFragment::class.java).findViewById<RecyclerView>(R.id.rv_second_order_filters)
        row.findContainingItemView(row.textView("地铁房")!!)!!.performClick()
        // The second-row filter 地铁房 asks for the list with tagNo t2.
        waitUntil { backend.bodiesTo("/gateway-c.homeapp.example/app/shortVideo/getVideoList").any { it.contains("\"tagNo\":\"t2\"") } }
    }

    @Test
    fun aSameCityFilterWithNoVideosNamesItself() {
        videoTab.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(VideoFragment.INDEX_LOCAL_VIDEOS)!!.select()
        waitUntil { page(LocalFragment::class.java).textView("新房") != null }
        // With the saved city switched to 深圳, code 440300, the 新房 filter comes back empty.
        DataStoreUtil.saveLocalCityInfo(SimpleCityBean("深圳市", "", "", "440300", "深圳")) // 深圳 has no 新房 videos
        val filters = page(LocalFragment::class.java).findViewById<RecyclerView>(R.id.rv_first_order_filters)
        val labels = mutableListOf<String>() // the label shows for 2 s, which may pass before a check
        (page(LocalFragment::class.java) as ViewGroup).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            // Records the title of every view added to the page, so a label that shows only
            // briefly is still caught.
            override fun onChildViewAdded(parent: View, child: View) { child.findViewById<TextView>(R.id.title)?.let { labels += it.text.toString() } }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        filters.findContainingItemView(filters.textView("新房")!!)!!.performClick()
        // Exactly one label, naming the filter that has no videos.
        waitUntil { labels == listOf("新房") }
    }

    @Test
    fun watchPullDownAsksForTheLivesAgainAndItsSpinnerCloses() {
        ShadowChoreographer.setPaused(true) // frames on the looper's clock
        videoTab.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(VideoFragment.INDEX_WATCHING_FOCUS)!!.select()
        waitUntil { page(WatchFragment::class.java).textView("园区学区房直播") != null }
        val refresh = page(WatchFragment::class.java).findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        // The SwipeRefreshLayout draws its spinner in its only ImageView child.
        val spinner = refresh.children.first { it is ImageView }
        // The count before the pull, so that only a new request counts below.
        val asked = backend.bodiesTo("/gateway-c.homeapp.example/app/live/video/list").size
        // Drags down from the middle of the layout, with the offset scaled to 9% of the layout's
        // height.
        refresh.drag(refresh.width / 2f) { refresh.height * 0.09f * it }
        assertTrue(refresh.isRefreshing)
        // Animations are ended on each poll, so the spinner's closing animation can finish while
        // the test waits for the new request.
        waitUntil { StartApp.endAnimations(); backend.bodiesTo("/gateway-c.homeapp.example/app/live/video/list").size > asked && !spinner.isVisible }
    }

    @Test
    fun estatePageShowsTheHouseChannelsAndRecommendations() {
        videoTab.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(VideoFragment.INDEX_ESTATE)!!.select()
        // The channel row shows first, then the recommendation 湖畔新城.
        waitUntil { page(EstateFragment::class.java).textView("地图找房") != null }
        waitUntil { page(EstateFragment::class.java).textView("湖畔新城") != null }
    }

    @Test
    fun estatePageCityOpensTheCitySwitch() {
        videoTab.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(VideoFragment.INDEX_ESTATE)!!.select()
        waitUntil { page(EstateFragment::class.java).textView("地图找房") != null }
        // The city area at the top of the estate page opens the city switch.
        page(EstateFragment::class.java).findViewById<View>(R.id.ll_locale).performClick()
        assertEquals(SwitchLocationActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun estatePageSecondChannelRowShowsItsChannelsAndOneOpensItsPage() {
        videoTab.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(VideoFragment.INDEX_ESTATE)!!.select()
        // Looked up again on each call, because the page can rebuild the row.
        val row = { page(EstateFragment::class.java).findViewById<RecyclerView>(R.id.rv_sub_navi_items) }
        waitUntil { row().textView("楼市资讯") != null }
        // the list arrives while the row is still 0 high; its cells take the row's height after
        assertTrue(listOf("找经纪人", "捡漏房源", "心动房源", "个人直租").all { (row().textView(it)?.height ?: 0) > 0 })
        row().findContainingItemView(row().textView("楼市资讯")!!)!!.performClick()
        assertEquals(RealTimeActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun estateFeedCardsOfTheOtherKindsOpenTheVideoTheRoomAndTheWeeklyMiniProgram() {
        UniMPManager.mUniMPCaches.clear() // another test may have left a mini program open
        DataStoreUtil.saveUniList("{}") // and its own list saved: the app asks for the list again
        videoTab.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(VideoFragment.INDEX_ESTATE)!!.select()
        val list = { page(EstateFragment::class.java).findViewById<RecyclerView>(R.id.rv_recommend_card_items) }
        // Empty until the list has a RecommendAdapter.
        val data = { (list().adapter as? RecommendAdapter)?.data.orEmpty() }
        // All card types 4 to 8 must be present before any card is tapped.
        waitUntil { data().map { it.itemType }.containsAll(listOf(4, 5, 6, 7, 8)) }
        fun tap(type: Int, id: Int) {
            // the weekly card may still arrive and move the others down: look for the card afresh each time
            val at = { data().indexOfFirst { it.itemType == type } + (list().adapter as RecommendAdapter).headerLayoutCount }
            waitUntil {
                // Scrolling first makes the card's view holder exist before it is looked up.
                list().scrollToPosition(at())
                list().findViewHolderForAdapterPosition(at())?.itemView?.findViewById<View>(id) != null
            }
            list().findViewHolderForAdapterPosition(at())!!.itemView.findViewById<View>(id).performClick()
        }
        // A type 4 card opens the video v31.
        tap(4, R.id.mConstraintVideo)
        assertEquals("v31", nextStarted().getStringExtra("videoId"))
        // A type 6 card opens the live room of anchor-1.
        tap(6, R.id.cl_live)
        assertEquals("anchor-1", nextStarted().getStringExtra("pusher_id"))
        // A type 8 card opens the weekly mini program, which then appears in the cache.
        tap(8, R.id.cl_market_weekly)
        waitUntil { UniMPManager.mUniMPCaches["__UNI__WEEKLY"] != null }
    }
}

/** A user who agreed to the privacy terms and logged in, as the splash and login screens leave it. */
internal fun logIn() {
    // The privacy agreement is saved before the SDKs are initialised.
    DataStoreUtil.saveAgreeIn(true)
    (RuntimeEnvironment.getApplication() as MainApplication).initSDK()
    // A customer with id u9001, token t-9001 and a bound phone.
    DataStoreUtil.saveLoginInfo(Gson().fromJson(
        """{"role":"customer","authorities":[],"bindPhone":true,"details":{"id":"u9001"},"token":"t-9001"}""",
        LoggedInUser::class.java))
}
