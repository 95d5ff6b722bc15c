/*
 * Declares the Retrofit endpoints behind the home screen: city lists, channels and banners,
 * recommendations, house lists, news, market reports, the top live room, the floating ball image
 * and map settings. Every method carries an absolute URL on one of two hosts, so Retrofit's base
 * URL plays no part in these calls. Most methods return an RxJava Observable that Retrofit builds
 * per call and that sends nothing until it is subscribed. The last two methods are suspend
 * functions that return the parsed response directly. Request bodies are maps or prebuilt
 * RequestBody objects, so callers fix the keys and the media type.
 */
package com.dorranor.net.api

import com.dorranor.data.model.CityMarkerWeeklyData
import com.dorranor.data.model.MarketWeekly
import com.dorranor.data.model.PageShortVideo
import com.dorranor.entity.RealTimeItemBean
import com.dorranor.entity.home.ChannelData
import com.dorranor.entity.home.City
import com.dorranor.entity.home.CityListData
import com.dorranor.entity.home.FindHouseDetail
import com.dorranor.entity.home.HomeNewRecommendData
import com.dorranor.entity.home.HotPointData
import com.dorranor.entity.home.LeakDetectionData
import com.dorranor.entity.home.MapConfigData
import com.dorranor.entity.home.MorningPaperData
import com.dorranor.entity.home.TradeHouseData
import com.dorranor.entity.live.LiveRoomDetailData
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeApi {
    //获取所有城市列表
    @GET("https://gateway-c.homefinder.example/app/sys/site/2.6.0/list")
    fun getCityList(): Observable<BaseResponse<CityListData?>?>?
    //获取频道列表
    @GET("https://gateway-c.homefinder.example/app/channel/2.6.0/list")
    fun getChannelList(
        @Query("partitionType") partitionType: Int,
        @Query("platform") platform: String,
        @Query("type") type: Int
    ): Observable<BaseResponse<MutableList<ChannelData>>>
    //获取位置轮播
    @POST("https://gateway-c.homefinder.example/app/resource/place/query")
    fun getResourcePosition(@Body body: Map<String, String>): Observable<BaseResponse<MutableList<ChannelData>>>
    //获取轮播图
    @POST("https://gateway-c.homefinder.example/app/banner/2.6.0/list")
    fun getBannerList(@Body body: Map<String, String>): Observable<BaseResponse<MutableList<ChannelData>>>
    //获取地产推荐数据
    @POST("https://gateway-c.homefinder.example/app/recommend/getRecommendForCustomerV3")
    fun getEstateRecommendData(@Body body: RequestBody?): Observable<BaseResponse<MutableList<HomeNewRecommendData>>>
    //获取发现房源详情
    @GET("https://gateway-c.homefinder.example/app/house/card/detail")
    fun getFindHouseDetail(): Observable<FindHouseDetail?>?
    //获取楼盘推荐数据
    @POST("https://gateway-c.homefinder.example/app/recommend/getRecommendForCustomerV2")
    fun getIndexRecommendData(@Body body: RequestBody?): Observable<BaseResponse<MutableList<HomeNewRecommendData>>>

    /**
     * 获取最新城市列表
     */
    @POST("https://bff.homefinder.example/fetch/app/home/getHomeCityList")
    fun getHomeCityList(@Body body: Map<String, String>): Observable<BaseResponse<CityListData>>

    //搜索城市列表
    @POST("https://bff.homefinder.example/fetch/app/home/getHomeSearchCityList")
    fun getHomeSearchCityList(@Body body: Map<String, String>): Observable<BaseResponse<MutableList<City>>>

    //获取信息(热点速递)列表
    @POST("https://gateway-c.homefinder.example/app/information/home/list")
    fun getHotPointNews(@Body body: Map<String, String>): Observable<BaseResponse<HotPointData>>

    //获取租赁||交易房源列表
    @POST("https://bff.homefinder.example/fetch/app/homeHouse/list")
    fun getRecommendVideoList(@Body body: Map<String?, @JvmSuppressWildcards Any?>?): Observable<BaseResponse<MutableList<HomeNewRecommendData?>?>?>?

    //获取推荐视频分页数据
    @POST("https://bff.homefinder.example/fetch/app/homeHouse/list")
    fun requestRecommendVideoList(@Body body: RequestBody?): Observable<BaseResponse<PageShortVideo?>?>?

    //提交房源问答
    @POST("https://bff.homefinder.example/fetch/app/homeHouse/answerQuestion")
    fun answerQuestion(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<Any?>>

    //获取买卖租列表
    @POST("https://bff.homefinder.example/fetch/app/homeHouse/list")
    fun getTradeHouse(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<TradeHouseData>>

    //获取首页捡漏数据
    @POST("https://gateway-c.homefinder.example/app/pick/leak/list")
    fun getHomeLeakDetectionData(@Body body: HashMap<String, Any?>): Observable<BaseResponse<LeakDetectionData>>

    //获取置顶资讯列表
    @GET("https://gateway-c.homefinder.example/app/information/top/list")
    fun getInformationTopList(): Observable<BaseResponse<MutableList<RealTimeItemBean>>>

    //获取晨报
    @GET("https://gateway-c.homefinder.example/app/sys/site/morning/paper")
    fun getMorningPaper(): Observable<BaseResponse<MorningPaperData>>

    //获取城市报价
    @GET("https://gateway-c.homefinder.example/app/newHouse/city/house/price/quotation/get")
    fun getCityMarketWeekly(): Observable<BaseResponse<CityMarkerWeeklyData>>

    //获取每周行情
    @GET("https://gateway-c.homefinder.example/app/recommend/getWeeklySheet")
    fun getMarketWeekly(@Query("isFirst") isFirst: Boolean): Observable<BaseResponse<MarketWeekly>>

    //获取首页置顶直播间
    @GET("https://gateway-c.homefinder.example/app/live/getTopLiveRoom")
    fun homeTopLiveRoom(): Observable<BaseResponse<LiveRoomDetailData?>?>?

    //首页悬浮球
    @GET("https://gateway-c.homefinder.example/app/pendant/management/get/by/platform")
    fun homeBallImage(
        @Query("platform") platform: Int,
        @Query("version") version: String
    ): Observable<BaseResponse<ChannelData?>?>?

    //获取地图配置
    @GET("https://gateway-c.homefinder.example/app/sys/site/map/config")
    fun getMapSet(): Observable<BaseResponse<MapConfigData>>

    //协程方式获取最新城市列表
    @POST("https://bff.homefinder.example/fetch/app/home/getHomeCityList")
    suspend fun getHomeCities(@Body body: Map<String?, String?>?): BaseResponse<CityListData?>?

    //协程方式搜索城市列表
    @POST("https://bff.homefinder.example/fetch/app/home/getHomeSearchCityList")
    suspend fun getHomeSearchCities(@Body body: Map<String?, String?>?): BaseResponse<MutableList<City?>?>?
}
