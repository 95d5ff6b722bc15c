/*
 * Provides three estate ranking lists, by hot searches, popularity and deals. Each is a POST with
 * a map body, and each reply is parsed as the same HouseBodyData type.
 */
package com.dorranor.net.api

import com.dorranor.entity.HouseBodyData
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface EstateRankApi {
    @POST("https://gateway.house.example/app/estate/hot/search/list")
    fun searchHotSearchList(@Body jsonMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<HouseBodyData>>

    @POST("https://gateway.house.example/app/estate/popularity/list")
    fun searchPopularityList(@Body jsonMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<HouseBodyData>>

    @POST("https://gateway.house.example/app/estate/deal/list")
    fun searchDealList(@Body jsonMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<HouseBodyData>>
}
