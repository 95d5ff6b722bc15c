/*
 * Routes a loaded video list into the view model. With a base video id, it marks that id's
 * position and posts the list, or fetches that single video when the list is empty. Otherwise it
 * posts the list to the more or previous list.
 */
package com.dorranor.vm

import com.dorranor.data.model.ShortVideo

/**
 * 视频列表加载处理器
 */
internal class VideoListHandler(
    private val baseVideoId: String?,
    private val loadCompleteCallback: ((Boolean) -> Unit)?,
    private val viewModel: VideoViewModel,
    private val isLoadMore: Boolean
) : (List<ShortVideo>) -> Unit {
    override fun invoke(videos: List<ShortVideo>) {
        if (baseVideoId != null) {
            // Example: base id "b" in [a, b, c] posts position 1; no match posts no position.
            for (i in videos.indices) {
                if (baseVideoId == videos[i].id) {
                    viewModel.initVideoPosition.postValue(i)
                    break
                }
            }
            if (videos.isEmpty()) {
                viewModel.videoRepository.getVideoDetail(baseVideoId
                    , CollectionVideoDetailHandler(viewModel)
                    , viewModel.simpleFailureCallback)
            } else {
                viewModel.warningState.postValue(0)
                viewModel.videos.postValue(videos)
            }
        } else {
            if (isLoadMore) {
                viewModel.moreVideos.postValue(videos)
            } else {
                viewModel.preVideos.postValue(videos)
            }
        }
        loadCompleteCallback?.invoke(true)
    }
}
