/*
 * Marks root comment loading as finished when the returned page equals totalPages, or when the
 * response is null, then forwards the response.
 */
package com.dorranor.data.repository

import com.dorranor.data.model.PageComments

class CommentsSuccessHandler(
    private val repository: VideoRepository,
    private val onSuccess: (PageComments?) -> Unit
) : (PageComments?) -> Unit {
    override fun invoke(response: PageComments?) {
        repository.run {
            response?.run {
                // For example, page 2 of 2 sets true, while page 1 of 2 sets false.
                isRootCommentLoadFinish = page == totalPages
            } ?: kotlin.run {
                isRootCommentLoadFinish = true
            }
        }
        onSuccess(response)
    }
}
