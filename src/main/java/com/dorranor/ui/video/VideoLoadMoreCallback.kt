/*
 * Loads the next page of videos for the player view, keyed on the last video it shows, and reports
 * the outcome through LoadMoreCallbackAdapter as 0, 1 or 2.
 */
package com.dorranor.ui.video

import android.app.Activity
import com.dorranor.data.model.ShortVideo
import com.dorranor.txvideo.shortvideo.ShortVideoView
import com.dorranor.vm.VideoViewModel

class VideoLoadMoreCallback(
    private val videoViewModel: VideoViewModel,
    private val view: ShortVideoView,
    private val fragment: BaseVideoFragment
) : ShortVideoView.LoadMoreCallback {
    override fun loadMore(last: ShortVideo, callback: ((Int) -> Unit)?) {
        // userFlag 为 4 时按最后一个视频的点赞时间加载后续视频列表，否则按最后一个视频的发布时间加载
        val flag = (view.context as? Activity)?.intent?.getIntExtra("userFlag", 2)
        // A missing extra defaults to 2, and a non-Activity context gives null. Both cases page by
        // publishTime, so only a userFlag of 4 pages by likeTime.
        val lastTimes = if (flag != null && flag == 4) last.likeTime else last.publishTime
        videoViewModel.getVideos(true, lastTime = lastTimes, loadCompleteCallback = LoadMoreCallbackAdapter(fragment, videoViewModel, callback))
    }
}
