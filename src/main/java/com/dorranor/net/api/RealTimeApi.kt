/*
 * Declares the news-feed calls: the live report list, featured articles, video and article
 * details, recently viewed items, liking and counting clicks. Lists and likes post a map body,
 * while details and click counts put the id into the URL path; each returns an RxJava Observable.
 */
package com.dorranor.net.api

import com.dorranor.entity.ArticleInfoVO
import com.dorranor.entity.LookInfoData
import com.dorranor.entity.RealTimeResponse
import com.dorranor.entity.RecommendResponse
import com.dorranor.entity.VideoInfoVO
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RealTimeApi {
    /** 获取实时播报列表接口 **/
    @POST("https://gateway.house-app.example/app/information/list")
    fun getRealTimeInfoList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<RealTimeResponse>>

    /** 获取精选文章列表接口 **/
    @POST("https://gateway.house-app.example/app/information/article/list")
    fun getGoodArticleList(@Body body: Map<String, Int>): Observable<BaseResponse<RecommendResponse?>>

    /** 获取视频详情 **/
    @GET("https://gateway.house-app.example/app/information/video/detail/{id}")
    fun getVideoDetail(@Path("id") id: String): Observable<BaseResponse<VideoInfoVO?>>

    /** 获取文章详情 **/
    @GET("https://gateway.house-app.example/app/information/article/detail/{id}")
    fun getArticleDetail(@Path("id") id: String): Observable<BaseResponse<ArticleInfoVO?>>

    /** 获取最近查看 **/
    @GET("https://gateway.house-app.example/app/information/all/look")
    fun getRealTimeLook(): Observable<BaseResponse<List<LookInfoData>>>

    /** 点赞接口 **/
    @POST("https://gateway.house-app.example/app/information/click/like")
    fun doToLikeRequest(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<Any?>>

    /** 增加看一看点击热度值接口 **/
    @GET("https://gateway.house-app.example/app/information/click/number/add/{id}")
    fun addClickNumAction(@Path("id") id: String): Observable<BaseResponse<Any?>>

}
