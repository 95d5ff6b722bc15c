/*
 * Delivers a user's video page to VideoViewModel, checking on first-page loads whether baseVideoId
 * still heads the list.
 */
package com.dorranor.vm

import androidx.fragment.app.Fragment
import com.dorranor.R
import com.dorranor.data.model.PageShortVideo

class UserVideoListSuccessHandler(private val loadCompleteCallback: ((Boolean) -> Unit)?, private val isLoadMore: Boolean, private val viewModel: VideoViewModel, private val baseVideoId: String?): Function1<PageShortVideo?, Unit> {
    override fun invoke(page: PageShortVideo?) {
        val videos = page?.data ?: listOf()
        if (isLoadMore) viewModel.moreVideos.postValue(videos)
        else {
            // With videoFlag 6, a differing first id shows the deleted toast, yet the list is
            // still posted.
            if (viewModel.userRepository.videoFlag == 6) run {
                if ((baseVideoId != null && videos.isNotEmpty() && videos[0].id != baseVideoId))
                    viewModel._toast.postValue(R.string.toast_source_deleted)
            }
            // For videoFlag 10 or 11, an empty page with baseVideoId set shows the removed toast
            // and finishes the activity.
            if (viewModel.userRepository.videoFlag?.run { this == 10 || this == 11 } == true && videos.isEmpty() && baseVideoId != null) {
                viewModel._toast.postValue(R.string.toast_source_removed)
                (viewModel.owner as Fragment).activity?.finish()
                // Skips posting videos and calling loadCompleteCallback.
                return
            }
            viewModel.videos.postValue(videos)
        }
        loadCompleteCallback?.invoke(true)
    }
}
