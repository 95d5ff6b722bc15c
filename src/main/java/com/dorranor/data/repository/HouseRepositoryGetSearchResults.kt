/*
 * Serialises the caller's search parameters to JSON and posts them to the community search
 * endpoint, returning the matching communities wrapped in BaseResponse.
 */
package com.dorranor.data.repository

import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.data.model.HttpSearchCommunity
import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.MineHouseApi
import okhttp3.RequestBody

/**
 * Values in the map may be null; how they appear in the JSON depends on the Gson setup behind
 * GsonUtils.
 */
suspend fun HouseRepository.getSearchResults(paramsMap: HashMap<String, Any?>): BaseResponse<List<HttpSearchCommunity>> {
    val searchCommunityResultsApi = NetWorkHelper.instance().createCoroutineApi(MineHouseApi::class.java)
    return searchCommunityResultsApi.getSearchCommunityResults(
        RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(paramsMap))
    )
}
