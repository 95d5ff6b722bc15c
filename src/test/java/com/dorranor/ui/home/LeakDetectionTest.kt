/*
 * Drives the bargain-list screen against the backend that ScreenDriver exposes. The tests check
 * that a listed house can be followed and opened, that an empty district shows the empty view, and
 * that the title, image, filter bar and list are stacked from top to bottom. Each test launches
 * the activity by class name through launch, which skips the test when that class cannot be
 * loaded. Each one then polls until the first listing is on screen before touching anything. The
 * driver is closed after every test.
 */
package com.dorranor.ui.home

import com.dorranor.R
import com.dorranor.entity.mine.MineUserInfoData
import com.dorranor.ui.ScreenDriver
import com.dorranor.utils.DataStoreUtil
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 4: the bargain list (route PickRuleListController), following a house from it and opening its card. */
@RunWith(RobolectricTestRunner::class)
class LeakDetectionTest {
    private val driver = ScreenDriver()
    private val backend = driver.backend

    @After
    fun tearDown() = driver.close()

    @Test
    fun listAndFollow() {
        // The follow request must carry a customer id, so a token and a user info with customerId
        // c1 are stored before the screen reads them on launch.
        DataStoreUtil.saveToken("token-1")
        DataStoreUtil.saveUserInfo(Gson().fromJson("""{"customerId":"c1"}""", MineUserInfoData::class.java))
        val activity = launch("com.dorranor.ui.home.LeakDetectionActivity")
        waitUntil { activity.window.decorView.textView("星海小区 2室1厅") != null }

        activity.findViewById<android.view.View>(R.id.iv_house_collect).performClick()
        waitUntil { backend.bodiesTo("/gateway.house.example/app/customer/houseFocus/focus").isNotEmpty() }
        // single() also checks that one click sent exactly one follow request.
        val follow = backend.bodiesTo("/gateway.house.example/app/customer/houseFocus/focus").single()
        assertTrue(follow, follow.contains("\"houseId\":\"h7\"") && follow.contains("\"customerId\":\"c1\""))

        driver.click(activity, "星海小区 2室1厅")
        // Tapping the card must start the detail screen for house h7, the same id the follow
        // request sent.
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.dorranor.ui.houselist.detail.PreOwnedDetailActivity" to "h7", detail.component?.className to detail.getStringExtra("houseId"))
    }

    @Test
    fun anAreaWithNoBargainsShowsTheEmptyView() {
        val activity = launch("com.dorranor.ui.home.LeakDetectionActivity")
        driver.waitShown(activity, "星海小区 2室1厅")
        driver.clickId(activity, R.id.btn_filter_district)
        driver.click(activity, "姑苏区")
        driver.clickId(activity, R.id.btn_confirm_filter)
        driver.waitShown(activity, "暂无捡漏房源")
    }

    @Test
    fun theTitleDateAndFiltersSitAboveTheList() {
        val activity = launch("com.dorranor.ui.home.LeakDetectionActivity")
        waitUntil { activity.window.decorView.textView("星海小区 2室1厅") != null }
        // top gives the y of a view's top edge in window coordinates, which is index 1 of the pair
        // that getLocationInWindow fills.
        fun top(id: Int) = IntArray(2).also { activity.findViewById<android.view.View>(id).getLocationInWindow(it) }[1]
        val order = listOf(R.id.mTextTitle, R.id.leakImageViewId, R.id.btn_filter_district, R.id.mRecyclerView).map(::top)
        // The sorted, de-duplicated tops equal the original list only when each view sits strictly
        // below the one before it. Two views at the same y would let distinct() shorten the list
        // and fail the check.
        assertEquals(order.sorted().distinct(), order)
        assertEquals(listOf("区域", "价格", "户型"), listOf(R.id.btn_filter_district, R.id.btn_filter_price, R.id.btn_filter_house_type)
            .map { activity.findViewById<android.view.ViewGroup>(it).also { b -> assertTrue(b.width > 0) }.getChildAt(0) as android.widget.TextView }
            .map { it.text.toString() })
    }
}
