/*
 * Builds the JSON body for publishing a rent-seeking post and sends it through RequestRentApi.
 * Each field is read from the HouseRepository by key and copied into the map only when it is
 * present. List fields are turned into arrays, and the user id and city fallback come from
 * DataStoreUtil. The server's BaseResponse goes back to the caller unchanged.
 */
package com.dorranor.data.repository

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.data.model.CountryArea
import com.dorranor.data.model.SubwayLine
import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.RequestRentApi
import com.dorranor.utils.DataStoreUtil
import okhttp3.RequestBody

/**
 * 求租帖 发布
 */
suspend fun publishAskForRent(
    type: Int,
    repository: HouseRepository
): BaseResponse<Any> {
    val jsonMediaType = MainApplication.jsonMediaType
    val map = hashMapOf<String, Any>()
    // saveType is always sent, taken directly from the caller's type argument.
    map["saveType"] = type

    val id = repository["id"]
    // The id goes in only when its string form is non-empty, so a null or "" id is left out. An id
    // of 12 is sent as the original value 12, not as text.
    if (!TextUtils.isEmpty(id?.toString())) map["id"] = id ?: ""
    //用户id
    DataStoreUtil.userId?.let {
        map["customerId"] = it
    }
    //城市编码
    val cityCode = repository["cityCode"] ?: DataStoreUtil.cityData?.cityCode
    cityCode?.let {
        map["siteCode"] = it
    }

    //标题
    val title = repository["title"]
    title?.let {
        map["title"] = it
    }
    //客户类型 4租客
    map["customerType"] = 4
    //寻房类型
    val seekHouseType = repository["lookForType"]
    // Only List values are copied, and any other type under this key is dropped from the payload.
    if (seekHouseType is List<*>) {
        map["lookForType"] = seekHouseType.toTypedArray()
    }
    //开始租期时间
    val startDate = repository["rentStart"]
    startDate?.let {
        map["rentStart"] = it
    }
    //截至日期
    val endDate = repository["rentEnd"]
    endDate?.let {
        map["rentEnd"] = it
    }
    //期望区域名称
    val areaList = repository["countryAreaName"]
    if (areaList is List<*>) {
        // The list is sent as an array, with each CountryArea serialized by Gson as a JSON object.
        map["countryAreaName"] = (areaList as List<CountryArea>).toTypedArray()
    }
    //期望交通名字和线路
    val transportList = repository["metroLine"]
    if (transportList is List<*>) {
        map["metroLine"] = (transportList as List<SubwayLine>).toTypedArray()
    }
    //社区编码
    val estateIds = repository["residence"]
    estateIds?.let {
        map["residence"] = it
    }
    //看房时间
    val visitDate = repository["guestTime"]
    visitDate?.let {
        map["guestTime"] = it
    }
    //房屋期望
    val expectList = repository["houseExpectation"]
    if (expectList is List<*>) {
        map["houseExpectation"] = expectList.toTypedArray()
    }
    //发布描述
    val description = repository["description"]
    description?.let {
        map["description"] = it
    }
    //微信
    val wx = repository["weChat"]
    wx?.let {
        map["weChat"] = it
    }
    //手机
    val phone = repository["mobile"]
    phone?.let {
        map["mobile"] = it
    }
    //手机是否公开，默认 1
    val privacyPhone = repository["isMobileOpen"]
    // Unlike the other optional fields, isMobileOpen is always present in the payload.
    map["isMobileOpen"] = privacyPhone ?: 1

    // The whole map is serialized at once with GsonUtils and wrapped with the application's JSON
    // media type.
    val body = RequestBody.create(
        jsonMediaType,
        GsonUtils.toJson(map)
    )

    return NetWorkHelper
        .instance()
        .createCoroutineApi(RequestRentApi::class.java)
        .publishAskForRent(body)
}
