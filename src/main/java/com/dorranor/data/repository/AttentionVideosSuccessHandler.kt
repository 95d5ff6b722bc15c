/*
 * Advances the repository's page number only when both the response and its data are non-null,
 * then always forwards the response to the callback.
 */
package com.dorranor.data.repository

import com.dorranor.data.model.PageShortVideo

/**
 * 描述： 关注的视频请求成功，有数据时页码加一
 */
class AttentionVideosSuccessHandler(
    private val onSuccess: (PageShortVideo?) -> Unit,
    private val repository: VideoRepository
) : (PageShortVideo?) -> Unit {
    override fun invoke(response: PageShortVideo?) {
        if (response != null && response.data != null) {
            repository.pageNum++
        }
        onSuccess(response)
    }
}
