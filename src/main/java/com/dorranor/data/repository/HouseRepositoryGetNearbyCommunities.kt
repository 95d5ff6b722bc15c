/*
 * Posts caller-built query parameters as a JSON body to the nearby-communities endpoint and
 * returns the list response as it is; the keys the map needs come from callers and are not checked
 * here.
 */
package com.dorranor.data.repository

import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.data.model.HttpNearbyCommunity
import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.MineHouseApi
import okhttp3.RequestBody

suspend fun HouseRepository.getNearbyCommunities(paramsMap: HashMap<String, Any>): BaseResponse<List<HttpNearbyCommunity>> {
    val selectNearbyCommunitiesApi = NetWorkHelper.instance().createCoroutineApi(MineHouseApi::class.java)
    return selectNearbyCommunitiesApi.selectNearbyCommunities(
        RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(paramsMap))
    )
}
