/*
 * Posts a page to moreVideos when appending or to videos otherwise, a null page posting an empty
 * list, then always reports true.
 */
package com.dorranor.vm

import com.dorranor.data.model.PageShortVideo

class ShareFeedSuccessHandler(private val loadCompleteCallback: ((Boolean) -> Unit)?, private val isLoadMore: Boolean, private val viewModel: VideoViewModel): Function1<PageShortVideo?, Unit> {
    override fun invoke(page: PageShortVideo?) {
        val videos = page?.data ?: listOf()
        (if (isLoadMore) viewModel.moreVideos else viewModel.videos).postValue(videos)
        loadCompleteCallback?.invoke(true)
    }
}
