/*
 * Declares the map-search calls: marker lists for houses and schools, new, resale and rental house
 * lists for the plain map and the school-district map, and a flag that decides whether the school
 * button is shown. Each list call posts a loosely typed map as a JSON body, so the caller sets the
 * field names, and returns an RxJava Observable.
 */
package com.dorranor.net.api

import com.dorranor.entity.HouseBodyData
import com.dorranor.entity.HouseMarkerBean
import com.dorranor.entity.SchoolMarkerBean
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MapHouseAPi {

    /** 地图模式二手房**/
    @POST("https://gateway.house-app.example/app/map/house/search")
    fun getHouseMap(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<MutableList<HouseMarkerBean>>>

    /** 地图模式学校**/
    @POST("https://gateway.house-app.example/app/map/school/search")
    fun getSchoolMap(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<MutableList<SchoolMarkerBean>?>>

    /** 地图搜索模式-新房列表**/
    @POST("https://bff.house-app.example/fetch/houseapp/newHouse/esList")
    fun getMapNewHouseList(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<HouseBodyData>>

    /** 地图搜索模式-二手房列表**/
    @POST("https://bff.house-app.example/fetch/houseapp/tradeHouse/esList")
    fun getMapTradeHouseList(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<HouseBodyData>>

    /** 地图搜索模式-租房列表**/
    @POST("https://bff.house-app.example/fetch/houseapp/rentHouse/esList")
    fun getMapRentHouseList(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<HouseBodyData>>

    /** 学区地图-二手房列表**/
    @POST("https://bff.house-app.example/fetch/houseapp/school/tradeHouse/esList")
    fun getSchoolMapTradeHouseList(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<HouseBodyData>>

    /** 学区地图-租房列表**/
    @POST("https://bff.house-app.example/fetch/houseapp/school/rentHouse/esList")
    fun getSchoolMapRentHouseList(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<HouseBodyData>>

    /** 学区地图-新房列表**/
    @POST("https://bff.house-app.example/fetch/houseapp/school/newHouse/esList")
    fun getSchoolMapNewHouseList(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<HouseBodyData>>

    /** 获取“告诉你安心学区功能已正式上线”显示按钮**/
    @GET("https://gateway.house-app.example/app/map/show/school")
    fun getShowSchoolBtn(@Query("code") code: String): Observable<BaseResponse<Boolean>>

}
