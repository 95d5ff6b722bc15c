/*
 * Checks that a TXVideoBaseView given a player already pre-started on a stream does not play
 * straight after startPlay, but starts once the main looper's queued work has run, hiding the
 * cover image while it plays. It then checks that stopPlayer stops the wrapped player and shows
 * the cover again.
 */
package com.dorranor.video

import android.os.Looper
import android.view.View
import com.dorranor.R
import com.dorranor.txvideo.shortvideo.TXVideoBaseView
import com.dorranor.txvideo.shortvideo.TXVodPlayerWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The video area of a feed page and the player loaded ahead for it. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerViewTest {
    @Test
    fun startAskedBeforeThePlayerIsPreparedPlaysOncePrepared() {
        val context = RuntimeEnvironment.getApplication()
        val view = TXVideoBaseView(context, null)
        val player = TXVodPlayerWrapper(context)
        player.preStartPlay("https://video.example/v1001.m3u8")
        view.setTXVodPlayer(player)
        view.startPlay()
        assertFalse(view.isPlaying)
        // Idling the main looper runs the work queued so far; the assertions either side of this
        // line show that playing only begins after it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.isPlaying)
        assertEquals(View.GONE, view.videoCoverImage.visibility)
        view.stopPlayer()
        assertFalse(player.isPlaying)
        // The cover is found again by its id, so this checks the layout's iv_cover view rather
        // than the field read above.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_cover).visibility)
    }
}
