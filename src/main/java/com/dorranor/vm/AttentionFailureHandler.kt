/*
 * On failure, the optional callback gets false, then code and message go to the view model's
 * simpleFailureCallback.
 */
package com.dorranor.vm

class AttentionFailureHandler(private val callback: ((Boolean) -> Unit)?, private val viewModel: VideoViewModel): Function2<Int?, String?, Unit> {
    override fun invoke(code: Int?, message: String?) {
        callback?.invoke(false)
        viewModel.simpleFailureCallback.invoke(code, message)
    }
}
