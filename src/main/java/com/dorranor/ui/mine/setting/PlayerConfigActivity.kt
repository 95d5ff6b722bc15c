/*
 * Shows two video playback switches and saves each change at once. The auto-play switch writes a
 * stored boolean, posts an event and mirrors the choice as YES or NO under playWifi in the RN
 * store, while the mute switch only writes isVideoMute. Initial states are set before the
 * listeners are attached, so loading them writes nothing.
 */
package com.dorranor.ui.mine.setting

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.dorranor.R
import com.dorranor.base.ActionKeys
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.RNDataStoreUtil
import com.gyf.immersionbar.ImmersionBar

class PlayerConfigActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player_config)
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.colorF8F8F8)
            .navigationBarDarkIcon(true).init()
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Navigation only finishes the activity; the listeners have already saved every change.
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            finish()
        }
        findViewById<SwitchCompat>(R.id.switch_auto_play).isChecked = DataStoreUtil.isVideoAutoPlay()
        findViewById<SwitchCompat>(R.id.switch_play_silently).isChecked = DataStoreUtil.getBoolean("isVideoMute")
        findViewById<SwitchCompat>(R.id.switch_auto_play).setOnCheckedChangeListener { button, isCheck ->
            DataStoreUtil.putBoolean("is_video_played_automatically", isCheck)
            ActionKeys.sendEventData("eventbus.action.CONFIGURE_VIDEO_AUTO_PLAY")
            var status = "NO"
            if (isCheck) {
                status = "YES"
            }
            RNDataStoreUtil.save("playWifi", status)
        }
        findViewById<SwitchCompat>(R.id.switch_play_silently).setOnCheckedChangeListener { button, isCheck ->
            DataStoreUtil.putBoolean("isVideoMute", isCheck)
        }
    }
}
