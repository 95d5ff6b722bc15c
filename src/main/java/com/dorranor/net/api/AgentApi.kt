/*
 * Lists the Retrofit calls for agent pages: agent detail and IM info, the agent's bound customer,
 * the houses an agent offers for sale or rent, agent search, the region tree, the matching
 * questionnaire and its result, the shop-window house lists with their tabs, and the matched agent
 * circles. Most calls return RxJava Observables; one detail call is a suspend function for
 * coroutine callers. Request bodies are either maps that the configured converter serializes or
 * prebuilt OkHttp RequestBody objects, whose content and media type the caller must set.
 */
package com.dorranor.net.api

import com.dorranor.data.model.AgentCustomerInfo
import com.dorranor.data.model.AgentInfo
import com.dorranor.data.model.HttpResultTab
import com.dorranor.data.model.MatchedAgentPlanet
import com.dorranor.data.model.MatchingAgent
import com.dorranor.data.model.PageAgentList
import com.dorranor.data.model.Questionnaire
import com.dorranor.data.model.UrbanArea
import com.dorranor.entity.HouseBodyData
import com.dorranor.entity.PageHouse
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AgentApi {
    /**
     * This is the suspend form of the getAgentDetail endpoint. It runs when awaited and returns
     * the BaseResponse directly, or throws on an HTTP or network failure, instead of emitting
     * through an Observable.
     */
    @GET("https://gateway.house.example/app/agent/detail/{brokerId}")
    suspend fun getCoroutineAgentDetail(@Path("brokerId") brokerId: String): BaseResponse<AgentInfo>

    /**
     * brokerId fills {brokerId} in URL-encoded form, so an id holding a slash, such as a/b,
     * becomes a%2Fb and stays one path segment.
     */
    @GET("https://gateway.house.example/app/agent/detail/{brokerId}")
    fun getAgentDetail(@Path("brokerId") brokerId: String): Observable<BaseResponse<AgentInfo>>

    @POST("https://gateway.house.example/app/agent/imInfo")
    fun getAgentImInfo(@Body jsonMap: Map<String, String>): Observable<BaseResponse<Any>>

    @GET("https://gateway.house.example/app/customer/bindInfo/byAgentId/{agentId}")
    fun getAgentCustomerInfo(@Path("agentId") agentId: String): Observable<BaseResponse<AgentCustomerInfo>>

    @POST("https://gateway.house.example/app/agent/trade/house/selected")
    fun getAgentHouseSelected(@Body jsonMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<HouseBodyData>>

    /* * @des 获取经纪人租房 */
    @POST("https://bff.house.example/fetch/jrzfapp/agent/rent")
    fun getAgentRentHouse(@Body jsonMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<HouseBodyData>>

    /* * @des 获取经纪人二手房 */
    @POST("https://bff.house.example/fetch/jrzfapp/agent/trade")
    fun getAgentTradeHouse(@Body jsonMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<HouseBodyData>>

    @POST("https://gateway.house.example/app/agent/list")
    fun getAgentList(@Body body: RequestBody): Observable<BaseResponse<PageAgentList>>

    @GET("https://gateway.house.example/app/trade/getRegionTree")
    fun getUrbanAreas(): Observable<BaseResponse<List<UrbanArea>>>

    @POST("https://gateway.house.example/app/agent/circle/match")
    fun getQuestionnaireResult(@Body body: RequestBody): Observable<BaseResponse<MatchingAgent>>

    /**
     * This POST takes no parameters, so Retrofit sends an empty request body.
     */
    @POST("https://gateway.house.example/app/question/config/getQuestionForAgent")
    fun selectQuestionnaire(): Observable<BaseResponse<List<Questionnaire>>>

    @POST("https://bff.house.example/fetch/jrzfapp/showWindow/getShowWindowAllHouseList")
    fun getShopWindowAllHouse(@Body body: RequestBody): Observable<BaseResponse<PageHouse>>

    @POST("https://bff.house.example/fetch/jrzfapp/showWindow/getShowWindowNewHouseList")
    fun getShopWindowNewHouse(@Body body: RequestBody): Observable<BaseResponse<PageHouse>>

    @POST("https://bff.house.example/fetch/jrzfapp/showWindow/getShowWindowRentHouseList")
    fun getShopWindowRentHouse(@Body body: RequestBody): Observable<BaseResponse<PageHouse>>

    @POST("https://bff.house.example/fetch/jrzfapp/showWindow/getShowWindowTradeHouseList")
    fun getShopWindowSecondHandHouse(@Body body: RequestBody): Observable<BaseResponse<PageHouse>>

    @POST("https://gateway.house.example/app/agent/shop/window/show/tab")
    fun getShopWindowTab(@Body body: RequestBody): Observable<BaseResponse<List<HttpResultTab>>>

    @POST("https://gateway.house.example/app/agent/circle/v2/list")
    fun getAgentPlanets(@Body body: RequestBody): Observable<BaseResponse<List<MatchedAgentPlanet>>>
}
