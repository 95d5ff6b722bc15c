package com.dorranor.vm

import android.text.TextUtils
import com.dorranor.data.model.Data
import com.dorranor.data.model.PageRepliedComments

/**
 * Fills in the replied-to name of replies that have none with the parent comment's author.
 */
class RepliedCommentsSuccessHandler(private val onSuccess: (PageRepliedComments?) -> Unit, private val parentComment: Data): Function1<PageRepliedComments?, Unit> {
    override fun invoke(page: PageRepliedComments?) {
        page?.run {
            for (reply in data) {
                // Only replies with neither a reply nickname nor a reply username are filled. The
                // parent's userName is preferred over its nickName.
                if (reply.replyNickName == null || TextUtils.isEmpty(reply.replyNickName)) {
                    if (reply.replyUserName == null || TextUtils.isEmpty(reply.replyUserName)) {
                        reply.replyNickName = parentComment.userName ?: parentComment.nickName
                    }
                }

            }
        }
        // Runs even when page is null, so the caller always gets a result.
        onSuccess.invoke(page)
    }
}
