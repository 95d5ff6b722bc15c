/*
 * Plays one video full screen from the videoLink extra, muted unless told otherwise, starting from
 * the progressMS extra. The saved offset is applied once playback starts. Leaving by the back
 * control or by system back returns the current progressMS with RESULT_OK so the caller can resume
 * there.
 */
package com.dorranor.ui.houselist.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.txvideo.shortvideo.TXVideoBaseView
import com.dorranor.txvideo.shortvideo.TXVodPlayerWrapper
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_rt_video_player.*

/**
 * Fullscreen video player page.
 */
class RTVideoPlayerActivity : BaseActivity(), View.OnClickListener,
    TXVideoBaseView.OnStartPlayListener {

    // Start offset in milliseconds from the caller; 0 means play from the start.
    private var seekBarProgressMS: Int = 0
    private var txVodPlayerWrapper: TXVodPlayerWrapper? = null

    private var videoUrl: String = ""     // Short video URL
    // Defaults to true when the caller gives no mute extra.
    private var isMute: Boolean = true

    override fun getContentId(): Int = R.layout.activity_rt_video_player

    override fun initView() {
        super.initView()
        videoUrl = intent.getStringExtra("videoLink") ?: ""
        seekBarProgressMS = intent.getIntExtra("progressMS", 0)
        isMute = intent.getBooleanExtra("mute", true)
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent).init()
        txVodPlayerWrapper = TXVodPlayerWrapper(this)
        // The wrapper is prepared and muted before being handed to the view, which then starts
        // playback.
        txVodPlayerWrapper?.preStartPlay(videoUrl)
        txVodPlayerWrapper?.setMute(isMute)
        mTxVideoView.requestFocus()
        mTxVideoView.setTXVodPlayer(txVodPlayerWrapper)
        mTxVideoView.startPlay()
    }

    override fun initListener() {
        mLayoutPageBack.setOnClickListener(this)
        mTxVideoView.setStartPlayListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mLayoutPageBack -> {
                val intent = Intent()
                intent.putExtra(
                    "progressMS",
                    mTxVideoView.getPlayerProgressMS()
                )
                setResult(Activity.RESULT_OK, intent);
                finish()
            }
        }
    }

    // --- TX video callbacks ---

    override fun onStartPlay() {
        if (seekBarProgressMS > 0) {
            // The player seeks in seconds, so integer division drops the remainder: 2500 ms seeks
            // to 2 s. The offset is then cleared so later start callbacks do not seek again.
            txVodPlayerWrapper?.seekTo(seekBarProgressMS / 1000)
            seekBarProgressMS = 0
        }
    }

    // --- Lifecycle ---

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("progressMS", mTxVideoView.getPlayerProgressMS())
        setResult(Activity.RESULT_OK, intent);
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped when the page is destroyed.
        mTxVideoView?.stopPlayer()
    }

}
