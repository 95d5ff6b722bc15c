/*
 * Network observer for praising a comment, wrapping the success and failure callbacks in lambdas.
 */
package com.dorranor.data.repository

import com.dorranor.net.NetObserver

class PraiseCommentObserver(
    onSuccess: (Any?) -> Unit,
    onFailure: (code: Int?, msg: String?) -> Unit
) : NetObserver<Any>(
    null,
    onSuccess = {
        onSuccess(it)
    },
    onFailure = { code, msg ->
        onFailure(code, msg)
    }
)
