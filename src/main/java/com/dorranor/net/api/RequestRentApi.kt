/*
 * Declares the rental-community calls: paging and publishing want-to-rent posts, publishing whole
 * or shared leases, reading details, map thumbnails, linked customers and a private phone number,
 * and hiding and deleting posts. The methods mix two styles: suspend functions return the
 * BaseResponse directly and throw on network or HTTP failure, while Observable methods report
 * those failures through onError. Publish and paging calls post a caller-built RequestBody, and
 * the rest carry a post id in the path.
 */
package com.dorranor.net.api

import com.dorranor.data.model.AskRentSmpInfo
import com.dorranor.data.model.CustomerLinkData
import com.dorranor.data.model.PageReqRentList
import com.dorranor.data.model.RentDetailData
import com.dorranor.data.model.ReqRentEntity
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * getRentDetail and getRentPostDetail hit the same detail URL, as do deleteRentPost and
 * deleteRentContent; each pair differs only in Observable versus suspend form, so a change to
 * either endpoint must be made in both methods. Many data types here are nullable, so a successful
 * response may still carry no payload, as with the private phone number or the map thumbnail.
 */
interface RequestRentApi {
    /** 房源社区相关-分页查询 求租信息 **/
    @POST("https://gateway.house-app.example/app/rent/DirectLookFor/getRentDirectPage")
    suspend fun selectRequestRentList(
        @Body baseInfo: RequestBody,
    ): BaseResponse<PageReqRentList?>

    /** 房源社区相关-我是否发布过求租信息 **/
    @GET("https://gateway.house-app.example/app/rent/DirectLookFor/getDirectNumber")
    suspend fun selectIfHasPost(): BaseResponse<AskRentSmpInfo?>

    /** 房源社区相关-发布求租 **/
    @POST("https://gateway.house-app.example/app/rent/DirectLookFor/addDemandForHouseRent")
    suspend fun publishAskForRent(
        @Body baseInfo: RequestBody,
    ): BaseResponse<Any>

    /** 房源社区相关-发布整租出租 **/
    @POST("https://gateway.house-app.example/app/rent/DirectLookFor/addEntireTenancy")
    suspend fun publishWholeLease(
        @Body baseInfo: RequestBody,
    ): BaseResponse<Any>

    /** 房源社区相关-发布合租 **/
    @POST("https://gateway.house-app.example/app/rent/DirectLookFor/addJointRent")
    suspend fun publishHousingSharing(
        @Body baseInfo: RequestBody,
    ): BaseResponse<Any>

    /** 房源社区相关-获取静态地图图片 **/
    @GET("https://gateway.house-app.example/app/rent/DirectLookFor/getStaticMap/{id}")
    fun selectMapThumb(@Path("id") id: String): Observable<BaseResponse<String?>>

    /** 房源社区相关-获取我的求租帖子 **/
    @POST("https://gateway.house-app.example/app/rent/DirectLookFor/getOwnerList")
    suspend fun selectMyRentPost(
        @Body baseInfo: RequestBody,
    ): BaseResponse<List<ReqRentEntity?>>

    /** 房源社区相关-获取求租贴详情 **/
    @GET("https://gateway.house-app.example/app/rent/DirectLookFor/getDetailById/{id}")
    fun getRentDetail(@Path("id") id: String): Observable<BaseResponse<RentDetailData?>>

    /** 获取隐私电话 **/
    @GET("https://gateway.house-app.example/app/rent/DirectLookFor/getPrivatePhone/{id}")
    suspend fun selectPrivatePhoneNum(@Path("id") id: String): BaseResponse<String?>

    /** 房源相关求租贴-获取详情 **/
    @GET("https://gateway.house-app.example/app/rent/DirectLookFor/getDetailById/{id}")
    suspend fun getRentPostDetail(@Path("id") id: String): BaseResponse<RentDetailData?>

    /** 删除房源相关求租贴 **/
    @GET("https://gateway.house-app.example/app/rent/DirectLookFor/deleteById/{id}")
    suspend fun deleteRentPost(@Path("id") id: String): BaseResponse<Any>

    /** 房源社区相关 - 同客源 **/
    @GET("https://gateway.house-app.example/app/rent/DirectLookFor/getCustomerLink/{id}")
    fun getCustomerLink(@Path("id") id: String): Observable<BaseResponse<CustomerLinkData?>>

    /** 修改我的求租贴是否隐藏 **/
    @GET("https://gateway.house-app.example/app/rent/DirectLookFor/updateIsValid/{id}")
    fun alterRentHide(@Path("id") id: String): Observable<BaseResponse<Any?>>

    /** 删除求租内容 **/
    @GET("https://gateway.house-app.example/app/rent/DirectLookFor/deleteById/{id}")
    fun deleteRentContent(@Path("id") id: String): Observable<BaseResponse<Any?>>
}
