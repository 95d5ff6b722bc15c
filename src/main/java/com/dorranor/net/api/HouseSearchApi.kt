/*
 * Declares the Retrofit endpoints for house search: suggestion and per-category searches, hot
 * search words, subway and district filters, estate follow state, weekly reports, house lists and
 * dictionary config. Every URL is absolute and sits on one of two hosts. Subway and district data
 * each come in two forms. One is an Observable call with no parameters. The other is a suspend
 * call on a separate path that takes a site code. Bodies are maps, so each caller fixes the keys
 * the server expects.
 */
package com.dorranor.net.api

import com.dorranor.entity.DistrictBean
import com.dorranor.entity.HouseBodyData
import com.dorranor.entity.HouseWeekReportData
import com.dorranor.entity.SearchHotKeyBean
import com.dorranor.entity.SearchHouseResultBean
import com.dorranor.entity.home.ChannelData
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * searchEstateHouseList, searchNewHouseList, searchTradeHouseList and searchRentHouseList take the
 * same map and return the same result list. Only the URL picks the category, and the first of the
 * four is on the other host. doAttentionEstateAction sends nothing but estateId, so no parameter
 * here chooses between follow and unfollow. A null estateId makes Retrofit throw
 * IllegalArgumentException when it builds the path.
 */
interface HouseSearchApi {
    /**
     * 搜索房源，楼盘，经纪人，医院，商场，小区，学校联想词条接口
     */
    @POST("https://bff.homefinder.example/fetch/app/estate/search")
    fun searchEstateHouseList(@Body body: Map<String, String>): Observable<BaseResponse<MutableList<SearchHouseResultBean>>>

    /**
     * 搜索新房
     */
    @POST("https://gateway-c.homefinder.example/app/search/new/house")
    fun searchNewHouseList(@Body body: Map<String, String>): Observable<BaseResponse<MutableList<SearchHouseResultBean>>>

    /**
     * 搜索二手房
     */
    @POST("https://gateway-c.homefinder.example/app/search/trade/house")
    fun searchTradeHouseList(@Body body: Map<String, String>): Observable<BaseResponse<MutableList<SearchHouseResultBean>>>

    /**
     * 搜索租房
     */
    @POST("https://gateway-c.homefinder.example/app/search/rent/house")
    fun searchRentHouseList(@Body body: Map<String, String>): Observable<BaseResponse<MutableList<SearchHouseResultBean>>>

    /**
     * 增加新房搜索关键词
     */
    @POST("https://gateway-c.homefinder.example/app/search/add/house/word")
    fun addNewHouseHotWord(@Body body: Map<String?, @JvmSuppressWildcards Any?>?): Observable<BaseResponse<Any?>?>?

    /**
     * 获取新房搜索关键词列表
     */
    @POST("https://gateway-c.homefinder.example/app/search/hot/word")
    fun getHouseHotWordList(@Body body: Map<String, Int>): Observable<BaseResponse<MutableList<SearchHotKeyBean>>>

    /**
     * 获取地铁线路列表数据
     */
    @GET("https://gateway-c.homefinder.example/app/metro/list")
    fun getSubwayLineData(): Observable<BaseResponse<MutableList<DistrictBean>>>

    /**
     * Retrofit leaves a null siteCode out of the query string instead of failing. The returned
     * list is declared nullable, so callers must handle a null list.
     */
    @GET("https://gateway-c.homefinder.example/app/metro/listForDirect")
    suspend fun getCoroutineSubwayLineData(@Query("siteCode") siteCode: String?): BaseResponse<MutableList<DistrictBean>?>

    /**
     * 获取行政区列表数据
     */
    @GET("https://gateway-c.homefinder.example/app/trade/getRegionTree")
    fun getDistrictList(): Observable<BaseResponse<MutableList<DistrictBean>>>

    /**
     * This is the suspend counterpart of getDistrictList, on its own path. As with the subway
     * call, a null siteCode is simply omitted, and Retrofit throws a non-2xx reply as an exception
     * instead of returning it.
     */
    @GET("https://gateway-c.homefinder.example/app/trade/getRegionTreeForDirect")
    suspend fun getCoroutineDistrictList(@Query("siteCode") siteCode: String?): BaseResponse<MutableList<DistrictBean>?>
    //******  关注  取关 ******//
    @GET("https://gateway-c.homefinder.example/app/estate/focus/{estateId}")
    fun doAttentionEstateAction(@Path("estateId") estateId: String?): Observable<BaseResponse<Any>>

    //******  获取楼盘是否已关注 ******//
    @GET("https://gateway-c.homefinder.example/app/estate/isFocus/{estateId}")
    fun getEstateIsFocus(@Path("estateId") estateId: String?): Observable<BaseResponse<Any?>>

    //******  获取报告列表数据    ******//
    @POST("https://gateway-c.homefinder.example/app/week/report")
    fun getHouseWeekReport(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<HouseWeekReportData>>

    //获取房源列表
    @POST("https://bff.homefinder.example/fetch/app/homeHouse/list")
    fun getHouseList(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<HouseBodyData>>

    /**
     * 获取系统字典配置
     */
    @POST("https://gateway-c.homefinder.example/app/system/dictionary/config")
    fun getSystemDicConfig(@Body body: Map<String, String>): Observable<BaseResponse<MutableList<ChannelData>>>
}
