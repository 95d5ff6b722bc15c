/*
 * Drives the heart-house deck and its filter screen on a 360x640dp xhdpi screen, through
 * ScreenDriver's helpers for opening screens, tapping by text or id and reading sent requests. The
 * long test logs in and likes the top house, expecting exactly one follow request, for h1. It then
 * skips the next house and opens the filter from the title through the queued intent, checking the
 * saved area, trade area and budget. The other tests check that looking at the unlimited region
 * keeps a chosen district, and that a deck opened with no kind deals new houses.
 */
package com.dorranor.ui.houselist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.entity.mine.MineUserInfoData
import com.dorranor.ui.ScreenDriver
import com.dorranor.ui.home.saveCustomerLogin
import com.dorranor.ui.houselist.heartHouse.HeartHouseActivity
import com.dorranor.ui.houselist.heartHouse.HeartHouseFilterActivity
import com.dorranor.utils.DataStoreUtil
import com.google.gson.Gson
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

/** Heart-house selection: the swipe deck (like follows the house, skip passes) and the area filter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HeartHouseTest {
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    @Test
    fun likeFollowsTheTopHouseSkipPassesAndTheAreaFilterIsSaved() {
        // A token, a login and a customer id are all stored before the screen opens, so the like
        // can send a follow request.
        DataStoreUtil.saveToken("t1")
        saveCustomerLogin()
        DataStoreUtil.saveUserInfo(Gson().fromJson("{\"customerId\":\"u1\"}", MineUserInfoData::class.java))
        val screen = driver.open(HeartHouseActivity::class.java, "houseKind" to "0")
        driver.waitShown(screen, "金鸡湖花园 3室2厅")
        driver.waitShown(screen, "总价240-360万>")

        driver.clickId(screen, R.id.mImageSelectCollect)
        driver.waitFor("the follow") { driver.sentTo("/houseFocus/focus").isNotEmpty() }
        assertTrue(driver.sentTo("/houseFocus/focus").single().body.contains("\"houseId\":\"h1\""))
        driver.clickId(screen, R.id.mImageUnSelectCollect)
        driver.waitShown(screen, "没有更多房源")
        // Still one request, so skipping must not send a follow.
        assertEquals(1, driver.sentTo("/houseFocus/focus").size)

        driver.clickId(screen, R.id.mTextHeartTitle)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The filter screen is built from the intent the title tap queued.
        val filter = Robolectric.buildActivity(HeartHouseFilterActivity::class.java, next).setup().get()
        driver.clickId(filter, R.id.mLinearAreaSelect)
        driver.waitShown(filter, "工业园区")
        driver.click(filter, "工业园区")
        driver.click(filter, "湖东")
        driver.click(filter, "确定")
        assertEquals("湖东", filter.findViewById<TextView>(R.id.mTextPosition).text.toString())
        driver.click(filter, "开始找房")
        driver.waitFor("the saved filter") { driver.sentTo("/operateHouseSelectLike").isNotEmpty() }
        val body = driver.sentTo("/operateHouseSelectLike").single().body
        // The saved filter must carry district a1, trade area c1 in a list, and a budget of 300.
        assertTrue(body, body.contains("\"cityAreaId\":\"a1\"") && body.contains("\"tradeAreaId\":[\"c1\"]") && body.contains("\"budgetPrice\":300"))
    }

    @Test
    fun aChosenDistrictStaysAfterLookingAtTheUnlimitedRegion() {
        val filter = driver.open(HeartHouseFilterActivity::class.java)
        driver.clickId(filter, R.id.mLinearAreaSelect)
        driver.waitShown(filter, "工业园区")
        driver.click(filter, "工业园区")
        driver.click(filter, "湖东")
        // the popup's region list (the screen has its own mRecycleArea): its 不限 row is only looked at
        val regions = (filter.findViewById<View>(R.id.mRecycleDistrict).parent as View).findViewById<RecyclerView>(R.id.mRecycleArea)
        // Position 0 of the pop-up's region list is the 不限 row. Tapping its name must not clear
        // the district already chosen.
        regions.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mTextAreaName).performClick()
        driver.click(filter, "确定")
        assertEquals("湖东", filter.findViewById<TextView>(R.id.mTextPosition).text.toString())
    }

    @Test
    fun theSecondFloorsDeckDealsNewHouses() {
        // The deck counts as dealing new houses once the new-house estate 星湖名苑 appears.
        val screen = driver.open(HeartHouseActivity::class.java) // no kind: houseType 0 asks for the new houses, as channel c8's houseKind 2 does
        driver.waitShown(screen, "星湖名苑")
    }
}
