/*
 * Loads watch-screen data through WatchRepository and hands the results to screens, either through
 * LiveData fields or through callbacks the caller passes in. The first ON_RESUME from an observed
 * owner starts a load chosen by the owner's exact class, and hasResumed makes sure this happens
 * once. Content lists are cached per type in contentMap, so a plain switch back to a type reuses
 * the cache. Live trailers are grouped into sections with one header per new liveTime, and
 * liveTimeSet remembers across pages which headers already exist. Most failure paths still invoke
 * the caller's callback and then pass the code and message to simpleFailureCallback.
 */
package com.dorranor.vm

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.data.model.Live
import com.dorranor.data.model.LiveTrailerSection
import com.dorranor.data.model.WatchContent
import com.dorranor.data.repository.WatchRepository
import com.dorranor.ui.video.LiveSearchResultActivity
import com.dorranor.ui.video.LiveTrailersActivity
import com.dorranor.ui.video.WatchFragment

/**
 * 观看页的vm
 */
class WatchViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Set on the first resume. The failure path of getWatchList resets it to false, so the next
     * ON_RESUME tries the initial load again.
     */
    var hasResumed = false
    private val watchRepository = WatchRepository()

    val watchList = MutableLiveData<List<String>>()
    val data = MutableLiveData<List<WatchContent>>()
    val moreData = MutableLiveData<List<WatchContent>>()
    val lives = MutableLiveData<List<LiveTrailerSection>>()
    val moreLives = MutableLiveData<List<LiveTrailerSection>>()

    /**
     * Keyed by watch type. The values are the ArrayLists created in getContents, which casts them
     * to MutableList to append to them or replace their contents.
     */
    val contentMap = HashMap<String, List<WatchContent>>()
    /**
     * Holds the liveTime values that already have a header section. It is shared by onStateChanged
     * and getLiveTrailers.
     */
    val liveTimeSet = HashSet<String>()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        if (event == Lifecycle.Event.ON_RESUME && !hasResumed) {
            hasResumed = true
            // Matching compares the exact runtime class, so a subclass of a listed screen falls
            // through every branch. LiveSearchResultActivity starts no load.
            when (source.javaClass) {
                WatchFragment::class.java -> {
                    getWatchList()
                }

                LiveSearchResultActivity::class.java -> {

                }

                LiveTrailersActivity::class.java -> {
                    // Passes true as the first argument, the same value getLiveTrailers passes for
                    // load-more.
                    watchRepository.getLiveTrailers(true, {
                        if (it != null) {
                            // Trailers with liveTime A, A, B, none seen before, become [header A,
                            // trailer A1, trailer A2, header B, trailer B1]. Trailers with a null
                            // liveTime map to null and are dropped by filterNotNull.
                            val list = it.map {
                                if (it.liveTime != null) {
                                    return@map if (!liveTimeSet.contains(it.liveTime)) {
                                        liveTimeSet.add(it.liveTime!!)
                                        arrayListOf(LiveTrailerSection(true, it.liveTime!!), LiveTrailerSection(false, trailer = it))
                                    } else {
                                        arrayListOf(LiveTrailerSection(false, trailer = it))
                                    }
                                }
                                return@map null
                            }.filterNotNull().flatMap { it }

                            // postValue may be called from any thread.
                            lives.postValue(list)
                        }
                    }, simpleFailureCallback)
                }
            }
        }
    }

    /**
     * 获取影视搜索关键字列表
     * @param callback Function0<Unit>? 回调
     */
    fun getWatchList(callback: (() -> Unit)? = null) {
        watchRepository.getWatchList({
            if (it != null) {
                watchList.postValue(it)
            }
            // Runs after success, even when the list is null. The failure path also invokes it, so
            // the caller is told the request has ended either way.
            callback?.invoke()
        }, { code, msg ->
            hasResumed = false
            simpleFailureCallback.invoke(code, msg)
            callback?.invoke()
        })
    }

    /**
     * 筛选内容
     * @param type String
     * @param isRefresh Boolean 是否是刷新
     * @param isLoadMore Boolean 是否是加载更多
     * @param refreshCallback Function0<Unit>? 刷新完成回调
     * @param loadMoreCallback Function1<Boolean, Unit>? 加载更多回调
     */
    fun getContents(type: String? = null, isRefresh: Boolean = false, isLoadMore: Boolean = false, refreshCallback: (() -> Unit)? = null, loadMoreCallback: ((Boolean) -> Unit)? = null) {
        // A plain switch with neither flag set uses the cache when it has an entry. It sets the
        // repository's watchType and publishes with data.value, which needs the main thread. No
        // request is made.
        if (!isRefresh && !isLoadMore) {
            val list = contentMap[type]
            if (list != null) {
                watchRepository.watchType = type
                data.value = list
                return
            }
        }
        // The cache is keyed by the watchType the repository reports back, not by the type
        // argument.
        watchRepository.getContentList(type, isLoadMore, { it, watchType ->
            val list = it?.data
            if (list != null) {
                var caches = contentMap[watchType]
                if (isLoadMore) {
                    if (caches == null) {
                        caches = ArrayList()
                        contentMap[watchType] = caches
                    }
                    //加载更多
                    (caches as MutableList).addAll(list)
                    moreData.postValue(list)
                    // Receives true when the page is empty, for example a page of 0 items, which
                    // signals there is nothing more to load.
                    loadMoreCallback?.invoke(list.isEmpty())
                } else {
                    // A refresh or first load replaces the cached list's contents in place. Only
                    // the new list is published to data.
                    if (caches == null) {
                        caches = ArrayList()
                        contentMap[watchType] = caches
                    } else {
                        (caches as MutableList).clear()
                    }
                    (caches as MutableList).addAll(list)
                    data.postValue(list)
                    if (isRefresh) {
                        refreshCallback?.invoke()
                    }
                }
            } else {
                // When the response carries no data, load-more reports true, as at the end of the
                // list. Otherwise data receives an empty list and the cache is left unchanged.
                if (isLoadMore) {
                    loadMoreCallback?.invoke(true)
                } else {
                    data.postValue(ArrayList())
                    if (isRefresh) {
                        refreshCallback?.invoke()
                    }
                }
            }
        }, { code, msg ->
            if (isRefresh) {
                refreshCallback?.invoke()
            }
            if (isLoadMore) {
                // On a request failure, load-more reports false, unlike the true sent when data is
                // null, so the caller can tell a failure from the end of the list.
                loadMoreCallback?.invoke(false)
            }
            simpleFailureCallback.invoke(code, msg)
        })
    }

    /**
     * 获取banner
     * @param onSuccessCallback Function1<List<String>?, Unit> 成功回调
     */
    fun getBanners(onSuccessCallback: (List<String>?) -> Unit) {
        // Passed straight through, with no caching in this class.
        watchRepository.getBanners(onSuccessCallback, simpleFailureCallback)
    }

    /**
     * 获取直播列表
     * @param isRefresh Boolean
     * @param isLoadMore Boolean
     * @param onSuccessCallback Function1<List<Live>?, Unit>
     */
    fun getLives(isRefresh: Boolean = false, isLoadMore: Boolean = false, onSuccessCallback: (List<Live>?) -> Unit) {
        // A failure passes null, so the caller's refresh or load-more state still finishes.
        val onFailure: (Int?, String?) -> Unit = { code, msg ->
            onSuccessCallback.invoke(null)
            simpleFailureCallback.invoke(code, msg)
        }
        // Refresh fetches with false, load-more fetches with true, and a plain call uses the
        // repository's cacheLives when they are non-empty.
        if (isRefresh) {
            watchRepository.getLives(false, {
                // On refresh, a null result is passed on as an empty list.
                onSuccessCallback.invoke(it ?: emptyList())
            }, onFailure)
        } else if (isLoadMore) {
            watchRepository.getLives(true, onSuccessCallback, onFailure)
        } else {
            if (watchRepository.cacheLives.isNotEmpty()) {
                // Returned synchronously, with no request made.
                onSuccessCallback.invoke(watchRepository.cacheLives)
            } else {
                watchRepository.getLives(false, onSuccessCallback, onFailure)
            }
        }
    }

    /**
     * 获取直播预告
     * @param isRefresh Boolean
     * @param isLoadMore Boolean
     * @param callback Function2<Boolean, List<LiveTrailerSection>?, Unit>
     */
    fun getLiveTrailers(isRefresh: Boolean = false, isLoadMore: Boolean = false, callback: (Boolean, List<LiveTrailerSection>?) -> Unit) {
        // When neither flag is set, nothing is requested and the callback is never invoked.
        if (isRefresh) {
            watchRepository.getLiveTrailers(false, {
                // Cleared before grouping so every date gets a header again. Otherwise a date seen
                // before the refresh would show its trailers without a header.
                liveTimeSet.clear()
                callback.invoke(true, it?.map {
                    if (it.liveTime != null) {
                        return@map if (!liveTimeSet.contains(it.liveTime)) {
                            liveTimeSet.add(it.liveTime!!)
                            arrayListOf(LiveTrailerSection(true, it.liveTime!!), LiveTrailerSection(false, trailer = it))
                        } else {
                            arrayListOf(LiveTrailerSection(false, trailer = it))
                        }
                    }
                    return@map null
                }?.filterNotNull()?.flatMap { it })
            }, { code, msg ->
                callback.invoke(false, null)
                simpleFailureCallback.invoke(code, msg)
            })
        } else if (isLoadMore) {
            watchRepository.getLiveTrailers(true, {
                // liveTimeSet is kept here, so a trailer that shares a date with the previous page
                // gets no second header.
                callback.invoke(true, it?.map {
                    if (it.liveTime != null) {
                        return@map if (!liveTimeSet.contains(it.liveTime)) {
                            liveTimeSet.add(it.liveTime!!)
                            arrayListOf(LiveTrailerSection(true, it.liveTime!!), LiveTrailerSection(false, trailer = it))
                        } else {
                            arrayListOf(LiveTrailerSection(false, trailer = it))
                        }
                    }
                    return@map null
                }?.filterNotNull()?.flatMap { it })
            }, { code, msg ->
                callback.invoke(false, null)
                simpleFailureCallback.invoke(code, msg)
            })
        }
    }

    fun subscribeLive(isSubscribe: Boolean, appointId: String, callback: (Boolean, Boolean) -> Unit) {
        // The callback receives the requested isSubscribe together with a success flag, so the
        // caller knows which action finished.
        watchRepository.subscribeLive(isSubscribe, appointId, {
            callback.invoke(isSubscribe, true)
        }, { code, msg ->
            callback.invoke(isSubscribe, false)
            simpleFailureCallback.invoke(code, msg)
        })
    }

    /**
     * 直播搜索
     * @param keyword String
     * @param onSuccessCallback Function1<List<Live>, Unit>
     */
    fun getLiveSearchResults(keyword: String, onSuccessCallback: (List<Live>?) -> Unit) {
        // A failure delivers null through the same callback used for success.
        watchRepository.getLiveSearchResults(keyword, onSuccessCallback, { code, msg ->
            onSuccessCallback.invoke(null)
            simpleFailureCallback.invoke(code, msg)
        })
    }
}
