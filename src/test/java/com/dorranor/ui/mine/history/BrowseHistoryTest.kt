package com.dorranor.ui.mine.history

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorranor.R
import com.dorranor.data.model.ShortVideo
import com.dorranor.ui.ScreenDriver
import com.dorranor.entity.HouseListBean
import com.dorranor.utils.RNDataStoreUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5: browse history asks for the stored house ids and lists those houses (the empty hint hidden); the video page lists the watched videos. */
@RunWith(RobolectricTestRunner::class)
class BrowseHistoryTest {
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    @Test
    fun housesAndVideosOfTheHistory() {
        RNDataStoreUtil.userDefaultSaveString("History", "[\"h1\"]")
        val screen = driver.open(BrowseHistoryActivity::class.java)
        fun list(page: Class<out Fragment>) = screen.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) }
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as BaseQuickAdapter<*, *>?
        driver.waitFor("the houses") { list(HouseHistoryFragment::class.java)?.data?.size == 1 }
        assertEquals("{\"houseIds\":[\"h1\"]}", driver.sentTo("/brows/newQueryHouseByIds").single().body)
        assertEquals("金鸡湖花园 3室2厅", (list(HouseHistoryFragment::class.java)!!.data[0] as HouseListBean).houseBean?.houseName)
        driver.waitShown(screen, "金鸡湖花园 3室2厅")
        assertFalse(driver.shown(screen, "暂无数据"))

        driver.clickId(screen, R.id.layout_history_tab_video)
        driver.waitFor("the videos") { list(VideoHistoryFragment::class.java)?.data?.size == 1 }
        assertEquals("南山三房朝南，步行到地铁", (list(VideoHistoryFragment::class.java)!!.data[0] as ShortVideo).title)
    }
}
