/*
 * Tests the house detail screens, their banner, commute, expert comment, consult guide and comment
 * list against a StandInBackend started before each test and closed after it. Screens are opened
 * by class name through open, and a name that does not resolve becomes a failed assumption, so
 * JUnit skips the test rather than failing it. Time moves only through run, which advances the
 * main looper in 50 ms slices and sleeps briefly so network threads can answer. The helpers find
 * and shown look for text across a RecyclerView that binds only visible rows. next reads started
 * screens from Robolectric's queue, one intent per call.
 */
package com.dorranor.ui.houselist.detail

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorranor.R
import com.dorranor.adapter.house.detail.HouseCommentAdapter
import com.dorranor.backend.StandInBackend
import com.dorranor.data.model.Data
import com.dorranor.data.model.HttpHouseSellingPoint
import com.dorranor.data.model.LoggedInUser
import com.dorranor.utils.DataStoreUtil
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * House details (resale, rent), their banner (gallery, VR, video), commute, expert comment and consult guide, on the
 * stand-in backend's data for houses h1, h9 (resale) and r1 (rent). Screens still out of the build (build/left-out.txt)
 * are started by name and their tests skip until they are in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HouseDetailTest {
    private lateinit var backend: StandInBackend
    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = StandInBackend.startDefault()
    }

    @After
    fun stop() {
        backend.close()
    }

    @Test
    fun resaleDetailShowsItsSectionsAndFollows() {
        val screen = open("PreOwnedDetailActivity", "houseId" to "h1")
        // run(2000) makes 41 slices: about 2050 ms of looper time and 615 ms of real sleep.
        run(2000)
        listOf("金鸡湖花园", "这套房子满五唯一吗？", "35分钟", "满五唯一，南北通透，业主诚心出售,步行300米到星湖街地铁站", "推荐经纪人", "王经纪")
            .forEach { assertTrue(it, shown(screen, it)) }
        // The recommend list is the last request, so every section before it has been asked for.
        assertTrue(backend.sent().last().path.endsWith("/houseDetailRecommend/list"))
        // Scrolling to position 8 binds the later sections, whose date range and price are checked
        // next.
        screen.findViewById<RecyclerView>(R.id.mRecycleMain).scrollToPosition(8)
        run(100)
        assertTrue(shown(screen, "05.01-05.07") && shown(screen, "26500"))

        // The token must be saved before the like tap, or no focus request is sent.
        DataStoreUtil.saveToken("token-1")
        screen.findViewById<View>(R.id.mImageLike).performClick()
        run(500)
        // single also proves the tap sent exactly one focus request.
        assertTrue(backend.bodiesTo("/gateway.house.example/app/customer/houseFocus/focus").single().contains("\"houseId\":\"h1\""))
    }

    @Test
    fun rentDetailShowsItsConfigurationAndCallsTheBroker() {
        val screen = open("RentDetailActivity", "houseId" to "r1")
        run(2000)
        assertTrue(shown(screen, "空调") && shown(screen, "独墅湾 整租 2室1厅") && shown(screen, "4200元/月"))
        assertTrue(backend.sent().any { it.path.endsWith("/house/rent/estate/same") })

        tap(screen, "电话咨询")
        // The call dialog shows the broker's number, and its call button starts a tel: intent with
        // that same number.
        assertTrue(shown(screen, "0512-00000001") && shown(screen, "取消"))
        tap(screen, "呼叫")
        assertEquals("tel:0512-00000001", next().dataString)
    }

    @Test
    fun aHouseOutsideTheFirstEstateShowsItsOwnHeaderEstateAndCommute() {
        val screen = open("PreOwnedDetailActivity", "houseId" to "h9")
        run(2000)
        // In each expected text, a newline separates the value from its label.
        listOf("湖畔天地", "120m²\n建筑面积", "3室2厅\n户型", "560万\n总价", "从【湖畔天地】出发", "46600").forEach { assertTrue(it, shown(screen, it)) }
    }

    @Test
    fun thePosterShowsTheQrCodePicture() {
        val screen = open("PreOwnedDetailActivity", "houseId" to "h1")
        run(1000)
        screen.findViewById<View>(R.id.mImageShare).performClick()
        run(200)
        // The share sheet is a Dialog, so it is read from ShadowDialog rather than from the
        // activity's views.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.tv_poster).performClick()
        run(1000)
        // A drawable on the QR view is taken as the picture having loaded within the 1000 ms.
        assertTrue(sheet.findViewById<ImageView>(R.id.iv_house_qr_code).drawable != null)
    }

    @Test
    fun bannerOpensVrAndTheGallery() {
        val screen = open("PreOwnedDetailActivity", "houseId" to "h1")
        run(1000)
        // The VR page is a screen started with the house's VR link in its url extra.
        assertEquals("https://vr.example/h1", bannerPage(screen, "VR").getStringExtra("url"))
        val gallery = bannerPage(screen, "室内图")
        assertEquals(ImagePreviewActivity::class.java.name, gallery.component?.className)

        // The preview is built from the gallery intent itself, so its title counts the pictures
        // that intent carries: 2 here.
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, gallery).setup().get()
        assertTrue(shown(preview, "室内图(2)"))
    }

    @Test
    fun fullScreenVideoHandsItsPositionBack() {
        val player = open("RTVideoPlayerActivity", "videoLink" to "https://video.example/h1.mp4")
        val back = player.findViewById<View>(R.id.mLayoutPageBack)
        // Checked before the click, because performClick works on views that are hidden or have no
        // size.
        assertTrue("a back control to tap", back.isShown && back.width > 0)
        back.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(player).resultCode)
        // The result intent must carry progressMS so the caller can resume at that position.
        assertTrue(shadowOf(player).resultIntent.hasExtra("progressMS"))
    }

    @Test
    fun aNewCommuteDestinationIsSavedAndMapped() {
        val extras = Bundle().apply {
            putString("houseId", "h1"); putInt("houseType", 1); putString("startAddress", "金鸡湖花园")
            // The start coordinates are passed as strings, not doubles.
            putString("startLongitude", "120.70"); putString("startLatitude", "31.30")
        }
        val set = Robolectric.buildActivity(CommuteDestinationSetActivity::class.java, Intent(app, CommuteDestinationSetActivity::class.java).putExtras(extras)).setup().get()
        set.findViewById<EditText>(R.id.et_search_keyword).setText("苏州中心")
        run(800)
        val list = set.findViewById<RecyclerView>(R.id.search_result_recyclerView)
        // A measure spec of 0 is UNSPECIFIED; the layout then gives the list 720x1280, so
        // getChildAt(0) returns the first result row.
        list.measure(0, 0)
        list.layout(0, 0, 720, 1280)
        list.getChildAt(0).performClick()
        run(500)
        // The body is compared whole: the end location is longitude, then latitude, joined by a
        // comma.
        assertEquals("{\"endAddress\":\"苏州中心\",\"endLocation\":\"120.668,31.318\"}", backend.bodiesTo("/gateway-c.homefinder.example/app/commute/addCommuteEnAddress").single())
        assertTrue(set.isFinishing)

        // The map is built from the next started intent, the one the destination screen sent.
        val map = Robolectric.buildActivity(CommuteMapActivity::class.java, next()).setup().get()
        run(800)
        assertTrue(shown(map, "35分钟·6站.步行5.2公里"))
    }

    @Test
    fun theBusPlanTitleJoinsItsLinesWithoutATrailingArrow() {
        val map = Robolectric.buildActivity(CommuteMapActivity::class.java, Intent(app, CommuteMapActivity::class.java).putExtra("houseId", "h1")).setup().get()
        run(800)
        // With a single line in the plan, the title is the line name with nothing after it.
        assertEquals("地铁1号线", map.findViewById<TextView>(R.id.mTextTransportWay).text.toString())
    }

    @Test
    fun aNewDestinationGoesToTheRunningMap() {
        // the destination screen starts the map the detail opened under it: singleTask brings that one back (onNewIntent)
        val info = app.packageManager.getActivityInfo(ComponentName(app, CommuteMapActivity::class.java), 0)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode)
    }

    @Test
    fun anAccountWithoutACommuteDestinationIsAskedForOne() {
        DataStoreUtil.saveLoginInfo(Gson().fromJson("""{"details":{"id":"u2"},"token":"t2"}""", LoggedInUser::class.java))
        val screen = open("PreOwnedDetailActivity", "houseId" to "h1")
        run(2000)
        tap(screen, "设置通勤目的地，查看通勤时间")
        val set = next()
        // The login is cleared before the assertions, so it is gone even if one of them fails.
        DataStoreUtil.clearLoginStatus()
        assertEquals(CommuteDestinationSetActivity::class.java.name, set.component?.className)
        // The default passed is true, so only an explicit false extra passes.
        assertFalse(set.getBooleanExtra("isEdit", true))
    }

    @Test
    fun detailRowsOpenTheirPages() {
        DataStoreUtil.saveToken("token-1")
        val screen = open("PreOwnedDetailActivity", "houseId" to "h1")
        run(2000)
        tap(screen, "工业园区二手房热门榜第2名")
        // Each next call takes the intent of the tap just made, in order.
        assertTrue(next().dataString!!.contains("PreOwnedHouseRank"))
        tap(screen, "苏州中心")
        assertEquals(CommuteMapActivity::class.java.name, next().component?.className)
        tap(screen, "查看全部")
        // The default passed is false, so the extra must be set to true.
        assertTrue(next().getBooleanExtra("isSameEstate", false))

        tap(screen, "查看全文")
        val intent = next()
        assertTrue(intent.getParcelableExtra<HttpHouseSellingPoint>("sellingPoints") != null)

        // The expert comment screen is built from the same intent, so it shows the selling points
        // that intent carried.
        val comment = Robolectric.buildActivity(ExpertCommentActivity::class.java, intent).setup().get()
        assertTrue(shown(comment, "核心卖点") && shown(comment, "交通出行") && shown(comment, "步行300米到星湖街地铁站"))
    }

    @Test
    fun consultGuideOpensTheBuyingGuide() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // newInstance picks the public constructor with four parameters, given the host, video id
        // v9 and two nulls.
        val dialog = newInstance("com.dorranor.dialog.ConsultGuidDialog", host, "v9", null, null) as BasePopupView
        XPopup.Builder(host).asCustom(dialog).show()
        run(100)
        (views(host).first { it is TextView && it.isShown && it.text == "我要买房" }.parent as View).performClick()
        // The url's query must carry type 1, the city code and videoId v9.
        assertEquals("https://c-h5.house-app.example/consultation?type=1&cityCode=320500&videoId=v9", next().getStringExtra("url"))
    }

    @Test
    fun aFailedSectionDoesNotStopTheLaterOnes() {
        // h2 has no expert comment or estate reading on the stand-in: both answer 404.
        val screen = open("PreOwnedDetailActivity", "houseId" to "h2")
        run(2000)
        assertFalse(shown(screen, "满五唯一，南北通透，业主诚心出售,步行300米到星湖街地铁站"))
        assertTrue(shown(screen, "推荐经纪人"))
        // The recommend list is still requested last, after the two sections that failed.
        assertTrue(backend.sent().last().path.endsWith("/houseDetailRecommend/list"))
    }

    @Test
    fun aCommentShowsAllRepliesOnlyAboveOneAndItsMenuOnlyWhenChosen() {
        val adapter = HouseCommentAdapter()
        // The list is placed in a FrameLayout parent before it is measured and laid out.
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app); this.adapter = adapter }
        FrameLayout(app).addView(list)
        // Only the id and the reply count vary; the reply count is the twelfth argument.
        fun comment(id: String, replies: Int) = Data(false, false, null, null, "好房", null, 0L, 0, id, false, "", replies, 0, 0, 0, "u1", "张三", "u1")
        adapter.setList(listOf(comment("c1", 1), comment("c2", 3)))
        // Position 1, the three-reply comment, is the chosen one whose menu shows.
        adapter.setCurrentShowAlertPosition(1)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0)
        // A height of 2000 leaves room to lay out both rows, so children 0 and 1 are the two
        // comments.
        list.layout(0, 0, 720, 2000)
        val (one, three) = (0..1).map { list.getChildAt(it) }
        assertEquals(View.GONE, one.findViewById<View>(R.id.mLayoutAllReply).visibility)
        assertEquals(View.VISIBLE, three.findViewById<View>(R.id.mLayoutAllReply).visibility)
        assertEquals(View.GONE, one.findViewById<View>(R.id.mLayoutCommentAlert).visibility)
        assertEquals(View.VISIBLE, three.findViewById<View>(R.id.mLayoutCommentAlert).visibility)
        assertEquals(View.VISIBLE, one.findViewById<View>(R.id.mLayoutCommentLike).visibility)
    }

    /** Starts a screen of this package by name; skips while it is out of the build. */
    private fun open(name: String, vararg extras: Pair<String, String>): Activity {
        val type = try {
            // asSubclass throws ClassCastException if the name resolves to a class that is not an
            // Activity.
            Class.forName("com.dorranor.ui.houselist.detail.$name").asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            null
        }
        assumeTrue("$name is not in the build yet", type != null)
        val intent = Intent(app, type)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        // setup runs create, start, resume and visible, so the screen is drawn before the test
        // goes on.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun newInstance(name: String, vararg args: Any?): Any {
        val type = try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            null
        }
        assumeTrue("$name is not in the build yet", type != null)
        // single throws when no public constructor, or more than one, takes exactly args.size
        // parameters.
        return type!!.constructors.single { it.parameterCount == args.size }.newInstance(*args)
    }

    /** Taps the banner tab with this name, then the page it shows; returns the screen started. */
    private fun bannerPage(screen: Activity, tab: String): Intent {
        views(screen).first { it is TextView && it.text == tab && it.isShown }.performClick()
        run(250)
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so the shown page is
        // found by currentItem there.
        val pager = views(screen).filterIsInstance<ViewPager2>().single()
        (pager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(pager.currentItem)!!.performClick()
        return next()
    }

    /**
     * Returns null when no screen was started since the last call.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    /** Taps the shown text as a finger would: it must have a size, and the tap reaches the nearest clickable view. */
    private fun tap(screen: Activity, text: String) {
        var v = find(screen) { it is TextView && it.isShown && it.text.toString() == text }!!
        assertTrue("$text is ${v.width}x${v.height}", v.width > 0 && v.height > 0)
        // Climbs to the nearest clickable ancestor; if none is clickable, it clicks the top view
        // of the window.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        run(200)
    }

    /** Runs the app for ms: the main looper in 50 ms slices, with real time for the network threads. */
    private fun run(ms: Long) {
        // Inclusive range: run(250) makes 6 slices and run(0) makes one, so even run(0) moves the
        // looper 50 ms.
        for (t in 0..ms step 50) {
            Thread.sleep(15)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun views(screen: Activity): List<View> {
        // Depth first, parent before children, over the activity's window only; dialogs with their
        // own window are not included.
        fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        return all(screen.window.decorView)
    }

    private fun shown(screen: Activity, text: String) =
        find(screen) { it is TextView && it.isShown && it.text.toString() == text } != null

    /** The detail list binds only the sections on screen: scrolls it a section at a time until one matches. */
    private fun find(screen: Activity, match: (View) -> Boolean): View? {
        val list = screen.findViewById<RecyclerView?>(R.id.mRecycleMain)
        // Starting at -1 checks the screen once before any scroll; with no list, that single check
        // is all find does.
        for (i in -1 until (list?.adapter?.itemCount ?: 0)) {
            if (i >= 0) {
                list!!.scrollToPosition(i)
                run(0)
            }
            views(screen).firstOrNull(match)?.let { return it }
        }
        return null
    }

}
