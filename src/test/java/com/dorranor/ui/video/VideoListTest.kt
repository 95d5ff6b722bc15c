/*
 * Covers the draft box of the user's videos, opened with listType 3 after saving a token and
 * customer login before each test. A usable draft opens a preview, and going back from the preview
 * must leave no publish waiting. In select mode a draft is deleted with a single request and
 * removed from the grid. A draft still in making, or one that failed, only shows a toast and
 * starts nothing, and a malformed draft must not stop the others from listing.
 */
package com.dorranor.ui.video

import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.adapter.user.BaseVideoCoverAdapter
import com.dorranor.data.model.LoggedInUser
import com.dorranor.lastToast
import com.dorranor.txvideo.publish.PublishManager
import com.dorranor.ui.ScreenDriver
import com.dorranor.ui.home.saveCustomerLogin
import com.dorranor.ui.user.VideoPlayerActivity
import com.dorranor.utils.DataStoreUtil
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The draft box of my videos: a draft opens its preview; a draft is selected and deleted; one in making or failed only tells so. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VideoListTest {
    private val driver = ScreenDriver()

    @Before
    fun login() {
        // Every test runs signed in. One test replaces this login with its own.
        DataStoreUtil.saveToken("t1")
        saveCustomerLogin()
    }

    @After
    fun stop() = driver.close()

    @Test
    fun aDraftOpensItsPreviewWithNext() {
        val screen = driver.open(VideoListActivity::class.java, "listType" to 3)
        val grid = screen.findViewById<RecyclerView>(R.id.rv_videos)
        // The grid is awaited until it holds three drafts.
        driver.waitFor("the drafts") { grid.adapter?.itemCount == 3 }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // A usable draft passes its video URL to the preview.
        assertEquals("https://media.example/d1.m3u8", next.getStringExtra("videoUrl"))
        val preview = Robolectric.buildActivity(VideoPlayerActivity::class.java, next).setup().get()
        driver.waitShown(preview, "下一步")
        // Back from the preview takes back the publish the draft queued.
        preview.onBackPressed()
        // Robolectric does not return the preview's result to the list by itself, so it is handed
        // over here before the waiting publish is checked.
        shadowOf(screen).receiveResult(next, shadowOf(preview).resultCode, null)
        assertNull(PublishManager.getDefault().getWaitingInstance())
    }

    @Test
    fun aSelectedDraftIsDeleted() {
        val screen = driver.open(VideoListActivity::class.java, "listType" to 3)
        val grid = screen.findViewById<RecyclerView>(R.id.rv_videos)
        driver.waitFor("the drafts") { grid.adapter?.itemCount == 3 }
        // Select mode must be on first, so that tapping a row selects it instead of opening it.
        driver.click(screen, "选择")
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        driver.clickId(screen, R.id.btn_delete)
        driver.waitFor("the deletion") { driver.sentTo("/deleteDraftsV2").isNotEmpty() }
        // The delete body must list exactly the selected draft with type 1.
        assertEquals("{\"ids\":[{\"id\":\"d1\",\"type\":1}]}", driver.sentTo("/deleteDraftsV2").single().body)
        // The grid must drop to two items once the deletion has been sent.
        driver.waitFor("the draft gone") { grid.adapter?.itemCount == 2 }
    }

    @Test
    fun aDraftWithAMalformedPublishTimeLeavesTheOthersListed() {
        // A different login is saved for this test only.
        DataStoreUtil.saveLoginInfo(Gson().fromJson("{\"details\":{\"id\":\"u1\"},\"token\":\"t3\"}", LoggedInUser::class.java))
        val screen = driver.open(VideoListActivity::class.java, "listType" to 3)
        val grid = screen.findViewById<RecyclerView>(R.id.rv_videos)
        // Exactly one draft must reach the adapter's data and be bound as a row, so the malformed
        // publish time does not stop the list from showing.
        driver.waitFor("the draft") { (grid.adapter as? BaseVideoCoverAdapter)?.data?.size == 1 && grid.findViewHolderForAdapterPosition(0) != null }
    }

    @Test
    fun draftsInMakingAndFailedTellSoOnATap() {
        val screen = driver.open(VideoListActivity::class.java, "listType" to 3)
        val grid = screen.findViewById<RecyclerView>(R.id.rv_videos)
        driver.waitFor("the drafts") { grid.adapter?.itemCount == 3 }
        assertTrue(driver.shown(screen, "制作中") && driver.shown(screen, "制作失败"))
        // Rows 1 and 2 are the drafts in making and failed. Each tap must only show its toast.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("视频制作中，请稍候", lastToast())
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("视频制作失败", lastToast())
        // Neither tap may start an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
