/*
 * Publishes a loaded page of tag videos to the view model's refresh or append list, then reports
 * success along with whether the list has ended.
 */
package com.dorranor.vm

import com.dorranor.data.model.PageShortVideo

/**
 * 标签视频列表加载成功处理器
 */
internal class TagVideosSuccessHandler(
    private val callback: ((success: Boolean, isEnd: Boolean) -> Unit)?,
    private val isRefresh: Boolean,
    private val viewModel: VideoViewModel
) : (PageShortVideo?) -> Unit {
    override fun invoke(pageData: PageShortVideo?) {
        // A missing page or missing list counts as success at the end, and nothing is posted.
        if (pageData == null || pageData.data == null) {
            callback?.invoke(true, true)
        } else {
            if (isRefresh) {
                viewModel.videos.postValue(pageData.data)
            } else {
                viewModel.moreVideos.postValue(pageData.data)
            }
            callback?.invoke(true, pageData.data!!.isEmpty())
        }
    }
}
