/*
 * Answers the view's up-fetch request by calling getVideos with false and no lastTime, then runs
 * the callback whatever the result.
 */
package com.dorranor.ui.video

import com.dorranor.txvideo.shortvideo.ShortVideoView
import com.dorranor.vm.VideoViewModel

class VideoUpFetchCallback(
    private val videoViewModel: VideoViewModel
) : ShortVideoView.UpFetchCallback {
    override fun upFetch(callback: (() -> Unit)?) {
        videoViewModel.getVideos(false, loadCompleteCallback = UpFetchCallbackAdapter(callback))
    }
}
