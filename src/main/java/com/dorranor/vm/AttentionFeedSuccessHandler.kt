/*
 * Turns a loaded video page into VideoViewModel updates, picking the appended or replacing list by
 * isLoadMore.
 */
package com.dorranor.vm

import com.dorranor.data.model.PageShortVideo

/**
 * Posts the loaded videos and, when none came back, loads recommended creators instead.
 */
class AttentionFeedSuccessHandler(private val isLoadMore: Boolean, private val viewModel: VideoViewModel, private val loadCompleteCallback: ((Boolean) -> Unit)?): Function1<PageShortVideo?, Unit> {
    override fun invoke(page: PageShortVideo?) {
        // A null page or null data becomes an empty list, which then takes the empty branch below.
        val videos = page?.data ?: listOf()
        if (isLoadMore) viewModel.moreVideos.postValue(videos)
        else {
            viewModel.videos.postValue(videos)
            viewModel.loadingNotifier.postValue(false)
            viewModel.getLivingRoomList()
        }
        // On an empty page, loadCompleteCallback goes to EmptyAttentionFeedCreatorsHandler instead
        // of being called here.
        if (videos.isEmpty()) viewModel.getRecommendCreators(false, EmptyAttentionFeedCreatorsHandler(loadCompleteCallback))
        else loadCompleteCallback?.invoke(true)
    }
}
