/*
 * Requests an OAuth authorization code; the query string is fixed in the annotation, so the call
 * takes no arguments.
 */
package com.dorranor.net.api

import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface AuthorizationApi {
    @GET("https://openapi.house.example/oauth/code?client_id=YOUR_CLIENT_ID&response_type=code&scope=c")
    fun getAuthorizationCode(): Observable<BaseResponse<String>>
}
