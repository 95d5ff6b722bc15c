/*
 * Network observer for a page of comments, passing successes to a CommentsSuccessHandler and
 * failures to the lambda.
 */
package com.dorranor.data.repository

import com.dorranor.data.model.PageComments
import com.dorranor.net.NetObserver

class CommentsObserver(
    onFailure: (code: Int?, msg: String?) -> Unit,
    onSuccess: CommentsSuccessHandler
) : NetObserver<PageComments>(
    onSuccess = {
        onSuccess(it)
    },
    onFailure = { code, msg ->
        onFailure(code, msg)
    }
)
