/*
 * Wraps the app's user, video and draft network calls and keeps the paging, search and
 * draft-selection state that spans several calls. Requests are built as query maps or JSON bodies,
 * sent through the APIs that NetWorkHelper creates and subscribed on a new thread, and results go
 * back through the caller's success and failure lambdas. The userId, search and topic fields are
 * set by callers before the list requests, and page and baseVideoId carry over from one
 * getUserVideoList call to the next. Draft selection builds up through setSelectedItems until
 * requestDeleteDraft consumes it or clearOperatingDraftCache drops it.
 */
package com.dorranor.data.repository

import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.base.ActionKeys
import com.dorranor.base.AppInfoKeys
import com.dorranor.common.video.VideoStatusManager
import com.dorranor.data.model.HttpDraftResult
import com.dorranor.data.model.HttpVideoDraft
import com.dorranor.data.model.LocalVideoDraft
import com.dorranor.data.model.PageShortVideo
import com.dorranor.data.model.RequestDelDraftParams
import com.dorranor.data.model.ShortVideo
import com.dorranor.data.model.SimpleCollectionResult
import com.dorranor.data.model.UserInfo
import com.dorranor.entity.home.ChannelData
import com.dorranor.net.NetObserver
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.UserApi
import com.dorranor.net.api.VideoApi
import com.dorranor.txvideo.shortvideo.util.DraftUtil
import com.dorranor.utils.DataStoreUtil
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

class UserRepository {
    /**
     * Target user for profile, video-list and collection queries; requestCollections can overwrite
     * it.
     */
    var userId: String? = null

    var videoFlag: Int? = null

    var mSearchText: String? = null // 视频搜索文本, 为空时不参与搜索
    var mTargetId: String? = null // 话题标签id
    var baseVideoId: String? = null // 推荐列表请求时传给服务器的videoId依据

    /**
     * Holds the last page requested; each load pre-increments it and a failed or empty load steps
     * it back.
     */
    var page = 0 // 记录当前页，下次加载时使用; 随着isRefresh置0

    fun getUserInfo(onSuccessCallback: (userInfo: UserInfo?) -> Unit, onFailedCallback: (resultCode: Int?, errorMsg: String?) -> Unit) {
        // With no userId nothing is sent and neither callback runs.
        userId?.let {
            val api = NetWorkHelper.instance().createApi(UserApi::class.java)
            val observable = api.getUserInfo(it).subscribeOn(Schedulers.newThread())
            observable.subscribe(object : NetObserver<UserInfo?>(null, { userInfo -> onSuccessCallback.invoke(userInfo) }, onFailedCallback) {})
        }
    }

    /**
     * 获取个人广告
     */
    fun getPersonalAdsList(onSuccess: (List<ChannelData>) -> Unit, onFailure: (Int?, String?) -> Unit) {
        // Sent with no parameters; a null response body is not forwarded, so onSuccess is skipped
        // without calling onFailure.
        val dataMap = HashMap<String, Any>()
        val observable = NetWorkHelper.instance().createApi(UserApi::class.java).getPersonalAdsList(dataMap).subscribeOn(Schedulers.newThread())
        observable.subscribe(object : NetObserver<List<ChannelData>?>(null, { adsData ->
            adsData?.let { onSuccess.invoke(it) }
        }, onFailure) {})
    }

    fun bindBroker(brokerId: String, onSuccess: (Any) -> Unit, onFailure: (Int?, String?) -> Unit) {
        val params = HashMap<String, String>()
        params["brokerId"] = brokerId
        // As with ads, a null response skips onSuccess, so callers get no callback for an empty
        // reply.
        NetWorkHelper.instance().createApi(UserApi::class.java).bindBroker(params).subscribeOn(Schedulers.newThread()).subscribe(object : NetObserver<Any?>(null, { data ->
            data?.let { onSuccess.invoke(it) }
        }, onFailure) {})
    }

    /**
     * Types 2 to 6, 8, 10 and 11 use their own endpoints, with page and size sent as strings;
     * every other type, 7 and 9 included, goes to getUsersVideos with numeric values. lastTime is
     * only sent when loading more, never on refresh.
     */
    fun getUserVideoList(type: Int, lastTime: String? = null, isRefresh: Boolean?, videoId: String?,
                         onSuccess: (pageShortVideo: PageShortVideo?) -> Unit,
                         onFailure: (resultCode: Int?, errorMsg: String?) -> Unit) {
        // A refresh restarts paging, so the pre-increment below sends page 1.
        page = if (isRefresh == true) 0 else page
        val map: MutableMap<String, Any?> = HashMap()

        // A type outside these values skips the when block and uses the generic map in the else
        // branch.
        if (type in 2..6 || type == 8 || type in 10..11) {
            when (type) {
                2 -> {
                    map["type"] = 0
                    if (!mSearchText.isNullOrEmpty()) {
                        map["text"] = mSearchText ?: ""
                        // Without a token the logged-in id is treated as "", so any non-empty
                        // userId counts as someone else and only their public videos are
                        // requested.
                        val queryUserId = if (DataStoreUtil.hasToken()) DataStoreUtil.getLoginInfo()?.details?.id ?: "" else ""
                        if (userId != queryUserId) {
                            map["isOnlyOwner"] = 0
                        }
                    } else {
                        // With no search text, kind 1 is requested and isOnlyOwner is forced to 0
                        // for every user.
                        map["kind"] = 1
                        map["isOnlyOwner"] = 0
                    }
                    map["userId"] = userId ?: ""
                    if (isRefresh != true && lastTime != null) {
                        map["lastTime"] = lastTime
                    }
                }

                3 -> {
                    map["type"] = 1
                    map["userId"] = userId ?: ""
                    map["isOnlyOwner"] = 1
                    if (isRefresh != true && lastTime != null) {
                        map["lastTime"] = lastTime
                    }
                }

                4 -> {
                    map["type"] = 2
                    if (!mSearchText.isNullOrEmpty()) {
                        map["text"] = mSearchText ?: ""
                    }
                    map["userId"] = userId ?: ""
                    if (isRefresh != true && lastTime != null) {
                        map["lastTime"] = lastTime
                    }
                }

                5 -> {
                    map["type"] = 3
                    map["agentId"] = userId ?: ""
                }

                6 -> {
                    map["type"] = 4
                    // The recommendation, share and topic types key on the device id, not on the
                    // user.
                    map["equipmentId"] = AppInfoKeys.uniqueDeviceId()
                    // A non-null videoId replaces the stored anchor, and later calls with null
                    // reuse it. Example: load with "v1", then load more with null, and both send
                    // videoId "v1".
                    videoId?.let {
                        baseVideoId = it
                    }
                    baseVideoId?.let {
                        map["videoId"] = it
                    }
                }

                8 -> {
                    map["equipmentId"] = AppInfoKeys.uniqueDeviceId()
                    videoId?.let {
                        baseVideoId = it
                    }
                    baseVideoId?.let {
                        map["videoId"] = it
                    }
                }

                10 -> {
                    map["tagId"] = mTargetId ?: ""
                    videoId?.let {
                        baseVideoId = it
                    }
                    baseVideoId?.let {
                        map["videoId"] = it
                    }
                    // Types 10 and 11 differ only in the orderBy type sent.
                    map["orderBy"] = hashMapOf("type" to "t.play_number") // 排序方式-最多浏览
                }

                11 -> {
                    map["tagId"] = mTargetId ?: ""
                    videoId?.let {
                        baseVideoId = it
                    }
                    baseVideoId?.let {
                        map["videoId"] = it
                    }
                    map["orderBy"] = hashMapOf("type" to "t.publish_time") // 排序方式-最新上传
                }
            }

            // 使用差异化接口的分页参数
            map["page"] = (++page).toString()
            // Example: page is 2 when loading more, so page "3" is sent and page is now 3.
            map["size"] = "20"
        } else {
            // In this branch page and size go into the JSON as numbers, not strings.
            map["type"] = type
            map["page"] = ++page
            map["size"] = 20
            if (type == 1) {
                map["agentId"] = userId ?: ""
            }
            if (type == 0 && isRefresh != true && lastTime != null) {
                map["lastTime"] = lastTime // 加载更多时传这个参数
            }
        }

        val jsonStr = GsonUtils.toJson(map)
        val reqBody = RequestBody.create(MainApplication.jsonMediaType, jsonStr)

        // The endpoint is picked by the same type ranges as above, so a change to one must match
        // the other.
        if (type in 2..6) {
            val observable = NetWorkHelper.instance().createApi(UserApi::class.java).getVideoList(reqBody).subscribeOn(Schedulers.newThread())
            observable.subscribe(object : NetObserver<PageShortVideo?>(null, { shortVideos ->
                if (shortVideos?.data == null || shortVideos.data.isNullOrEmpty()) {
                    // Stepping back after an empty page means the next load-more asks for the same
                    // page again. Example: page 3 returns nothing, page drops to 2 and the next
                    // call sends 3.
                    page--
                }
                onSuccess.invoke(shortVideos)
            }, { code: Int?, msg ->
                page-- // 手动回减
                onFailure.invoke(code, msg)
            }) {})
        } else if (type == 8) {
            // This endpoint returns a bare list, so a PageShortVideo is built around it below.
            val observable = NetWorkHelper.instance().createApi(VideoApi::class.java).getRecommendForShare(reqBody).subscribeOn(Schedulers.newThread())
            observable.subscribe(object : NetObserver<List<ShortVideo>?>(null, { shortVideoList ->
                if (shortVideoList == null || shortVideoList.isEmpty()) {
                    page--
                }
                val pageShortVideo = PageShortVideo()
                pageShortVideo.data = shortVideoList
                // 为适应页面分页逻辑, 设置伪总页数
                pageShortVideo.page = page * 1.0
                pageShortVideo.totalPages = (page + 1) * 1.0
                onSuccess.invoke(pageShortVideo)
            }, { code: Int?, msg ->
                page-- // 手动回减
                onFailure.invoke(code, msg)
            }) {})
        } else if (type in 10..11) {
            val observable = NetWorkHelper.instance().createApi(VideoApi::class.java).getVideosByTopic(reqBody).subscribeOn(Schedulers.newThread())
            observable.subscribe(object : NetObserver<PageShortVideo?>(null, { shortVideos ->
                if (shortVideos?.data == null || shortVideos.data.isNullOrEmpty()) {
                    page--
                }
                onSuccess.invoke(shortVideos)
            }, { code: Int?, msg ->
                page-- // 手动回减
                onFailure.invoke(code, msg)
            }) {})
        } else {
            // Covers types 0, 1, 7, 9 and any other value not matched above.
            val observable = NetWorkHelper.instance().createApi(VideoApi::class.java).getUsersVideos(reqBody).subscribeOn(Schedulers.newThread())
            observable.subscribe(object : NetObserver<PageShortVideo?>(null, { shortVideos ->
                if (shortVideos?.data == null || shortVideos.data.isNullOrEmpty()) {
                    page--
                }
                onSuccess.invoke(shortVideos)
            }, { code: Int?, msg ->
                page-- // 手动回减
                onFailure.invoke(code, msg)
            }) {})
        }
    }

    fun addOrRemoveAttention(userId: String? = null, isFocus: Boolean,
                             onSuccess: (Boolean) -> Unit, onFailure: (Int?, String?) -> Unit) {
        // 此 userId 若传则用于特定的用户关注, 否则关注当前页userId
        userId?.let {} ?: kotlin.run { if (this.userId == null) return }
        val targetId = userId ?: this.userId // 用于存偏好用

        val dataMap = hashMapOf<String, Any>()
        dataMap["idolId"] = targetId!!
        // isTemp is always sent as "0"; isFocus true follows and false unfollows.
        dataMap["isTemp"] = "0"
        dataMap["isFocus"] = isFocus

        val jsonStr = GsonUtils.toJson(dataMap)
        val reqBody = RequestBody.create(MainApplication.jsonMediaType, jsonStr)
        NetWorkHelper.instance().createApi(UserApi::class.java).addOrRemoveAttention(reqBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NetObserver<Any>(null, {
                    // The attention state is cached before the event is sent, so listeners reading
                    // VideoStatusManager already see the new value.
                    VideoStatusManager.getInstance().saveAttentionState(targetId, isFocus)
                    ActionKeys.sendEventData("eventbus.action.ON_FOCUS_STATE_CHANGED")
                    onSuccess(isFocus)
                }, onFailure) {})
    }

    fun requestCollections(userId: String? = null,
                           onSuccessCallback: (collResult: SimpleCollectionResult?) -> Unit,
                           onFailedCallback: (code: Int?, errorMsg: String?) -> Unit) {
        // 用传参的userId, 若无传则用初始值进行查询
        userId?.let {
            // A passed userId persists, so it changes the target of later profile and video-list
            // calls too.
            this.userId = it // 仅用于更新初始userId
        }

        val queryMap = hashMapOf<String, Any>()
        // With no userId at all, publishId is left out of the query.
        this.userId?.let { queryMap["publishId"] = it }
        queryMap["page"] = 1
        // All collections are fetched in one page of up to 1000; there is no load-more.
        queryMap["size"] = 1000

        val jsonStr = GsonUtils.toJson(queryMap)
        val requestBody = RequestBody.create(MainApplication.jsonMediaType, jsonStr)
        NetWorkHelper.instance().createApi(UserApi::class.java).getCollectionsByUserId(requestBody)
                .subscribeOn(Schedulers.newThread())
                .subscribe(object : NetObserver<SimpleCollectionResult?>(null, onSuccessCallback, onFailedCallback) {})
    }

    /**
     * Selected server drafts, filled by setSelectedItems and read by requestDeleteDraft. The local
     * list below does the same for device drafts.
     */
    private val httpDraftList = arrayListOf<HttpVideoDraft>()
    private val localDraftList = arrayListOf<LocalVideoDraft>()

    fun getHttpDraftOutline(onSuccessCallback: (httpDraftResult: HttpDraftResult?) -> Unit,
                            onFailedCallback: (resultCode: Int?, errorMsg: String?) -> Unit) {
        val observable = NetWorkHelper.instance().createApi(UserApi::class.java).selectDraftOutline().subscribeOn(Schedulers.newThread())
        observable.subscribe(object : NetObserver<HttpDraftResult?>(null, onSuccessCallback, onFailedCallback) {})
    }

    fun getHttpDraftVideos(onSuccessCallback: (httpVideos: List<HttpVideoDraft>?) -> Unit,
                           onFailedCallback: (resultCode: Int?, errorMsg: String?) -> Unit) {
        val observable = NetWorkHelper.instance().createApi(UserApi::class.java).selectDraftVideos().subscribeOn(Schedulers.newThread())
        observable.subscribe(object : NetObserver<List<HttpVideoDraft>?>(null, onSuccessCallback, onFailedCallback) {})
    }

    fun isEmptySelectedIds(): Boolean {
        // True only when nothing of either kind is selected.
        return httpDraftList.isEmpty() && localDraftList.isEmpty()
    }

    // 获取多选传来的item进行添加或移除
    fun setSelectedItems(selectedHttpItems: List<HttpVideoDraft>,
                         selectedLocalItems: List<LocalVideoDraft>,
                         isAdd: Boolean) {
        if (isAdd) {
            // contains uses equals, so an item already selected is not added twice.
            selectedHttpItems.forEach { item -> if (!httpDraftList.contains(item)) httpDraftList.add(item) }
            selectedLocalItems.forEach { item -> if (!localDraftList.contains(item)) localDraftList.add(item) }
        } else {
            // removeAll drops every element equal to one passed in; items not selected are
            // ignored.
            httpDraftList.removeAll(selectedHttpItems.toSet())
            localDraftList.removeAll(selectedLocalItems.toSet())
        }
    }

    /**
     * Compares the server draft's publish time with the newest local draft, the last entry of
     * DraftUtil's list, and returns the more recent cover. Ties go to the local cover. With no
     * publishTime or no local drafts, httpCover is returned.
     */
    fun getNewestCover(publishTime: String?, httpCover: String?): String? {
        val localDraftList = DraftUtil.getDraftList()
        val publishTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return publishTime?.let { pt ->
            publishTimeFormat.parse(pt)?.time?.let { httpTime ->
                if (localDraftList.isNotEmpty()) {
                    // saveTime is compared with epoch milliseconds from the parsed publishTime.
                    // Example: saveTime 2000 and httpTime 1500 return the local cover.
                    localDraftList.last().run { if (saveTime >= httpTime) cover else httpCover }
                } else httpCover
            }
        } ?: httpCover
    }

    /**
     * Reads DraftUtil's list again on every call; nothing is cached.
     */
    fun getLocalDraftNum(): Int = DraftUtil.getDraftList().size

    /**
     * The caller must ensure a local draft exists, since last() throws NoSuchElementException on
     * an empty list.
     */
    fun getLocalDraftCover(): String? = DraftUtil.getDraftList().last().run { cover }

    /**
     * Merges local and http drafts, newest first. Local drafts are reversed so their last entry
     * comes first. Each http draft goes in front of the first item older than it. For example,
     * local 30, 20, 10 and http 25, 15 give 30, 25, 20, 15, 10. An http draft with a null or
     * malformed publishTime is dropped.
     */
    fun sortDrafts(httpDrafts: List<HttpVideoDraft>): List<MultiItemEntity> {
        val publishTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Local drafts are reversed so that the newest, last in DraftUtil's list, come first.
        val unionDrafts = mutableListOf<MultiItemEntity>().apply { addAll(DraftUtil.getDraftList().reversed()) }

        // The scan for each http draft starts here rather than at 0, since it assumes http drafts
        // come in newest first.
        var insertPosition = 0
        httpDrafts.forEach { httpDraft ->
            httpDraft.publishTime?.let { pt ->
                publishTimeFormat.parse(pt, ParsePosition(0))?.let { time ->
                    val httpPublishTime = time.time
                    var inserted = false
                    for (i in insertPosition..unionDrafts.lastIndex) {
                        // Local items are compared by saveTime and http items already inserted by
                        // their parsed publishTime. Other types give null and are passed over.
                        val compareTime = if (unionDrafts[i] is LocalVideoDraft) {
                            (unionDrafts[i] as LocalVideoDraft).saveTime
                        } else if (unionDrafts[i] is HttpVideoDraft) {
                            (unionDrafts[i] as HttpVideoDraft).publishTime?.let { time ->
                                publishTimeFormat.parse(time)?.time
                            }
                        } else null

                        // Strictly greater: at equal times the http draft goes after the existing
                        // item.
                        if (compareTime != null && httpPublishTime > compareTime) { // 判断http视频发布时间在合集中的位置
                            inserted = true
                            unionDrafts.add(i, httpDraft)

                            ++insertPosition // 用作起始移动位置
                            break
                        }
                    }

                    // An http draft older than everything scanned is added at the end.
                    if (!inserted) unionDrafts.add(httpDraft)
                }
            }
        }

        return unionDrafts
    }

    fun requestDeleteDraft(onSuccessCallback: (httpDraftIds: List<String>,
                                               localDraftList: MutableList<LocalVideoDraft>) -> Unit,
                           onFailedCallback: (code: Int?, errorMsg: String?) -> Unit) {
        val deleteDraftList = arrayListOf<RequestDelDraftParams>()
        // Only server drafts go into the request; their type is sent with each id.
        httpDraftList.forEach { deleteDraftList.add(RequestDelDraftParams(it.id, it.type)) }

        val queryMap = hashMapOf<String, Any>()
        // The ids are sent as a JSON array of id and type pairs under "ids".
        queryMap["ids"] = deleteDraftList.toTypedArray()

        val jsonStr = GsonUtils.toJson(queryMap)
        val requestBody = RequestBody.create(MainApplication.jsonMediaType, jsonStr)
        // This chain has no observeOn, so this code does not move the callbacks to the main
        // thread.
        NetWorkHelper.instance().createApi(UserApi::class.java).deleteDraft(requestBody)
                .subscribeOn(Schedulers.newThread())
                .subscribe(object : NetObserver<Any?>(null, {
                    // 删除本地草稿
                    DraftUtil.deleteDrafts(localDraftList.toList())

                    val onSuccessHttpList = mutableListOf<String>()
                    // Drafts with a null id are left out of the ids reported to the caller.
                    httpDraftList.forEach { onSuccessHttpList.add(it.id ?: return@forEach) }
                    // The local list is copied before the cache is cleared below, so the caller
                    // keeps the deleted items. On failure the selection is kept for a retry.
                    onSuccessCallback(onSuccessHttpList, localDraftList.toMutableList())

                    // 清除暂存任务状态
                    clearOperatingDraftCache()
                }, onFailedCallback) {})
    }

    /**
     * Clears both selections; it is called after a successful delete and can also be called to
     * cancel the selection.
     */
    fun clearOperatingDraftCache() {
        httpDraftList.clear()
        localDraftList.clear()
    }
}
