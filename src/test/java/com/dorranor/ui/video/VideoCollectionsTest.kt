/*
 * Covers a video collection screen opened with videoListId c1. The screen is awaited until its
 * header and videos show, and exactly one detail request must carry the collection id. Clicking
 * the second video row must start VideoPlayerActivity with video id v11. That Intent is then built
 * into the player, which must show the author and ask for play details exactly once.
 */
package com.dorranor.ui.video

import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.ui.ScreenDriver
import com.dorranor.ui.user.VideoPlayerActivity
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

/** A collection: its header, its videos, and a video playing in the player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VideoCollectionsTest {
    /**
     * A fresh driver for each test, closed in stop().
     */
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    @Test
    fun theCollectionListsItsVideos() {
        val screen = driver.open(VideoCollectionsActivity::class.java, "videoListId" to "c1")
        driver.waitShown(screen, "金鸡湖边三居室")
        assertTrue(driver.texts(screen).containsAll(listOf("湖景房实拍", "小红", "已更新2集", "独墅湖两居")))
        // Exactly one detail request is sent, and it names the collection.
        assertTrue(driver.sentTo("/videoList/detail").single().body.contains("\"videoListId\":\"c1\""))

        // The row at position 1 is the second video, v11.
        screen.findViewById<RecyclerView>(R.id.mRecycleCollect).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name to "v11", next.component?.className to next.getStringExtra("videoId"))
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, next).setup().get()
        driver.waitShown(player, "@ 小红")
        // Opening the player must send exactly one play-detail request.
        assertEquals(1, driver.sentTo("/videoList/playDetail").size)
    }
}
