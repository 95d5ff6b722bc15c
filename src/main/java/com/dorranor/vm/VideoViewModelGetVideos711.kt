package com.dorranor.vm

import com.dorranor.data.model.ShortVideo

class VideoViewModelGetVideos711(private val viewModel: VideoViewModel): Function1<ShortVideo?, Unit> {
    override fun invoke(p1: ShortVideo?) {
        // A null video posts nothing; otherwise the warning state is posted before the
        // single-video list.
        if (p1 != null) {
            viewModel.warningState.postValue(1)
            viewModel.videos.postValue(listOf(p1))
        }
    }
}
