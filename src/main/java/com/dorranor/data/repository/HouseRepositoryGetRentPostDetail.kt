/*
 * Fetches one rent post's detail by id through RequestRentApi; the data type is nullable, so
 * callers must handle a response that has no detail.
 */
package com.dorranor.data.repository

import com.dorranor.data.model.RentDetailData
import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.RequestRentApi

suspend fun HouseRepository.getRentPostDetailRequest(id: String): BaseResponse<RentDetailData?> {
    val rentDetailApi = NetWorkHelper.instance().createCoroutineApi(RequestRentApi::class.java)
    return rentDetailApi.getRentPostDetail(id)
}
