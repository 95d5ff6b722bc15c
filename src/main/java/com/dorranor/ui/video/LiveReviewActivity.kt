/*
 * Plays back a recorded live stream, passed as the Live extra "live", in a SuperPlayerView, with
 * the title, host name and avatar shown above it. onResume loads the player once, guarded by
 * hasPlayed, and later resumes only continue playback; onPause pauses it, and onDestroy resets it
 * and unregisters from EventBus. A network-change event resumes a paused player when auto-play is
 * enabled and pauses a playing one when it is not.
 */
package com.dorranor.ui.video

import android.graphics.drawable.GradientDrawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.common.cons.RuntimeVariant
import com.dorranor.data.model.Live
import com.dorranor.entity.event.EventData
import com.dorranor.utils.DataStoreUtil
import com.gyf.immersionbar.ImmersionBar
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播回顾页
 */
class LiveReviewActivity : BaseActivity() {

    /**
     * Set on the first resume that finds a Live extra, so returning to the activity continues
     * playback instead of loading the model again.
     */
    private var hasPlayed = false

    override fun getContentId(): Int? {
        return R.layout.activity_live_review
    }

    /**
     * ThreadMode.POSTING delivers the event on whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(data: EventData) {
        when (data.action) {
            "eventbus.action.ON_NETWORK_CHANGED" -> {
                val videoPlayer = findViewById<SuperPlayerView>(R.id.superVodPlayerView)
                videoPlayer?.apply {
                    if (RuntimeVariant.ENABLE_VIDEO_AUTO_PLAY && playerState == SuperPlayerDef.PlayerState.PAUSE) {
                        onResume()
                    } else if (!RuntimeVariant.ENABLE_VIDEO_AUTO_PLAY && playerState == SuperPlayerDef.PlayerState.PLAYING) {
                        onPause()
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false)
            .transparentNavigationBar()
            .init()
        // The info panel's background is cast to GradientDrawable so its fill color and corner
        // radius can be set.
        findViewById<LinearLayoutCompat>(R.id.ll_user_info).background.let {
            (it as GradientDrawable).setColor(ResourcesCompat.getColor(resources,
                R.color.black_alpha30,
                null))
            it.cornerRadius = resources.getDimension(R.dimen.dp_36)
        }
    }

    override fun initListener() {
        findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        findViewById<SuperPlayerView>(R.id.superVodPlayerView).onPause()
    }

    override fun onResume() {
        super.onResume()
        (intent.getParcelableExtra("live") as Live?)?.let {
            if (!hasPlayed) {
                findViewById<AppCompatTextView>(R.id.tv_live_name).text = it.title
                Glide.with(this)
                    .load(it.avatar)
                    .placeholder(R.mipmap.mine_person_avatar)
                    .into(findViewById<CircleImageView>(R.id.iv_avatar))
                findViewById<AppCompatTextView>(R.id.tv_up_name).text = it.liveName
                hasPlayed = true
                val videoModel = SuperPlayerModel().apply {
                    // Tencent Cloud VOD app id
                    appId = 0
                    url = it.liveUrl
                    playAction =
                            //1：非Wi-Fi网络或未开启自动播放：不播放视频
                        if (!NetworkUtils.isWifiConnected() || !DataStoreUtil.isVideoAutoPlay()) 1
                        //0：Wi-Fi网络且开启自动播放：自动开始播放
                        else 0

                }
                findViewById<SuperPlayerView>(R.id.superVodPlayerView)
                    .playWithModel(videoModel)
            } else {
                findViewById<SuperPlayerView>(R.id.superVodPlayerView).onResume()
            }
        }
    }

    override fun onDestroy() {
        findViewById<SuperPlayerView>(R.id.superVodPlayerView).resetPlayer()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
