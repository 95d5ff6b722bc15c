package com.dorranor.net.api

import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface UniApi {
    /**
     * uni-app mini programs the app can open (appId, version, wgtUrl of each).
     */
    @GET("https://gateway.house-app.example/app/uni/list")
    fun getUniList(@QueryMap params: Map<String, String>): Observable<BaseResponse<Any>>
}
