/*
 * Completes a sent comment by passing it with the repository's current video, rootComment and
 * repliedComment to a four-argument callback.
 */
package com.dorranor.data.repository

import com.dorranor.data.model.RepliedComment
import com.dorranor.data.model.ShortVideo
import com.chad.library.adapter.base.entity.node.BaseNode

internal class SendCommentSuccessCallback(
    private val repository: VideoRepository,
    private val onSuccess: (
        sentRepliedComment: RepliedComment,
        video: ShortVideo,
        rootComment: BaseNode?,
        repliedComment: BaseNode?
    ) -> Unit
) : (RepliedComment) -> Unit {
    override fun invoke(sentRepliedComment: RepliedComment) {
        repository.apply {
            // If the repository's video is null, the callback never runs.
            video?.let { onSuccess(sentRepliedComment, it, rootComment, repliedComment) }
        }
    }
}
