/*
 * Deletes a rent post by its id through the coroutine RequestRentApi and returns the server's
 * BaseResponse unchanged.
 */
package com.dorranor.data.repository

import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.RequestRentApi

suspend fun HouseRepository.deleteRentPostRequest(postId: String): BaseResponse<Any> {
    val deleteRentPostApi = NetWorkHelper.instance().createCoroutineApi(RequestRentApi::class.java)
    return deleteRentPostApi.deleteRentPost(postId)
}
