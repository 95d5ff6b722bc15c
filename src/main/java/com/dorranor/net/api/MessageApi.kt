/*
 * Declares the message-center and IM calls as RxJava Observables: helper and system messages, the
 * header unread count, creating a private conversation and listing all conversations.
 */
package com.dorranor.net.api

import com.dorranor.entity.ConversationData
import com.dorranor.entity.MessageBean
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The two IM calls go to a separate host from the gateway calls. Only createIMConversation sends
 * the IM token, which it takes from its argument as the token header, and its returned data may be
 * null.
 */
interface MessageApi {
    //客服消息，查询登录用户最新未读消息
    @GET("https://gateway.house-app.example/app/helper/message/home")
    fun getHelperLatestUnreadCount(): Observable<BaseResponse<List<MessageBean>>>

    //消息列表头部数量
    @GET("https://gateway.house-app.example/app/helper/message/message/unread/number/2")
    fun getMessageUnreadCount(): Observable<BaseResponse<Int>>

    //系统消息，查询登录用户最新未读消息
    @POST("https://gateway.house-app.example/app/inform/getIsReadInform")
    fun getSystemLatestUnreadCount(@Body data: Map<String, Int>): Observable<BaseResponse<MessageBean>>

    //创建IM会话记录
    @POST("https://im.house-app.example/conversation/private/create")
    fun createIMConversation(
        @Header("token") imToken: String,
        @Body data: Map<String, String?>
    ): Observable<BaseResponse<ConversationData?>>

    //获取所有会话列表
    @POST("https://im.house-app.example/conversation/list/all")
    fun getAllSessionList(@Body data: Map<String, String?>): Observable<BaseResponse<List<MessageBean>>>

}
