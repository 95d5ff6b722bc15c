package com.dorranor.txvideo.shortvideo

import android.content.Context
import android.os.Bundle
import com.dorranor.data.model.ShortVideo
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * One TXVodPlayer loaded ahead for one video: preStartPlay loads the URL without playing, so the
 * page that later shows the video (TXVideoBaseView) can start it at once. A start asked for before
 * the player is prepared runs when it is.
 */
class TXVodPlayerWrapper(context: Context) : ITXVodPlayListener {
    private val player = TXVodPlayer(context)
    private var prepared = false
    private var playWhenPrepared = false

    /** The view showing this player; it receives the player's events. */
    var playListener: ITXVodPlayListener? = null

    init {
        player.setVodListener(this)
    }

    fun preStartPlay(video: ShortVideo) = preStartPlay(video.url)

    fun preStartPlay(url: String?) {
        prepared = false
        player.setAutoPlay(false)
        player.startVodPlay(url)
    }

    fun setPlayerView(view: TXCloudVideoView?) = player.setPlayerView(view)

    fun resumePlay() {
        if (prepared) player.resume() else playWhenPrepared = true
    }

    fun pausePlay() {
        playWhenPrepared = false
        player.pause()
    }

    /** Seeks to [seconds] from the start. */
    fun seekTo(seconds: Int) = player.seek(seconds)

    fun setMute(mute: Boolean) = player.setMute(mute)

    val isPlaying: Boolean
        get() = player.isPlaying

    val progressMS: Int
        get() = (player.currentPlaybackTime * 1000).toInt()

    /** Stops playback but keeps the video loaded, back at its start, for a later play. */
    fun stopForPlaying() {
        pausePlay()
        player.seek(0)
    }

    /** Stops playback and unloads the video. */
    fun stopPlay() {
        playWhenPrepared = false
        player.stopPlay(true)
    }

    override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
        if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            prepared = true
            if (playWhenPrepared) {
                playWhenPrepared = false
                player.resume()
            }
        }
        playListener?.onPlayEvent(player, event, param)
    }
}
