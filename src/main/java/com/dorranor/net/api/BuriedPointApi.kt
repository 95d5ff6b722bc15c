/*
 * Posts one tracking record as a map body and reads the reply as BaseResponse<Any>, leaving its
 * data untyped.
 */
package com.dorranor.net.api

import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface BuriedPointApi {
    @POST("https://bff.house.example/fetch/jrzf/common/app/trackdata")
    fun addBuriedPointData(@Body trackData: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<Any>>
}
