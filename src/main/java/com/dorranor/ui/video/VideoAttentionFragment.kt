/*
 * Serves the follow tab of the video channel. It passes recommended creators from the
 * VideoViewModel into the ShortVideoView and offers refresh() to start the refresh layout. On
 * resume it records tracking page names, but only while the parent AttentionFragment reports this
 * tab as selected.
 */
package com.dorranor.ui.video

import androidx.lifecycle.LifecycleOwner
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.txvideo.shortvideo.ShortVideoView
import com.dorranor.ui.attention.AttentionFragment
import com.dorranor.utils.RNDataStoreUtil
import com.dorranor.vm.VideoViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 视频频道 - 关注
 */
class VideoAttentionFragment : BaseVideoFragment() {
    override fun initObserver() {
        super.initObserver()
        (viewModel as VideoViewModel).recommendCreator.observe(viewLifecycleOwner) {
            // Posted to the UI thread; the safe call skips the update when the view has no
            // shortVideoView.
            mBaseContext.runOnUiThread {
                requireView().findViewById<ShortVideoView>(R.id.shortVideoView)?.addCreator(it)
            }
        }
    }

    fun refresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun onResume() {
        val fragment =  parentFragment
        if (fragment != null && fragment is AttentionFragment && fragment.isCurrentSelected()) {
            setBuriedpointPageName("VideoFocusTab")
            // Reads the global previous-page name before the next line overwrites it with
            // VideoFocusTab, so this order must be kept.
            setPrevPageName(MainApplication.getBuriedpointPrevPageName())
            MainApplication.setBuriedpointPrevPageName("VideoFocusTab")
            RNDataStoreUtil.save("LEAVEPAGENAME", "VideoFocusTab")
        }
        super.onResume()
    }
}
