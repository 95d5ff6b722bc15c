/*
 * Assembles and posts the JSON body for a whole-flat rental listing. It follows the same
 * key-by-key copy from the HouseRepository as the shared-rental publish, adding area and
 * orientation. Absent values are skipped, the id is sent only when non-empty, and siteCode falls
 * back to the saved city. Facilities become an array, and images keep only each pair's second
 * component. The map is serialized with GsonUtils and sent through RequestRentApi.
 */
package com.dorranor.data.repository

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.RequestRentApi
import com.dorranor.utils.DataStoreUtil
import kotlin.Pair
import okhttp3.RequestBody

/**
 * 整租信息 发布
 */
suspend fun publishWholeLease(
    type: Int,
    repository: HouseRepository
): BaseResponse<Any> {
    val jsonMediaType = MainApplication.jsonMediaType
    val map = hashMapOf<String, Any>()
    map["saveType"] = type

    val id = repository["id"]
    // An id whose toString is empty or null is omitted, while a non-empty one keeps its original
    // type.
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
    //客户类型
    val customerType = repository["customerType"]
    customerType?.let {
        map["customerType"] = it
    }
    //小区编号
    val estateId = repository["estateId"]
    estateId?.let {
        map["estateId"] = it
    }
    //支付方式
    val payType = repository["payment"]
    payType?.let {
        map["payment"] = it
    }
    //月租金
    val income = repository["rent"]
    income?.let {
        map["rent"] = it
    }
    //共有几室
    val room = repository["room"]
    room?.let {
        map["room"] = it
    }
    //共有厅数量
    val hall = repository["parlor"]
    hall?.let {
        map["parlor"] = it
    }
    //共有卫数量
    val bathroom = repository["bathroom"]
    bathroom?.let {
        map["bathroom"] = it
    }
    //共有厨数量
    val kitchen = repository["kitchen"]
    kitchen?.let {
        map["kitchen"] = it
    }
    //面积
    val acreage = repository["area"]
    acreage?.let {
        map["area"] = it
    }
    //朝向
    val direction = repository["orientation"]
    direction?.let {
        map["orientation"] = it
    }
    //设施
    val facility = repository["disposal"]
    // A non-List value under disposal is silently dropped instead of being sent.
    if (facility is List<*>) {
        map["disposal"] = facility.toTypedArray()
    }
    //租客期望
    val expect = repository["tenantExpectation"]
    expect?.let {
        map["tenantExpectation"] = it
    }
    //描述
    val description = repository["description"]
    description?.let {
        map["description"] = it
    }
    //图片
    val image = repository["image"]
    // Each image entry is cast to a Pair and only its second value is kept. For example, [(p,
    // "x")] is sent as ["x"], and a null second value stays null in the array.
    if (image is ArrayList<*>) {
        val list = arrayOfNulls<String>(image.size)
        for (index in image.indices) {
            val pair = image[index] as Pair<*, *>
            list[index] = pair.second as String?
        }
        map["image"] = list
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
    // Always present in the payload, with 1 used when the repository holds nothing.
    map["isMobileOpen"] = privacyPhone ?: 1

    val body = RequestBody.create(
        jsonMediaType,
        GsonUtils.toJson(map)
    )

    // The BaseResponse from publishWholeLease is returned unchanged.
    return NetWorkHelper.instance().createCoroutineApi(RequestRentApi::class.java).publishWholeLease(body)
}
