/*
 * Opens the estate ranking screen with selectIndex 0 against a backend started before and closed
 * after each test, and checks its tabs and district filter. One test switches to the trade tab,
 * picks 工业园区 in the district pop-up and waits for a deal-list request for area a2. The other picks
 * 姑苏区 and waits for the empty text. The pop-up rows are found with windowText, which searches
 * every window, and are tapped through the text's parent.
 */
package com.dorranor.ui.houselist

import android.content.Intent
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.ui.home.launch
import com.dorranor.ui.home.textView
import com.dorranor.ui.home.waitUntil
import com.dorranor.ui.home.windowText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5: the estate rankings (route CommunityListController): its tabs and the district filter. */
@RunWith(RobolectricTestRunner::class)
class EstateRankTest {
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun tabsAndDistrictFilter() {
        val activity = launch("com.dorranor.ui.houselist.EstateRankListActivity", Intent().putExtra("selectIndex", "0"))
        val screen = activity.window.decorView
        waitUntil { screen.textView("金鸡湖花园") != null }

        // The trade tab lists 翡翠湾, which the default tab does not wait for, so seeing it shows the
        // tab really switched.
        activity.findViewById<android.view.View>(R.id.tab_estate_trade_top).performClick()
        waitUntil { screen.textView("翡翠湾") != null }

        activity.findViewById<android.view.View>(R.id.btn_select_estate_area).performClick()
        waitUntil { windowText("工业园区") != null }
        (windowText("工业园区")!!.parent as android.view.View).performClick()
        // any() is used because earlier deal-list requests carry no area or another one.
        waitUntil { backend.bodiesTo("/gateway.house.example/app/estate/deal/list").any { it.contains("\"countryAreaId\":\"a2\"") } }
    }

    @Test
    fun anAreaWithNoEstatesShowsTheEmptyView() {
        val activity = launch("com.dorranor.ui.houselist.EstateRankListActivity", Intent().putExtra("selectIndex", "0"))
        waitUntil { activity.window.decorView.textView("金鸡湖花园") != null }
        activity.findViewById<android.view.View>(R.id.btn_select_estate_area).performClick()
        waitUntil { windowText("姑苏区") != null }
        (windowText("姑苏区")!!.parent as android.view.View).performClick()
        waitUntil { activity.window.decorView.textView("暂无数据") != null }
    }
}
