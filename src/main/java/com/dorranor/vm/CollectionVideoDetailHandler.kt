/*
 * Replaces the video list with one fetched video after setting warningState to 1; null changes
 * nothing.
 */
package com.dorranor.vm

import com.dorranor.data.model.ShortVideo

class CollectionVideoDetailHandler(private val viewModel: VideoViewModel): Function1<ShortVideo?, Unit> {
    override fun invoke(video: ShortVideo?) {
        if (video != null) {
            viewModel.warningState.postValue(1)
            viewModel.videos.postValue(listOf(video))
        }
    }
}
