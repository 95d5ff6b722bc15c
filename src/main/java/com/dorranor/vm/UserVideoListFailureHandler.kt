/*
 * On failure, the optional load-complete callback gets false and code and message go to
 * simpleFailureCallback.
 */
package com.dorranor.vm

class UserVideoListFailureHandler(private val loadCompleteCallback: ((Boolean) -> Unit)?, private val viewModel: VideoViewModel, private val isLoadMore: Boolean): Function2<Int?, String?, Unit> {
    override fun invoke(code: Int?, message: String?) {
        loadCompleteCallback?.invoke(false)
        viewModel.simpleFailureCallback.invoke(code, message)
        // A load-more leaves loadingNotifier alone; only a first load posts false to it.
        if (!isLoadMore) viewModel.loadingNotifier.postValue(false)
    }
}
