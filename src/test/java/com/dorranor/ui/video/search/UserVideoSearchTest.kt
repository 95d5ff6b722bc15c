/*
 * Tests UserVideoSearchActivity through ScreenDriver, which opens the screen with userId and
 * nickName extras, waits for texts, clicks them and reports the requests sent to each path. Each
 * test first waits for a history entry to show. It then either taps another entry to run a search
 * or taps an entry's bin to delete it. After each test the driver is closed and the saved login is
 * cleared, so a login saved by one test cannot reach the next.
 */
package com.dorranor.ui.video.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.ui.ScreenDriver
import com.dorranor.ui.home.saveCustomerLogin
import com.dorranor.utils.DataStoreUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Searching one's liked videos (each once), and another user's works: the history (an entry's bin deletes it), then a search that is saved and finds the works. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UserVideoSearchTest {
    private val driver = ScreenDriver()

    @After
    fun stop() {
        driver.close()
        DataStoreUtil.clearLoginStatus()
    }

    @Test
    fun aSearchFindsTheUsersWorks() {
        val screen = driver.open(UserVideoSearchActivity::class.java, "userId" to "u2", "nickName" to "小红")
        driver.waitShown(screen, "三房")
        driver.click(screen, "湖景")
        val results = screen.findViewById<RecyclerView>(R.id.mRvSearchVideo)
        // Polls the adapter's item count, treating a missing adapter as zero, until three or more
        // results are bound.
        driver.waitFor("the results") { (results.adapter?.itemCount ?: 0) >= 3 }
        driver.waitShown(screen, "园区湖景三房")
        // single() fails unless exactly one history-save request was sent, so a search whose text
        // is saved twice also fails.
        assertTrue(driver.sentTo("/addPersonalSearchHistory").single().body.contains("湖景"))
        // last() reads the most recent list request, whose JSON body must carry the tapped text as
        // its text field.
        assertTrue(driver.sentTo("/getNewOtherVideoList").last().body.contains("\"text\":\"湖景\""))
    }

    @Test
    fun myLikedVideosAreListedOnce() {
        // Stores a token and a customer login before the screen opens, so it starts logged in when
        // it lists u1's videos.
        DataStoreUtil.saveToken("t1")
        saveCustomerLogin()
        val screen = driver.open(UserVideoSearchActivity::class.java, "userId" to "u1", "nickName" to "小明")
        driver.waitShown(screen, "三房")
        driver.click(screen, "湖景")
        // The next page asks after the last liked video's like time, so the list ends with its two videos.
        driver.waitFor("the next page") { driver.sentTo("/getNewOtherVideoList").any { it.body.contains("\"lastTime\"") } }
        // Lets the driver run on for 500 after the next-page request, so that page's answer is
        // bound before the count; a title listed twice would then be counted twice.
        driver.run(500)
        assertEquals(1, driver.texts(screen).count { it == "园区湖景三房" })
    }

    @Test
    fun theBinOfAHistoryEntryDeletesIt() {
        val screen = driver.open(UserVideoSearchActivity::class.java, "userId" to "u2", "nickName" to "小红")
        driver.waitShown(screen, "三房")
        val history = screen.findViewById<RecyclerView>(R.id.mRvHistory)
        // Scans only the children currently attached to the RecyclerView, so the entry must be on
        // screen; first() throws if no row shows that text.
        val row = (0 until history.childCount).map { history.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.mTvHistoryContent).text.toString() == "三房" }
        val bin = row.findViewById<View>(R.id.mIvHistoryDel)
        // A bin with zero width or height could still take performClick, so its size is checked to
        // prove it is laid out.
        assertTrue(bin.width > 0 && bin.height > 0)
        bin.performClick()
        driver.waitFor("三房 gone") { !driver.shown(screen, "三房") }
        assertTrue(driver.sentTo("/deletePersonalSearchHistory").single().body.contains("三房"))
        // The other entry is still shown, so only the tapped entry was removed.
        assertTrue(driver.shown(screen, "湖景"))
    }
}
