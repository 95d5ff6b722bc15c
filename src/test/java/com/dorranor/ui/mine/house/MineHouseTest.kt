/*
 * Opens the my-house pages with a token saved, either through a hand-built intent for house h1 or
 * through ScreenDriver, and checks the figures by the texts on screen. Tabs are checked by their
 * text colour and by which fragment is visible. Subscriptions, added communities and edits are
 * checked by what the driver reports as sent. The location test grants permissions and sets the
 * device position on the shadow LocationManager before the add screen opens, so its first request
 * can carry it.
 */
package com.dorranor.ui.mine.house

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dorranor.R
import com.dorranor.ui.ScreenDriver
import com.dorranor.ui.home.textView
import com.dorranor.utils.DataStoreUtil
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

/** Job 7: my house shows the estate's valuation and recent trades, switches its market and room tabs, subscribes to its weekly data and opens house management, which lists the houses; a community is added (the ones near the device's fix, search, type picker, area) and edited. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MineHouseTest {
    private val driver = ScreenDriver()

    @After
    fun stop() {
        driver.close()
        DataStoreUtil.clearLoginStatus()
    }

    /** A logged-in user's house h1, as Mine's house card opens it. */
    private fun openMyHouse(): MineHouseActivity {
        // Only a token is saved here, not full login info, and stop clears it.
        DataStoreUtil.saveToken("t1")
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), MineHouseActivity::class.java)
            .putExtra("isExistHouse", true).putExtra("defaultID", "h1")
        // defaultID h1 matches what Mine's house card passes in MineTabTest.
        return Robolectric.buildActivity(MineHouseActivity::class.java, intent).setup().get()
    }

    @Test
    fun myHouseShowsValuationTradesAndSubscribes() {
        val screen = openMyHouse()
        driver.waitShown(screen, "312万")
        // The message prints every text found, to show what was on screen if one is missing.
        assertTrue(driver.texts(screen).toString(), driver.texts(screen).containsAll(listOf("金鸡湖花园", "3室2厅1卫/89.50㎡", "单价35000元/㎡", "305万")))
        // The detail request's query must be exactly id=h1.
        assertEquals("id=h1", driver.sentTo("/estate/all/detail/get").single().path.substringAfter('?'))

        // A user taps after the page has asked whether the estate is subscribed; its answer would overwrite the tap's.
        driver.waitFor("the subscription check") { driver.sentTo("/subscription/judge").isNotEmpty() }
        driver.run(1000)
        driver.clickId(screen, R.id.mLayoutEstateSubscribe)
        driver.waitShown(screen, "已订阅")
        // single() fails if the tap subscribed twice; the body names the estate by number c1.
        assertTrue(driver.sentTo("/addDataSubscription").single().body.contains("\"number\":\"c1\""))
        driver.waitShown(screen, "34860")
        // The manage entry must be laid out with a width before it is tapped.
        assertTrue(screen.findViewById<View>(R.id.mLayoutManageHouse).width > 0)
        driver.clickId(screen, R.id.mLayoutManageHouse)
        assertEquals(ManageMineHouseActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun myHouseSwitchesItsMarketAndRoomTabsAndLabelsItsFigures() {
        val screen = openMyHouse()
        // The two-room tab is the default, so its for-sale count shows first.
        driver.waitShown(screen, "二室在售套数：4套")
        assertTrue(driver.texts(screen).toString(), driver.texts(screen).containsAll(listOf("均价(元/㎡)", "在售占比(%)", "最低", "在租(套)")))
        val tabs = listOf(R.id.mTextTabPrice, R.id.mTextTabSupply, R.id.mTextTabTrade, R.id.mLayoutTabRoomTwo, R.id.mLayoutTabRoomThree)
        // Each assertion message is the view's resource entry name, so a failure names the tab
        // that has no width.
        for (id in tabs) assertTrue(screen.resources.getResourceEntryName(id), screen.findViewById<View>(id).width > 0)

        driver.clickId(screen, R.id.mTextTabSupply)
        val blue = screen.getColor(R.color.color1677FF)
        assertEquals(blue, screen.findViewById<TextView>(R.id.mTextTabSupply).currentTextColor)
        assertTrue(screen.findViewById<TextView>(R.id.mTextTabPrice).currentTextColor != blue)
        // single() fails unless exactly one fragment is visible, and that one must be the supply
        // chart.
        assertTrue(screen.supportFragmentManager.fragments.single { it.isVisible } is SupplyContrastChartsFragment)

        driver.clickId(screen, R.id.mLayoutTabRoomThree)
        // The room tab changes the count to the three-room figure, shown along with the 持平 label.
        driver.waitShown(screen, "三室在售套数：6套")
        assertTrue(driver.texts(screen).contains("持平"))
    }

    @Test
    fun addingACommunityListsTheCommunitiesNearTheDevicesFix() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.32; longitude = 120.71; time = 1L })
        val add = driver.open(AddCommunityActivity::class.java)
        driver.waitShown(add, "湖西花园")
        // The nearby-estates request must carry the simulated position's latitude and longitude.
        assertTrue(driver.sentTo("/estate/top/get").single().body.let { it.contains("\"latitude\":31.32") && it.contains("\"longitude\":120.71") })
    }

    @Test
    fun manageListsTheHousesAddsAndEditsACommunity() {
        DataStoreUtil.saveToken("t1")
        val manage = driver.open(ManageMineHouseActivity::class.java)
        driver.waitShown(manage, "3室2厅/89.50㎡")

        val add = driver.open(AddCommunityActivity::class.java)
        add.findViewById<EditText>(R.id.et_community_name).setText("金鸡湖")
        // Typing into the name field searches, and the match is tapped to choose it.
        driver.waitShown(add, "金鸡湖花园")
        driver.click(add, "金鸡湖花园")
        driver.clickId(add, R.id.cl_my_house_type)
        // The type picker is taken as the last view added to the window's decor view.
        val picker = (add.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }
        picker.textView("确定")!!.performClick()
        add.findViewById<EditText>(R.id.et_house_area).setText("89.5")
        // Confirming the picker untouched gives zero rooms, halls and baths, shown as 0室0厅0卫.
        assertEquals("0室0厅0卫", add.findViewById<TextView>(R.id.et_house_type).text.toString())
        driver.clickId(add, R.id.btn_confirm)
        driver.waitFor("the added community") { add.isFinishing }
        // The add counts as done when the screen finishes, and its one request carries the area
        // typed.
        assertTrue(driver.sentTo("/estate/add").single().body.contains("89.5"))

        driver.click(manage, "修改房型")
        // Built from the intent the edit button started, so the edit screen gets the listed
        // house's data.
        val edit = Robolectric.buildActivity(EditCommunityActivity::class.java, shadowOf(manage).nextStartedActivity).setup().get()
        assertEquals("金鸡湖花园" to "3室2厅1卫", edit.findViewById<TextView>(R.id.tv_community_name).text.toString() to edit.findViewById<TextView>(R.id.et_house_type).text.toString())
        driver.clickId(edit, R.id.btn_confirm)
        driver.waitFor("the edited community") { edit.isFinishing }
        // Confirming without changes still sends exactly one update.
        assertEquals(1, driver.sentTo("/estate/update").size)
    }
}
