/*
 * Covers a broker's showcase screen and the broker's full house lists. The showcase is opened with
 * a brokerId, and its card and house sections are awaited by text. Its "more" areas must start
 * BrokerHouseListActivity with houseType 0 for resale or 1 for rent, and that Intent is then built
 * into the list activity. Paging is checked through the list's SmartRefreshLayout: a second page
 * that failed must be asked for again as page 2.
 */
package com.dorranor.ui.user

import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.ui.ScreenDriver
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

/** A broker's showcase (card, selected houses, resale and rent houses) and its full resale and rent lists. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BrokerShowcaseTest {
    /**
     * A fresh driver for each test, closed in stop().
     */
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    @Test
    fun theShowcaseLeadsToTheBrokersResaleList() {
        val screen = driver.open(BrokerShowcaseActivity::class.java, "brokerId" to "b1")
        driver.waitShown(screen, "王明")
        driver.waitShown(screen, "湖畔天地")
        driver.waitShown(screen, "独墅湾")
        assertTrue(driver.shown(screen, "服务公司：园区湖东店"))
        assertTrue(driver.shown(screen, "主营商圈：工业园区-湖东"))

        // The resale "more" area passes houseType 0. -1 is only the default returned when the
        // extra is missing.
        driver.clickId(screen, R.id.mLayoutTradeHouseRight)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BrokerHouseListActivity::class.java.name, next.component?.className)
        assertEquals(0, next.getIntExtra("houseType", -1))

        val list = Robolectric.buildActivity(BrokerHouseListActivity::class.java, next).setup().get()
        driver.waitShown(list, "星海街区")
        assertTrue(driver.shown(list, "TA的二手房"))
        // The list must ask for 10 houses per page.
        assertTrue(driver.sentTo("/agent/trade").last().body.contains("\"size\":10"))
    }

    @Test
    fun aNextPageThatFailedIsAskedForAgain() {
        val list = driver.open(BrokerHouseListActivity::class.java, "brokerId" to "b2", "houseType" to 0)
        driver.waitShown(list, "星海街区")
        val layout = list.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        layout.autoLoadMore() // page 2 of 李华's (b2) resale houses fails
        // Waiting for both the second request and the layout to return to RefreshState.None means
        // the failure has been handled before the next load-more starts.
        driver.waitFor("the failed page 2") { driver.sentTo("/agent/trade").size == 2 && layout.state == RefreshState.None }
        layout.autoLoadMore()
        driver.waitFor("the next request") { driver.sentTo("/agent/trade").size == 3 }
        // The retried request must repeat page 2, so the failed page did not move the page counter
        // on.
        assertTrue(driver.sentTo("/agent/trade").last().body, driver.sentTo("/agent/trade").last().body.contains("\"page\":2"))
    }

    @Test
    fun theRentMoreAndASelectedRentHouseOpen() {
        val screen = driver.open(BrokerShowcaseActivity::class.java, "brokerId" to "b1")
        driver.waitShown(screen, "金鸡湖花园 整租 1室1厅")
        driver.clickId(screen, R.id.mLayoutRentHouseRight)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The rent "more" area passes houseType 1, checked together with the class name as a pair.
        assertEquals(BrokerHouseListActivity::class.java.name to 1, next.component?.className to next.getIntExtra("houseType", -1))

        // run(100) lets the scroll lay out the second card, so the click by text can find it.
        screen.findViewById<RecyclerView>(R.id.mRecyclerViewFineHouse).scrollToPosition(1) // the selected row's second card
        driver.run(100)
        driver.click(screen, "必选好房")
        // r3 is the house id of the card that was clicked.
        assertEquals("r3", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("houseId"))
    }
}
