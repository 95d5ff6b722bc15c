/*
 * Retrofit calls for the heart-select recommendations: following and unfollowing a house, the
 * filter options and region tree, recommended new, second-hand and rented houses, logging a click
 * on one, and asking whether to open the current house. Each call returns an RxJava Observable.
 * GET calls put their @Query values in the URL, so a houseType of 2 is sent as houseType=2.
 */
package com.dorranor.net.api

import com.dorranor.entity.home.HeartFilterData
import com.dorranor.entity.home.HeartHouseData
import com.dorranor.entity.home.RegionTreeData
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Several map bodies are typed Any? so that callers may leave values null; focusHouse takes such a
 * map, while cancelFocus does not. getRegionTree hits the same path as AgentApi.getUrbanAreas but
 * reads the elements as RegionTreeData.
 */
interface HeartHouseApi {
    /* * @des 全局关注 */
    @POST("https://gateway.house.example/app/customer/houseFocus/focus")
    fun focusHouse(@Body jsonMap: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<Any>>

    /* * @des 取关 */
    @POST("https://gateway.house.example/app/customer/houseFocus/cancelFocus")
    fun cancelFocus(@Body jsonMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<Any>>

    /* * 获取心选推荐的筛选条件 */
    @GET("https://gateway.house.example/app/house/selectLike/getSelectLikeDetail")
    fun getSelectLikeDetail(@Query("houseType") houseType: Int): Observable<BaseResponse<HeartFilterData>>

    /* * @des 获取地图树 */
    @GET("https://gateway.house.example/app/trade/getRegionTree")
    fun getRegionTree(): Observable<BaseResponse<List<RegionTreeData>>>

    /* * @des 新房心选 */
    @POST("https://gateway.house.example/app/house/selectLike/getNewSelectLike")
    fun getNewSelectLike(@Body jsonMap: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<HeartHouseData>>

    /* * @des 二手房心选 */
    @POST("https://gateway.house.example/app/house/selectLike/getTradeSelectLike")
    fun getTradeSelectLike(@Body jsonMap: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<HeartHouseData>>

    /* * @des 租房心选 */
    @POST("https://gateway.house.example/app/house/selectLike/getRentSelectLike")
    fun getRentSelectLike(@Body jsonMap: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<HeartHouseData>>

    /* * 心选房源操作，点击事件 */
    @POST("https://gateway.house.example/app/house/selectLike/operateHouseSelectLike")
    fun operateHouseSelectLike(@Body jsonMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<Any>>

    /* * 是否跳转当前房源 */
    @GET("https://gateway.house.example/app/house/selectLike/getIsJump")
    fun getIsJump(
        @Query("houseType") houseType: Int, @Query("equipmentId") equipmentId: String
    ): Observable<BaseResponse<Any>>
}
