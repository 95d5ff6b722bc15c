/*
 * Records paging state from a collection response into the repository, then hands on its videos,
 * using an empty list when the response or its data is null.
 */
package com.dorranor.data.repository

import com.dorranor.data.model.PageShortVideo
import com.dorranor.data.model.ShortVideo
import kotlin.collections.emptyList

class CollectionInfoSuccessHandler(
    private val isLoadMore: Boolean,
    private val repository: VideoRepository,
    private val onSuccessCallback: (List<ShortVideo>) -> Unit
) : (PageShortVideo?) -> Unit {
    override fun invoke(response: PageShortVideo?) {
        response?.let {
            response.page?.run {
                if (isLoadMore) {
                    repository.pageNum = this.toInt()
                } else {
                    // On a fresh load, pageNum is seeded only while startPageNum is unset, so
                    // later fresh loads update startPageNum alone: page 3 and then page 5 leaves
                    // pageNum at 3 and startPageNum at 5.
                    if (repository.startPageNum == null) {
                        repository.pageNum = this.toInt()
                    }
                    repository.startPageNum = this.toInt()
                }
            }
            response.totalPages?.run {
                repository.totalPages = this.toInt()
            }
            onSuccessCallback(it.data ?: emptyList())
        } ?: onSuccessCallback(emptyList())
    }
}
