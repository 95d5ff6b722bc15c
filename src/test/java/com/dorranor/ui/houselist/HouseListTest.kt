/*
 * Tests the resale, new, channel-style and rent house lists: paging, opening details, following an
 * estate, each drop-down filter's effect on the list request, reset, custom prices, subway lines
 * and the week report card. Setup skips every test unless HouseListActivity and JumpUtils load,
 * then starts the backend; teardown closes it only if it started and clears the login. Screens are
 * built by class name with string extras. The private helpers find shown views by text or id name,
 * click them and then run the looper, while waitFor polls a condition. Most checks read the last
 * request body sent to the list path.
 */
package com.dorranor.ui.houselist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.lastToast
import com.dorranor.utils.DataStoreUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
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
import java.time.Duration

/**
 * House lists (resale/new, channel-style, rent), their drop-down filters and the embedded list fragment, on the
 * stand-in backend's data. The screens are named, not linked, so the tests skip while the screens are out of the
 * build (build/left-out.txt).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HouseListTest {
    private lateinit var backend: StandInBackend
    private val listPath = "/bff.homefinder.example/fetch/app/homeHouse/list"
    private val pkg = "com.dorranor.ui.houselist."

    @Before
    fun start() {
        // assumeTrue marks the test as skipped, not failed, and it runs before the backend is
        // started.
        assumeTrue("the house lists are not in the build yet", loadable(pkg + "HouseListActivity") && loadable("com.dorranor.utils.JumpUtils"))
        backend = StandInBackend.startDefault()
    }

    @After
    fun stop() {
        // The isInitialized check covers a skipped test, where backend was never assigned.
        if (::backend.isInitialized) backend.close()
        DataStoreUtil.clearLoginStatus()
    }

    @Test
    fun resaleListPagesAndOpensTheHouseDetail() {
        val screen = open("HouseListActivity", "houseKind" to "0", "houseName" to "二手房")
        waitFor { shown(screen, "金鸡湖花园 3室2厅") }
        // Resale kind 0 must send type 1 on page 1.
        assertTrue(lastBody(), lastBody().contains("\"page\":1") && lastBody().contains("\"type\":1"))

        val layout = screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // autoLoadMore starts the footer's load, as scrolling to the bottom would.
        layout.autoLoadMore()
        // page 2 (the last) adds its three houses and the end row, and the load-more closes (its footer)
        waitFor { lastBody().contains("\"page\":2") && screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 6 && layout.state == RefreshState.None }

        click(screen, "金鸡湖花园 3室2厅")
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.dorranor.ui.houselist.detail.PreOwnedDetailActivity", detail.component?.className)
        assertEquals("h1", detail.getStringExtra("houseId"))
    }

    @Test
    fun anEstateIsFollowedByItsId() {
        DataStoreUtil.saveToken("t1")
        val screen = open("HouseListActivity", "houseKind" to "18")
        waitFor { shown(screen, "独墅湾") && shown(screen, "在售6套 | 在租3套") }
        // Adapter position 1 is the second row, 独墅湾, whose id e2 must end the follow path.
        val row = screen.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        row.findViewById<View>(R.id.btn_attention_estate).performClick() // the second row's: 独墅湾
        // Gives the click's request time to leave before polling for it.
        run(300)
        waitFor { backend.sent().any { it.path == "/gateway-c.homefinder.example/app/estate/focus/e2" } }
    }

    @Test
    fun channelListShowsItsChannelsAndOpensTheCityPickerAndItsNews() {
        val screen = open("HouseListNewActivity", "houseKind" to "2", "houseName" to "新房")
        waitFor { shown(screen, "别墅") && shown(screen, "新房-0.2%") && shown(screen, "星湖名苑") && shown(screen, "园区新盘一周看房") }
        assertTrue(shown(screen, "苏州"))

        click(screen, "别墅")
        val channel = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(pkg + "HouseListActivity", channel.component?.className)
        // The channel's houseKind is passed on as the string 10.0.
        assertEquals("10.0", channel.getStringExtra("houseKind"))

        click(screen, "苏州")
        val city = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.dorranor.ui.home.SelectCityActivity", city.component?.className)
        assertEquals("苏州", city.getStringExtra("currentCityName"))

        click(screen, "园区新盘一周看房")
        val news = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(news.dataString, news.dataString!!.contains("RealTimeVideoDetail"))

        click(screen, "房价周报")
        // The weekly report tap is only checked to have reached some /app/uni/list request.
        assertTrue(backend.sent().any { it.path.contains("/app/uni/list") })
    }

    @Test
    fun aRentKindIsRedirectedToTheRentList() {
        val jump = Class.forName("com.dorranor.utils.JumpUtils")
        // JumpUtils is a Kotlin object, so its method is invoked on the INSTANCE field. houseKind
        // goes in a map as the Double 1.0.
        jump.getMethod("dealWithNativeParams", String::class.java, Any::class.java, Bundle::class.java)
            .invoke(jump.getField("INSTANCE").get(null), "HouseListVC", mapOf("houseKind" to 1.0), Bundle())
        val route = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // A rent kind must route to the rent list rather than HouseListActivity.
        assertEquals(pkg + "HouseRentListActivity", route.component?.className)

        // The rent screen is built from the routed intent so it reads the extras the route set.
        val screen = Robolectric.buildActivity(activity("HouseRentListActivity"), route).setup().get() as FragmentActivity
        waitFor { shown(screen, "独墅湾 整租 2室1厅") && shown(screen, "4200") }
        assertTrue(lastBody(), lastBody().contains("\"type\":2"))
        click(screen, "独墅湾 整租 2室1厅")
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.dorranor.ui.houselist.detail.RentDetailActivity" to "r1", detail.component?.className to detail.getStringExtra("houseId"))

        click(screen, "搜索租房")
        val search = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.dorranor.ui.search.HouseSearchActivity" to 1, search.component?.className to search.getIntExtra("houseKind", -1))
    }

    @Test
    fun eachDropDownFilterChangesTheRequestAndResetClearsIt() {
        val screen = open("HouseListActivity", "houseKind" to "0")
        waitFor { shown(screen, "金鸡湖花园 3室2厅") }
        // Each step names a tab id, the choices tapped in order, and the text the next list body
        // must contain. For example, 二室 becomes a roomList range from 2 to 2.
        val steps = listOf(
            Triple("btn_filter_district", listOf("姑苏区", "观前"), "\"tradeAreaIdList\":[\"t1\"]"),
            Triple("btn_filter_price", listOf("100-200万"), "\"tradePriceRangeList\":[{\"start\":\"100\",\"end\":\"200\"}]"),
            Triple("btn_filter_house_type", listOf("二室"), "\"roomList\":[{\"start\":\"2\",\"end\":\"2\"}]"),
            Triple("btn_filter_more", listOf("南北通透"), "\"orientationList\":[5]"),
            Triple("btn_filter_sort", listOf("总价从低到高"), "\"orderByVO\":{\"type\":\"price\",\"sorting\":1}")
        )
        for ((tab, choices, sent) in steps) {
            clickId(screen, tab)
            choices.forEach { click(screen, it) }
            // The sort choice applies as soon as it is tapped, so only the other tabs need the
            // confirm button.
            if (tab != "btn_filter_sort") clickId(screen, "btn_confirm_filter")
            waitFor { lastBody().contains(sent) }
        }
        // The district tab shows the last choice, the trade area 观前, not its district.
        assertEquals("观前", screen.findViewById<TextView>(R.id.tv_filter_district).text.toString())

        clickId(screen, "btn_filter_district")
        // Reset on the district tab clears only the district; the price range set earlier must
        // still be sent.
        clickId(screen, "btn_reset_filter")
        waitFor { !lastBody().contains("countryAreaId") }
        assertTrue(lastBody(), lastBody().contains("tradePriceRangeList"))
        assertEquals("区域", screen.findViewById<TextView>(R.id.tv_filter_district).text.toString())
    }

    @Test
    fun newHouseRoomsAreSentAsRoomCounts() {
        val screen = open("HouseListNewActivity", "houseKind" to "2")
        waitFor { shown(screen, "星湖名苑") }
        clickId(screen, "btn_filter_house_type")
        click(screen, "二室")
        click(screen, "三室")
        clickId(screen, "btn_confirm_filter")
        // The new-house list sends rooms as plain counts with the later pick first, so tapping 二室
        // then 三室 gives 3 then 2.
        waitFor { backend.bodiesTo(listPath).any { it.contains("\"roomList\":[\"3\",\"2\"]") } }
    }

    @Test
    fun embeddedListPutsTheWeekReportCardAboveTheHouses() {
        val screen = open("HouseListNewActivity", "houseKind" to "0")
        waitFor { shown(screen, "金鸡湖花园 3室2厅") }
        clickId(screen, "btn_filter_district")
        click(screen, "姑苏区")
        clickId(screen, "btn_confirm_filter")
        // Choosing a district makes the list also ask for the week report; the wait ends once that
        // request has gone out and the card's value shows.
        waitFor { backend.bodiesTo("/gateway-c.homefinder.example/app/week/report").isNotEmpty() && shown(screen, "31250") }
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!
        // View type 13 at position 0 and type 0 at position 1 put the report card above the first
        // house.
        assertEquals(listOf(13, 0), listOf(list.getItemViewType(0), list.getItemViewType(1)))
    }

    @Test
    fun aKindPresetIsSentWithTheFirstRequestAndNamesTheMoreTab() {
        // A houseKind of 3.0 presets a feature, so the first request must already carry
        // featureList [10] and the more tab takes that feature's name.
        val screen = open("HouseListActivity", "houseKind" to "3.0")
        waitFor { backend.bodiesTo(listPath).isNotEmpty() }
        assertTrue(lastBody(), lastBody().contains("\"featureList\":[10]"))
        assertEquals("必选好房", screen.findViewById<TextView>(R.id.tv_filter_more).text.toString())
    }

    @Test
    fun aCustomPriceNeedsBothBoundsInOrder() {
        val screen = open("HouseListActivity", "houseKind" to "0")
        waitFor { shown(screen, "金鸡湖花园 3室2厅") }
        // The count taken before confirming shows that the inverted range, 300 to 150, sent
        // nothing.
        val sent = backend.bodiesTo(listPath).size
        clickId(screen, "btn_filter_price")
        type(screen, R.id.et_price_filter_min, "300")
        type(screen, R.id.et_price_filter_max, "150")
        clickId(screen, "btn_confirm_filter")
        run(300)
        assertEquals(sent, backend.bodiesTo(listPath).size)

        // Only the maximum changes, to 450; the minimum keeps 300, and the body carries both as
        // decimals, 300.0 and 450.0.
        type(screen, R.id.et_price_filter_max, "450")
        clickId(screen, "btn_confirm_filter")
        waitFor { lastBody().contains("\"tradePriceRangeList\":[{\"start\":\"300.0\",\"end\":\"450.0\"}]") }
        assertEquals("300-450万", screen.findViewById<TextView>(R.id.tv_filter_price).text.toString())
    }

    @Test
    fun aRentPriceRangeKeepsTheRentsInIt() {
        val screen = open("HouseRentListActivity", "houseKind" to "1")
        waitFor { shown(screen, "独墅湾 整租 2室1厅") }
        clickId(screen, "btn_filter_price")
        click(screen, "2500-4000元")
        clickId(screen, "btn_confirm_filter")
        // The toast reports the three rents that fall inside the 2500-4000 range.
        waitFor { lastToast() == "为您找到3套房源" }
    }

    @Test
    fun aWholeSubwayLineSendsAllItsStations() {
        val screen = open("HouseListActivity", "houseKind" to "0")
        waitFor { shown(screen, "金鸡湖花园 3室2厅") }
        clickId(screen, "btn_filter_district")
        clickId(screen, "tab_subway")
        click(screen, "1号线")
        clickId(screen, "btn_confirm_filter")
        // A whole line sends each of its stations, s1 and s2, and the body must carry no district.
        waitFor { lastBody().contains("\"metroIdList\":[\"s1\",\"s2\"]") }
        assertFalse(lastBody(), lastBody().contains("countryAreaId"))
    }

    /**
     * Gives an empty string before any list request, so contains checks fail cleanly instead of
     * throwing.
     */
    private fun lastBody() = backend.bodiesTo(listPath).lastOrNull() ?: ""

    private fun loadable(name: String) = try {
        Class.forName(name)
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    @Suppress("UNCHECKED_CAST")
    private fun activity(name: String) = Class.forName(pkg + name) as Class<Activity>

    private fun open(name: String, vararg extras: Pair<String, String>): FragmentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), activity(name))
        extras.forEach { intent.putExtra(it.first, it.second) }
        // The result is cast to FragmentActivity, so every screen opened this way must be one or
        // the cast throws.
        return Robolectric.buildActivity(activity(name), intent).setup().get() as FragmentActivity
    }

    /** Runs the main looper for ms of app time, giving the network threads real time too. */
    private fun run(ms: Long) {
        // Steps of 50 from 0 to ms inclusive, so run(300) makes 7 passes. Each pass sleeps 10 ms
        // of real time and advances 50 ms of looper time.
        for (t in 0..ms step 50) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 100 checks with run(50) between them, each run making two passes. The failure
        // message lists every request sent.
        for (i in 0 until 100) {
            if (condition()) return
            run(50)
        }
        throw AssertionError("timed out; sent: " + backend.sent())
    }

    /**
     * Collects the shown views depth first from the decor view, then reverses them so later and
     * deeper views come first and first() prefers them.
     */
    private fun views(screen: Activity): List<View> {
        val out = ArrayList<View>()
        fun collect(v: View) {
            // A hidden view is skipped along with its whole subtree.
            if (!v.isShown) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(screen.window.decorView)
        return out.reversed()
    }

    private fun shown(screen: Activity, text: String) =
        views(screen).any { it is TextView && it.text.toString().contains(text) }

    private fun click(screen: Activity, text: String) {
        var v: View = views(screen).first { it is TextView && it.text.toString() == text }
        // Climbs to the nearest clickable ancestor, since the click may belong to a row or button
        // around the text. With none, the topmost view is clicked.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        run(300)
    }

    private fun clickId(screen: Activity, idName: String) {
        // The id is looked up by name at run time; getIdentifier gives 0 for an unknown name.
        val id = screen.resources.getIdentifier(idName, "id", screen.packageName)
        views(screen).first { it.id == id }.performClick()
        run(300)
    }

    private fun type(screen: Activity, id: Int, text: String) {
        // Sets the text directly rather than sending key events.
        views(screen).filterIsInstance<TextView>().first { it.id == id }.text = text
    }
}
