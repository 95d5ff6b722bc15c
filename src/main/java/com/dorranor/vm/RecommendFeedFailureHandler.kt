/*
 * On failure, the optional callback gets false and code and message go to simpleFailureCallback
 * before loadingNotifier is posted false.
 */
package com.dorranor.vm

class RecommendFeedFailureHandler(private val loadCompleteCallback: ((Boolean) -> Unit)?, private val viewModel: VideoViewModel): Function2<Int?, String?, Unit> {
    override fun invoke(code: Int?, message: String?) {
        loadCompleteCallback?.invoke(false)
        viewModel.simpleFailureCallback.invoke(code, message)
        viewModel.loadingNotifier.postValue(false)
    }
}
