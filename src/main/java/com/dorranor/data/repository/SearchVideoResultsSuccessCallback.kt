/*
 * Forwards a search result page's videos to the caller, then updates the repository's paging
 * state.
 */
package com.dorranor.data.repository

import com.dorranor.data.model.PageShortVideo
import com.dorranor.data.model.ShortVideo

internal class SearchVideoResultsSuccessCallback(
    private val onSuccessCallback: (List<ShortVideo>) -> Unit,
    private val repository: VideoRepository
) : (PageShortVideo?) -> Unit {
    override fun invoke(result: PageShortVideo?) {
        val list = result?.data ?: emptyList()
        onSuccessCallback(list)
        // A null page or total records 1 total page.
        repository.totalPages = result?.totalPages?.toInt() ?: 1
        // pageNum advances even for a null result.
        repository.pageNum++
    }
}
