/*
 * Wraps the video API's watch, banner, live, trailer, subscription and search calls, each started
 * on a new thread through subscribeOn and reported through the caller's onSuccess and onFailure
 * callbacks via NetObserver. Paged calls send a JSON body built from a map with page and size. The
 * paging state lives in fields: pageMap and watchTypeMap per watch type, livePage with cacheLives,
 * and trailerPage with totalPages. A call with isLoadMore false resets its page to 1 first, and
 * each successful response moves the page on for the next load-more.
 */
package com.dorranor.data.repository

import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.data.model.Live
import com.dorranor.data.model.LiveTrailer
import com.dorranor.data.model.PageLiveTrailers
import com.dorranor.data.model.PageLives
import com.dorranor.data.model.PageWatchContents
import com.dorranor.net.NetObserver
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.VideoApi
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

class WatchRepository {

    /**
     * Fetches the watch list as plain strings with no paging, and passes the result straight to
     * onSuccess.
     */
    fun getWatchList(
        onSuccess: (watchList: List<String>) -> Unit,
        onFailure: (errorCode: Int?, errorMsg: String?) -> Unit
    ) {
        NetWorkHelper.instance().createApi(VideoApi::class.java)
            .getWatchList()
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : NetObserver<List<String>>(
                null,
                onSuccess,
                onFailure
            ) {})
    }

    /**
     * Holds the last non-null type given to getContentList, so a later call may pass null and keep
     * paging the same type.
     */
    var watchType: String? = null
    // next page to request, per watch type
    val pageMap = HashMap<String, Int>()
    /**
     * Total trailer pages from the latest trailer response, only read by getLiveTrailers; it is
     * not kept per watch type.
     */
    var totalPages: Double? = null
    // total page count reported by the server, per watch type
    val watchTypeMap = HashMap<String, Int>()
    /**
     * Loads one page of ten items for the current watch type and moves that type's page counter on
     * only when the reply still matches the selected type.
     */
    fun getContentList(
        type: String?,
        isLoadMore: Boolean,
        onSuccess: (vidListBean: PageWatchContents?, type: String) -> Unit,
        onFailure: (errorCode: Int?, errorMsg: String?) -> Unit
    ) {
        val reqMap = HashMap<String, Any>()
        reqMap["size"] = 10
        type?.let {
            watchType = type
        }
        // The type is captured here so the callback can tell whether the user switched type while
        // the request was in flight.
        val reqType = watchType
        watchType?.let {
            if (!isLoadMore) {
                pageMap[it] = 1
            } else {
                try {
                    // With page 3 and total 2, onSuccess gets null and no request is sent; if no
                    // total is stored yet, the NullPointerException from the !! is caught and the
                    // request goes ahead.
                    if (pageMap[it]!! > watchTypeMap[it]!!) {
                        onSuccess(null, it)
                        return
                    }
                } catch (e: Exception) {
                }
            }
            // When no type was ever set, neither page nor type is added and the body carries only
            // size.
            reqMap["page"] = pageMap[it] ?: 1
            reqMap["type"] = it
        }
        NetWorkHelper.instance().createApi(VideoApi::class.java)
            .getWatchContentList(
                RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(reqMap))
            )
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : NetObserver<PageWatchContents>(
                null,
                { vidListBean ->
                    // ignore results for a type that is no longer selected
                    if (watchType == reqType) {
                        vidListBean?.let {
                            it.totalPages?.toDouble()?.let {
                                try {
                                    // Stores the server's total for this type, which is the limit
                                    // the load-more check compares against.
                                    watchTypeMap[watchType!!] = it.toInt()
                                } catch (e: Exception) {
                                }
                            }
                        }
                        watchType?.let {
                            // The first load sets the page to 1 and its reply raises it to 2, so
                            // the next load-more asks for page 2.
                            pageMap[it] = (pageMap[it] ?: 1) + 1
                            onSuccess(vidListBean, it)
                        }
                    }
                },
                onFailure
            ) {})
    }

    /**
     * Fetches banner strings with the same unpaged pattern as the watch list.
     */
    fun getBanners(
        onSuccess: (banners: List<String>) -> Unit,
        onFailure: (errorCode: Int?, errorMsg: String?) -> Unit
    ) {
        NetWorkHelper.instance().createApi(VideoApi::class.java)
            .getBanners()
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : NetObserver<List<String>>(
                null,
                onSuccess,
                onFailure
            ) {})
    }

    /**
     * Next live page to request, starting at 1.
     */
    var livePage = 1
    // next trailer page to request, starting at 1
    private var trailerPage = 1
    /**
     * Collects every live item received since the last refresh, in page order.
     */
    val cacheLives = mutableListOf<Live>()
    fun getLives(
        isLoadMore: Boolean,
        onSuccess: (lives: List<Live>?) -> Unit,
        onFailure: (errorCode: Int?, errorMsg: String?) -> Unit
    ) {
        val reqMap = HashMap<String, Any>()
        // A refresh empties the cache and restarts at page 1 before building the request.
        if (!isLoadMore) {
            cacheLives.clear()
            livePage = 1
        }
        reqMap["page"] = livePage
        // If a refresh resets livePage to 1 while page 3 is in flight, that reply has reqPage 3,
        // fails the check below and is dropped.
        val reqPage = livePage
        reqMap["size"] = 10
        NetWorkHelper.instance().createApi(VideoApi::class.java)
            .getLives(
                RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(reqMap))
            )
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : NetObserver<PageLives>(
                null,
                { lives ->
                    if (reqPage == livePage) {
                        livePage++
                        onSuccess(lives?.data)
                        // The cache is appended only after onSuccess returns, so the callback
                        // still sees the cache without the new page.
                        lives?.data?.let {
                            cacheLives.addAll(it)
                        }
                    }
                },
                onFailure
            ) {})
    }

    /**
     * Pages through live trailers, stopping load-more once totalPages is passed; unlike getLives,
     * any reply advances the page.
     */
    fun getLiveTrailers(
        isLoadMore: Boolean,
        onSuccess: (trailers: List<LiveTrailer>?) -> Unit,
        onFailure: (errorCode: Int?, errorMsg: String?) -> Unit
    ) {
        val reqMap = HashMap<String, Any>()
        if (!isLoadMore) {
            // A refresh restarts the trailer list at page 1.
            trailerPage = 1
        } else {
            totalPages?.let {
                // With total 5.0, requests stop when trailerPage reaches 6. Before the first response
                // totalPages is null, so every load-more requests.
                if (trailerPage > it.toInt()) {
                    onSuccess(listOf())
                    return
                }
            }
        }
        reqMap["page"] = trailerPage
        reqMap["size"] = 10
        NetWorkHelper.instance().createApi(VideoApi::class.java)
            .getLiveTrailers(
                RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(reqMap))
            )
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : NetObserver<PageLiveTrailers>(
                null,
                { trailers ->
                    trailers?.totalPages?.let {
                        // Replaces the stored total with the value from every reply that carries
                        // one.
                        totalPages = it.toDouble()
                    }
                    trailerPage++
                    onSuccess(trailers?.data)
                },
                onFailure
            ) {})
    }

    /**
     * isSubscribe chooses between the subscribe and unsubscribe endpoints for the same appointId,
     * with the same callbacks for both.
     */
    fun subscribeLive(
        isSubscribe: Boolean,
        appointId: String,
        onSuccess: (result: Any?) -> Unit,
        onFailure: (errorCode: Int?, errorMsg: String?) -> Unit
    ) {
        if (isSubscribe) {
            NetWorkHelper.instance().createApi(VideoApi::class.java)
                .subscribeLive(appointId)
                .subscribeOn(Schedulers.newThread())
                .subscribe(object : NetObserver<Any>(null, onSuccess, onFailure) {})
        } else {
            NetWorkHelper.instance().createApi(VideoApi::class.java)
                .unsubscribeLive(appointId)
                .subscribeOn(Schedulers.newThread())
                .subscribe(object : NetObserver<Any>(null, onSuccess, onFailure) {})
        }
    }

    /**
     * Runs an unpaged live search by keyword and hands the returned list to onSuccess unchanged.
     */
    fun getLiveSearchResults(
        keyword: String,
        onSuccess: (lives: List<Live>) -> Unit,
        onFailure: (errorCode: Int?, errorMsg: String?) -> Unit
    ) {
        NetWorkHelper.instance().createApi(VideoApi::class.java)
            .searchLiveResults(keyword)
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : NetObserver<List<Live>>(null, { lives ->
                onSuccess(lives)
            }, onFailure) {})
    }
}
