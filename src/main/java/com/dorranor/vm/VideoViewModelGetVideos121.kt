package com.dorranor.vm

import com.dorranor.data.model.ShortVideo

class VideoViewModelGetVideos121(private val viewModel: VideoViewModel, private val loadCompleteCallback: ((Boolean) -> Unit)?): Function1<ArrayList<ShortVideo>?, Unit> {
    override fun invoke(p1: ArrayList<ShortVideo>?) {
        // A null list still posts an empty list, so observers always get an update.
        viewModel.moreVideos.postValue(p1 ?: listOf())
        loadCompleteCallback?.invoke(true)
    }
}
