/*
 * Fetches an agent's details, customer info, shop-window tabs and paged house lists from AgentApi.
 * Agent details come back from a suspend call on Dispatchers.IO, while the other requests
 * subscribe on a new thread and report through success and failure callbacks wrapped in
 * NetObserver. House-list requests share the mutable pageNum: a fresh load resets it to 1, each
 * request records the page it asked for, and a non-empty reply advances it only if no other
 * request has moved it in the meantime.
 */
package com.dorranor.data.repository

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.data.model.AgentCustomerInfo
import com.dorranor.data.model.HttpResultTab
import com.dorranor.entity.HouseEntity
import com.dorranor.entity.PageHouse
import com.dorranor.net.NetObserver
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.AgentApi

import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.RequestBody

class HouseListRepository(owner: LifecycleOwner) : BaseRepository(owner) {

    /**
     * Next 1-based page a load-more will request; getHouseListData reads and writes it only while
     * holding the repository's lock.
     */
    var pageNum = 1

    companion object {
        const val CACHED_KEY_KEYWORD = "keyword"
    }

    /**
     * Switches to Dispatchers.IO and wraps the coroutine API request in the base class's call, so
     * the caller suspends until that wrapped result is returned.
     */
    suspend fun getAgentInfo(brokerId: String) = withContext(Dispatchers.IO) {
        call {
            NetWorkHelper.instance().createCoroutineApi(AgentApi::class.java)
                .getCoroutineAgentDetail(brokerId)
        }
    }

    fun getAgentCustomerInfo(
        agentId: String,
        onSuccessCallback: ((agentCustomer: AgentCustomerInfo) -> Unit),
        onFailedCallback: ((value: Int?, message: String?) -> Unit)
    ) {
        // The anonymous NetObserver subclass adds nothing, so success and failure go straight to
        // the caller's callbacks.
        NetWorkHelper.instance().createApi(AgentApi::class.java).getAgentCustomerInfo(agentId)
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : NetObserver<AgentCustomerInfo>(
                onSuccess = onSuccessCallback,
                onFailure = onFailedCallback
            ) {
            })
    }

    /**
     * houseType picks the endpoint, with 0 for all, 1 for second-hand, 2 for rent and 3 for new
     * houses; any other value sends no request and calls neither callback.
     */
    fun getHouseListData(
        isLoadMore: Boolean,
        houseType: Int,
        agentId: String,
        keyword: String = "",
        onSuccessCallback: ((houseList: List<HouseEntity>) -> Unit),
        onFailedCallback: ((value: Int?, message: String?) -> Unit)
    ) {
        // Reset and read happen in one locked step, so a concurrent reply cannot slip in between;
        // e.g. with pageNum at 3, a refresh sets it to 1 and requests page 1, while a load-more
        // requests page 3.
        val requestedPage = synchronized(this) {
            if (!isLoadMore) {
                this.pageNum = 1
            }
            pageNum
        }

        val map: MutableMap<String, Any> = HashMap()
        map["brokerId"] = agentId
        map["title"] = keyword
        map["page"] = requestedPage
        // Page size is fixed at 20 and the keyword is sent as the title filter, empty by default.
        map["size"] = 20
        val json: String = GsonUtils.toJson(map)
        val body = RequestBody.create(MainApplication.jsonMediaType, json)

        if (houseType == 0) {
            NetWorkHelper.instance().createApi(AgentApi::class.java).getShopWindowAllHouse(body)
                .subscribeOn(Schedulers.newThread())
                .subscribe(object : NetObserver<PageHouse>(
                    onSuccess = {
                        it?.data?.let { newList ->
                            if (newList.isNotEmpty()) {
                                synchronized(this@HouseListRepository) {
                                    // The page advances only if it still equals the page this
                                    // request asked for. For example, a load-more asks for page 2,
                                    // then a refresh resets pageNum to 1 before the reply arrives;
                                    // the late reply sees 1 ≠ 2 and leaves it alone. An empty page
                                    // never advances it, so the next load-more asks for that page
                                    // again.
                                    if (pageNum == requestedPage) pageNum += 1
                                }
                            }
                            // A null response or null data falls through to emptyList(), so the
                            // success callback always gets a non-null list.
                            onSuccessCallback(newList)
                        } ?: onSuccessCallback(emptyList())
                    },
                    onFailure = onFailedCallback
                ) {})
        } else if (houseType == 1) {
            NetWorkHelper.instance().createApi(AgentApi::class.java).getShopWindowSecondHandHouse(body)
                .subscribeOn(Schedulers.newThread())
                .subscribe(object : NetObserver<PageHouse>(
                    onSuccess = {
                        it?.data?.let { newList ->
                            if (newList.isNotEmpty()) {
                                synchronized(this@HouseListRepository) {
                                    if (pageNum == requestedPage) pageNum += 1
                                }
                            }
                            onSuccessCallback(newList)
                        } ?: onSuccessCallback(emptyList())
                    },
                    onFailure = onFailedCallback
                ) {})
        } else if (houseType == 2) {
            NetWorkHelper.instance().createApi(AgentApi::class.java).getShopWindowRentHouse(body)
                .subscribeOn(Schedulers.newThread())
                .subscribe(object : NetObserver<PageHouse>(
                    onSuccess = {
                        it?.data?.let { newList ->
                            if (newList.isNotEmpty()) {
                                synchronized(this@HouseListRepository) {
                                    if (pageNum == requestedPage) pageNum += 1
                                }
                            }
                            onSuccessCallback(newList)
                        } ?: onSuccessCallback(emptyList())
                    },
                    onFailure = onFailedCallback
                ) {})
        } else if (houseType == 3) {
            NetWorkHelper.instance().createApi(AgentApi::class.java).getShopWindowNewHouse(body)
                .subscribeOn(Schedulers.newThread())
                .subscribe(object : NetObserver<PageHouse>(
                    onSuccess = {
                        it?.data?.let { newList ->
                            if (newList.isNotEmpty()) {
                                synchronized(this@HouseListRepository) {
                                    if (pageNum == requestedPage) pageNum += 1
                                }
                            }
                            onSuccessCallback(newList)
                        } ?: onSuccessCallback(emptyList())
                    },
                    onFailure = onFailedCallback
                ) {})
        }
    }

    fun getShopWindowTab(
        brokerId: String,
        onSuccessCallback: ((List<HttpResultTab>) -> Unit),
        onFailedCallback: ((value: Int?, message: String?) -> Unit)
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["brokerId"] = brokerId
        val json: String = GsonUtils.toJson(map)
        // The tab request body is JSON holding only brokerId, built the same way as the house-list
        // body.
        val body = RequestBody.create(MainApplication.jsonMediaType, json)

        // The tab list is passed unchanged to the caller's callbacks, with no paging state
        // involved.
        NetWorkHelper.instance().createApi(AgentApi::class.java).getShopWindowTab(
            body
        )
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : NetObserver<List<HttpResultTab>>(
                onSuccess = onSuccessCallback,
                onFailure = onFailedCallback
            ) {
            })
    }

}
