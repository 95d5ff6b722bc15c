/*
 * Wraps a failure callback as a function object, forwarding the code and message unchanged.
 */
package com.dorranor.data.repository

class AttentionVideosFailureHandler(
    private val onFailure: (code: Int?, msg: String?) -> Unit
) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        onFailure(code, msg)
    }
}
