/*
 * Sends a prebuilt multipart body to the photo upload endpoint of ConfigApi and returns the server
 * response unchanged.
 */
package com.dorranor.data.repository

import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.ConfigApi
import okhttp3.MultipartBody

internal suspend fun uploadPhotoRequest(multiBody: MultipartBody): BaseResponse<String> {
    return NetWorkHelper.instance().createCoroutineApi(ConfigApi::class.java).uploadPhoto(multiBody)
}
