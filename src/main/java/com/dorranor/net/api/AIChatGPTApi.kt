/*
 * Declares the Retrofit endpoints for the chat assistant: a sensitive-word check and a template
 * check on a question, the opening templates, the stored chat record, the ask and fragment calls,
 * and the configured template answers. Each call returns an RxJava Observable, so no request is
 * sent until something subscribes. Every absolute URL in an annotation replaces the Retrofit base
 * URL's host.
 */
package com.dorranor.net.api

import com.dorranor.entity.AIChatAnswerData
import com.dorranor.entity.AIChatRecordData
import com.dorranor.entity.AIChatRecordDetailData
import com.dorranor.entity.AIChatReqPostData
import com.dorranor.net.BaseResponse
import com.google.gson.internal.LinkedTreeMap
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface AIChatGPTApi {
    /**
     * The reply is parsed as a Gson LinkedTreeMap of string keys to Boolean flags inside
     * BaseResponse, so callers look up result keys rather than read a typed field.
     */
    @POST("https://gateway.house.example/app/chat/sensitive/word/check")
    fun checkQuestionSensitiveWord(@Body jsonMap: Map<String, String>?): Observable<BaseResponse<LinkedTreeMap<String, Boolean>>>

    @POST("https://gateway.house.example/app/chat/answer/simple/template")
    fun checkQuestionReqPort(@Body jsonMap: Map<String, String>?): Observable<BaseResponse<AIChatReqPostData>>

    /* *行情助手開場白列表 */
    @GET("https://gateway.house.example/app/chat/start/template/get")
    fun getAIChatTemplateList(): Observable<BaseResponse<List<AIChatRecordData>>>

    /* *聊天記錄 */
    @GET("https://gateway.house.example/app/chat/ai/record/get")
    fun getAIChatRecordList(@QueryMap jsonMap: Map<String, Long>?): Observable<BaseResponse<AIChatRecordDetailData>>

    /* *发送文本给AI */
    @GET("https://gateway.house.example/app/chat/ask")
    fun sendAIChatContentAsk(@QueryMap params: Map<String, String>?): Observable<BaseResponse<AIChatAnswerData>>

    /**
     * Although this is a POST, the params go into the query string, and Retrofit sends an empty
     * body.
     */
    @POST("https://gateway.house.example/app/chat/fragment")
    fun sendAIChatFragment(@QueryMap params: Map<String, String>?): Observable<BaseResponse<AIChatAnswerData>>

    /* * 平台配置的模板问题答案 */
    @POST("https://gateway.house.example/app/chat/answer/simple/template/ask")
    fun sendAIChatSystemAnswer(@Body jsonMap: Map<String, String>?): Observable<BaseResponse<AIChatRecordData>>

}
