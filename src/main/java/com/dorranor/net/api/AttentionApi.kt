/*
 * Gathers the Retrofit calls that load what a customer has followed: new, second-hand and rented
 * houses, estates, decoration cases and designers, plus similar and popular estates. Every call is
 * a POST that yields an RxJava Observable. Map bodies carry @JvmSuppressWildcards so that Retrofit
 * sees Map<String, Object> instead of a wildcard type, while the estate lookups take a ready
 * RequestBody.
 */
package com.dorranor.net.api

import com.dorranor.data.model.HotRecommendEstate
import com.dorranor.entity.DecorationBodyData
import com.dorranor.entity.HouseBodyData
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * getSimilarEstates and getHotEstates post to the same path but parse the reply as different
 * types, HouseBodyData and HotRecommendEstate, so the method a caller chooses decides how the same
 * reply is read.
 */
interface AttentionApi {
    /* * 获取关注的新房 */
    @POST("https://bff.house.example/fetch/jrzfapp/customer/newHouse")
    fun getAttentionNewHouseList(@Body jsonMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<HouseBodyData>>

    /* * 获取关注的二手房 */
    @POST("https://bff.house.example/fetch/jrzfapp/customer/tradeHouse")
    fun getAttentionTradeHouseList(@Body jsonMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<HouseBodyData>>

    /* * 获取关注的租房 */
    @POST("https://bff.house.example/fetch/jrzfapp/customer/rentHouse")
    fun getAttentionRentHouseList(@Body jsonMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<HouseBodyData>>

    /* * 获取关注的楼盘 */
    @POST("https://bff.house.example/fetch/jrzfapp/customer/estate")
    fun getAttentionEstateList(@Body jsonMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<HouseBodyData>>

    /* * 获取相似楼盘 */
    @POST("https://bff.house.example/fetch/jrzfapp/homeHouse/list")
    fun getSimilarEstates(@Body body: RequestBody): Observable<BaseResponse<HouseBodyData>>

    /* * @des 获取关注的案例列表 */
    @POST("https://bff.house.example/fetch/jrzfapp/collect/getCollectDecorateDataList")
    fun getAttentionDesigningSchemeList(@Body jsonMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<DecorationBodyData>>

    /* * @des 获取关注的设计师列表 */
    @POST("https://bff.house.example/fetch/jrzfapp/collect/getCollectDesignerDataList")
    fun getAttentionDesignerList(@Body jsonMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<DecorationBodyData>>

    /* *获取关注楼盘 */
    @POST("https://bff.house.example/fetch/jrzfapp/customer/getCollectHouseFocus")
    fun getFocusedEstates(@Body body: RequestBody): Observable<BaseResponse<HouseBodyData>>

    /* *获取热门推荐楼盘 */
    @POST("https://bff.house.example/fetch/jrzfapp/homeHouse/list")
    fun getHotEstates(@Body body: RequestBody): Observable<BaseResponse<HotRecommendEstate>>
}
