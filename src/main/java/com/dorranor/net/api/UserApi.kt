/*
 * Declares Retrofit endpoints for user-side actions: following, draft outline, listing and
 * deletion, broker binding, profile lookup, collections, digital-video permission and application,
 * and personal ads. Every annotation carries an absolute URL, so requests go there whatever base
 * URL the Retrofit instance was built with. Observable methods send nothing until subscribed, and
 * each subscription runs a new call. Suspend methods must be called from a coroutine and return
 * the parsed BaseResponse directly.
 */
package com.dorranor.net.api

import com.dorranor.data.model.HttpDraftResult
import com.dorranor.data.model.HttpVideoDraft
import com.dorranor.data.model.PageShortVideo
import com.dorranor.data.model.SimpleCollectionResult
import com.dorranor.data.model.UserInfo
import com.dorranor.entity.home.ChannelData
import com.dorranor.net.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {
    /**
     * The caller builds the RequestBody, media type included, so no converter touches it; add
     * versus remove is not a parameter, so it must be inside that body.
     */
    @POST("https://gateway-c.homeapp.example/app/shortVideo/videoFansFocus")
    fun addOrRemoveAttention(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>

    @POST("https://gateway-c.homeapp.example/app/shortVideo/digitalAudit/addDigitalAudit")
    suspend fun applyForDigitVideo(@Body body: RequestBody): BaseResponse<Any>

    /**
     * String is final, so Kotlin emits no wildcard for Map<String, String> and Retrofit accepts
     * the type; the registered converter serializes the map.
     */
    @POST("https://gateway-c.homeapp.example/app/broker/bind")
    fun bindBroker(@Body params: Map<String, String>): Observable<BaseResponse<Any>>

    @POST("https://gateway-c.homeapp.example/app/shortVideo/drafts/deleteDraftsV2")
    fun deleteDraft(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("https://gateway-c.homeapp.example/app/videoList/sort")
    fun getCollectionsByUserId(@Body body: RequestBody): Observable<BaseResponse<SimpleCollectionResult>>

    @GET("https://gateway-c.homeapp.example/app/customer/index/page")
    fun getUserInfo(@Query("userId") userId: String): Observable<BaseResponse<UserInfo>>

    @GET("https://gateway-c.homeapp.example/app/shortVideo/drafts/getNumAndCoverV2")
    fun selectDraftOutline(): Observable<BaseResponse<HttpDraftResult>>

    @POST("https://gateway-c.homeapp.example/app/shortVideo/drafts/getVideoDraftsV2")
    fun selectDraftVideos(): Observable<BaseResponse<List<HttpVideoDraft>>>

    // 获取指定用户的视频列表
    @POST("https://bff.homeapp.example/fetch/homeapp/shortVideo/getNewOtherVideoList")
    fun getVideoList(@Body requestBody: RequestBody): Observable<BaseResponse<PageShortVideo>>

    /**
     * 获取数字人视频权限
     */
    @GET("https://gateway-c.homeapp.example/app/shortVideo/digitalAudit/getDigitalPermission")
    suspend fun selectDigitVideoPermission(): BaseResponse<Boolean>

    @POST("https://gateway-c.homeapp.example/app/ads/personal/page")
    fun getPersonalAdsList(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<List<ChannelData>>>

}
