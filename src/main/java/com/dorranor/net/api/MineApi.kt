/*
 * Declares the personal-center calls: customer and user profile, menu channels, header background,
 * real-name status, viewing counts, owned and listed houses, service credit score, browsing
 * history and a return-visit check. Every method uses an absolute URL and returns an RxJava
 * Observable that performs the request only on subscription.
 */
package com.dorranor.net.api

import com.dorranor.data.model.ReturnVisitValidateResult
import com.dorranor.entity.HouseBean
import com.dorranor.entity.home.ChannelData
import com.dorranor.entity.mine.CustomerData
import com.dorranor.entity.mine.HouseRentData
import com.dorranor.entity.mine.HouseRentDataList
import com.dorranor.entity.mine.MineBackgroundData
import com.dorranor.entity.mine.MineUserInfoData
import com.dorranor.entity.mine.MineUserJYBInfoData
import com.dorranor.entity.mine.RealNameVerifiedData
import com.dorranor.entity.mine.SignNumData
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MineApi {
    /**客户信息 */
    @GET("https://gateway.house-app.example/link/customer/user/get")
    fun getMineCustomer(): Observable<BaseResponse<CustomerData>>

    /**用户信息 */
    @GET("https://gateway.house-app.example/app/customer/getCustomerV2")
    fun getMineUserInfo(): Observable<BaseResponse<MineUserInfoData>>

    /**个人中心功能列表 */
    @GET("https://gateway.house-app.example/app/channel/2.6.0/list")
    fun getMineMenu(
        @Query("type") type: String,
        @Query("platform") plat: String,
    ): Observable<BaseResponse<List<ChannelData>>>

    /**获取个人背景配置 */
    @GET("https://gateway.house-app.example/app/sys/config/getMyBackgroundByType")
    fun getMineHeaderBackground(): Observable<BaseResponse<MineBackgroundData>>

    /**获取实名验证状态 */
    @GET("https://gateway.house-app.example/app/sign/cert")
    fun getMineSignCert(): Observable<BaseResponse<RealNameVerifiedData?>>

    /**获取个人带看数量 */
    @GET("https://gateway.house-app.example/app/sign/177/sign/status/num")
    fun getMineSignStatusNum(): Observable<BaseResponse<SignNumData>>

    /**我的房源数显/下架 */
    @GET("https://gateway.house-app.example/app/house/rent/page/list/get")
    fun getMineHouseList(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Observable<BaseResponse<HouseRentDataList?>>

    /**个人房源列表 */
    @GET("https://gateway.house-app.example/app/my/home/estate/page/list/get")
    fun getMineHouseRentRestateList(): Observable<BaseResponse<List<HouseRentData>>>

    /**个人服务信用分 */
    @GET("https://gateway.house-app.example/activity/customer/jyb/integral/get")
    fun getMineUserJYBInfo(): Observable<BaseResponse<MineUserJYBInfoData>>

    /**我的足迹 */
    @POST("https://bff.house-app.example/fetch/houseapp/brows/newQueryHouseByIds")
    fun getHouseBrowseHistoryList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<List<HouseBean>>>

    /**
     * Unlike the other calls here, it posts a caller-built RequestBody, so the content type and
     * JSON encoding come from the caller rather than from a converter; the result is decoded as
     * ReturnVisitValidateResult.
     */
    @POST("https://gateway.house-app.example/app/comment/check")
    fun validateReturnVisit(
        @Body body: RequestBody,
    ): Observable<BaseResponse<ReturnVisitValidateResult>>
}
