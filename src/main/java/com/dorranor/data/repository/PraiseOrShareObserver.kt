/*
 * Network observer for praise or share, passing both callbacks straight to NetObserver.
 */
package com.dorranor.data.repository

import com.dorranor.net.NetObserver

class PraiseOrShareObserver(
    onFailure: (code: Int?, msg: String?) -> Unit,
    onSuccess: PraiseOrShareSuccessHandler
) : NetObserver<Any>(null, onSuccess, onFailure)
