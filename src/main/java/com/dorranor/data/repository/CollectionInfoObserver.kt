/*
 * Network observer for a paged video collection, routing successes to a
 * CollectionInfoSuccessHandler and failures to the given lambda.
 */
package com.dorranor.data.repository

import com.dorranor.data.model.PageShortVideo
import com.dorranor.net.NetObserver

class CollectionInfoObserver(
    onFailure: (code: Int?, msg: String?) -> Unit,
    onSuccess: CollectionInfoSuccessHandler
) : NetObserver<PageShortVideo>(
    null,
    onSuccess = {
        onSuccess(it)
    },
    onFailure = { code, msg ->
        onFailure(code, msg)
    }
)
