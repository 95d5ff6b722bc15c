/*
 * Network observer for comment deletion, passing both callbacks straight to NetObserver.
 */
package com.dorranor.data.repository

import com.dorranor.net.NetObserver

class DeleteCommentObserver(
    onFailure: (code: Int?, msg: String?) -> Unit,
    onSuccess: DeleteCommentSuccessHandler
) : NetObserver<Any>(onSuccess = onSuccess, onFailure = onFailure)
