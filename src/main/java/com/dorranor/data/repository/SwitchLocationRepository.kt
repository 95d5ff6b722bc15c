/*
 * Supplies data for the location-switching screen. It fetches city lists from the home or video
 * API, choosing by the DataSource cached under CACHED_KEY_DATA_SOURCE, and flattens the returned
 * per-letter groups into header and city rows through reflection. It also matches a located city
 * name against the data cached under CACHED_KEY_CITIES. Both keys are read through the inherited
 * get, so they must be populated before getCityList or getLocation is used. Network calls run on
 * Dispatchers.IO and are wrapped by call into a Result.
 */
package com.dorranor.data.repository

import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.StringUtils
import com.dorranor.R
import com.dorranor.adapter.video.entity.CitySection
import com.dorranor.data.model.CityList
import com.dorranor.entity.home.City
import com.dorranor.entity.home.CityListData
import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HomeApi
import com.dorranor.net.api.VideoApi
import com.dorranor.utils.MUtils
import com.dorranor.utils.PinyinUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * 切换位置页面的Repository
 */
class SwitchLocationRepository(owner: LifecycleOwner) : BaseRepository(owner) {

    /**
     * 将多个缓存的key放到同一个文件里
     */
    companion object {
        /**
         * Holds the fetched CityList or CityListData that getLocation searches.
         */
        const val CACHED_KEY_CITIES = "cities"
        /**
         * Holds a DataSource value that decides which API getCityList calls.
         */
        const val CACHED_KEY_DATA_SOURCE = "dataSource"
    }

    /**
     * 数据源
     */
    enum class DataSource {
        HOME,
        LOCAL_VIDEO,
        ADD_COMMUNITY,
        PUBLISH_RENT
    }

    /**
     * 定位状态
     */
    enum class LocationStatus(@StringRes val stringRes: Int) {
        POSITIONING(R.string.statement_in_positioning),
        LOCATION_FAILURE(R.string.statement_location_failure),
        NO_AUTHORITY(R.string.toast_no_authority)
    }

    /**
     * 从服务器获取城市列表
     */
    suspend fun getCityList(cityName: String?): Result<*> = withContext(Dispatchers.IO) {
        // The home and video calls return different response types, so the result of the when is
        // cast to one common BaseResponse type.
        @Suppress("UNCHECKED_CAST")
        call {
            (when (get(CACHED_KEY_DATA_SOURCE)) {
                // HOME, ADD_COMMUNITY and PUBLISH_RENT share the home APIs; LOCAL_VIDEO, or a
                // missing or non-DataSource cached value, falls through to the video API.
                DataSource.HOME, DataSource.ADD_COMMUNITY, DataSource.PUBLISH_RENT -> {
                    // A null or empty name lists every home city, while any other text is sent as
                    // keyWord to the search endpoint.
                    if (TextUtils.isEmpty(cityName)) {
                        //获取首页城市列表
                        val params: MutableMap<String?, String?> = HashMap()
                        params["version"] = "2.6.0"
                        NetWorkHelper.instance().createCoroutineApi(HomeApi::class.java)
                            .getHomeCities(params)
                    } else {
                        //获取搜索首页城市列表
                        val params: MutableMap<String?, String?> = HashMap()
                        params["version"] = "2.6.0"
                        params["keyWord"] = cityName
                        NetWorkHelper.instance().createCoroutineApi(HomeApi::class.java)
                            .getHomeSearchCities(params)
                    }
                }
                else -> {
                    //获取短视频城市列表
                    NetWorkHelper.instance().createCoroutineApi(VideoApi::class.java)
                        .selectCities(cityName.orEmpty())
                }
            }) as BaseResponse<Any?>
        }
    }

    /**
     * 将从服务器获取到的城市列表转换为[List]<[CitySection]>
     * @param cities [CityListData]或[CityList]
     */
    fun convertCityData(cities: Any): List<CitySection> {
        val citySections: ArrayList<CitySection> = ArrayList()
        // Each non-null declared field counts as one letter group whose field name becomes the
        // header. For example, a field a holding two cities yields an "A" header followed by two
        // city rows. Null fields are skipped.
        val fields = cities.javaClass.declaredFields
        for (field in fields) {
            field.isAccessible = true
            val `object` = field[cities]
            if (`object` != null) {
                val key = field.name
                citySections.add(CitySection(true, key.uppercase(Locale.ROOT), null))
                for (city in `object` as List<*>) {
                    citySections.add(CitySection(false, null, city as City))
                }
            }
        }
        return citySections
    }

    /**
     * 根据城市名称进行最大程度匹配，匹配到了返回城市model，未匹配到返回null
     */
    fun getLocation(cityName: String): City? {
        val letter = PinyinUtils.getPinyinFirstLetter(cityName)
        val firstLetter = StringUtils.lowerFirstLetter(letter)
        val cities = get(CACHED_KEY_CITIES)
        if (cities != null) {
            // The Pinyin initial is looked up lowercase in CityList but uppercase in CityListData,
            // because the two types key their groups differently.
            val citiesInfoList: List<City>? =
                if (cities is CityList) cities.getKey(firstLetter) else if (cities is CityListData) cities.getKey(
                    firstLetter.uppercase(Locale.ROOT)
                ) else null
            if (citiesInfoList != null) {
                for (info in citiesInfoList) {
                    val name = MUtils.NoEmptyString(info.cityName)
                    // An exact match or a stored name that prefixes the input both count, so an
                    // input that adds a suffix to a stored name still matches. The first hit in
                    // list order wins.
                    if (name == cityName || cityName.startsWith(name)) {
                        return info
                    }
                }
            }
        }

        return null
    }

    /**
     * 获取城市数据里包含的首字母
     * @param cities [com.dorranor.entity.home.CityListData]或[com.dorranor.data.model.CityList]
     */
    fun getFirstLetterList(cities: Any): List<String> {
        val list: ArrayList<String> = ArrayList()
        // Walks the fields the same way as convertCityData, so these letters line up with the
        // headers it produces.
        val fields = cities.javaClass.declaredFields
        for (field in fields) {
            field.isAccessible = true
            val `object` = field[cities]
            if (`object` != null) {
                val key = field.name
                list.add(key.uppercase(Locale.ROOT))
            }
        }
        return list
    }

    /**
     * 验证城市是否有首页
     */
    suspend fun requestIfCityExistsInIndexPage(cityCode: String) = withContext(Dispatchers.IO) {
        // Unlike getCityList, this passes true to call and returns whatever Result that produces.
        call(true) {
            NetWorkHelper.instance().createCoroutineApi(VideoApi::class.java)
                .isCityExistsInIndexPage(cityCode)
        }
    }
}
