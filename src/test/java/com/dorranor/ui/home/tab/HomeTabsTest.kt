/*
 * Exercises the Home tab: the city header and its switch page, the scroll hand-off between cards
 * and feed, pull-to-refresh, the recommend feed's cards and the house-type tabs. A tab page is
 * shown alone by putting its fragment in FragmentHostActivity's static page before that activity
 * is built. Header, channel and scroll tests build the whole MainActivity instead. Every step that
 * waits on a network answer polls with waitUntil or the driver's waitFor. Started screens are read
 * back from the shadow application's queue of started intents rather than run, and the driver,
 * which owns the backend, is closed after each test.
 */
package com.dorranor.ui.home.tab

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.dorranor.MainActivity
import com.dorranor.R
import com.dorranor.ui.ScreenDriver
import com.dorranor.adapter.home.RecommendAdapter
import com.dorranor.adapter.home.TabHouseMultiAdapter
import com.dorranor.entity.home.HomeRecommendMultiData
import com.dorranor.lastToast
import com.dorranor.ui.home.FindAgentActivity
import com.dorranor.ui.home.LeakDetectionActivity
import com.dorranor.ui.home.inBuild
import com.dorranor.ui.home.saveCustomerLogin
import com.dorranor.ui.home.windowText
import com.dorranor.ui.login.LoginActivity
import com.dorranor.ui.home.drag
import com.dorranor.ui.home.textView
import com.dorranor.ui.home.waitUntil
import com.dorranor.ui.video.SwitchLocationActivity
import com.dorranor.widget.NTextSwitchView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 1 and 2: the Home tab's city header and its switch, the recommend feed and a house-type tab, each on the data the stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    private val driver = ScreenDriver()
    private val backend = driver.backend

    @After
    fun tearDown() = driver.close()

    /**
     * page must be set before setup() runs, because FragmentHostActivity adds it in onCreate and
     * dereferences it with !!.
     */
    private fun show(page: Fragment) = Robolectric.buildActivity(FragmentHostActivity::class.java)
        .also { FragmentHostActivity.page = page }.setup().get()

    @Test
    fun recommendFeedShowsEachKindOfHouse() {
        // inBuild loads the fragment by name and skips the test when the class is absent;
        // newInstance then needs a no-argument constructor.
        val host = show(inBuild("com.dorranor.ui.home.tab.RecommendFragment").newInstance() as Fragment)
        val screen = host.window.decorView
        waitUntil { screen.textView("金鸡湖花园 3室2厅") != null }
        assertTrue(screen.textView("独墅湾 整租 2室1厅") != null && screen.textView("星湖名苑") != null)
        val asked = backend.bodiesTo("/gateway-c.homefinder.example/app/recommend/getRecommendForCustomerV2").first()
        // The first feed request must ask for page 1 with ten items.
        assertTrue(asked, asked.contains("\"page\":1") && asked.contains("\"size\":10"))

        driver.click(host, "金鸡湖花园 3室2厅")
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.dorranor.ui.houselist.detail.PreOwnedDetailActivity" to "h1", detail.component?.className to detail.getStringExtra("houseId"))
    }

    @Test
    fun cityHeaderOpensTheCitySwitch() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        driver.waitFor("the city name") { "苏州" in driver.texts(main) }
        driver.click(main, "苏州")
        // generateSequence drains every queued started intent until nextStartedActivity returns
        // null, so the switch page is found even if the header tap started other screens first.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), "com.dorranor.ui.video.SwitchLocationActivity" in started)
    }

    @Test
    fun switchingFromAMorningPaperCityLeavesOneHeaderAndNoPaper() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        driver.waitFor("the city name") { "苏州" in driver.texts(main) }
        // Going from 苏州 to 深圳 must bring that city's morning paper and weekly card. Exactly one 深圳
        // text means the header shows the city only once.
        pickCity(main, "苏州", "深圳")
        driver.waitShown(main, "深圳 每日早报")
        driver.waitShown(main, "深圳楼市周报") // the weekly card of the city picked
        assertEquals(1, driver.texts(main).count { it == "深圳" })

        // Moving on to 上海, a city without the paper, must drop every text containing the paper's
        // title while still showing one header.
        pickCity(main, "深圳", "上海")
        driver.waitShown(main, "上海")
        assertTrue(driver.texts(main).toString(), driver.texts(main).none { "每日早报" in it })
        assertEquals(1, driver.texts(main).count { it == "上海" })
    }

    /** Taps the Home header's city and picks [city] on the switch page it opens. */
    private fun pickCity(main: Activity, shown: String, city: String) {
        driver.click(main, shown)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // first() consumes any intents queued ahead of the switch page and throws if none targets
        // SwitchLocationActivity.
        val asked = generateSequence { app.nextStartedActivity }.first { it.component?.className == SwitchLocationActivity::class.java.name }
        // The switch page is built from the very intent the header sent, so it sees the same
        // extras.
        val picker = Robolectric.buildActivity(SwitchLocationActivity::class.java, asked).setup().get()
        driver.waitShown(picker, city)
        driver.click(picker, city)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aDragUpOnHomeScrollsTheCardsAwayTowardTheFeed() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        driver.waitFor("the cards") { "小区榜" in driver.texts(main) }
        // A scroller resting at its top can scroll down (direction 1) but not up (-1). Checking
        // both before the drag means any later scrollY above 0 comes from the drag.
        val home = main.findViewById<View>(R.id.mConsecutiveScrollerLayout)
        // the refresh layout around it and a finger's swipe ask whether it scrolls
        assertTrue(home.canScrollVertically(1) && !home.canScrollVertically(-1))
        val refresh = home.parent as View // the drag goes to Home's refresh layout, under the operation pop-up
        // Each of the eleven steps moves the finger up by 4% of the height from the middle. Step 0
        // is at 0.5 of the height and step 10 at 0.1, an upward drag of 40%.
        refresh.drag(home.left + home.width / 2f) { home.top + home.height * (0.5f - 0.04f * it) }
        driver.run(500)
        assertTrue(home.scrollY > 0 && home.canScrollVertically(-1))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aDragDownOnTheScrolledFeedScrollsTheFeedBeforeTheCards() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        driver.waitFor("the cards") { "小区榜" in driver.texts(main) }
        val home = main.findViewById<View>(R.id.mConsecutiveScrollerLayout)
        // Int.MAX_VALUE pushes the outer scroller to its limit, so only the inner feed is left to
        // scroll.
        home.scrollTo(0, Int.MAX_VALUE) // the cards scrolled away toward the feed
        driver.run(100)
        fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())
        // views walks the whole tree depth first; the feed is the first shown RecyclerView that
        // can still scroll down.
        val feed = views(home).filterIsInstance<RecyclerView>().first { it.isShown && it.canScrollVertically(1) }
        // Scrolling the feed 400px first gives the downward drag some feed offset to take back.
        feed.scrollBy(0, 400)
        // Both positions are captured before the drag. The drag runs downward from 0.3 to 0.5 of
        // the height, and the assertion asks that the feed's offset fell while the outer scrollY
        // stayed the same.
        val (cardsAway, feedAt) = home.scrollY to feed.computeVerticalScrollOffset()
        (home.parent as View).drag(home.width / 2f) { home.top + home.height * (0.3f + 0.02f * it) }
        driver.run(500)
        assertTrue(feedAt > 0 && home.scrollY == cardsAway && feed.computeVerticalScrollOffset() < feedAt)
    }

    @Test
    fun aPullDownOnHomeReloadsAndItsHeaderCloses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        driver.waitFor("the cards") { "小区榜" in driver.texts(main) }
        val refresh = main.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        // Counting the channel-list requests first lets the wait demand a fresh one from the
        // refresh, not the one from the initial load.
        val asked = driver.sentTo("/app/channel/2.6.0/list").size
        refresh.autoRefresh()
        // RefreshState.None after the new request shows that the refresh header has closed again.
        driver.waitFor("the reload and the header closed") { driver.sentTo("/app/channel/2.6.0/list").size > asked && refresh.state == RefreshState.None }
    }

    @Test
    fun resaleTabShowsTheHouseCards() {
        // HomeFragment's pager makes the resale tab as TabHouseFragment(1, 1).
        val page = inBuild("com.dorranor.ui.home.tab.TabHouseFragment")
            .getConstructor(Int::class.java, Int::class.java).newInstance(1, 1) as Fragment
        val screen = show(page).window.decorView
        waitUntil { screen.textView("金鸡湖花园 3室2厅") != null }
        // TabHouseFragment(1, 1) must ask for type 1, page 1.
        val body = backend.bodiesTo("/bff.homefinder.example/fetch/app/homeHouse/list").first()
        assertTrue(body, body.contains("\"type\":1") && body.contains("\"page\":1"))
        assertTrue(screen.textView("王明") != null) // the card's broker row
        // findViewById returns the first match in tree order, which is the first card's icon.
        val licence = screen.findViewById<View>(R.id.mImageQualification) // 王明's, the first card's
        assertTrue(licence.isShown)
        licence.performClick()
        // The icon opens a page by URI, so only its path is compared.
        assertEquals("/Certification", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data?.path) // the RN page
    }

    @Test
    fun aReloadAfterTheSecondPageAsksForTheFirstPageAgain() {
        val page = inBuild("com.dorranor.ui.home.tab.TabHouseFragment")
            .getConstructor(Int::class.java, Int::class.java).newInstance(1, 1) as Fragment
        // The controller is kept, not just the activity, so the test can pause and resume it
        // later.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java).also { FragmentHostActivity.page = page }.setup()
        val list = "/bff.homefinder.example/fetch/app/homeHouse/list"
        waitUntil { host.get().window.decorView.textView("金鸡湖花园 3室2厅") != null }
        (host.get().findViewById<RecyclerView>(R.id.mRecycleView).adapter as TabHouseMultiAdapter).loadMoreModule.loadMoreToLoading()
        // The load-more started above must send page 2 before the reload is asked for.
        waitUntil { backend.bodiesTo(list).any { it.contains("\"page\":2") } }
        // setRefreshState is reached by reflection because the fragment's type is known only by
        // name; the pause and resume that follow are what the test expects to bring the reload.
        page.javaClass.getMethod("setRefreshState").invoke(page) // as a login or a city switch does
        host.pause().resume()
        // Three bodies are expected: page 1, page 2, then the reload, which must start again at
        // page 1 rather than go on to page 3.
        waitUntil { backend.bodiesTo(list).size >= 3 }
        assertTrue(backend.bodiesTo(list)[2], backend.bodiesTo(list)[2].contains("\"page\":1"))
    }

    /** The feed's card of [type] (the first, or the one [pick] chooses), scrolled into view. */
    private fun feedCard(host: Activity, type: Int, pick: (HomeRecommendMultiData) -> Boolean = { true }): View {
        // Adapter positions count the header rows, so a card at data index 2 with one header is at
        // position 3; -1 means no matching card yet.
        val list = host.findViewById<RecyclerView>(R.id.mRecycleView)
        val adapter = list.adapter as RecommendAdapter
        // the weekly card may still arrive and move the others down: look for the card afresh each time
        val at = { adapter.data.indexOfFirst { it.itemType == type && pick(it) }.let { if (it < 0) -1 else it + adapter.headerLayoutCount } }
        // Each poll finds the card, scrolls to it and succeeds only once a view holder is bound at
        // that position. The holder can still be null right after scrollToPosition, until layout
        // runs.
        waitUntil {
            val i = at()
            if (i >= 0) list.scrollToPosition(i)
            i >= 0 && list.findViewHolderForAdapterPosition(i) != null
        }
        // at() is asked again because the card may have moved after the wait; !! throws if it is
        // no longer bound.
        return list.findViewHolderForAdapterPosition(at())!!.itemView
    }

    @Test
    fun liveAppointmentCardBooksOnConfirmAndThenSaysBooked() {
        saveCustomerLogin()
        val host = show(RecommendFragment())
        // pick chooses a type-7 card that is not yet booked, so confirming changes its state.
        val card = feedCard(host, 7) { it.recommendData?.liveAppointForRecommendVO?.isAppoint == false }
        card.findViewById<View>(R.id.cl_live_trailer).performClick()
        // The dialog is its own window, so both buttons are looked for across all windows.
        waitUntil { windowText("确定") != null && windowText("取消") != null }
        windowText("确定")!!.performClick()
        waitUntil { card.findViewById<View>(R.id.cl_appoint_success).isShown }
        // The booking request is matched by its full path and appointId query.
        assertTrue(backend.sent().any { it.path == "/gateway-c.homeapp.example/app/live/point/click?appointId=trailer-1" })
        card.findViewById<View>(R.id.cl_live_trailer).performClick()
        // A second tap on the booked card must only show the 已预约 toast.
        waitUntil { lastToast() == "已预约" }
    }

    /** A finger's tap (down, up) on [v]: the button is pressed while its click runs. */
    private fun fingerTap(v: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        // Both events carry time 0 and the view's centre in its own coordinates.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, v.width / 2f, v.height / 2f, 0))
    }

    @Test
    fun questionnaireChoiceAsksForALoginThenSendsTheAnswer() {
        val host = show(RecommendFragment())
        val card = feedCard(host, 5)
        assertEquals("工业园区", card.findViewById<TextView>(R.id.mRadioBtn01).text.toString())
        fingerTap(card.findViewById(R.id.mRadioBtn01))
        // A condition that is always true just idles the main looper once for 20 ms, so work
        // posted by the tap runs.
        waitUntil { true }
        // Without a login, the first choice must open LoginActivity instead of sending an answer.
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)

        saveCustomerLogin()
        // After the login is stored, the second choice must send its answer, item q1-2 of question
        // q1.
        fingerTap(card.findViewById(R.id.mRadioBtn02))
        waitUntil { backend.bodiesTo("/bff.homefinder.example/fetch/app/homeHouse/answerQuestion").isNotEmpty() }
        val answer = backend.bodiesTo("/bff.homefinder.example/fetch/app/homeHouse/answerQuestion")[0]
        assertTrue(answer, answer.contains("\"questionId\":\"q1\"") && answer.contains("\"itemId\":\"q1-2\""))
    }

    @Test
    fun secondChannelFloorShowsItsChannelsAndOneOpens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val floor = main.findViewById<RecyclerView>(R.id.mRecycleOtherMenu)
        // The floor is ready once it holds five items and has been laid out. The item view holding
        // the text is clicked, not the text itself.
        waitUntil { floor.adapter!!.itemCount == 5 && floor.height > 0 }
        floor.textView("捡漏房源")!!.let { floor.findContainingItemView(it)!! }.performClick()
        assertEquals(LeakDetectionActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun theTextSwitchShowsItsTextsInTurn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val texts = main.findViewById<NTextSwitchView>(R.id.mTextSwitch)
        // The texts are set directly, so this test does not depend on backend data.
        texts.setResources(arrayListOf("二手房成交上涨", "新房供应放缓"))
        texts.start()
        // Robolectric's ViewAnimator keeps its own shown child, so the text is looked for in either of the two
        waitUntil { texts.children.any { (it as TextView).text.toString() == "二手房成交上涨" } }
        waitUntil { texts.children.any { (it as TextView).text.toString() == "新房供应放缓" } }
    }

    @Test
    fun resourceSlotsShowAndOpenTheirChannel() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Both slots must be shown, which happens only after their data has arrived.
        waitUntil { main.findViewById<View>(R.id.mImageOne).isShown && main.findViewById<View>(R.id.mImageTwo).isShown }
        main.findViewById<View>(R.id.mImageOne).performClick()
        assertEquals(FindAgentActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }
}
