/*
 * Collects app-wide Retrofit calls: the version check, push alias binding and unbinding, picture
 * upload, splash icons, APK download, a live-room dictionary lookup, share QR codes, the global
 * data subscription switch and query, the operation dialog and a store download log. Calls return
 * RxJava Observables, except uploadPhoto, which suspends. Most replies arrive inside BaseResponse;
 * the APK download returns the raw ResponseBody instead.
 */
package com.dorranor.net.api

import com.dorranor.data.model.NewestVersionDetail
import com.dorranor.entity.ConfigIconData
import com.dorranor.entity.QRData
import com.dorranor.entity.home.OperationDialogData
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ConfigApi {
    /* * 获取最新的版本信息 */
    @POST("https://gateway.house.example/app/sys/version/check/update")
    fun getNewestAppVersion(@Body body: RequestBody): Observable<BaseResponse<NewestVersionDetail>>

    /*******注册别名账号  绑定安卓、苹果平台信息********/
    @POST("https://comapi.house.example/push/register/user/info/getDeviceInfo")
    fun bindPush(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<Any>>

    /*******解除注册的别名账号  解除绑定安卓、苹果平台信息********/
    @GET("https://comapi.house.example/push/register/user/info/unbound")
    fun unBindPush(): Observable<BaseResponse<Any>>

    /**
     * updatePicture and uploadPhoto hit the same upload path: use the Observable form in Rx chains
     * and the suspend form inside coroutines.
     */
    @POST("https://gateway.house.example/app/customer/upload")
    fun updatePicture(@Body body: RequestBody): Observable<BaseResponse<String>>

    @POST("https://gateway.house.example/app/customer/upload")
    suspend fun uploadPhoto(@Body body: RequestBody): BaseResponse<String>

    /* * 开屏页icon列表 */
    @GET("https://gateway.house.example/app/icon/list")
    fun getIconList(): Observable<BaseResponse<List<ConfigIconData>>>

    @Streaming //使用Streaming可以避免文件全部载入内存，导致OOM
    @GET
    fun downloadApk(@Url url: String): Observable<ResponseBody>

    /* @des 脉搏直播间 */
    @GET("https://gateway.house.example/live/dictionary/config/get")
    fun getLiveTagData(@Query("key") key: String): Observable<BaseResponse<Any>>

    @POST("https://gateway.house.example/app/share/qr")
    fun shareQr(@Body jsonMap: Map<String, String>): Observable<BaseResponse<QRData>>

    /* * 开启数据订阅全局 */
    @POST("https://gateway.house.example/house-data/house/subscription/addDataSubscription")
    fun addDataSubscription(@Body jsonMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<Any>>

    /* * 取消数据订阅全局 */
    @POST("https://gateway.house.example/house-data/house/subscription/cancelDataSubscription")
    fun cancelDataSubscription(@Body jsonMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<Any>>

    /* * 查询数据订阅全局 */
    @POST("https://gateway.house.example/house-data/house/subscription/judge")
    fun isDataSubscription(@Body jsonMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<Any>>

    @GET("https://gateway.house.example/app/modal/dialog/2.6.0/detail")
    fun operationDialog(): Observable<BaseResponse<OperationDialogData>>

    /* * 应用市场下载日志 */
    @POST("https://gateway.house.example/app/downloadLog/addLog")
    fun appDownloadLog(@Body jsonMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<Any>>

}
