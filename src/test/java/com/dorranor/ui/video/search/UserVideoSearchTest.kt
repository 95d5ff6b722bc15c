package com.dorranor.ui.video.search

import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.ui.ScreenDriver
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Searching another user's works: the history, then a search that is saved and finds the works. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UserVideoSearchTest {
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    @Test
    fun aSearchFindsTheUsersWorks() {
        val screen = driver.open(UserVideoSearchActivity::class.java, "userId" to "u2", "nickName" to "小红")
        driver.waitShown(screen, "三房")
        driver.click(screen, "湖景")
        val results = screen.findViewById<RecyclerView>(R.id.mRvSearchVideo)
        driver.waitFor("the results") { (results.adapter?.itemCount ?: 0) >= 3 }
        driver.waitShown(screen, "园区湖景三房")
        assertTrue(driver.sentTo("/addPersonalSearchHistory").single().body.contains("湖景"))
        assertTrue(driver.sentTo("/getNewOtherVideoList").last().body.contains("\"text\":\"湖景\""))
    }
}
