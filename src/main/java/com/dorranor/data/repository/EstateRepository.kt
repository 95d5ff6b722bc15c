/*
 * Fetches home-page estate data over the network: navigation channels, resource positions,
 * recommended, followed, hot and similar listings, a market weekly and a city list. Each request
 * method builds its parameters, gets an API from NetWorkHelper, subscribes on a new thread and
 * hands the result to the caller's success and failure lambdas through NetObserver. Paging state
 * is held in fields that last across calls. The recommend, followed and similar requests all read
 * and advance page and totalPages, while secondPage serves only the fallback recommendation.
 * Callers set houseBean and houseType before calling requestSimilarEstates and
 * requestRecommendEstatesWithNoMoreSimilar, because those methods read them to fill the query.
 */
package com.dorranor.data.repository

import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.base.AppInfoKeys
import com.dorranor.data.model.HotRecommendEstate
import com.dorranor.data.model.MarketWeekly
import com.dorranor.entity.HouseBean
import com.dorranor.entity.HouseBodyData
import com.dorranor.entity.home.ChannelData
import com.dorranor.entity.home.CityListData
import com.dorranor.entity.home.HomeNewRecommendData
import com.dorranor.net.NetObserver
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.AttentionApi
import com.dorranor.net.api.HomeApi
import com.dorranor.net.api.HouseSearchApi
import com.dorranor.utils.DataStoreUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * 首页房屋数据仓库 - 负责房屋数据获取
 */
class EstateRepository {

    /**
     * Page count from the last followed or similar response. Null means the count is unknown, so
     * load-more is not cut short.
     */
    private var totalPages: Int? = null
    /**
     * Written from the fallback recommendation response; no method here reads it.
     */
    private var totalSecondPages: Int? = null
    /**
     * Next page to request. It is shared by requestRecommendData, requestFocusedEstates and
     * requestSimilarEstates, so a reset or increment in one is seen by the other two.
     */
    private var page: Int = 1
    /**
     * Page for requestRecommendEstatesWithNoMoreSimilar. It starts at 1 and is never reset, so
     * only calls made before the first successful response reach the network.
     */
    private var secondPage: Int = 1
    /**
     * Chooses the fallback request type; it stays 1 unless setHouseType changes it.
     */
    private var houseType: Int = 1

    /**
     * 请求导航项数据
     */
    fun requestNaviItems(type: Int, onSuccessCallback: (list: List<ChannelData>) -> Unit, onFailedCallback: (code: Int?, msg: String?) -> Unit) {
        // Callbacks run on the main thread because of observeOn; the last two arguments are fixed
        // values passed as they stand.
        NetWorkHelper.instance().createApi(HomeApi::class.java).getChannelList(type, "2", 6)
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetObserver<List<ChannelData>>(onSuccess = onSuccessCallback, onFailure = onFailedCallback) {})
    }

    /**
     * 请求资源位置数据
     */
    fun requestResources(onSuccessCallback: (list: List<ChannelData>) -> Unit, onFailedCallback: (code: Int?, msg: String?) -> Unit) {
        // Sent as query parameters, not as a JSON body like the recommend and similar requests.
        val queryMap: HashMap<String, String> = HashMap()
        queryMap["pageType"] = "1"
        queryMap["version"] = "2.6.0"
        queryMap["platform"] = "2"
        queryMap["resourcePlaceType"] = "3"
        NetWorkHelper.instance().createApi(HomeApi::class.java).getResourcePosition(queryMap)
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetObserver<List<ChannelData>>(onSuccess = onSuccessCallback, onFailure = onFailedCallback) {})

    }

    /**
     * 请求推荐房源数据
     */
    fun requestRecommendData(
        isLoadMore: Boolean,
        onSuccessCallback: (list: List<HomeNewRecommendData>) -> Unit,
        onFailedCallback: (code: Int?, msg: String?) -> Unit
    ) {
        // Built as a map and then serialized to JSON so it can be sent as the request body.
        val queryMap = HashMap<String, Any>()
        // A fresh load restarts at page 1; load-more reuses the page advanced by the last
        // non-empty response.
        if (!isLoadMore) {
            page = 1
        }
        queryMap["page"] = page
        queryMap["size"] = 10
        // With agreement the stable device id is sent; otherwise the current time in milliseconds
        // is sent, so each call carries a different value.
        if (DataStoreUtil.agreeIn) {
            queryMap["equipId"] = AppInfoKeys.uniqueDeviceId()
        } else {
            queryMap["equipId"] = System.currentTimeMillis().toString()
        }
        val json = GsonUtils.toJson(queryMap)
        val requestBody = RequestBody.create(MainApplication.jsonMediaType, json)
        // Results are delivered on an io thread, not the main thread, so callers must switch
        // threads before touching views.
        NetWorkHelper.instance().createApi(HomeApi::class.java).getEstateRecommendData(requestBody)
            .subscribeOn(Schedulers.newThread())
            .observeOn(Schedulers.io())
            .subscribe(object : NetObserver<List<HomeNewRecommendData>>(onSuccess = {
                if (!it.isNullOrEmpty()) {
                    // Only a non-empty list advances the page; an empty or null list leaves it as
                    // it is, so the next load-more asks for the same page again.
                    page++
                }
                onSuccessCallback(it)
            }, onFailure = onFailedCallback) {})
    }

    /**
     * 请求关注的房源数据
     */
    fun requestFocusedEstates(
        isLoadMore: Boolean = true,
        onSuccessCallback: (list: List<HouseBean>) -> Unit,
        onFailedCallback: (code: Int?, msg: String?) -> Unit
    ) {
        val queryMap = HashMap<String, Any>()
        // A fresh load also clears the known page count, so the first response sets it again.
        if (!isLoadMore) {
            totalPages = null
            page = 1
        } else {
            // Example: with totalPages at 3, three successful loads leave page at 4, and the next
            // load-more returns an empty list at once without a request.
            if (totalPages != null && page > totalPages!!) {
                onSuccessCallback(emptyList())
                return
            }
        }
        queryMap["page"] = page
        queryMap["size"] = 10
        val json = GsonUtils.toJson(queryMap)
        val requestBody = RequestBody.create(MainApplication.jsonMediaType, json)
        // There is no observeOn here, so callbacks run on the new thread the request was
        // subscribed on.
        NetWorkHelper.instance().createApi(AttentionApi::class.java).getFocusedEstates(requestBody)
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : NetObserver<HouseBodyData>(onSuccess = {
                if (it != null) {
                    // Stored before the page is advanced, so the guard on the next load-more
                    // compares against this response's count.
                    totalPages = it.totalPages
                    page++
                    onSuccessCallback(it.data)
                } else {
                    // A null body yields an empty list and leaves page and totalPages untouched.
                    onSuccessCallback(emptyList())
                }
            }, onFailure = onFailedCallback) {})
    }

    /**
     * 请求热门房源数据
     */
    fun requestHotEstates(
        onSuccessCallback: (estates: HotRecommendEstate) -> Unit,
        onFailedCallback: (code: Int?, msg: String?) -> Unit
    ) {
        val queryMap = HashMap<String, Any>()
        queryMap["type"] = 30
        queryMap["isSubList"] = true
        queryMap["size"] = 5
        val json = GsonUtils.toJson(queryMap)
        val requestBody = RequestBody.create(MainApplication.jsonMediaType, json)
        // The response is passed through unchanged, and no paging state is read or written.
        NetWorkHelper.instance().createApi(AttentionApi::class.java).getHotEstates(requestBody)
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : NetObserver<HotRecommendEstate>(onSuccess = {
                onSuccessCallback(it)
            }, onFailure = onFailedCallback) {})
    }

    /**
     * 请求相似房源数据
     */
    fun requestSimilarEstates(
        isLoadMore: Boolean,
        type: Int,
        onSuccessCallback: (list: List<HouseBean>) -> Unit,
        onFailedCallback: (code: Int?, msg: String?) -> Unit
    ) {
        val queryMap = HashMap<String, Any>()
        if (!isLoadMore) {
            page = 1
            totalPages = null
        } else {
            if (totalPages != null && page > totalPages!!) {
                onSuccessCallback(emptyList())
                return
            }
        }
        queryMap["page"] = page
        // Pages of 20 here, versus 10 in the other paged requests.
        queryMap["size"] = 20
        queryMap["type"] = type
        queryMap["isSubList"] = true
        // Without an earlier setHouseBean call, houseBean is null and only the paging, type and
        // isSubList fields are sent.
        if (houseBean?.houseId != null) {
            queryMap["houseId"] = houseBean!!.houseId!!
        }
        // Each type copies a different subset of houseBean fields; any other type adds nothing
        // more.
        when (type) {
            31 -> {
                if (houseBean?.salePrice != null) {
                    // Prices are converted to Double and sent only when greater than zero, so a
                    // zero price is left out rather than sent as 0.
                    if (houseBean!!.salePrice!!.toDouble() > 0) {
                        queryMap["salePrice"] = houseBean!!.salePrice!!.toDouble()
                    }
                }
                if (houseBean?.rooms != null) {
                    queryMap["roomNum"] = houseBean!!.rooms!!
                }
                if (houseBean?.parlor != null) {
                    queryMap["parlorNum"] = houseBean!!.parlor!!
                }
                if (houseBean?.area != null) {
                    queryMap["area"] = houseBean!!.area!!
                }
            }
            32 -> {
                // cellPrice is sent under the key rentPrice.
                if (houseBean?.cellPrice != null) {
                    if (houseBean!!.cellPrice!!.toDouble() > 0) {
                        queryMap["rentPrice"] = houseBean!!.cellPrice!!.toDouble()
                    }
                }
                if (houseBean?.area != null) {
                    queryMap["area"] = houseBean!!.area!!
                }
            }
            33 -> {
                // salePriceStart is sent under the same salePrice key that type 31 uses.
                if (houseBean?.salePriceStart != null) {
                    if (houseBean!!.salePriceStart!!.toDouble() > 0) {
                        queryMap["salePrice"] = houseBean!!.salePriceStart!!.toDouble()
                    }
                }
                if (houseBean?.houseKeeperType != null) {
                    // Converted to Int before serialization.
                    queryMap["houseKeeperType"] = houseBean!!.houseKeeperType!!.toInt()
                }
            }
        }
        val json = GsonUtils.toJson(queryMap)
        val requestBody = RequestBody.create(MainApplication.jsonMediaType, json)
        NetWorkHelper.instance().createApi(AttentionApi::class.java).getSimilarEstates(requestBody)
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : NetObserver<HouseBodyData>(onSuccess = {
                if (it != null) {
                    // Follows the same paging rule as the followed list, sharing the same page and
                    // totalPages fields.
                    totalPages = it.totalPages
                    page++
                    onSuccessCallback(it.data)
                } else {
                    onSuccessCallback(emptyList())
                }
            }, onFailure = onFailedCallback) {})
    }

    /**
     * 请求市场周报数据
     */
    fun requestMarketWeekly(
        onSuccessCallback: (marketWeekly: MarketWeekly) -> Unit,
        onFailedCallback: (code: Int?, msg: String?) -> Unit
    ) {
        // The false argument is passed as it stands; callbacks run on the main thread.
        NetWorkHelper.instance().createApi(HomeApi::class.java).getMarketWeekly(false)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetObserver<MarketWeekly>(onSuccess = {
                onSuccessCallback(it)
            }, onFailure = onFailedCallback) {})
    }

    /**
     * 请求城市数据
     */
    fun requestCitiesData(
        onSuccessCallback: (cityList: CityListData) -> Unit,
        onFailedCallback: (code: Int?, msg: String?) -> Unit
    ) {
        val queryMap = HashMap<String, String>()
        queryMap["version"] = "2.6.0"
        // Only the version is sent; results arrive on an io thread.
        NetWorkHelper.instance().createApi(HomeApi::class.java).getHomeCityList(queryMap)
            .subscribeOn(Schedulers.newThread())
            .observeOn(Schedulers.io())
            .subscribe(object : NetObserver<CityListData>(onSuccess = {
                onSuccessCallback(it)
            }, onFailure = onFailedCallback) {})
    }

    /**
     * Source of the fields for requestSimilarEstates, kept until it is replaced through
     * setHouseBean.
     */
    private var houseBean: HouseBean? = null

    /**
     * 设置房屋数据（用于相似房源请求）
     */
    fun setHouseBean(bean: HouseBean?) {
        this.houseBean = bean
    }

    /**
     * 获取房屋数据
     */
    fun getHouseBean(): HouseBean? = houseBean

    /**
     * 获取房屋类型
     */
    fun getHouseType(): Int = houseType

    /**
     * 设置房屋类型
     */
    fun setHouseType(type: Int) {
        houseType = type
    }

    /**
     * 无更多相似房源时请求推荐房源，只请求第一页
     */
    fun requestRecommendEstatesWithNoMoreSimilar(onSuccessCallback: (list: List<HouseBean>) -> Unit, onFailedCallback: (code: Int?, msg: String?) -> Unit) {
        // After one successful response secondPage is 2, so every later call returns here without
        // invoking either callback.
        if (secondPage > 1) return
        val queryMap = HashMap<String, Any>()
        queryMap["page"] = secondPage
        queryMap["size"] = 10
        // houseType 1 maps to 23, 2 maps to 24, and any other value maps to 22.
        queryMap["type"] = if (houseType == 1) {
            23
        } else {
            if (houseType == 2) {
                24
            } else {
                22
            }
        }
        queryMap["isSubList"] = true
        // Sends a query map through the search API rather than a JSON body.
        NetWorkHelper.instance().createApi(HouseSearchApi::class.java).getHouseList(queryMap)
            .subscribeOn(Schedulers.newThread())
            .observeOn(Schedulers.io())
            .subscribe(object : NetObserver<HouseBodyData>(onSuccess = {
                if (it != null) {
                    totalSecondPages = it.totalPages
                    // Advancing the page here is what makes the guard at the top of this method
                    // return early on later calls.
                    secondPage++
                    onSuccessCallback(it.data)
                } else {
                    // A null body still returns an empty list but leaves secondPage at 1, so the
                    // method can still reach the network on the next call.
                    onSuccessCallback(emptyList())
                }
            }, onFailure = onFailedCallback) {})
    }
}
