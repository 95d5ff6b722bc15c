/*
 * Reports a failed tag-video load as unsuccessful and not ended, then passes code and message to
 * the view model's failure callback.
 */
package com.dorranor.vm

/**
 * 标签视频列表加载失败处理器
 */
internal class TagVideosFailureHandler(
    private val callback: ((success: Boolean, isEnd: Boolean) -> Unit)?,
    private val viewModel: VideoViewModel
) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        callback?.invoke(false, false)
        viewModel.simpleFailureCallback.invoke(code, msg)
    }
}
