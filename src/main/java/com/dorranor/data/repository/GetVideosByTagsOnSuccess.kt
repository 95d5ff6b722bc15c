/*
 * Success handler for paged tag videos that keeps the repository's paging state and cached list in
 * step with each page before passing the raw result on.
 */
package com.dorranor.data.repository

import com.dorranor.data.model.PageShortVideo

/**
 * GetVideosByTagsObserver 的命名 onSuccess。
 * - 更新 totalPages 从 PageShortVideo.getTotalPages()
 * - 用 `isRefresh` 决定 clear+addAll 还是 addAll
 * - 最后总是透传回调
 */
internal class GetVideosByTagsOnSuccess(
    private val onSuccess: (PageShortVideo?) -> Unit,
    private val repository: VideoRepository,
    private val isRefresh: Boolean
) : (PageShortVideo?) -> Unit {
    override fun invoke(result: PageShortVideo?) {
        if (result != null) {
            val totalPages = result.totalPages
            if (totalPages != null) {
                repository.totalPages = totalPages.toInt()
            }
            val newData = result.data
            if (newData != null) {
                // For example, if pageNum is 1 and 20 videos arrive, pageNum becomes 2, while an
                // empty page leaves it at 1.
                if (newData.isNotEmpty()) {
                    repository.pageNum++
                }
                // A refresh replaces the whole cache with this page; otherwise the page is added
                // after what is already cached.
                if (isRefresh) {
                    val cached = repository.cachedVideos
                    cached.clear()
                    cached.addAll(newData)
                } else {
                    repository.cachedVideos.addAll(newData)
                }
            }
        }
        onSuccess(result)
    }
}
