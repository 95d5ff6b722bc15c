package com.dorranor.net.api

import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/*
账户迁移查询 */
interface MigrationApi {

    /** 校验迁移账号 **/
    @GET("https://gateway.house-app.example/app/customer/index/getIsCustomer/{mobile}")
    fun queryMigrationAccount(@Path("mobile") mobile: String): Observable<BaseResponse<Any>>

    /** 获取迁移账号验证码 **/
    @GET("https://gateway.house-app.example/app/phone/sms/send/{mobile}")
    fun getMigrationVerifyCode(@Path("mobile") mobile: String): Observable<BaseResponse<Any>>

    /** 检验迁移账号验证码 **/
    @POST("https://gateway.house-app.example/app/phone/sms/valid")
    fun checkMigrationVerifyCode(@Body body: Map<String, String>): Observable<BaseResponse<Any>>

    /** 发起迁移 **/
    @GET("https://gateway.house-app.example/app/shortVideo/migrate/begin/{mobile}")
    fun beginAccountMigration(@Path("mobile") mobile: String): Observable<BaseResponse<Any>>

    /** 迁移中状态查询 **/
    @GET("https://gateway.house-app.example/app/shortVideo/migrate/getStatus")
    fun getMigrationStatus(): Observable<BaseResponse<Any>>
}
