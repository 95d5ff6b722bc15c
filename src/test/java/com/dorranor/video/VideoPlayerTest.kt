package com.dorranor.video

import android.content.Intent
import com.dorranor.backend.StandInBackend
import com.dorranor.ui.attention.AttentionActivity
import com.dorranor.ui.home.textView
import com.dorranor.ui.home.waitUntil
import com.dorranor.ui.user.VideoPlayerActivity
import com.dorranor.ui.video.MoreVideosActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 5: the player page opens a video by id; more videos come by tag; the attention feed plays the followed videos. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    private lateinit var backend: StandInBackend

    @Before
    fun start() {
        backend = StandInBackend.startDefault()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun playerOpensAVideoById() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java)
            .putExtra("videoId", "v1001").putExtra("isSingleVideo", "1")
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        waitUntil { activity.window.decorView.textView("@ 房小二") != null }
    }

    @Test
    fun moreVideosListsTheTagsAndTheirVideos() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MoreVideosActivity::class.java).putExtra("videoId", "v1001")
        val activity = Robolectric.buildActivity(MoreVideosActivity::class.java, intent).setup().get()
        waitUntil {
            activity.window.decorView.let { it.textView("学区房") != null && it.textView("前海新盘开放日实拍") != null }
        }
    }

    @Test
    fun attentionFeedShowsTheFollowedVideos() {
        logIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), AttentionActivity::class.java).putExtra("position", 0)
        val activity = Robolectric.buildActivity(AttentionActivity::class.java, intent).setup().get()
        waitUntil { activity.window.decorView.textView("@ 置业顾问老王") != null }
    }
}
