/*
 * Fetches the launch-screen ad list by posting a string map; the data list inside the Observable's
 * response may be null.
 */
package com.dorranor.net.api

import com.dorranor.entity.LaunchAdData
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface SplashApi {
    @POST("https://gateway.house-app.example/app/launch/image/list")
    fun getLaunchAdImage(@Body body: Map<String, String>): Observable<BaseResponse<List<LaunchAdData>?>>
}
