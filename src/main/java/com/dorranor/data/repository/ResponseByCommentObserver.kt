/*
 * Passes a replied-comments page callback and an error callback, with optional code and message,
 * to NetObserver.
 */
package com.dorranor.data.repository

import com.dorranor.data.model.PageRepliedComments
import com.dorranor.net.NetObserver

class ResponseByCommentObserver(
    onSuccess: (PageRepliedComments) -> Unit,
    onError: (Int?, String?) -> Unit
) : NetObserver<PageRepliedComments>(onSuccess = onSuccess, onFailure = onError)
