package com.dorranor.ui.video

import com.dorranor.ui.ScreenDriver
import com.dorranor.ui.video.topic.TopicCollectionsActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A topic: its name and description, and its hottest videos first. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TopicCollectionsTest {
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    @Test
    fun theTopicShowsItsHotVideos() {
        val screen = driver.open(TopicCollectionsActivity::class.java, "tag" to "湖景", "videoId" to "v1")
        driver.waitShown(screen, "#湖景")
        driver.waitShown(screen, "看得见湖的房子")
        // the newest tab asks too, and either may ask first
        driver.waitFor("the hot videos") { driver.sentTo("/getVideoByTopic").any { it.body.contains("t.play_number") } }
        driver.waitShown(screen, "5.2k")
    }
}
