/*
 * Forwards only the success flag to the optional callback, dropping the end-of-list flag.
 */
package com.dorranor.vm

/**
 * 加载完成处理器
 */
private class LoadCompleteHandler(
    private val loadCompleteCallback: ((Boolean) -> Unit)?
) : (Boolean, Boolean) -> Unit {
    override fun invoke(success: Boolean, isEnd: Boolean) {
        loadCompleteCallback?.invoke(success)
    }
}
