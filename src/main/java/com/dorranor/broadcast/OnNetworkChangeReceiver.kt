/*
 * On each network broadcast, works out whether video auto-play is on, which needs both Wi-Fi and
 * the user setting. It stores the result in RuntimeVariant.ENABLE_VIDEO_AUTO_PLAY and posts
 * ON_NETWORK_CHANGED unless auto-play was on both before and after.
 */
package com.dorranor.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.NetworkUtils
import com.dorranor.base.ActionKeys
import com.dorranor.common.cons.RuntimeVariant
import com.dorranor.utils.DataStoreUtil

import java.util.concurrent.locks.ReentrantLock

/**
 * @desc 监听网络变化
 */
class OnNetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        ReentrantLock().apply {
            lock()
            val autoPlay: Boolean = NetworkUtils.isWifiConnected() && DataStoreUtil.isVideoAutoPlay()
            val oldAutoPlay = RuntimeVariant.ENABLE_VIDEO_AUTO_PLAY
            RuntimeVariant.ENABLE_VIDEO_AUTO_PLAY = autoPlay
            // For example, on then on sends nothing, while on then off, off then on, and off then
            // off each send the event.
            if (!autoPlay || !oldAutoPlay) {
                ActionKeys.sendEventData("eventbus.action.ON_NETWORK_CHANGED")
            }
            unlock()
        }
    }
}
