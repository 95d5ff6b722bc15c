/*
 * Builds the JSON request for one page of rent listings from filter values stored in the given
 * HouseRepository, then posts it through the rent API. Only filters that are present are sent.
 * List filters become arrays, and siteCode comes from the saved city data. The repository's "page"
 * entry is read and rewritten here, so it always holds the last page requested.
 */
package com.dorranor.data.repository

import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.data.model.PageReqRentList
import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.RequestRentApi
import com.dorranor.utils.DataStoreUtil
import okhttp3.RequestBody

internal suspend fun requestRentList(repository: HouseRepository, isLoadMore: Boolean): BaseResponse<PageReqRentList?> {
    val mediaType = MainApplication.jsonMediaType
    val params = HashMap<String, Any?>()
    (repository.get("orderByVO"))?.let { params["orderByVO"] = it }
    (repository.get("countryAreaName"))?.let { params["countryAreaName"] = it }
    (repository.get("kindList") as? List<*>)?.let {
        params["kindList"] = it.toTypedArray()
    }
    (repository.get("metroLine"))?.let { params["metroLine"] = it }
    (repository.get("orientationList") as? List<*>)?.let {
        params["orientationList"] = it.toTypedArray()
    }
    (repository.get("rentPriceList") as? List<*>)?.let {
        params["rentPriceList"] = it.toTypedArray()
    }
    (repository.get("roomList") as? List<*>)?.let {
        params["roomList"] = it.toTypedArray()
    }
    // siteCode is added only when both the city data and its cityCode are non-null.
    DataStoreUtil.getCityData()?.let {
        it.cityCode?.let { cityCode -> params["siteCode"] = cityCode }
    }
    (repository.get("subwayList") as? List<*>)?.let {
        params["subwayList"] = it.toTypedArray()
    }
    (repository.get("tagList") as? List<*>)?.let {
        params["tagList"] = it.toTypedArray()
    }
    (repository.get("tradeAreaNameList") as? List<*>)?.let {
        params["tradeAreaNameList"] = it.toTypedArray()
    }

    // Loading more advances the stored page; otherwise paging restarts at 1
    if (isLoadMore && repository.get("page") != null) {
        // The stored page must be an Int, or this cast throws.
        params["page"] = repository.get("page") as Int + 1
        repository.put("page", repository.get("page") as Int + 1)
    } else {
        params["page"] = 1
        repository.put("page", 1)
    }
    params["size"] = 10

    // Exceptions from the network call are not caught here and reach the caller.
    return NetWorkHelper.instance().createCoroutineApi(RequestRentApi::class.java)
        .selectRequestRentList(
            RequestBody.create(mediaType, GsonUtils.toJson(params))
        )
}
