/*
 * Declares the Retrofit endpoints behind short videos and lives: feeds by recommendation, follow,
 * tag, topic, collection and city, search and browse history, tags and topics, publishing,
 * reporting, visibility, deletion, live trailers and raw video download. Most calls return a cold
 * RxJava Observable that sends its request on subscription, while some, such as publishVideo,
 * deleteVideo, reportVideo and downloadVideo, are suspend functions. Bodies arrive either as a
 * prebuilt RequestBody passed through unchanged or as a HashMap that the registered converter
 * serializes. Every fixed path is an absolute URL spread over several servers, so the instance's
 * base URL only matters when downloadVideo receives a relative @Url. downloadVideo is @Streaming,
 * so its ResponseBody is not buffered in memory and whoever reads it must consume and close it.
 */
package com.dorranor.net.api

import com.dorranor.data.model.AdvertisingInfo
import com.dorranor.data.model.CityList
import com.dorranor.data.model.CustomerPermissionData
import com.dorranor.data.model.HttpFlag
import com.dorranor.data.model.HttpResultRecommendCreator
import com.dorranor.data.model.Live
import com.dorranor.data.model.LivePermissionStatus
import com.dorranor.data.model.LivingUser
import com.dorranor.data.model.PageLiveTrailers
import com.dorranor.data.model.PageLives
import com.dorranor.data.model.PageShortVideo
import com.dorranor.data.model.PageWatchContents
import com.dorranor.data.model.ShortVideo
import com.dorranor.data.model.SimpleCityBean
import com.dorranor.data.model.SimpleCollectionBean
import com.dorranor.data.model.SyncCityBean
import com.dorranor.data.model.VideoFilter
import com.dorranor.data.model.VideoTag
import com.dorranor.entity.VideoTopicDetailData
import com.dorranor.entity.live.ReportCause
import com.dorranor.net.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface VideoApi {
    // 建立短视频搜索记录
    @POST("https://bff.homeapp.example/fetch/homeapp/shortVideo/addPersonalSearchHistory")
    fun addVideoSearchHistory(@Body params: HashMap<String, String>): Observable<BaseResponse<Any>>

    @GET("https://gateway-c.homeapp.example/app/shortVideoTags/operateTagsForVideo/{videoId}")
    fun addVideoTagsBrowseBuriedpoint(@Path("videoId") videoId: String): Observable<BaseResponse<Any>>

    @POST("https://gateway-c.homeapp.example/app/shortVideoTags/OperateTagsForSearch")
    fun addVideoTagsBuriedpoint(@Body params: HashMap<String, Any>): Observable<BaseResponse<Any>>

    @GET("https://gateway-c.homeapp.example/app/shortVideoTags/getTopicState")
    fun checkTopicIsValid(@Query("content") topicContentToVerify: String): Observable<BaseResponse<HttpFlag>>

    /**
     * Browse history is written here and read back by getVideoBrowseHistory under the same
     * searchHistory path.
     */
    @POST("https://gateway-c.homeapp.example/app/shortVideo/searchHistory/cacheVideoHistory")
    fun createVideoBrowseHistory(@Body params: HashMap<String, String>): Observable<BaseResponse<Any>>

    @GET("https://bff.homeapp.example/fetch/homeapp/shortVideo/deleteVideoById")
    suspend fun deleteVideo(@Query("videoId") videoId: String?): BaseResponse<Any>

    /**
     * Search history has three HashMap-bodied calls, add, delete and getVideoSearchHistory, all on
     * the same server, unlike browse history.
     */
    @POST("https://bff.homeapp.example/fetch/homeapp/shortVideo/deletePersonalSearchHistory")
    fun deleteVideoSearchHistory(@Body params: HashMap<String, String>): Observable<BaseResponse<Any>>

    /**
     * 下载视频，注意：该接口返回二进制数据流
     */
    @Streaming
    @GET
    suspend fun downloadVideo(@Url videoUrl: String): ResponseBody


    @GET("https://gateway-c.homeapp.example/app/shortVideo/advertise/get/{videoId}")
    fun getAdvertisingInfo(@Path("videoId") id: String): Observable<BaseResponse<AdvertisingInfo>>

    // 获取关注列表
    @POST("https://gateway-c.homeapp.example/app/shortVideo/getVideoListByFocus")
    fun getAttentionList(@Body requestBody: RequestBody): Observable<BaseResponse<PageShortVideo>>

    // 获取轮播
    @GET("https://gateway-c.homeapp.example/app/live/point/banners")
    fun getBanners(): Observable<BaseResponse<List<String>>>

    /**
     * Each Double is sent through toString, e.g. longitude 121.47 becomes longitude=121.47; the
     * reply is a list, so one position can yield several cities or none.
     */
    @GET("https://gateway-c.homeapp.example/app/shortVideo/getVideoLocation")
    fun getCityDataByLocation(
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double
    ): Observable<BaseResponse<List<SimpleCityBean>>>

    /**
     * Same videoList path family as getCollectionByVideoId, but here the converter builds the body
     * from a HashMap rather than the caller building it.
     */
    @POST("https://gateway-c.homeapp.example/app/videoList/detail")
    fun getCollectDetailList(@Body params: HashMap<String, String>): Observable<BaseResponse<PageShortVideo>>


    @POST("https://gateway-c.homeapp.example/app/videoList/playDetail")
    fun getCollectionByVideoId(@Body requestBody: RequestBody): Observable<BaseResponse<PageShortVideo>>

    @GET("https://gateway-c.homeapp.example/app/videoList/title")
    fun getCollectionInfo(@Query("videoListId") videoListId: String): Observable<BaseResponse<SimpleCollectionBean>>

    @GET("https://gateway-c.homeapp.example/app/customer/is/ban")
    fun getCustomerIsBan(): Observable<BaseResponse<CustomerPermissionData>>

    @GET("https://gateway-c.homeapp.example/app/customer/getCustomerUploadStatus")
    fun getLiveStatus(): Observable<BaseResponse<LivePermissionStatus>>

    @POST("https://gateway-c.homeapp.example/app/live/point/list")
    fun getLiveTrailers(@Body requestBody: RequestBody): Observable<BaseResponse<PageLiveTrailers>>

    @POST("https://gateway-c.homeapp.example/app/live/video/list")
    fun getLives(@Body requestBody: RequestBody): Observable<BaseResponse<PageLives>>

    @POST("https://gateway-c.homeapp.example/app/live/getLiveOnCustomer")
    fun getLivingUsers(@Body requestBody: RequestBody): Observable<BaseResponse<List<LivingUser>>>

    // 获取推荐博主列表
    @POST("https://gateway-c.homeapp.example/app/videoFocus/index")
    fun getRecommendCreators(@Body requestBody: RequestBody): Observable<BaseResponse<HttpResultRecommendCreator>>

    /**
     * Returns a plain List rather than the paged PageShortVideo wrapper the other feeds use.
     */
    @POST("https://gateway-c.homeapp.example/app/shortVideo/getRecommendForShare")
    fun getRecommendForShare(@Body requestBody: RequestBody): Observable<BaseResponse<List<ShortVideo>>>

    // 获取推荐视频列表
    @POST("https://gateway-c.homeapp.example/app/shortVideo/getVideoList")
    fun getRecommendShortVideos(@Body requestBody: RequestBody): Observable<BaseResponse<ArrayList<ShortVideo>>>

    @GET("https://gateway-c.homeapp.example/app/short/video/illegal/entry/list/get")
    suspend fun getReportCauses(): BaseResponse<List<ReportCause>>

    @POST("https://gateway-c.homeapp.example/app/shortVideo/getSearchList")
    fun getSearchVideoResult(@Body requestBody: RequestBody): Observable<BaseResponse<PageShortVideo>>

    @POST("https://file-server.homeapp.example/file/video/tencent/sign")
    suspend fun getTXCSign(): BaseResponse<String>

    // 获取指定用户的视频列表
    @POST("https://bff.homeapp.example/fetch/homeapp/shortVideo/getNewMyOrOtherVideoList")
    fun getUsersVideos(@Body requestBody: RequestBody): Observable<BaseResponse<PageShortVideo>>

    //获取短视频浏览记录
    @POST("https://gateway-c.homeapp.example/app/shortVideo/searchHistory/getVideoHistory")
    fun getVideoBrowseHistory(@Body params: HashMap<String, String>): Observable<BaseResponse<List<ShortVideo>>>

    /**
     * Shares its path with getVideosByTopic; this variant lets the converter build the body from a
     * HashMap, the other takes a ready RequestBody, and both parse into PageShortVideo.
     */
    @POST("https://gateway-c.homeapp.example/app/shortVideo/getVideoByTopic")
    fun getVideoByTopic(@Body params: HashMap<String, Any>): Observable<BaseResponse<PageShortVideo>>

    @GET("https://gateway-c.homeapp.example/app/shortVideo/getVideoDetail/{id}")
    fun getVideoDetail(@Path("id") id: String): Observable<BaseResponse<ShortVideo>>

    @GET("https://gateway-c.homeapp.example/app/shortVideo/getShortVideoButtonVersionFour")
    fun getVideoFilters(): Observable<BaseResponse<List<VideoFilter>>>

    /**
     * Overloads getVideoFilters: the no-argument form reads VideoFilter items from one endpoint,
     * this one reads VideoTag data from another, and Kotlin picks by argument count; a null
     * videoId drops the query parameter.
     */
    @GET("https://bff.homeapp.example/fetch/homeapp/shortVideo/getVideoTagsData")
    fun getVideoFilters(@Query("videoId") videoId: String?): Observable<BaseResponse<List<VideoTag>>>

    @POST("https://bff.homeapp.example/fetch/homeapp/shortVideo/getPersonalSearchHistory")
    fun getVideoSearchHistory(@Body params: HashMap<String, String>): Observable<BaseResponse<List<String>>>

    @GET("https://gateway-c.homeapp.example/app/shortVideoTags/getVideoTopicDetail")
    fun getVideoTopicDetail(@Query("content") topicContent: String): Observable<BaseResponse<VideoTopicDetailData>>

    // 根据标签id获取视频列表
    @POST("https://gateway-c.homeapp.example/app/shortVideo/getVideoPageByTag")
    fun getVideosByTags(@Body requestBody: RequestBody): Observable<BaseResponse<PageShortVideo>>

    // 根据话题获取视频列表
    @POST("https://gateway-c.homeapp.example/app/shortVideo/getVideoByTopic")
    fun getVideosByTopic(@Body requestBody: RequestBody): Observable<BaseResponse<PageShortVideo>>

    // 根据分类id获取视频列表
    @POST("https://gateway-c.homeapp.example/app/video/type/getVideoList")
    fun getWatchContentList(@Body requestBody: RequestBody): Observable<BaseResponse<PageWatchContents>>

    @GET("https://gateway-c.homeapp.example/app/video/type/list")
    fun getWatchList(): Observable<BaseResponse<List<String>>>

    /**
     * As a suspend call with a plain body type, Retrofit throws an HttpException for a non-2xx
     * status instead of returning a BaseResponse.
     */
    @GET("https://gateway-c.homeapp.example/app/sys/site/getSiteIsExist/{cityCode}")
    suspend fun isCityExistsInIndexPage(@Path("cityCode") code: String): BaseResponse<SyncCityBean>

    @POST("https://gateway-c.homeapp.example/app/shortVideo/task/addTask")
    suspend fun notifyUploadVideo(@Body requestBody: RequestBody): BaseResponse<Any>

    @POST("https://gateway-c.homeapp.example/app/shortVideo/operateVideo")
    fun praiseOrShareVideo(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>

    /**
     * BaseResponse<Any> leaves the payload untyped, so only the envelope fields are dependable to
     * callers.
     */
    @POST("https://gateway-c.homeapp.example/app/shortVideo/uploadShortVideo")
    suspend fun publishVideo(@Body requestBody: RequestBody): BaseResponse<Any>

    @POST("https://gateway-c.homeapp.example/app/shortVideo/playShortVideo")
    fun recordPlayTimes(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>

    @POST("https://gateway-c.homeapp.example/app/short/video/report/add")
    suspend fun reportVideo(@Body body: RequestBody): BaseResponse<Any>

    /**
     * The keyword is sent as keyWord and percent-encoded, so spaces and non-ASCII text survive in
     * the query string.
     */
    @GET("https://gateway-c.homeapp.example/app/live/video/search")
    fun searchLiveResults(@Query("keyWord") key: String): Observable<BaseResponse<List<Live>>>

    /**
     * 获取搜索的城市列表
     * @param cityName 城市名称
     */
    @GET("https://bff.homeapp.example/fetch/homeapp/video/getCityForVideo")
    suspend fun selectCities(@Query("cityName") cityName: String): BaseResponse<CityList>

    @POST("https://gateway-c.homeapp.example/app/shortVideo/unconcern/add")
    fun setVideoNotInterested(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>

    /**
     * visibility is a String sent verbatim as isOnlyOwner, so the caller must supply the exact
     * text the server expects; no conversion from a boolean happens here.
     */
    @GET("https://bff.homeapp.example/fetch/homeapp/shortVideo/updateVideoOnlyOwner")
    suspend fun setVideoVisibility(
        @Query("isOnlyOwner") visibility: String,
        @Query("videoId") id: String
    ): BaseResponse<Any>

    /**
     * Paired with unsubscribeLive on a sibling path using the same appointId query; every
     * subscription to the returned Observable sends the request again.
     */
    @GET("https://gateway-c.homeapp.example/app/live/point/click")
    fun subscribeLive(@Query("appointId") id: String): Observable<BaseResponse<Any>>

    @GET("https://gateway-c.homeapp.example/app/live/point/unClick")
    fun unsubscribeLive(@Query("appointId") id: String): Observable<BaseResponse<Any>>
}
