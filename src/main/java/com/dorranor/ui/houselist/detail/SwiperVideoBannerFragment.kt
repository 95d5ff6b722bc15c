/*
 * Plays one house banner video, with TXVodPlayerWrapper doing playback and mBannerTXVideoView
 * displaying it. onViewCreated pre-buffers the URL and starts muted. It plays at once only on
 * Wi-Fi with the playWifi setting allowing it, and reports that choice to the optional
 * OnVideoPlayerStatue listener. Tapping a paused view resumes playback. Tapping a playing view
 * pauses it and opens RTVideoPlayerActivity with request code 100. The position returned from that
 * activity is sought to and playback restarts.
 */
package com.dorranor.ui.houselist.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.entity.house.HouseBannerData
import com.dorranor.txvideo.shortvideo.TXVideoBaseView
import com.dorranor.txvideo.shortvideo.TXVodPlayerWrapper
import com.dorranor.utils.RNDataStoreUtil
import kotlinx.android.synthetic.main.fragment_swiper_video_banner.*

/**
 * 轮播图
 */
class SwiperVideoBannerFragment(var videoData: HouseBannerData) : BaseFragment() {

    interface OnVideoPlayerStatue {
        /**
         * 播放状态变化，true 播放、false 停止播放
         * isPlaying
         */
        fun onVideoPlayer(isPlaying: Boolean)
    }

    private var onVideoPlayerStatue: OnVideoPlayerStatue? = null

    // Must be called before onViewCreated for the initial play or pause report to reach the
    // listener.
    fun setOnVideoPlayerStatue(onVideoPlayerStatue: OnVideoPlayerStatue) {
        this.onVideoPlayerStatue = onVideoPlayerStatue
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_swiper_video_banner, container, false)
    }

    /**
     * 是否为 Wifi 自动播放
     * 播放声音
     */
    private var mIsWifiAutoPlayer = false
    // Read once in onViewCreated; a later network change does not update it.
    private var mIsNetworkWifi = false
    // Starts true, so playback begins muted. It persists across view recreation while the fragment
    // instance lives.
    private var isMute: Boolean = true

    // Holds the view set in onViewCreated, so onDestroy stops the player through this reference
    // rather than the synthetic property.
    private var txVideoView: TXVideoBaseView? = null
    private var txVodPlayerWrapper: TXVodPlayerWrapper? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val playWifi = RNDataStoreUtil.userDefaultGetString("playWifi")
        // An unset or empty playWifi counts as enabled. Otherwise only the exact string YES
        // enables it, so yes or NO disables it.
        mIsWifiAutoPlayer = if (playWifi.isNullOrEmpty()) {
            true
        } else {
            playWifi == "YES"
        }

        mIsNetworkWifi = NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI

        // A new wrapper is created each time the view is created.
        txVodPlayerWrapper = TXVodPlayerWrapper(requireContext())

        txVodPlayerWrapper?.preStartPlay(videoData.bannerUrl) // 预缓存视频
        txVodPlayerWrapper?.setMute(isMute)

        txVideoView = mBannerTXVideoView
        mBannerTXVideoView.hideSeekBar() // 隐藏进度条
        mBannerTXVideoView.hideBottomMask()
        mBannerTXVideoView.setNoHandleEvent()
        mBannerTXVideoView.setTXVodPlayer(txVodPlayerWrapper)
        // Both must hold: on mobile data with the setting enabled, or on Wi-Fi with it set to NO,
        // the video stays paused.
        if (mIsNetworkWifi && mIsWifiAutoPlayer) {
            onVideoPlayerStatue?.onVideoPlayer(true)
            mBannerTXVideoView.startPlay()
        } else {
            onVideoPlayerStatue?.onVideoPlayer(false)
            mBannerTXVideoView.pausePlayer(false) // 非 Wifi 或未开启自动播放时，默认暂停
        }

        /**
         * 跳转、暂停
         */
        mBannerTXVideoView.setOnClickListener {
            // 这里执行点击跳转
            if (mBannerTXVideoView.isPaused) {
                mBannerTXVideoView.startPlay()
                onVideoPlayerStatue?.onVideoPlayer(true)
            } else {
                // The listener is not told of this pause. The player activity receives the current
                // position in milliseconds and the mute state.
                mBannerTXVideoView.pausePlayer(false)
                val bundle = Bundle()
                bundle.putString("videoLink", videoData.bannerUrl)
                bundle.putInt("progressMS", mBannerTXVideoView.playerProgressMS)
                bundle.putBoolean("mute", isMute)
                ActivityUtils.startActivityForResult(
                    bundle,
                    this,
                    RTVideoPlayerActivity::class.java,
                    100
                )
            }
        }
        /**
         * 控制静音
         */
        mImgVideoMuted.setOnClickListener {
            // The new value also becomes the mute flag passed to the full-screen player on the
            // next tap.
            isMute = !isMute
            txVodPlayerWrapper?.setMute(isMute)
            mImgVideoMuted.setImageResource(if (isMute) R.mipmap.icon_muted else R.mipmap.icon_unmuted)
        }

        mBannerTXVideoView.videoCoverImage?.let {
            Glide.with(requireContext())
                .load(videoData.videoThumb)
                .into(it)
        }

        // Sets the icon for the current isMute, matching the setMute call made on the wrapper
        // above.
        mImgVideoMuted.setImageResource(if (isMute) R.mipmap.icon_muted else R.mipmap.icon_unmuted)
    }

    override fun onPause() {
        super.onPause()
        // Reports false only if it was playing, so a banner that is already paused sends no
        // repeated status.
        if (mBannerTXVideoView.isPlaying) {
            mBannerTXVideoView.pausePlayer(false)
            onVideoPlayerStatue?.onVideoPlayer(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        txVideoView?.stopPlayer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            // A missing intent or extra gives 0. The value is divided by 1000 with integer
            // division, so 12500 ms passes 12 to seekTo.
            val position = data?.getIntExtra("progressMS", 0) ?: 0
            txVodPlayerWrapper?.seekTo(position / 1000)
            mBannerTXVideoView.startPlay()
        }
    }
}
