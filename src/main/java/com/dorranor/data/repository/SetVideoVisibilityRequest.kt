package com.dorranor.data.repository

import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.VideoApi

// The API expects "1" for visible only to self, "0" otherwise
internal suspend fun setVideoVisibilityRequest(isVisibleOnlySelf: Boolean, videoId: String): BaseResponse<Any> {
    val videoApi = NetWorkHelper.instance()
        .createApi(VideoApi::class.java)
    // The flag string goes before the video id, matching setVideoVisibility's parameter order.
    return videoApi.setVideoVisibility(if (isVisibleOnlySelf) "1" else "0", videoId)
}
