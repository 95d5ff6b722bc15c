/*
 * Declares the Retrofit endpoints for live streaming: anchor agreement and certification checks,
 * opening and closing a room, room and stream details, reporting, following, muting and reminding
 * viewers, audience lists, gifts, and ban and super-admin checks. Each method returns an RxJava
 * Observable that Retrofit builds per call and sends on subscription. Every URL except the one in
 * getLiveRoomList uses the live path prefix on the same host. Methods that return
 * BaseResponse<Any?> give callers no typed payload, so callers read the outcome from the wrapper.
 */
package com.dorranor.net.api

import com.dorranor.data.model.LivingUser
import com.dorranor.entity.live.AnchorUserInfo
import com.dorranor.entity.live.AudienceListData
import com.dorranor.entity.live.AudienceTopData
import com.dorranor.entity.live.BanReasonData
import com.dorranor.entity.live.CertificationData
import com.dorranor.entity.live.LiveCityCodeData
import com.dorranor.entity.live.LiveCloseData
import com.dorranor.entity.live.LiveCreateTempStreamData
import com.dorranor.entity.live.LiveGiftData
import com.dorranor.entity.live.LiveImData
import com.dorranor.entity.live.LiveOpenData
import com.dorranor.entity.live.LivePermissionData
import com.dorranor.entity.live.LiveRoomData
import com.dorranor.entity.live.LiveRoomDetailData
import com.dorranor.entity.live.LiveStreamStatusData
import com.dorranor.entity.live.LiveSuperTubeData
import com.dorranor.entity.live.LiveUserData
import com.dorranor.entity.live.ReportCause
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Ids travel in one of three ways. A query value is dropped by Retrofit when it is null. A null
 * path segment throws IllegalArgumentException before anything is sent. A null body map also
 * throws. For example, screenShots(null) fails at build time, while getStreamStatus(null) sends a
 * request with no streamName. banLive and createSnapTempStream are POSTs with no parameters, which
 * Retrofit sends with an empty body. getCityCode writes each Double through toString, so 116.4 is
 * sent as "116.4". getFreeGift and receiveFreeGift each GET a single LiveGiftData, while
 * getGiftList and getPackageList return lists.
 */
interface LiveApi {
    /**
     * 获取是否同意主播协议
     */
    @GET("https://gateway-c.homefinder.example/live/customer/getIsCheckAgreement")
    fun checkAgreement(): Observable<BaseResponse<Boolean>>

    /**
     * 修改协议签署状态
     */
    @GET("https://gateway-c.homefinder.example/live/customer/setCheckAgreement")
    fun updateAgreement(): Observable<BaseResponse<Any?>>

    /**
     * 获取认证状态
     */
    @GET("https://gateway-c.homefinder.example/live/customer/getCustomerCertification/")
    fun inquireUserVerified(): Observable<BaseResponse<CertificationData>>

    /**
     * 获取开放直播权限
     */
    @GET("https://gateway-c.homefinder.example/live/open/room/is/permission")
    fun isOpenLivePermission(): Observable<BaseResponse<LivePermissionData>>

    /**
     * 请求礼物列表
     */
    @GET("https://gateway-c.homefinder.example/live/goods/ordinary/list/get")
    fun getGiftList(): Observable<BaseResponse<MutableList<LiveGiftData>>>

    /**
     * 用于开始直播
     */
    @POST("https://gateway-c.homefinder.example/live/broadcast/room/open")
    fun openLive(@Body body: Map<String, @JvmSuppressWildcards Any?>?): Observable<BaseResponse<LiveOpenData>>

    /**
     * 用于 获取直播间IMID和直播流地址
     */
    @GET("https://gateway-c.homefinder.example/live/broadcast/room/im/detail")
    fun getLiveRoomIMDetail(@Query("userId") userId: String?): Observable<BaseResponse<LiveRoomDetailData>>

    /**
     * 用于 获取直播间数据
     */
    @GET("https://gateway-c.homefinder.example/live/broadcast/room/detail")
    fun getLiveRoomDetail(@Query("userId") userId: String?): Observable<BaseResponse<LiveRoomData>>

    /**
     * 用于 截图
     */
    @GET("https://gateway-c.homefinder.example/live/broadcast/room/screenshots/{streamName}")
    fun screenShots(@Path("streamName") streamName: String?): Observable<BaseResponse<Any?>>

    /**
     * 用于 获取截图地址
     */
    @GET("https://gateway-c.homefinder.example/live/broadcast/room/stream/status/get")
    fun getStreamStatus(@Query("streamName") streamName: String?): Observable<BaseResponse<LiveStreamStatusData>>

    /**
     * 用于 用户举报
     */
    @GET("https://gateway-c.homefinder.example/live/broadcast/room/report")
    fun liveRoomReport(@Query("userId") userId: String?): Observable<BaseResponse<Any?>>

    /**
     * 举报第二步：房客填写资料原因 2.4.7
     */
    @POST("https://gateway-c.homefinder.example/live/broadcast/room/report/2.4.7")
    fun liveRoomReportSubjoin(@Body body: Map<String, @JvmSuppressWildcards Any?>?): Observable<BaseResponse<Any?>>

    /**
     * 用于主播修改直播间配置信息
     */
    @POST("https://gateway-c.homefinder.example/live/anchor/consultation/pendant/revise")
    fun liveRoomOpenAdvisory(@Body bodyMap: Map<String, @JvmSuppressWildcards Any?>?): Observable<BaseResponse<Any?>>

    /**
     * 用于获取腾讯LiveIM用户Sig
     */
    @GET("https://gateway-c.homefinder.example/live/im/userSig/get")
    fun getUserSig(@Query("userId") userId: String?): Observable<BaseResponse<LiveImData>>

    /**
     * 用于关闭直播
     */
    @POST("https://gateway-c.homefinder.example/live/broadcast/room/close")
    fun closeLive(@Body body: Map<String, @JvmSuppressWildcards Any?>?): Observable<BaseResponse<LiveCloseData>>

    /**
     * 用于 获取城市码
     */
    @GET("https://gateway-c.homefinder.example/live/location/cityCode/get")
    fun getCityCode(
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double
    ): Observable<BaseResponse<LiveCityCodeData>>

    /**
     * 用于 获取举报原因列表
     */
    @GET("https://gateway-c.homefinder.example/live/illegal/entry/list/get")
    fun getLiveRoomReportCauseList(): Observable<BaseResponse<MutableList<ReportCause>?>>

    /**
     * 主播查看是否关注此人
     */
    @GET("https://gateway-c.homefinder.example/live/customer/getIsFocus/{userId}")
    fun queryIsFocusAnchor(@Path("userId") userId: String?): Observable<BaseResponse<Any?>>

    /**
     * 主播设置关注此人
     */
    @POST("https://gateway-c.homefinder.example/live/customer/setFansFocus")
    fun setFocusAnchor(@Body body: Map<String, @JvmSuppressWildcards Any?>?): Observable<BaseResponse<Any?>>

    /**
     * 冻结直播间（频繁观看，禁止进入）
     */
    @POST("https://gateway-c.homefinder.example/live/broadcast/room/setRoomForbid")
    fun forbidLiveRoom(@Body body: Map<String, @JvmSuppressWildcards String?>?): Observable<BaseResponse<Any?>>

    /**
     * 主播获取顶部观众列表
     */
    @POST("https://gateway-c.homefinder.example/live/audience/user/list/top")
    fun audienceListTop(@Body body: Map<String, @JvmSuppressWildcards String?>?): Observable<BaseResponse<AudienceTopData>>

    /**
     * 主播获取已经禁言的人
     */
    @POST("https://gateway-c.homefinder.example/live/anchor/user/list")
    fun userList(@Body body: Map<String, @JvmSuppressWildcards Any?>?): Observable<BaseResponse<LiveUserData>>

    /**
     * 获取主播信息
     */
    @GET("https://gateway-c.homefinder.example/live/customer/getCustomerDetail/{userId}")
    fun queryAnchorInfo(@Path("userId") userId: String?): Observable<BaseResponse<AnchorUserInfo>>

    /**
     * 主播对当前用户在主播直播间 禁言
     */
    @POST("https://gateway-c.homefinder.example/live/anchor/user/mute")
    fun userMute(@Body body: Map<String, @JvmSuppressWildcards String?>?): Observable<BaseResponse<Any?>>

    /**
     * 主播获取 当前用户在主播直播间 取消禁言
     */
    @POST("https://gateway-c.homefinder.example/live/anchor/user/cancel/mute")
    fun userCancelMute(@Body body: Map<String, @JvmSuppressWildcards String?>?): Observable<BaseResponse<Any?>>

    /**
     * 主播提醒某个观众
     */
    @POST("https://gateway-c.homefinder.example/live/broadcast/room/remind")
    fun sendRoomRemind(@Body body: Map<String, @JvmSuppressWildcards String?>?): Observable<BaseResponse<Any?>>

    /**
     * 获取可用礼物套餐
     */
    @GET("https://gateway-c.homefinder.example/live/goods/pack/list/get")
    fun getPackageList(): Observable<BaseResponse<MutableList<LiveGiftData>>>

    /**
     * 获取免费礼物
     */
    @GET("https://gateway-c.homefinder.example/live/goods/free/goods/get")
    fun getFreeGift(): Observable<BaseResponse<LiveGiftData>>

    /**
     * 领取免费礼物
     */
    @GET("https://gateway-c.homefinder.example/live/goods/free/receive/goods/get")
    fun receiveFreeGift(): Observable<BaseResponse<LiveGiftData>>

    /**
     * 获取当前主播观众列表
     */
    @POST("https://gateway-c.homefinder.example/live/audience/user/list")
    fun audienceList(@Body body: Map<String, @JvmSuppressWildcards Any?>?): Observable<BaseResponse<AudienceListData>>

    /**
     * 是否是超管
     */
    @GET("https://gateway-c.homefinder.example/live/broadcast/room/super/tube/user")
    fun isSuperTubeAccount(): Observable<BaseResponse<LiveSuperTubeData>>

    /**
     * 是否被封禁开播
     */
    @GET("https://gateway-c.homefinder.example/live/open/room/is/ban")
    fun isBan(): Observable<BaseResponse<BanReasonData>>

    /**
     * 直播被强制关闭随之通知关闭页面
     */
    @POST("https://gateway-c.homefinder.example/live/broadcast/room/liveRoomForbid")
    fun banLive(): Observable<BaseResponse<Any?>>

    /**
     * 获取主播房间列表
     */
    @POST("https://gateway-c.homefinder.example/app/live/getLiveOnCustomer")
    fun getLiveRoomList(@Body body: Map<String, @JvmSuppressWildcards String?>?): Observable<BaseResponse<MutableList<LivingUser>?>>

    /**
     * 快照获取推流地址
     */
    @POST("https://gateway-c.homefinder.example/live/broadcast/room/createTempStream")
    fun createSnapTempStream(): Observable<BaseResponse<LiveCreateTempStreamData>>
}
