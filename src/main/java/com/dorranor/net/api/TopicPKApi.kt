/*
 * Declares the topic-collection calls: the top banner, paged list, my entries, detail and
 * endorsing. The list and detail requests send their maps as query parameters through @QueryMap,
 * which Retrofit rejects if any key or value is null. approvalTopic posts its map as a JSON body,
 * and every call returns an RxJava Observable.
 */
package com.dorranor.net.api

import com.dorranor.entity.TopicPKBean
import com.dorranor.entity.TopicPKGoodsBean
import com.dorranor.entity.TopicPKResponse
import com.dorranor.entity.TopicPKTopBean
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface TopicPKApi {

    //精彩征集-头部列表展示
    @GET("https://gateway.house-app.example/app/topic/pk/config/top/get")
    fun getRealTimeTopTopic(): Observable<BaseResponse<TopicPKTopBean>>


    //精彩征集-分页查询
    @GET("https://gateway.house-app.example/app/topic/pk/config/getPage")
    fun getTopicDataList(@QueryMap body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<TopicPKResponse>>

    //精彩征集-我的展示
    @GET("https://gateway.house-app.example/app/topic/pk/config/goods/top/get")
    fun getTopicGoods(): Observable<BaseResponse<TopicPKGoodsBean>>

    //精彩征集-详情
    @GET("https://gateway.house-app.example/app/topic/pk/config/detail/get")
    fun getTopicDetail(@QueryMap body: Map<String, String>): Observable<BaseResponse<TopicPKBean>>

    //精彩征集-点赞
    @POST("https://gateway.house-app.example/app/topic/pk/config/endorse")
    fun approvalTopic(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<TopicPKGoodsBean>>
}
