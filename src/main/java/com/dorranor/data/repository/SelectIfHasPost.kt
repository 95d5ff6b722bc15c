/*
 * Queries RequestRentApi for the user's existing post, sending no body; the returned BaseResponse
 * may carry a null AskRentSmpInfo.
 */
package com.dorranor.data.repository

import com.dorranor.data.model.AskRentSmpInfo
import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.RequestRentApi

/**
 * 查询是否有发布帖子  协程
 */
suspend fun selectIfHasPostRequest(): BaseResponse<AskRentSmpInfo?> {
    return NetWorkHelper
        .instance()
        .createCoroutineApi(RequestRentApi::class.java)
        .selectIfHasPost()
}
