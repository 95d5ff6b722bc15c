/*
 * Uploads a report photo through the same ConfigApi uploadPhoto call, returning the response with
 * its string payload.
 */
package com.dorranor.data.repository

import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.ConfigApi
import okhttp3.MultipartBody

/**
 * 描述：上传举报视频的照片
 */
suspend fun uploadVideoPhoto(multiBody: MultipartBody): BaseResponse<String> {
    return NetWorkHelper.instance().createCoroutineApi(ConfigApi::class.java).uploadPhoto(multiBody)
}
