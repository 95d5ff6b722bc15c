/*
 * On failure, in this order: the optional callback gets false, loadingNotifier is posted false,
 * and code and message go to simpleFailureCallback.
 */
package com.dorranor.vm

class RecommendCreatorsFailureHandler(private val callback: ((Boolean) -> Unit)?, private val viewModel: VideoViewModel): Function2<Int?, String?, Unit> {
    override fun invoke(code: Int?, message: String?) {
        callback?.invoke(false)
        viewModel.loadingNotifier.postValue(false)
        viewModel.simpleFailureCallback.invoke(code, message)
    }
}
