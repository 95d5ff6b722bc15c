/*
 * Wraps the agent-related API calls: each method builds a JSON request body from its arguments
 * where needed, runs the call on a new thread and passes the parsed result or error to the
 * caller's callbacks through NetObserver. Callbacks are invoked on a new thread, not the caller's.
 * The instance keeps state between calls: the page cursor and total page count for the agent list,
 * the area filters it last stored, and the last non-null coordinates.
 */
package com.dorranor.data.repository

import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.data.model.MatchedAgentPlanet
import com.dorranor.data.model.MatchingAgent
import com.dorranor.data.model.PageAgentList
import com.dorranor.data.model.Questionnaire
import com.dorranor.data.model.UrbanArea
import com.dorranor.net.NetObserver
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.AgentApi
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

class FindAgentRepository {

    /**
     * Hold the last non-null coordinates given to getAgentPlanets, so a later call with null
     * reuses them.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null

    /**
     * The area filters are only replaced when getAgentList is called with withClearArea true;
     * otherwise earlier values, null included, stay in effect.
     */
    private var urbanAreaId: String? = null

    private var businessCircleId: String? = null

    /**
     * Null until a response reports totalPages, so load-more calls are never cut short before the
     * first success.
     */
    @Volatile
    var totalPages: Int? = null

    /**
     * Next page to request: reset to 1 on refresh and advanced after each non-empty page.
     */
    @Volatile
    var page: Int = 1

    fun getAgentList(
        isRefresh: Boolean,
        withClearArea: Boolean,
        agentName: String?,
        urbanAreaId: String?,
        businessCircleId: String?,
        onSuccess: ((PageAgentList?) -> Unit),
        onFailure: ((Int?, String?) -> Unit)?
    ) {
        // Passing null ids with withClearArea true clears the filters; with false, new ids are
        // ignored and the stored ones are sent.
        if (withClearArea) {
            this.urbanAreaId = urbanAreaId
            this.businessCircleId = businessCircleId
        }
        // When loading more, stop once the last page has been passed
        totalPages?.let {
            // For example, with totalPages 3 and pages 1 to 3 loaded, page is 4, so onSuccess gets
            // null and no request is made.
            if (!isRefresh && page > it) {
                onSuccess.invoke(null)
                return
            }
        }
        val reqMap: HashMap<String, Any?> = HashMap()
        if (isRefresh) {
            page = 1
        }
        reqMap["page"] = page
        // Size goes out as the string "20" while page goes out as a number.
        reqMap["size"] = "20"
        agentName?.let {
            if (it.isNotEmpty()) reqMap["brokerName"] = it
        }
        // The stored filters are sent here, not the parameters.
        this.urbanAreaId?.let { reqMap["countryAreaId"] = it }
        this.businessCircleId?.let { reqMap["tradeAreaId"] = it }
        val json = GsonUtils.toJson(reqMap)
        val requestBody = RequestBody.create(MainApplication.jsonMediaType, json)
        NetWorkHelper.instance().createApi(AgentApi::class.java)
            .getAgentList(requestBody)
            .subscribeOn(Schedulers.newThread())
            .observeOn(Schedulers.newThread())
            .subscribe(object :
                NetObserver<PageAgentList?>(null, {
                    it?.totalPages?.let { totalPages -> this.totalPages = totalPages.toInt() }
                    // An empty page leaves page unchanged, so the next load-more asks for the same
                    // page again.
                    it?.data?.let { data -> if (data.isNotEmpty()) page++ }
                    // This runs after totalPages and page are updated, on a new thread rather
                    // than the caller's.
                    onSuccess.invoke(it)
                }, onFailure) {})
    }

    fun getUrbanAreas(
        onSuccess: ((List<UrbanArea>) -> Unit),
        onFailure: ((Int?, String?) -> Unit)?
    ) {
        // Takes no request body, and the list goes straight to onSuccess.
        NetWorkHelper.instance().createApi(AgentApi::class.java)
            .getUrbanAreas()
            .subscribeOn(Schedulers.newThread())
            .observeOn(Schedulers.newThread())
            .subscribe(object : NetObserver<List<UrbanArea>>(null, onSuccess, onFailure) {})
    }

    fun getAgentPlanets(
        latitude: Double?,
        longitude: Double?,
        onSuccess: ((List<MatchedAgentPlanet>) -> Unit),
        onFailure: ((Int?, String?) -> Unit)?
    ) {
        val reqMap: HashMap<String, Any?> = HashMap()
        // Only non-null coordinates overwrite the stored ones, so passing null sends the last
        // known position.
        latitude?.let { this.latitude = latitude }
        longitude?.let { this.longitude = longitude }
        reqMap["latitude"] = this.latitude ?: latitude
        reqMap["longitude"] = this.longitude ?: longitude
        val json = GsonUtils.toJson(reqMap)
        val requestBody = RequestBody.create(MainApplication.jsonMediaType, json)
        NetWorkHelper.instance().createApi(AgentApi::class.java)
            .getAgentPlanets(requestBody)
            .subscribeOn(Schedulers.newThread())
            .observeOn(Schedulers.newThread())
            .subscribe(object : NetObserver<List<MatchedAgentPlanet>>(null, onSuccess, onFailure) {})
    }

    fun selectQuestionnaire(
        onSuccess: ((List<Questionnaire>) -> Unit),
        onFailure: ((Int?, String?) -> Unit)?
    ) {
        // Has the same threading as the other calls, so onSuccess runs off the caller's thread.
        NetWorkHelper.instance().createApi(AgentApi::class.java)
            .selectQuestionnaire()
            .subscribeOn(Schedulers.newThread())
            .observeOn(Schedulers.newThread())
            .subscribe(object : NetObserver<List<Questionnaire>>(null, onSuccess, onFailure) {})
    }

    fun getQuestionnaireResult(
        tagList: Array<String>,
        onSuccess: ((MatchingAgent) -> Unit),
        onFailure: ((Int?, String?) -> Unit)?
    ) {
        val reqMap: HashMap<String, Any?> = HashMap()
        // The array is serialized as a JSON array of the given tag ids.
        reqMap["tagIdList"] = tagList
        val json = GsonUtils.toJson(reqMap)
        val requestBody = RequestBody.create(MainApplication.jsonMediaType, json)
        NetWorkHelper.instance().createApi(AgentApi::class.java)
            .getQuestionnaireResult(requestBody)
            .subscribeOn(Schedulers.newThread())
            .observeOn(Schedulers.newThread())
            .subscribe(object : NetObserver<MatchingAgent>(null, onSuccess, onFailure) {})
    }
}
