/*
 * Sends a delete request for one video through a VideoApi from NetWorkHelper and returns the
 * BaseResponse unchanged.
 */
package com.dorranor.data.repository

import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.VideoApi

/**
 * 删除视频请求 — 调用 VideoApi.deleteVideo。
 */
internal suspend fun deleteVideoRequest(videoId: String?): BaseResponse<Any> {
    val api = NetWorkHelper.instance()
        .createApi(VideoApi::class.java)
    return api.deleteVideo(videoId)
}
