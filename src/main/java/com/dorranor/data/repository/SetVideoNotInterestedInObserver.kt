/*
 * Gives NetObserver a success callback for any payload and an error callback.
 */
package com.dorranor.data.repository

import com.dorranor.net.NetObserver

class SetVideoNotInterestedInObserver(onSuccess: (Any?) -> Unit, onError: (Int?, String?) -> Unit)
    : NetObserver<Any>(onSuccess = onSuccess, onFailure = onError)
