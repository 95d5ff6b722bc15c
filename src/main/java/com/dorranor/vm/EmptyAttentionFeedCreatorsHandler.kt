/*
 * Passes the success flag on to the load-complete callback; with no callback it is dropped.
 */
package com.dorranor.vm

class EmptyAttentionFeedCreatorsHandler(private val loadCompleteCallback: ((Boolean) -> Unit)?): Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        loadCompleteCallback?.invoke(success)
    }
}
