package com.dorranor.vm

import com.dorranor.data.model.ShortVideo

class VideoViewModelGetVideos13(private val isLoadMore: Boolean, private val viewModel: VideoViewModel, private val type: Int, private val loadCompleteCallback: ((Boolean) -> Unit)?): Function1<ArrayList<ShortVideo>?, Unit> {
    override fun invoke(p1: ArrayList<ShortVideo>?) {
        if (isLoadMore) viewModel.moreVideos.postValue(p1 ?: listOf())
        else {
            viewModel.videos.postValue(p1 ?: listOf())
            // Follow-up loads run only after a non-empty fresh page. Filters load only for type 1.
            if (!p1.isNullOrEmpty()) {
                viewModel.getLivingRoomList()
                if (type == 1) viewModel.getVideoFilters()
            }
        }
        loadCompleteCallback?.invoke(true)
    }
}
