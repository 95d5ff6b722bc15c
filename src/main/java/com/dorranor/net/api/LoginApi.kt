/*
 * Declares the Retrofit calls for signing in and account setup. Every method uses an absolute URL,
 * so the client's base URL is ignored. Each returns a cold RxJava Observable that sends nothing
 * until it is subscribed. Login and bind calls post a prebuilt RequestBody and yield the signed-in
 * user. Only requestVerifyCode adds headers, and the caller must supply their sign and t values.
 */
package com.dorranor.net.api

import com.dorranor.data.model.LoggedInUser
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface LoginApi {

    /** 账号密码登录 **/
    @POST("https://gateway.house-app.example/oauth/auth/phone/password/login")
    fun loginWithAccount(
        @Body body: RequestBody,
    ): Observable<BaseResponse<LoggedInUser>>

    /** 验证码登录 **/
    @POST("https://gateway.house-app.example/oauth/auth/phone/sms")
    fun loginWithVerifyCode(
        @Body body: RequestBody,
    ): Observable<BaseResponse<LoggedInUser>>

    /** 微信快捷登录 **/
    @POST("https://gateway.house-app.example/oauth/auth/wechat/app")
    fun wxLogin(
        @Body body: RequestBody,
    ): Observable<BaseResponse<LoggedInUser>>

    /** 获取验证码 **/
    @POST("https://gateway.house-app.example/oauth/phone/sms/send/code")
    fun requestVerifyCode(
        @Header("sign") sign: String,
        @Header("t") time: String,
        @Body body: RequestBody,
    ): Observable<BaseResponse<Any?>>

    /** 绑定手机号 **/
    @POST("https://gateway.house-app.example/oauth/auth/bind/phone")
    fun bindPhone(
        @Body body: RequestBody,
    ): Observable<BaseResponse<LoggedInUser>>

    /** 重置密码 **/
    @POST("https://gateway.house-app.example/oauth/auth/app/reset/password")
    fun resetPassword(
        @Body body: RequestBody,
    ): Observable<BaseResponse<Any?>>

    /**
     * The mobile number becomes a path segment, which Retrofit percent-encodes; the call has no
     * body and its result data is untyped.
     */
    @GET("https://gateway.house-app.example/app/customer/silentBindAgent/{mobile}")
    fun bindAgent(@Path("mobile") mobile: String): Observable<BaseResponse<Any>>
}
