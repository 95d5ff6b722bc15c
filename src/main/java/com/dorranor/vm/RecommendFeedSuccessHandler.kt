/*
 * Sends a recommended-feed page to moreVideos on load-more or to videos on a fresh load, then
 * reports success to the caller.
 */
package com.dorranor.vm

import com.dorranor.data.model.ShortVideo

class RecommendFeedSuccessHandler(private val isLoadMore: Boolean, private val viewModel: VideoViewModel, private val type: Int, private val loadCompleteCallback: ((Boolean) -> Unit)?): Function1<ArrayList<ShortVideo>?, Unit> {
    override fun invoke(videos: ArrayList<ShortVideo>?) {
        if (isLoadMore) viewModel.moreVideos.postValue(videos ?: listOf())
        else {
            viewModel.videos.postValue(videos ?: listOf())
            // Follow-up loads run only after a non-empty fresh page. Filters load only for type 1.
            if (!videos.isNullOrEmpty()) {
                viewModel.getLivingRoomList()
                if (type == 1) viewModel.getVideoFilters()
            }
        }
        // Success is reported even for a null or empty page, which has already been posted as an
        // empty list.
        loadCompleteCallback?.invoke(true)
    }
}
