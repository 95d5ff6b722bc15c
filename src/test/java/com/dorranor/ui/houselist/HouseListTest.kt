package com.dorranor.ui.houselist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.utils.JumpUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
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
import org.robolectric.annotation.Config
import java.time.Duration

/** House lists (resale/new, channel-style, rent), their drop-down filters and the embedded list fragment. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HouseListTest {
    private lateinit var backend: StandInBackend
    private val listPath = "/bff.homefinder.example/fetch/app/homeHouse/list"

    @Before
    fun start() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        backend = StandInBackend.startDefault()
    }

    @After
    fun stop() {
        backend.close()
    }

    @Test
    fun resaleListPagesAndOpensTheHouseDetail() {
        val screen = open(HouseListActivity::class.java, "houseKind" to "0", "houseName" to "二手房")
        run(2000)
        val f = screen.supportFragmentManager.fragments.filterIsInstance<HouseListFragment>().single()
        println("DEBUG data=" + f.listAdapter?.data?.map { it.itemType } + " texts=" + views(screen).filterIsInstance<TextView>().map { it.text })
        val rv = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        println("DEBUG rv " + rv.visibility + " " + rv.width + "x" + rv.height + " children=" + rv.childCount + " shown=" + rv.isShown)
        waitFor { shown(screen, "金鸡湖花园 3室2厅") }
        assertTrue(lastBody(), lastBody().contains("\"page\":1") && lastBody().contains("\"type\":1"))

        screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitFor { lastBody().contains("\"page\":2") }

        click(screen, "金鸡湖花园 3室2厅")
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.dorranor.ui.houselist.detail.PreOwnedDetailActivity", detail.component?.className)
        assertEquals("h1", detail.getStringExtra("houseId"))
    }

    @Test
    fun channelListShowsItsChannelsAndOpensTheCityPicker() {
        val screen = open(HouseListNewActivity::class.java, "houseKind" to "2", "houseName" to "新房")
        waitFor { shown(screen, "别墅") && shown(screen, "新房环比-0.2%") }
        assertTrue(shown(screen, "苏州"))

        click(screen, "别墅")
        val channel = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HouseListActivity::class.java.name, channel.component?.className)
        assertEquals("10.0", channel.getStringExtra("houseKind"))

        screen.findViewById<View>(R.id.mLinearCity).performClick()
        val city = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.dorranor.ui.home.SelectCityActivity", city.component?.className)
        assertEquals("苏州", city.getStringExtra("currentCityName"))
    }

    @Test
    fun aRentKindIsRedirectedToTheRentList() {
        JumpUtils.dealWithNativeParams("HouseListVC", mapOf("houseKind" to 1.0), Bundle())
        val route = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HouseRentListActivity::class.java.name, route.component?.className)

        val screen = Robolectric.buildActivity(HouseRentListActivity::class.java, route).setup().get()
        waitFor { shown(screen, "金鸡湖花园 3室2厅") }
        assertTrue(lastBody(), lastBody().contains("\"type\":2"))
    }

    @Test
    fun eachDropDownFilterChangesTheRequestAndResetClearsIt() {
        val screen = open(HouseListActivity::class.java, "houseKind" to "0")
        waitFor { shown(screen, "金鸡湖花园 3室2厅") }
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
            if (tab != "btn_filter_sort") clickId(screen, "btn_confirm_filter")
            waitFor { lastBody().contains(sent) }
        }
        assertEquals("观前", screen.findViewById<TextView>(R.id.tv_filter_district).text.toString())

        clickId(screen, "btn_filter_district")
        clickId(screen, "btn_reset_filter")
        waitFor { !lastBody().contains("countryAreaId") }
        assertTrue(lastBody(), lastBody().contains("tradePriceRangeList"))
        assertEquals("区域", screen.findViewById<TextView>(R.id.tv_filter_district).text.toString())
    }

    @Test
    fun embeddedListPutsTheWeekReportCardAboveTheHouses() {
        val screen = open(HouseListNewActivity::class.java, "houseKind" to "0")
        waitFor { shown(screen, "金鸡湖花园 3室2厅") }
        clickId(screen, "btn_filter_district")
        click(screen, "姑苏区")
        clickId(screen, "btn_confirm_filter")
        waitFor { backend.bodiesTo("/gateway-c.homefinder.example/app/week/report").isNotEmpty() && shown(screen, "31250") }
        val list = screen.supportFragmentManager.fragments.filterIsInstance<HouseListFragment>().single().listAdapter!!
        assertEquals(listOf(13, 0), list.data.take(2).map { it.itemType })
    }

    @Test
    fun aKindPresetIsSentWithTheFirstRequestAndNamesTheMoreTab() {
        val screen = open(HouseListActivity::class.java, "houseKind" to "3.0")
        waitFor { backend.bodiesTo(listPath).isNotEmpty() }
        assertTrue(lastBody(), lastBody().contains("\"featureList\":[10]"))
        assertEquals("必选好房", screen.findViewById<TextView>(R.id.tv_filter_more).text.toString())
    }

    @Test
    fun aCustomPriceNeedsBothBoundsInOrder() {
        val screen = open(HouseListActivity::class.java, "houseKind" to "0")
        waitFor { shown(screen, "金鸡湖花园 3室2厅") }
        val sent = backend.bodiesTo(listPath).size
        clickId(screen, "btn_filter_price")
        type(screen, R.id.et_price_filter_min, "300")
        type(screen, R.id.et_price_filter_max, "150")
        clickId(screen, "btn_confirm_filter")
        run(300)
        assertEquals(sent, backend.bodiesTo(listPath).size)

        type(screen, R.id.et_price_filter_max, "450")
        clickId(screen, "btn_confirm_filter")
        waitFor { lastBody().contains("\"tradePriceRangeList\":[{\"start\":\"300.0\",\"end\":\"450.0\"}]") }
        assertEquals("300-450万", screen.findViewById<TextView>(R.id.tv_filter_price).text.toString())
    }

    @Test
    fun aWholeSubwayLineSendsAllItsStations() {
        val screen = open(HouseListActivity::class.java, "houseKind" to "0")
        waitFor { shown(screen, "金鸡湖花园 3室2厅") }
        clickId(screen, "btn_filter_district")
        clickId(screen, "tab_subway")
        click(screen, "1号线")
        clickId(screen, "btn_confirm_filter")
        waitFor { lastBody().contains("\"metroIdList\":[\"s1\",\"s2\"]") }
        assertFalse(lastBody(), lastBody().contains("countryAreaId"))
    }

    private fun lastBody() = backend.bodiesTo(listPath).lastOrNull() ?: ""

    private fun <A : Activity> open(type: Class<A>, vararg extras: Pair<String, String>): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper for ms of app time, giving the network threads real time too. */
    private fun run(ms: Long) {
        for (t in 0..ms step 50) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 100) {
            if (condition()) return
            run(50)
        }
        val a = org.robolectric.Robolectric::class.java
        throw AssertionError("timed out; last list request: " + lastBody() + " sent=" + backend.sent())
    }

    private fun views(screen: Activity): List<View> {
        val out = ArrayList<View>()
        fun collect(v: View) {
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
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        run(300)
    }

    private fun clickId(screen: Activity, idName: String) {
        val id = screen.resources.getIdentifier(idName, "id", screen.packageName)
        views(screen).first { it.id == id }.performClick()
        run(300)
    }

    private fun type(screen: Activity, id: Int, text: String) {
        views(screen).filterIsInstance<TextView>().first { it.id == id }.text = text
    }
}
