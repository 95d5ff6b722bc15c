/*
 * Uploads a comment photo as a multipart body via ConfigApi and returns the response, whose
 * payload is a string.
 */
package com.dorranor.data.repository

import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.ConfigApi
import okhttp3.MultipartBody

/**
 * 描述：上传视频评论的照片
 */
suspend fun uploadCommentPhoto(multiBody: MultipartBody): BaseResponse<String> {
    return NetWorkHelper.instance().createCoroutineApi(ConfigApi::class.java).uploadPhoto(multiBody)
}
