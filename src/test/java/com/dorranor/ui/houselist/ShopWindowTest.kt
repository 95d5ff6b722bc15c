/*
 * Tests ShopWindowActivity opened for agent b1 through a ScreenDriver, which also records the
 * requests sent to the backend. Most steps wait on shown texts or sent request bodies rather than
 * fixed delays. The house list is the first fragment's rv_houses, and grid or list style is read
 * from its layout manager: StaggeredGridLayoutManager for grid, LinearLayoutManager for list.
 */
package com.dorranor.ui.houselist

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorranor.R
import com.dorranor.ui.ScreenDriver
import com.dorranor.ui.home.saveCustomerLogin
import com.dorranor.utils.DataStoreUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An agent's shop window: the agent card, the house tabs (new houses among them) and the grid/list switch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShopWindowTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own driver, and stop closes it
     * after every test whatever the outcome.
     */
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    @Test
    fun theShopWindowShowsTheAgentAndItsHousesInGridOrList() {
        val screen = driver.open(ShopWindowActivity::class.java, "agentId" to "b1")
        driver.waitShown(screen, "金鸡湖花园")
        driver.waitFor("the agent header and tabs") { driver.texts(screen).containsAll(listOf("粉丝1200", "经纪人评分4.8分", "大家说", "全部", "二手房", "租房")) }
        // The agentId extra reaches the backend as brokerId in the JSON body of the first
        // house-list request.
        assertTrue(driver.sentTo("/getShowWindowAllHouseList").first().body.contains("\"brokerId\":\"b1\""))
        val houses = screen.fragments[0].requireView().findViewById<RecyclerView>(R.id.rv_houses)
        assertTrue(houses.layoutManager is StaggeredGridLayoutManager)

        driver.clickId(screen, R.id.iv_list_style)
        // The toggle swaps the layout manager on the same RecyclerView, so the reference taken
        // above stays valid.
        assertTrue(houses.layoutManager is LinearLayoutManager)
        driver.waitShown(screen, "金鸡湖花园")
    }

    @Test
    fun theListStyleChosenWhileTheHousesLoadIsTheOneTheyShowIn() {
        // A 2000 ms answer delay keeps the houses from arriving before the toggle is tapped.
        driver.backend.latency(2000)
        val screen = driver.open(ShopWindowActivity::class.java, "agentId" to "b1")
        driver.waitFor("the tabs") { screen.findViewById<View>(R.id.iv_list_style).isEnabled && screen.fragments.firstOrNull()?.view != null }
        val houses = screen.fragments[0].requireView().findViewById<RecyclerView>(R.id.rv_houses)
        // A null adapter shows the houses are not yet bound when the style changes.
        assertNull(houses.adapter)

        driver.clickId(screen, R.id.iv_list_style)
        driver.waitShown(screen, "金鸡湖花园")
        assertTrue(houses.layoutManager is LinearLayoutManager)
        driver.clickId(screen, R.id.iv_list_style)
        // Toggling back returns to the grid and keeps the loaded items.
        assertTrue(houses.layoutManager is StaggeredGridLayoutManager && houses.adapter!!.itemCount > 0)
    }

    @Test
    fun theNewHouseTabListsNewHousesThatOpenTheNewHousePage() {
        val screen = driver.open(ShopWindowActivity::class.java, "agentId" to "b1")
        driver.waitShown(screen, "新房")
        driver.click(screen, "新房")
        driver.waitShown(screen, "湖畔新城")
        driver.click(screen, "星湖名苑")
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString
        // The data string is also the failure message; it must name the NewHouseDetail page and
        // carry houseId n1 as JSON.
        assertTrue(page, page.contains("NewHouseDetail") && page.contains("\"houseId\":\"n1\""))
    }

    @Test
    fun theSearchKeySearchesTheHousesByKeyword() {
        val screen = driver.open(ShopWindowActivity::class.java, "agentId" to "b1")
        driver.waitShown(screen, "金鸡湖花园")
        val keyword = screen.findViewById<EditText>(R.id.et_search_box)
        keyword.setText("金鸡")
        driver.pressImeAction(keyword)
        // The IME action starts the search, and the last house-list request then carries the
        // keyword as title.
        driver.waitFor("the keyword search") { driver.sentTo("/getShowWindowAllHouseList").last().body.contains("\"title\":\"金鸡\"") }
        val houses = screen.fragments[0].requireView().findViewById<RecyclerView>(R.id.rv_houses)
        driver.waitFor("the house holding it alone") { (houses.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
    }

    @Test
    fun aSearchWhileAPageHasNoViewWaitsForItsViewToComeBack() {
        val screen = driver.open(ShopWindowActivity::class.java, "agentId" to "b1")
        driver.waitShown(screen, "金鸡湖花园")
        val page = screen.fragments[0]
        screen.supportFragmentManager.beginTransaction().detach(page).commitNow() // its view is destroyed, the activity lives on
        val keyword = screen.findViewById<EditText>(R.id.et_search_box)
        keyword.setText("金鸡")
        driver.pressImeAction(keyword)
        driver.waitFor("the keyword search") { driver.sentTo("/getShowWindowAllHouseList").last().body.contains("\"title\":\"金鸡\"") }
        // Running 300 ms lets the search answer arrive while the page has no view.
        driver.run(300)
        screen.supportFragmentManager.beginTransaction().attach(page).commitNow()
        // Attaching builds a new view, so the RecyclerView is looked up again; its adapter may
        // still be null, hence the safe cast below.
        val houses = page.requireView().findViewById<RecyclerView>(R.id.rv_houses)
        driver.waitFor("the house holding it alone") { (houses.adapter as BaseQuickAdapter<*, *>?)?.data?.size == 1 }
    }

    @Test
    fun followingCountsAFanAndUnfollowingAsksFirst() {
        // The follow button is only exercised with a token and a customer login saved.
        DataStoreUtil.saveToken("t1")
        saveCustomerLogin()
        val screen = driver.open(ShopWindowActivity::class.java, "agentId" to "b1")
        driver.waitShown(screen, "粉丝1200")

        driver.clickId(screen, R.id.btn_follow)
        driver.waitShown(screen, "粉丝1201")
        assertTrue(driver.sentTo("/videoFansFocus").single().body.contains("\"isFocus\":true"))

        driver.clickId(screen, R.id.btn_follow)
        // The second tap only asks: the request count stays at 1 until the confirm text is tapped.
        assertEquals(1, driver.sentTo("/videoFansFocus").size)
        driver.click(screen, "确定")
        driver.waitShown(screen, "粉丝1200")
        assertTrue(driver.sentTo("/videoFansFocus").last().body.contains("\"isFocus\":false"))
    }
}
