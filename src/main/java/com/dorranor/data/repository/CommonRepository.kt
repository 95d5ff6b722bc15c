/*
 * Fetches a city's subway lines and business districts from the house search API on the IO
 * dispatcher, wrapping each request in the base class's call. Both requests resolve the city code
 * in the same order, so the two results match the same city.
 */
package com.dorranor.data.repository

import androidx.lifecycle.LifecycleOwner
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HouseSearchApi
import com.dorranor.utils.DataStoreUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommonRepository constructor(owner: LifecycleOwner) : BaseRepository(owner) {

    /**
     * Of these keys, this class reads only CACHED_KEY_CITY_CODE.
     */
    companion object {
        const val CACHED_KEY_CITY_CODE = "cityCode"           // 缓存城市编码
        const val CACHED_KEY_BUSINESS_CIRCLES = "businessCircles"    // 缓存城市商圈信息
        const val CACHED_KEY_SUBWAY_LINES = "subwayLines"       // 缓存城市地铁线路
        const val CACHED_KEY_ALL_METRO = "isAllMetro"            // 缓存城市位置区域地铁
        const val CACHED_KEY_ALL_AREA = "isAllArea"              // 缓存城市位置区域
    }

    /**
     * 获取地铁线路信息
     * 城市编码依次取缓存、当前城市、默认城市
     */
    suspend fun getSubwayLines() = withContext(Dispatchers.IO) {
        call {
            // The as? cast sends a missing or non-String cached value on to the current city, then
            // the default city.
            val cityCode = get(CACHED_KEY_CITY_CODE) as? String ?: DataStoreUtil.cityData?.cityCode ?: DataStoreUtil.getDefaultCityData().cityCode
            // A new API instance is created for each request.
            NetWorkHelper.instance().createCoroutineApi(HouseSearchApi::class.java).getCoroutineSubwayLineData(cityCode)
        }
    }

    /**
     * 获取商圈区域信息
     * 城市编码依次取缓存、当前城市、默认城市
     */
    suspend fun getBusinessCircles() = withContext(Dispatchers.IO) {
        call {
            val cityCode = get(CACHED_KEY_CITY_CODE) as? String ?: DataStoreUtil.cityData?.cityCode ?: DataStoreUtil.getDefaultCityData().cityCode
            NetWorkHelper.instance().createCoroutineApi(HouseSearchApi::class.java).getCoroutineDistrictList(cityCode)
        }
    }
}
