/*
 * Stores house ids under the History key, opens BrowseHistoryActivity and reads the lists of its
 * house and video fragments through their adapters. The houses are asked for with the stored ids
 * in one request. A tap on a rent or a new house is checked by the intent it starts.
 */
package com.dorranor.ui.mine.history

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorranor.R
import com.dorranor.data.model.ShortVideo
import com.dorranor.ui.ScreenDriver
import com.dorranor.ui.houselist.detail.RentDetailActivity
import com.dorranor.entity.HouseListBean
import com.dorranor.utils.RNDataStoreUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 5: browse history asks for the stored house ids and lists those houses (the empty hint hidden), a rent and a new house opening their details; the video page lists the watched videos. */
@RunWith(RobolectricTestRunner::class)
class BrowseHistoryTest {
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    @Test
    fun housesAndVideosOfTheHistory() {
        RNDataStoreUtil.userDefaultSaveString("History", "[\"h1\",\"r1\",\"n1\"]")
        val screen = driver.open(BrowseHistoryActivity::class.java)
        // Finds the fragment of the given class and returns its list's adapter, or null while the
        // fragment or its view is not there yet, so waitFor can poll it.
        fun list(page: Class<out Fragment>) = screen.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) }
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as BaseQuickAdapter<*, *>?
        driver.waitFor("the houses") { list(HouseHistoryFragment::class.java)?.data?.size == 3 }
        // The ids go out in stored order as one JSON array.
        assertEquals("{\"houseIds\":[\"h1\",\"r1\",\"n1\"]}", driver.sentTo("/brows/newQueryHouseByIds").single().body)
        assertEquals("金鸡湖花园 3室2厅", (list(HouseHistoryFragment::class.java)!!.data[0] as HouseListBean).houseBean?.houseName)
        driver.waitShown(screen, "金鸡湖花园 3室2厅")
        // With three houses listed, the empty hint must not show.
        assertFalse(driver.shown(screen, "暂无数据"))

        // Switching the tab brings up the video list, which holds one watched video.
        driver.clickId(screen, R.id.layout_history_tab_video)
        driver.waitFor("the videos") { list(VideoHistoryFragment::class.java)?.data?.size == 1 }
        assertEquals("南山三房朝南，步行到地铁", (list(VideoHistoryFragment::class.java)!!.data[0] as ShortVideo).title)
    }

    @Test
    fun aRentAndANewHouseOfTheHistoryOpenTheirDetails() {
        RNDataStoreUtil.userDefaultSaveString("History", "[\"r1\",\"n1\"]")
        val screen = driver.open(BrowseHistoryActivity::class.java)
        // Waits for the new house so that both houses are listed before the taps.
        driver.waitShown(screen, "星湖名苑")
        driver.click(screen, "独墅湾 整租 2室1厅")
        val rent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RentDetailActivity::class.java.name to "r1", rent.component?.className to rent.getStringExtra("houseId"))
        Thread.sleep(600) // the adapter ignores a second tap within 500 ms of wall-clock time
        driver.click(screen, "星湖名苑")
        val newHouse = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // A new house opens through a data URI for NewHouseDetail with houseId n1 in its query,
        // not through a detail activity class.
        assertTrue(newHouse.dataString, newHouse.dataString!!.startsWith("appscheme://apphost/NewHouseDetail?") && newHouse.dataString!!.contains("\"houseId\":\"n1\""))
    }
}
