/*
 * Fetches the user's rent-seeking posts by posting a JSON body with createTime and a fixed size to
 * RequestRentApi.
 */
package com.dorranor.data.repository

import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.data.model.ReqRentEntity
import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.RequestRentApi
import okhttp3.RequestBody

/**
 * 查询我的求租帖子  协程
 */
suspend fun selectMyRentPostRequest(
    createTime: String? = null
): BaseResponse<List<ReqRentEntity?>> {
    val jsonMediaType = MainApplication.jsonMediaType
    val map = hashMapOf<String, Any?>()
    // createTime is put into the map even when it is null, which is its default.
    map["createTime"] = createTime
    // The size is always 10 and cannot be changed by the caller.
    map["size"] = 10

    val body = RequestBody.create(
        jsonMediaType,
        GsonUtils.toJson(map)
    )

    return NetWorkHelper
        .instance()
        .createCoroutineApi(RequestRentApi::class.java)
        .selectMyRentPost(body)
}
