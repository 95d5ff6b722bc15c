/*
 * Posts the videos to moreVideos, an empty list when they are null, then reports true to the
 * optional load-complete callback.
 */
package com.dorranor.vm

import com.dorranor.data.model.ShortVideo

class SearchEndRecommendSuccessHandler(private val viewModel: VideoViewModel, private val loadCompleteCallback: ((Boolean) -> Unit)?): Function1<ArrayList<ShortVideo>?, Unit> {
    override fun invoke(videos: ArrayList<ShortVideo>?) {
        viewModel.moreVideos.postValue(videos ?: listOf())
        loadCompleteCallback?.invoke(true)
    }
}
