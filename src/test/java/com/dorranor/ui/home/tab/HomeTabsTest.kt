package com.dorranor.ui.home.tab

import androidx.fragment.app.Fragment
import com.dorranor.backend.StandInBackend
import com.dorranor.ui.home.inBuild
import com.dorranor.ui.home.textView
import com.dorranor.ui.home.waitUntil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Jobs 1 and 2: the Home recommend feed and a house-type tab, each on the data the stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
    }

    @After
    fun tearDown() = backend.close()

    private fun show(page: Fragment) = Robolectric.buildActivity(FragmentHostActivity::class.java)
        .also { FragmentHostActivity.page = page }.setup().get().window.decorView

    @Test
    fun recommendFeedShowsEachKindOfHouse() {
        val screen = show(inBuild("com.dorranor.ui.home.tab.RecommendFragment").newInstance() as Fragment)
        waitUntil { screen.textView("金鸡湖花园 3室2厅") != null }
        assertTrue(screen.textView("独墅湾 整租 2室1厅") != null && screen.textView("星湖名苑") != null)
        assertTrue(backend.bodiesTo("/gateway-c.homefinder.example/app/recommend/getRecommendForCustomerV2").first().contains("\"page\":1"))
    }

    @Test
    fun resaleTabShowsTheHouseCards() {
        // HomeFragment's pager makes the resale tab as TabHouseFragment(1, 1).
        val page = inBuild("com.dorranor.ui.home.tab.TabHouseFragment")
            .getConstructor(Int::class.java, Int::class.java).newInstance(1, 1) as Fragment
        val screen = show(page)
        waitUntil { screen.textView("金鸡湖花园 3室2厅") != null }
        val body = backend.bodiesTo("/bff.homefinder.example/fetch/app/homeHouse/list").first()
        assertTrue(body, body.contains("\"type\":1") && body.contains("\"page\":1"))
    }
}
