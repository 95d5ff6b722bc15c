/*
 * Builds the add-community request: it copies the room counts, area and site code that the
 * repository returns from get into a map, adds the city and estate fields from the chosen
 * community, then posts the map as a JSON body through the coroutine MineHouseApi.
 */
package com.dorranor.data.repository

import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.data.model.HttpNearbyCommunity
import com.dorranor.data.model.HttpSearchCommunity
import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.MineHouseApi
import okhttp3.RequestBody

suspend fun HouseRepository.addCommunityRequest(): BaseResponse<Any> {
    // Only keys with non-null values go into the map, so an unset field is left out of the JSON
    // instead of being sent as null.
    val paramsMap = HashMap<String, Any>()
    get("rooms")?.also { paramsMap["rooms"] = it }
    get("parlor")?.also { paramsMap["parlor"] = it }
    get("bathroom")?.also { paramsMap["bathroom"] = it }
    get("area")?.also { paramsMap["area"] = it }
    get("siteCode")?.also { paramsMap["siteCode"] = it }

    get("community")?.also {
        // A nearby result keeps its estate key in id and a search result keeps it in estateId, and
        // both are sent as estateId; any other community type adds none of these fields.
        when (it) {
            is HttpNearbyCommunity -> {
                it.cityCode?.also { paramsMap["cityCode"] = it }
                it.id?.also { paramsMap["estateId"] = it }
                it.estateName?.also { paramsMap["estateName"] = it }
            }
            is HttpSearchCommunity -> {
                it.cityCode?.also { paramsMap["cityCode"] = it }
                it.estateId?.also { paramsMap["estateId"] = it }
                it.estateName?.also { paramsMap["estateName"] = it }
            }
        }
    }

    val addCommunityApi = NetWorkHelper.instance().createCoroutineApi(MineHouseApi::class.java)
    return addCommunityApi.addCommunity(
        RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(paramsMap))
    )
}
