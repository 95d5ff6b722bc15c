/*
 * Passes a sent-comment callback and an error callback, with optional code and message, to
 * NetObserver.
 */
package com.dorranor.data.repository

import com.dorranor.data.model.RepliedComment
import com.dorranor.net.NetObserver

class SendCommentObserver(
    onError: (Int?, String?) -> Unit,
    onSuccess: (RepliedComment) -> Unit
) : NetObserver<RepliedComment>(onFailure = onError, onSuccess = onSuccess)
