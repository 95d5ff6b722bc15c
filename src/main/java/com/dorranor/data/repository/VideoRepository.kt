/*
 * Builds requests for short-video feeds, comments, search, collections, tags, creators and
 * reports, sends them through the API interfaces and passes each result to observer or handler
 * objects built from the caller's callbacks. Callback methods run on a new RxJava thread, and
 * suspend methods run inside withContext through the base class call helpers. Several listing
 * methods share pageNum and totalPages, so the most recent listing decides the paging cursor for
 * the next one. Comment replies follow a fixed order: onCommentDialogChange(true) resets the reply
 * target, prepareDataOfComment picks one, recordContent stores the text, and sendComment reads all
 * three.
 */
package com.dorranor.data.repository

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.base.AppInfoKeys
import com.dorranor.data.model.AdvertisingInfo
import com.dorranor.data.model.CityList
import com.dorranor.data.model.Data
import com.dorranor.data.model.HttpFlag
import com.dorranor.data.model.LivingUser
import com.dorranor.data.model.PageComments
import com.dorranor.data.model.PageRepliedComments
import com.dorranor.data.model.PageShortVideo
import com.dorranor.data.model.RecommendCreator
import com.dorranor.data.model.RepliedComment
import com.dorranor.data.model.ShortVideo
import com.dorranor.data.model.SimpleCityBean
import com.dorranor.data.model.VideoFilter
import com.dorranor.data.model.VideoTag
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.CommentApi
import com.dorranor.net.api.ConfigApi
import com.dorranor.net.api.VideoApi
import com.dorranor.utils.DataStoreUtil
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class VideoRepository(owner: LifecycleOwner) : BaseRepository(owner) {

    /**
     * String keys; FILE is the key both report methods use to look up the screenshot File in
     * getCachedConstantsMap.
     */
    companion object {
        const val SHORT_VIDEO_ID = "short_video_id"
        const val FILE = "file"
        const val REPORT_CAUSE = "report_cause"
        const val REPORT_DES = "report_des"
    }

    /**
     * Offset sent as viewNum by requestRecommendCreators; a refresh resets it to 0, and the
     * creators success callback receives this repository.
     */
    var creatorNum = 0

    private var keywords: String? = null
    /**
     * Page index for a collection opened at a known page; each non-load-more collection request
     * first decrements it, and while it is null no page or size is sent.
     */
    var startPageNum: Int? = null
    private var replyCommentId: String? = null
    /**
     * Sticky video id. requestSearchVideoResults and requestCollectionInfoByVideoId both keep the
     * last non-null id passed in and reuse it when a later call passes null.
     */
    private var baseVideoId: String? = null

    private var cityList: CityList? = null
    var currentButtonType: Int? = null
    var selectedButtonNo: String? = null

    /**
     * Paging cursor shared by the recommend, attention, tag, search and collection listings; only
     * some of them reset it, so switching listings carries the page over.
     */
    var pageNum = 1
    var totalPages = 1
    var isRootCommentLoadFinish = true
    /**
     * Draft text of a comment; recordContent sets it, and sendComment refuses to send while it is
     * empty.
     */
    private var replyContent = ""
    /**
     * Video whose comments are open: requestComments sets it, requestResponseByComment and
     * sendComment read its id, and closing the comment dialog clears it.
     */
    internal var video: ShortVideo? = null
    private var superCommentId: String? = null

    /**
     * 回复时对应的根评论
     */
    internal var rootComment: BaseNode? = null
    internal var repliedComment: BaseNode? = null
    private var replyUserId: String? = null
    /**
     * Last requested root-comment page per video id, so a load-more asks for the next page of that
     * video only.
     */
    private val commentPageMap: HashMap<String, Int> = HashMap()
    /**
     * Last requested reply page per comment id, kept separately from the root-comment pages.
     */
    private val repliedCommentPageMap: HashMap<String, Int> = HashMap()
    internal val playTimesMap: HashMap<String, Long> = HashMap()

    /**
     * Tag numbers selected for getVideosByTags; they persist between calls, and because this is an
     * ArrayList, adding the same tag twice keeps both copies while remove drops only the first.
     */
    val tags = ArrayList<String>()

    fun getCityList(
        cityName: String?,
        onSuccess: (CityList) -> Unit, onFailure: (Int?, String?) -> Unit
    ) {
        // Delivers the stored cityList to onSuccess only if one is held; when it is null, neither
        // callback is called.
        cityList?.run(onSuccess)
    }

    /**
     * 获取首页视频
     * @param type 功能对应类别
     */
    fun getRecommendVideos(
        type: Int,
        buttonNo: String? = selectedButtonNo,
        cause: Int? = currentButtonType,
        callback: (ArrayList<ShortVideo>?) -> Unit,
        onErrorCallback: (Int?, String?) -> Unit, loadMore: Boolean,
    ) {
        // A fresh load restarts at page 1; a load-more sends whatever pageNum currently holds.
        if (!loadMore) pageNum = 1
        val params = buildMap<String, Any> {
            put("type", type.toString())
            put("page", pageNum.toString())
            put("size", "10")
            put("equipmentId", AppInfoKeys.uniqueDeviceId())
            // The tag filter is sent only when a button number exists; with no button type given,
            // buttonType defaults to 1. Both defaults come from selectedButtonNo and
            // currentButtonType at the moment of the call.
            if (buttonNo != null) {
                put("tagNo", buttonNo)
                put("buttonType", cause ?: 1)
            }
            // Only type 1 adds the local city code as siteCode, and only when DataStoreUtil has a
            // city with a code; otherwise the request goes out without it.
            if (type == 1) {
                val localCityInfo = DataStoreUtil.localCityInfo
                localCityInfo?.cityCode?.let { put("siteCode", it) }
            }
        }
        val requestBody = RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(params))
        NetWorkHelper.instance().createApi(VideoApi::class.java)
            .getRecommendShortVideos(requestBody)
            .subscribeOn(Schedulers.newThread())
            .subscribe(
                GetRecommendVideosObserver(GetRecommendVideosOnSuccess(this, buttonNo, cause, callback), GetRecommendVideosOnFailure(onErrorCallback))
            )
    }

    /**
     * 根据定位信息获取最近的城市信息
     * 向服务器请求
     */
    fun requestCityDataByLocation(
        longitude: Double,
        latitude: Double,
        onSuccessCallback: (SimpleCityBean) -> Unit,
        onFailedCallback: (Int?, String?) -> Unit
    ) {
        // Sends the raw coordinates as path or query arguments; the success handler wraps
        // onSuccessCallback, and failures go straight to onFailedCallback.
        NetWorkHelper.instance().createApi(VideoApi::class.java)
            .getCityDataByLocation(longitude, latitude)
            .subscribeOn(Schedulers.newThread())
            .subscribe(
                CityDataObserver(onFailedCallback, CityDataSuccessHandler(onSuccessCallback))
            )
    }

    fun requestAttentionVideos(
        loadMore: Boolean,
        onSuccess: (PageShortVideo?) -> Unit,
        onFailure: (Int?, String?) -> Unit
    ) {
        // Uses the shared pageNum with a page size of 20, unlike the recommend feed's 10; the
        // success handler receives this repository.
        if (!loadMore)
            pageNum = 1
        val params = buildMap {
            put("page", pageNum.toString())
            put("size", "20")
        }
        val requestBody = RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(params))
        // observeOn moves delivery to another new thread, so the attention observer never runs on
        // the main thread.
        NetWorkHelper.instance().createApi(VideoApi::class.java).getAttentionList(requestBody)
            .subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread())
            .subscribe(
                AttentionVideosObserver(AttentionVideosSuccessHandler(onSuccess, this), AttentionVideosFailureHandler(onFailure))
            )
    }

    /**
     * 点赞与分享数量请求
     * @param videoId 视频id
     * @param opType 功能类别,1为点赞或取消,2为分享
     * @param isLike 点赞时才有的状态
     */
    fun requestPraiseOrShare(
        onSuccess: (Any?) -> Unit,
        onFailure: (Int?, String?) -> Unit,
        videoId: String,
        opType: Int,
        isLike: Boolean?,
    ) {
        // isLike is added only when it is not null. For example, a share (opType 2) passes null
        // and sends just videoId and type, while a like sends isLike as "true" or "false".
        val params = buildMap {
            put("videoId", videoId)
            put("type", opType.toString())
            if (isLike != null)
                put("isLike", isLike.toString())
        }
        val requestBody = RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(params))
        NetWorkHelper.instance().createApi(VideoApi::class.java).praiseOrShareVideo(requestBody)
            .subscribeOn(Schedulers.newThread())
            .subscribe(
                PraiseOrShareObserver(onFailure, PraiseOrShareSuccessHandler(opType, videoId, isLike, onSuccess))
            )
    }

    /**
     * 发起点赞评论请求
     * @param commentId 评论id
     * @param isLike 点赞或取消点赞
     */
    fun requestPraiseComment(
        commentId: String,
        isLike: Boolean,
        onSuccess: (Any?) -> Unit,
        onFailure: (Int?, String?) -> Unit
    ) {
        // Sent as a plain map rather than a JSON body, with the boolean kept as a Boolean value
        // under the key islike.
        val params = hashMapOf<String, Any>().apply {
            put("commentsId", commentId)
            put("islike", isLike)
        }
        NetWorkHelper.instance().createApi(CommentApi::class.java).praiseComment(params)
            .subscribeOn(Schedulers.newThread())
            .subscribe(PraiseCommentObserver(onSuccess, onFailure))
    }

    /**
     * 发起请求获取评论数据
     * @param video 视频数据模型
     * @param isLoadMore 是否为上拉加载,为是获取下一页数据,否为重置页数
     */
    fun requestComments(
        video: ShortVideo?, isLoadMore: Boolean,
        onSuccess: (PageComments?) -> Unit,
        onFailure: (Int?, String?) -> Unit
    ) {
        val params = HashMap<String, Any>()
        // A null video keeps the previously opened one, so load-more calls can pass null; if no
        // video is held at all, target and page are left out.
        if (video != null) this.video = video
        this.video?.id?.run {//视频id
            params["target"] = this
            val integer = commentPageMap[this]
            // Worked pages: a first load stores and sends 1; a load-more after page 1 sends 2; a
            // load-more with no stored entry also sends 2.
            val pageNum = if (isLoadMore) (integer?.plus(1) ?: 2) else 1
            commentPageMap[this] = pageNum//需要的页码
            params["page"] = pageNum
        }
        params["size"] = "10"//每页的数据条数
        params["targetType"] = "3" //评论类型，固定值
        NetWorkHelper.instance().createApi(CommentApi::class.java).getComments(params)
            .subscribeOn(Schedulers.newThread())
            .subscribe(
                CommentsObserver(onFailure, CommentsSuccessHandler(this, onSuccess))
            )
    }

    /**
     * 获取指定子评论的回复列表
     */
    fun requestResponseByComment(
        commentId: String, isLoadMore: Boolean,
        onSuccess: (PageRepliedComments) -> Unit,
        onFailure: (Int?, String?) -> Unit
    ) {
        //非加载更多时页码重置为1
        val params = hashMapOf<String, Any>().apply {
            put("commentsId", commentId)
            // Worked pages: a fresh request sends and stores 1; a load-more after stored page 3
            // sends 4; a load-more with no entry sends 1.
            val integer: Int? = repliedCommentPageMap[commentId]
            var index = 1
            if (isLoadMore) index = integer?.plus(1) ?: 1
            repliedCommentPageMap += mapOf(commentId to index)
            put("page", index)
            put("size", "10")
            // The reply list also carries the open video's id as target, or an empty string if
            // that video has no id.
            video?.run {
                put("target", id ?: "")
            }
        }
        NetWorkHelper.instance().createApi(CommentApi::class.java).getRepliedComments(params)
            .subscribeOn(Schedulers.newThread())
            .subscribe(ResponseByCommentObserver(onSuccess, onFailure))
    }

    /**
     * 准备回复子评论数据
     */
    fun prepareDataOfComment(
        adapter: BaseNodeAdapter,
        data: BaseNode
    ) {
        // A root comment (an expand node, which must also be Data) is both the parent and the
        // replied-to comment, so parentId and replyCommentId get the same id.
        if (data is BaseExpandNode) {
            rootComment = data
            with(data as Data) {
                superCommentId = id//根评论即上级评论id
                replyUserId = this.userId
                replyCommentId = id
            }
        } else {
            repliedComment = data
            // For a reply node, the parent position is looked up in the adapter. At -1 only
            // repliedComment changes and the earlier reply fields stay as they were; otherwise the
            // node must be a RepliedComment under a Data parent.
            val pos = adapter.findParentNode(data)
            if (pos != -1) {
                val item = adapter.getItem(pos)
                rootComment = item
                superCommentId = (item as Data).id
                data as RepliedComment
                replyUserId = data.userId
                replyCommentId = data.id
            }
        }
    }

    /**
     * 评论输入框显示与隐藏
     * @param isShow 是否显示
     */
    fun onCommentDialogChange(isShow: Boolean) {
        // Opening the input clears the reply target and the draft, so a send with no
        // prepareDataOfComment call in between posts a top-level comment on the video.
        if (isShow) {
            superCommentId = null
            replyUserId = null
            replyCommentId = null
            recordContent("")
        } else {
            // Closing drops the open video and both page maps, so the next opening starts at page
            // 1 for everything.
            video = null
            commentPageMap.clear()
            repliedCommentPageMap.clear()
        }
        rootComment = null
        repliedComment = null
    }

    /**
     * 记录评论内容
     * @param content 输入的文字
     */
    fun recordContent(content: String) {
        replyContent = content
    }

    /**
     * 评论回复
     * @param context 上下文
     */
    fun sendComment(
        context: Context,
        onSuccess: (RepliedComment?, ShortVideo?, BaseNode?, BaseNode?) -> Unit,
        onFailure: (Int?, String?) -> Unit
    ) {
        // Empty content is reported as failure code 0 with a localized message, and no request is
        // sent.
        if (TextUtils.isEmpty(replyContent)) {
            onFailure(0, context.resources.getString(R.string.reply_not_empty))
            return
        }
        val params = HashMap<String, String>()
        // Optional fields are added only when set: with no reply target prepared, only target,
        // content and targetType are sent.
        video?.run { params["target"] = id ?: "" } //视频id
        superCommentId?.run { params["parentId"] = this }
        params["content"] = replyContent//评论内容
        replyUserId?.run { params["replyId"] = this }//被回复的用户id
        replyCommentId?.run { params["replyCommentId"] = this }//被回复的评论id
        //评论类型，固定值
        params["targetType"] = "3"
        NetWorkHelper.instance().createApi(CommentApi::class.java).addCommentReply(params)
            .subscribeOn(Schedulers.newThread())
            .subscribe(
                SendCommentObserver(onFailure, SendCommentSuccessCallback(this, onSuccess))
            )
    }

    /**
     * 刪除评论请求
     * @param commentId 评论id
     */
    fun requestDeleteComment(
        commentId: String,
        onSuccess: (Any?, ShortVideo?) -> Unit,
        onFailure: (Int?, String?) -> Unit
    ) {
        // Only the comment id is sent; the success handler receives this repository, and onSuccess
        // also receives a ShortVideo.
        val params = hashMapOf<String, String>().apply {
            put("commentsId", commentId)
        }
        NetWorkHelper.instance().createApi(CommentApi::class.java).deleteComment(params)
            .subscribeOn(Schedulers.newThread())
            .subscribe(
                DeleteCommentObserver(onFailure, DeleteCommentSuccessHandler(onSuccess, this))
            )
    }

    /**
     * 获取视频详情
     * @param videoId 视频id
     */
    fun getVideoDetail(
        videoId: String, onSuccessCallback: (ShortVideo?) -> Unit,
        onFailedCallback: (Int?, String?) -> Unit
    ) {
        NetWorkHelper.instance().createApi(VideoApi::class.java).getVideoDetail(videoId)
            .subscribeOn(Schedulers.newThread())
            .subscribe(GetVideoDetailObserver(onSuccessCallback, onFailedCallback))
    }

    /**
     * 记录点击播放次数
     * @param videoId 视频id
     */
    fun recordPlayTimes(videoId: String, type: Int, onSuccess: (Any?) -> Unit,
                        onFailure: (Int?, String?) -> Unit) {
        // The device id is sent as equipId here, while the recommend feed uses equipmentId; type 1
        // adds the local siteCode as in getRecommendVideos.
        val params = buildMap {
            put("videoId", videoId)
            put("equipId", AppInfoKeys.uniqueDeviceId())
            put("type", type.toString())
            if (type == 1){
                val localCityInfo = DataStoreUtil.localCityInfo
                localCityInfo?.cityCode?.let { put("siteCode", it) }
            }
        }
        val requestBody = RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(params))
        NetWorkHelper.instance().createApi(VideoApi::class.java).recordPlayTimes(requestBody)
            .subscribeOn(Schedulers.newThread())
            .subscribe(RecordPlayTimesObserver(onFailure, RecordPlayTimesOnSuccess(videoId, this, onSuccess)))
    }

    /**
     * 获取广告视频信息
     * @param videoId 视频id
     */
    fun getAdvertisingInfo(
        videoId: String, onSuccess: (AdvertisingInfo?) -> Unit,
        onFailure: (Int?, String?) -> Unit
    ) {
        NetWorkHelper.instance().createApi(VideoApi::class.java).getAdvertisingInfo(videoId)
            .subscribeOn(Schedulers.newThread())
            .subscribe(GetAdvertisingInfoObserver(onSuccess, onFailure))
    }

    /**
     * 删除视频
     */
    suspend fun deleteVideo(videoId: String): Result<Any?> {
        // Runs on the IO dispatcher and turns the API call into a Result through the base call
        // helper.
        return withContext(Dispatchers.IO) {
            call(true) {
                NetWorkHelper.instance().createApi(VideoApi::class.java).deleteVideo(videoId)
            }
        }
    }

    /**
     * 设置视频是否仅自己可见
     * @param videoId 视频id
     * @param isVisibleOnlySelf 是否设置仅自己可见
     */
    suspend fun setVideoVisibility(videoId: String, isVisibleOnlySelf: Boolean): Result<Any?> {
        return withContext(Dispatchers.IO) {
            call(true) {
                NetWorkHelper.instance().createApi(VideoApi::class.java)
                    .setVideoVisibility(
                            if (isVisibleOnlySelf) "1" else "2", videoId
                    )
            }
        }
    }

    fun getLivingUsers(
        type: Int, cityCode: Int? = null,
        onSuccess: (List<LivingUser>?) -> Unit,
        onFailure: (Int?, String?) -> Unit
    ) {
        // type and siteCode are serialized as numbers; siteCode is included only when a city code
        // is given.
        val map = buildMap {
            put("type", type)
            if (cityCode != null)
                put("siteCode", cityCode)
        }
        val requestBody = RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(map))
        NetWorkHelper.instance().createApi(VideoApi::class.java)
            .getLivingUsers(requestBody)
            .subscribeOn(Schedulers.newThread())
            .subscribe(GetLivingUsersObserver(onSuccess, onFailure))
    }

    fun getVideoTags(
        videoId: String,
        onSuccess: (List<VideoTag>?) -> Unit,
        onFailure: (Int?, String?) -> Unit,
    ) =
        NetWorkHelper.instance().createApi(VideoApi::class.java).getVideoFilters(videoId)
            .subscribeOn(Schedulers.newThread())
            .subscribe(
                GetVideoTagsObserver(onSuccess, onFailure)
            )

    fun getVideosByTags(
        videoId: String,
        tag: String?,
        isSelected: Boolean?,
        isRefresh: Boolean,
        onSuccess: (PageShortVideo?) -> Unit,
        onFailure: (Int?, String?) -> Unit,
    ) {
        val params = hashMapOf<String, Any?>()
        // A refresh restarts at page 1. Otherwise, once pageNum exceeds totalPages,
        // onSuccess(null) is called and no request is sent; for example, pageNum 4 with totalPages
        // 3 ends paging.
        if (isRefresh) pageNum = 1 else if (pageNum > totalPages) return onSuccess(null)
        params["page"] = pageNum
        params["size"] = 20
        // A null tag leaves the selection unchanged. isSelected true adds the tag, and false or
        // null removes it; the whole accumulated list is then sent as tagNos.
        tag?.run {
            if (isSelected == true)
                tags.add(tag)
            else tags.remove(tag)
        }
        params["tagNos"] = tags.toTypedArray()
        params["videoId"] = videoId
        val requestBody = RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(params))
        NetWorkHelper.instance().createApi(VideoApi::class.java).getVideosByTags(requestBody)
            .subscribeOn(Schedulers.newThread())
            .subscribe(GetVideosByTagsObserver(onFailure, GetVideosByTagsOnSuccess(onSuccess, this, isRefresh)))
    }

    /**
     * 获取视频筛选条件
     */
    fun getVideoFilters(
        onSuccessCallback: (List<VideoFilter>) -> Unit,
        failureCallback: (Int?, String?) -> Unit,
    ){
        // The success handler wraps onSuccessCallback, and failures go directly to
        // failureCallback.
        NetWorkHelper.instance().createApi(VideoApi::class.java).getVideoFilters()
            .subscribeOn(Schedulers.newThread())
            .subscribe(GetVideoFiltersObserver(failureCallback, GetVideoFiltersOnSuccess(onSuccessCallback)))
    }

    val videoFilters: MutableList<VideoFilter> = ArrayList()

    val cachedVideos: MutableList<ShortVideo?> = ArrayList<ShortVideo?>()

    /**
     * 获取推荐主播数据
     * @param isRefresh 是否为刷新数据
     */
    fun requestRecommendCreators(
        isRefresh: Boolean,
        onSuccessCallback: (List<RecommendCreator>) -> Unit,
        onFailedCallback: (Int?, String?) -> Unit
    ) {
        // A refresh restarts the creator offset at 0; otherwise the current creatorNum is sent.
        if (isRefresh)
            creatorNum = 0
        val map = mutableMapOf<String, Any>().apply {
            put("viewNum", creatorNum)
            put("size", 10)
        }
        val requestBody = RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(map))
        NetWorkHelper.instance().createApi(VideoApi::class.java)
            .getRecommendCreators(requestBody)
            .subscribeOn(Schedulers.newThread())
            .subscribe(
                RecommendCreatorsObserver(onFailedCallback, RecommendCreatorsSuccessCallback(onSuccessCallback, this))
            )
    }

    /**
     * 获取搜索结果
     * @param keywords 搜索关键字
     */
    fun requestSearchVideoResults(
        videoId: String?,
        keywords: String?,
        initialPage: Int? = null,
        onSuccessCallback: (List<ShortVideo>) -> Unit,
        onFailedCallback: (Int?, String?) -> Unit
    ) {
        //视频参数的搜索条件存在，则请求，否则不请求
        if (pageNum > totalPages) return onSuccessCallback(emptyList())
        // A null keywords argument reuses the last search text. If none was ever stored, the
        // method returns without calling either callback.
        keywords?.run { this@VideoRepository.keywords = this }
        if (this@VideoRepository.keywords == null) return
        val map = mutableMapOf<String, Any?>().apply {
            // An initialPage both overwrites pageNum and is sent as the page, so later pages
            // continue from it.
            initialPage?.run {
                pageNum = this
            }
            put("page", initialPage ?: pageNum)
            put("size", 10)
            put("text", this@VideoRepository.keywords!!)
            videoId?.run {
                baseVideoId = this
            }
            // The stored base video id is sent whenever one exists, even if this call passed null.
            baseVideoId?.run {
                put("videoId", this)
            }
        }
        val requestBody = RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(map))
        NetWorkHelper.instance().createApi(VideoApi::class.java)
            .getSearchVideoResult(requestBody)
            .subscribeOn(Schedulers.newThread())
            .subscribe(
                SearchVideoResultsObserver(onFailedCallback, SearchVideoResultsSuccessCallback(onSuccessCallback, this))
            )
    }

    /**
     * 根据视频获取对应合集
     */
    fun requestCollectionInfoByVideoId(
        videoId: String?, isLoadMore: Boolean,
        onSuccessCallback: (List<ShortVideo>) -> Unit, onFailedCallback: (Int?, String?) -> Unit
    ) {
        // Load-more advances the shared pageNum first. For example, with pageNum 3 and totalPages
        // 3 it becomes 4, returns an empty list without a request, and pageNum stays at 4.
        if (isLoadMore) {
            if (++pageNum > totalPages)
                return onSuccessCallback(emptyList())
        } else {
            // A non-load-more call walks backward from startPageNum. A value of 3 becomes 2 and
            // page 2 is requested, while 1 becomes 0 and an empty list is returned.
            if (startPageNum != null) {
                startPageNum = startPageNum!! - 1
                if (startPageNum!! < 1)
                    return onSuccessCallback(emptyList())
            }
        }
        videoId?.run {
            baseVideoId = this
        }
        val map = HashMap<String, Any?>().apply {
            if (baseVideoId != null) {
                put("videoId", baseVideoId)
            }
            // Page and size are sent only for load-more or when startPageNum is set; otherwise the
            // body holds only videoId, or nothing if no base id is stored.
            if (isLoadMore || startPageNum != null) {
                //从某个二级页面进入的具体的合集,startPageNum会被赋值一次
                (if (isLoadMore) pageNum else startPageNum)?.run { put("page", this) }
                put("size", 10)
            }
        }
        val requestBody = RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(map))
        val shortVideoApi = NetWorkHelper.instance().createApi(VideoApi::class.java)
        shortVideoApi.getCollectionByVideoId(requestBody)
            .subscribeOn(Schedulers.newThread())
            .subscribe(
                CollectionInfoObserver(onFailedCallback, CollectionInfoSuccessHandler(isLoadMore, this, onSuccessCallback))
            )
    }

    /**
     * 检查话题是否有效
     * @param content 话题内容
     */
    fun checkTopicIsValid(
        content: String,
        onSuccessCallback: (HttpFlag?) -> Unit,
        onFailedCallback: (Int?, String?) -> Unit
    ) {
        // The topic text is passed as an API argument, and the HttpFlag result goes to the
        // observer built from both callbacks.
        NetWorkHelper.instance().createApi(VideoApi::class.java)
            .checkTopicIsValid(content)
            .subscribeOn(Schedulers.newThread())
            .subscribe(CheckTopicIsValidObserver(onSuccessCallback, onFailedCallback))
    }

    /**
     * 设置视频不感兴趣
     */
    fun setVideoNotInterestedIn(
        type: Int,
        videoId: String,
        onSubmitted: (Any?) -> Unit,
        onFailed: (Int?, String?) -> Unit
    ) {
        // type and videoId are sent as a JSON body; type is kept numeric.
        val singleDto = mutableMapOf<String, Any?>().apply {
            put("type", type)
            put("videoId", videoId)
        }
        val requestBody =
            RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(singleDto))
        NetWorkHelper.instance().createApi(VideoApi::class.java)
            .setVideoNotInterested(requestBody)
            .subscribeOn(Schedulers.newThread())
            .subscribe(SetVideoNotInterestedInObserver(onSubmitted, onFailed))
    }

    /**
     * 获取视频流
     */
    suspend fun getVideoStream(videoUrl: String) = withContext(Dispatchers.Default) {
        // Runs downloadVideoStream through the base anyCall helper on the Default dispatcher
        // rather than IO.
        anyCall(false, false, false) {
            downloadVideoStream(videoUrl)
        }
    }

    suspend fun getReportCauses() =
        withContext(Dispatchers.IO) {
            // Uses call with its default arguments on the IO dispatcher.
            call {
                NetWorkHelper.instance().createApi(VideoApi::class.java).getReportCauses()
            }
        }

    /**
     * 举报评论
     * @param commentId 评论id
     */
    suspend fun reportComment(
        commentId: String?,
        commentContent: String?,
        reportUserId: String?
    ) : Result<Any?> {
        // The screenshot, if any, is the File stored under FILE; a missing or non-File value means
        // no upload, and uploadResult is null.
        val reportFile = getCachedConstantsMap()[FILE] as? File
        val uploadResult = reportFile?.run {
            // The image is uploaded as a multipart form with the file part and a domain flag of
            // "true".
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(
                    "file",
                    name, RequestBody.create(MediaType.parse("image/*"), this))
                .addFormDataPart("domain", "true")
                .build()
            call(true) {
                NetWorkHelper.instance().createCoroutineApi(ConfigApi::class.java).uploadPhoto(builder)
            }
        }
        //图片上传失败时直接返回失败结果
        return if (uploadResult?.isFailure == true) uploadResult else call {
            sendCommentReport(this@VideoRepository, uploadResult, commentId, commentContent, reportUserId)
        }
    }

    /**
     * 举报视频
     */
    suspend fun reportVideo() : Result<Any?> {
        // Uses the same cached FILE lookup and upload steps as reportComment.
        val reportFile = getCachedConstantsMap()[FILE] as? File
        val uploadResult = reportFile?.run {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(
                    "file",
                    name, RequestBody.create(MediaType.parse("image/*"), this))
                .addFormDataPart("domain", "true")
                .build()
            call(true) {
                NetWorkHelper.instance().createCoroutineApi(ConfigApi::class.java).uploadPhoto(builder)
            }
        }
        //图片上传失败时直接返回失败结果
        return if (uploadResult?.isFailure == true) uploadResult else call {
            reportVideoRequest(uploadResult)
        }
    }

}
