/*
 * Declares Retrofit calls for desktop widgets: a city weekly report by path code and the user's
 * home summary, offered both as an untyped Observable and as a typed suspend call to the same
 * endpoint.
 */
package com.dorranor.net.api

import com.dorranor.data.model.WidgetHouse
import com.dorranor.entity.WidgetWeeklyData
import com.dorranor.net.BaseResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface WidgetApi {
    @POST("https://gateway-c.homeapp.example/app/desktop/subassembly/my/home")
    fun getWidgetMineHouse(): Observable<BaseResponse<Any>>

    @GET("https://gateway-c.homeapp.example/app/desktop/subassembly/city/weekly/{cityCode}")
    suspend fun getWidgetWeekly(@Path("cityCode") cityCode: String): BaseResponse<WidgetWeeklyData>

    @POST("https://gateway-c.homeapp.example/app/desktop/subassembly/my/home")
    suspend fun getMyHouseWidgetData(): BaseResponse<WidgetHouse>
}
