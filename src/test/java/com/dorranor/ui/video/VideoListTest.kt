package com.dorranor.ui.video

import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.ui.ScreenDriver
import com.dorranor.ui.home.saveCustomerLogin
import com.dorranor.utils.DataStoreUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The draft box of my videos: a draft is selected and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VideoListTest {
    private val driver = ScreenDriver()

    @Before
    fun login() {
        DataStoreUtil.saveToken("t1")
        saveCustomerLogin()
    }

    @After
    fun stop() = driver.close()

    @Test
    fun aSelectedDraftIsDeleted() {
        val screen = driver.open(VideoListActivity::class.java, "listType" to 3)
        val grid = screen.findViewById<RecyclerView>(R.id.rv_videos)
        driver.waitFor("the drafts") { grid.adapter?.itemCount == 1 }
        driver.click(screen, "选择")
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        driver.clickId(screen, R.id.btn_delete)
        driver.waitFor("the deletion") { screen.isFinishing }
        assertEquals("{\"ids\":[{\"id\":\"d1\",\"type\":1}]}", driver.sentTo("/deleteDraftsV2").single().body)
    }
}
