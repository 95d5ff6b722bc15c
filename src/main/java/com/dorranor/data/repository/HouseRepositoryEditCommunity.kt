/*
 * Builds the edit-community request the same way as the add flow, but takes siteCode, the record
 * id and the estate fields from a MineHouseEstateData stored under community, then posts the JSON
 * map to editCommunity.
 */
package com.dorranor.data.repository

import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.entity.mine.MineHouseEstateData
import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.MineHouseApi
import okhttp3.RequestBody

suspend fun HouseRepository.editCommunityRequest(): BaseResponse<Any> {
    val paramsMap = HashMap<String, Any>()
    get("rooms")?.also { paramsMap["rooms"] = it }
    get("parlor")?.also { paramsMap["parlor"] = it }
    get("bathroom")?.also { paramsMap["bathroom"] = it }
    get("area")?.also { paramsMap["area"] = it }
    get("community")?.also {
        // Only MineHouseEstateData is matched; any other community value, or none, sends just the
        // room and area fields, with no id or siteCode key.
        when (it) {
            is MineHouseEstateData -> {
                it.siteCode?.also { paramsMap["siteCode"] = it }
                it.id?.also { paramsMap["id"] = it }
                it.cityCode?.also { paramsMap["cityCode"] = it }
                it.estateId?.also { paramsMap["estateId"] = it }
                it.estateName?.also { paramsMap["estateName"] = it }
            }
        }
    }

    val addCommunityApi = NetWorkHelper.instance().createCoroutineApi(MineHouseApi::class.java)
    return addCommunityApi.editCommunity(
        RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(paramsMap))
    )
}
