package com.dorranor.net.api

import com.dorranor.data.model.HttpNearbyCommunity
import com.dorranor.data.model.HttpSearchCommunity
import com.dorranor.entity.mine.EstateHouseDetailData
import com.dorranor.entity.mine.EstateMarketData
import com.dorranor.entity.mine.EstateTradeMarketBigData
import com.dorranor.entity.mine.EstateTradeMarketData
import com.dorranor.entity.mine.HouseEvaluateData
import com.dorranor.entity.mine.MineHouseEstateData
import com.dorranor.entity.mine.MineHouseResponse
import com.dorranor.entity.mine.NearbyEstateData
import com.dorranor.entity.mine.PriceTrendData
import com.dorranor.entity.mine.RecentTradeData
import com.dorranor.entity.mine.SupplyContrastData
import com.dorranor.entity.mine.TradeConditionData
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 个人中心房源相关API接口
 */
interface MineHouseApi {

    /**
     * 获取我的小区列表
     */
    @GET("https://gateway.house-app.example/app/my/home/estate/list/get")
    fun getMineHouseEstateList(@QueryMap baseInfo: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<MineHouseResponse<MineHouseEstateData>>>

    /**
     * 获取我的小区详情
     */
    @GET("https://gateway.house-app.example/app/my/home/estate/all/detail/get")
    fun getMineHouseEstateDetail(@QueryMap baseInfo: Map<String, String?>): Observable<BaseResponse<EstateHouseDetailData?>>

    /**
     * 获取我的小区大数据
     */
    @POST("https://gateway.house-app.example/app/my/home/estate/all/big/data/get")
    fun getMineHouseEstateBigData(@Body baseInfo: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<EstateTradeMarketBigData?>>

    /**
     * 删除我的小区房源
     */
    @POST("https://gateway.house-app.example/app/my/home/estate/delete")
    fun deleteMineHouseEstate(@Body baseInfo: Map<String, String?>): Observable<BaseResponse<List<NearbyEstateData?>>>

    /**
     * 获取评估详情
     */
    @GET("https://gateway.house-app.example/app/my/home/estate/detail/get")
    fun getMineHouseEvaluate(@QueryMap baseInfo: Map<String, String?>): Observable<BaseResponse<HouseEvaluateData?>>

    /**
     * 获取楼盘周成交行情
     */
    @POST("https://gateway.house-app.example/house-data/subscribe/house/type/week")
    fun getMineHouseEstateMarket(@Body baseInfo: Map<String, String?>): Observable<BaseResponse<List<EstateMarketData>>>

    /**
     * 获取附近小区列表
     */
    @POST("https://gateway.house-app.example/app/my/home/estate/page/get")
    fun getMineHouseEstateNearby(@Body baseInfo: Map<String, String?>): Observable<BaseResponse<List<NearbyEstateData>>>

    /**
     * 获取小区房价走势
     */
    @POST("https://gateway.house-app.example/house-data/community/getCommunityHousePriceList")
    fun getEstatePriceTrend(@Body baseInfo: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<MutableList<PriceTrendData>>>

    /**
     * 获取小区近期成交
     */
    @POST("https://gateway.house-app.example/house-data/new/house/terminal/recentDealRecord")
    fun getEstateRecentTrade(@Body baseInfo: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<List<RecentTradeData>>>

    /**
     * 获取小区待售供应对比
     */
    @POST("https://gateway.house-app.example/house-data/subscribe/house/comparison/trend/chart")
    fun getEstateSupplyContrast(@Body baseInfo: Map<String, String?>): Observable<BaseResponse<List<SupplyContrastData>>>

    /**
     * 获取小区楼盘成交条件
     */
    @POST("https://gateway.house-app.example/house-data/subscribe/deal/num/chart")
    fun getEstateTradeCondition(@Body baseInfo: Map<String, String?>): Observable<BaseResponse<List<TradeConditionData>>>

    /**
     * 获取楼盘行情详情
     */
    @POST("https://gateway.house-app.example/house-data/house/quotation/getCommunityInfo")
    fun getEstateTradeMarket(@Body baseInfo: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<EstateTradeMarketData?>>

    /**
     * 是否订阅此楼盘
     */
    @POST("https://gateway.house-app.example/house-data/house/subscription/judge")
    fun isDataSubscription(@Body baseInfo: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<Any?>>

    /**
     * 订阅楼盘数据
     */
    @POST("https://gateway.house-app.example/house-data/house/subscription/addDataSubscription")
    fun addDataSubscription(@Body baseInfo: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<Any?>>

    /**
     * 取消订阅楼盘数据
     */
    @POST("https://gateway.house-app.example/house-data/house/subscription/cancelDataSubscription")
    fun cancelDataSubscription(@Body baseInfo: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<Any?>>

    /**
     * 添加中台小区
     */
    @POST("https://gateway.house-app.example/app/my/home/estate/add")
    suspend fun addCommunity(@Body baseInfo: RequestBody): BaseResponse<Any>

    /**
     * 更新中台小区
     */
    @POST("https://gateway.house-app.example/app/my/home/estate/update")
    suspend fun editCommunity(@Body baseInfo: RequestBody): BaseResponse<Any>

    /**
     * 获取搜索小区房源结果
     */
    @POST("https://gateway.house-app.example/app/my/home/estate/list/get/search")
    suspend fun getSearchCommunityResults(@Body baseInfo: RequestBody): BaseResponse<List<HttpSearchCommunity>>

    /**
     * 根据经纬度获取附近小区
     */
    @POST("https://gateway.house-app.example/app/my/home/estate/top/get")
    suspend fun selectNearbyCommunities(@Body baseInfo: RequestBody): BaseResponse<List<HttpNearbyCommunity>>

}
