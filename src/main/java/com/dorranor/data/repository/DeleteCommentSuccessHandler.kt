/*
 * Forwards the deletion result together with the repository's video as it is when the success
 * arrives.
 */
package com.dorranor.data.repository

import com.dorranor.data.model.ShortVideo

/**
 * 描述： 删除评论
 */
class DeleteCommentSuccessHandler(
    private val onSuccess: (Any?, ShortVideo?) -> Unit,
    private val repository: VideoRepository
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        onSuccess(response, repository.video)
    }
}
