/*
 * Serves the short-video screens: the feed fragments, the player, the more-videos page and the
 * report screen. It uses one Android view model that branches on the concrete type of its
 * lifecycle owner. initData, initListener and onStateChanged read intent extras and wire view
 * callbacks for the attached owner. They then request data from VideoRepository or UserRepository
 * and publish the results through the MutableLiveData fields. The player's feed mode and paging
 * live in repository state such as videoFlag, page and pageNum, which ON_CREATE sets before
 * getVideos reads it on later loads. Report input is staged in the repository under string keys
 * and sent when btn_next submits; WeChat sharing goes through the application's api instance.
 */
package com.dorranor.vm

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.UriUtils
import com.dorranor.MainApplication
import com.dorranor.base.ActionKeys
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.common.LocationManager
import com.dorranor.data.model.AdvertisingInfo
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.CommentFooter
import com.dorranor.data.model.Data
import com.dorranor.data.model.LivingUser
import com.dorranor.data.model.PageRecommendCreator
import com.dorranor.data.model.PageRepliedComments
import com.dorranor.data.model.RepliedComment
import com.dorranor.data.model.ShortVideo
import com.dorranor.data.model.ToastType
import com.dorranor.data.model.VideoFilter
import com.dorranor.data.model.VideoTag
import com.dorranor.data.repository.UserRepository
import com.dorranor.data.repository.VideoRepository
import com.dorranor.entity.live.ReportCause
import com.dorranor.net.download.DownloadManager
import com.dorranor.txvideo.shortvideo.util.DownloadUtil
import com.dorranor.ui.user.VideoPlayerActivity
import com.dorranor.ui.user.VideoPlayerFragment
import com.dorranor.ui.video.BaseVideoFragment
import com.dorranor.ui.video.LocalFragment
import com.dorranor.ui.video.MoreVideosActivity
import com.dorranor.ui.video.RecomFragment
import com.dorranor.ui.video.VideoAttentionFragment
import com.dorranor.ui.video.VideoReportActivity
import com.dorranor.utils.AppValidator
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.DialogUtil
import com.dorranor.utils.ToastUtil
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import kotlin.math.ceil

/**
 * One instance works for whichever owner it was initialised with. owner, context, intent, the two
 * launchers, resumeCount, _toast and simpleFailureCallback are used here without being declared in
 * this class.
 */
class VideoViewModel(application: Application) : BaseAndroidViewModel(application) {
    var hasToastForSearchList: Boolean = false
    /* 通过关键词检索中的列表是否加载完成 */
    var isSearchResultsLoadEnd: Boolean = false
    /**
     * ON_DESTROY checks isInitialized before calling onDestroy on it, so a LocalFragment whose
     * location service was never set tears down without an UninitializedPropertyAccessException.
     */
    private lateinit var locService: BaseAndroidViewModel.LocService
    internal var mDownloadJob: Job? = null
    /**
     * Built lazily, so the repository captures whatever owner holds at first access rather than at
     * view model construction.
     */
    internal val videoRepository by lazy { VideoRepository(owner) }
    internal val userRepository = UserRepository()

    val preVideos: MutableLiveData<List<ShortVideo>> = MutableLiveData()
    /**
     * videos carries a list that replaces the feed, and moreVideos carries a page to append.
     * getVideosByKeywords posts to videos only while videos is still null or empty, and posts to
     * moreVideos otherwise.
     */
    val videos: MutableLiveData<List<ShortVideo>> = MutableLiveData()
    val moreVideos: MutableLiveData<List<ShortVideo>> = MutableLiveData()
    /**
     * Starting index for the player. ON_CREATE writes it from the position extra, and a missing or
     * -1 position becomes 0.
     */
    val initVideoPosition: MutableLiveData<Int> = MutableLiveData(0)
    val comments: MutableLiveData<List<Data>> = MutableLiveData()
    val moreComments: MutableLiveData<List<Data>> = MutableLiveData()
    val toastLocationDialog: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Posted true before a first-page request in getVideos, refreshVideosByButtonIndex and
     * getRecommendCreators. It is posted false by the matching success or failure path.
     */
    val loadingNotifier: MutableLiveData<Boolean> = MutableLiveData(false)
    val livingUsers: MutableLiveData<List<LivingUser>> = MutableLiveData()
    val videoTags: MutableLiveData<List<VideoTag>> = MutableLiveData()
    val firstOrderFilters: MutableLiveData<List<VideoFilter>> = MutableLiveData()
    //过滤视频提示信息
    val filterToast: MutableLiveData<String> = MutableLiveData()
    val recommendCreator: MutableLiveData<PageRecommendCreator> = MutableLiveData()
    val warningState: MutableLiveData<Int> = MutableLiveData()
    /** 单视频播放链接 */
    val singleVideoUrl: MutableLiveData<String> = MutableLiveData()
    val reportCommentId: MutableLiveData<String> = MutableLiveData()
    /**
     * Filled from the CommentContent and CommentUserId extras in initData, and sent with
     * reportComment when a comment is reported.
     */
    var reportCommentContent = ""
    var reportCommentUserId = ""
    val reportCauses: MutableLiveData<List<ReportCause>> = MutableLiveData()
    /**
     * Report flow step. btn_next moves it from 0 to 1 and submits when it is anything but 0, and
     * tv_reselect puts it back to 0.
     */
    val reportStage: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * The picked evidence image's uri for display. It is posted null by iv_delete, which also
     * drops the staged file.
     */
    val selectedEvidencePhoto: MutableLiveData<Uri> = MutableLiveData()
    /**
     * Posted 100 straight away when the long-pressed video is already downloaded, so no new
     * download starts.
     */
    val downloadProgress: MutableLiveData<Int> = MutableLiveData()

    /**
     * Cleared while a report request is in flight and restored on success or failure. A second tap
     * on btn_next during that time does nothing.
     */
    var enabledReport: Boolean = true

    companion object {
        const val WARNING_STATE_INVALID_VIDEO_ID_OF_COLLECTION = 1
    }

    override fun initData(source: LifecycleOwner) {
        super.initData(source)
        // Compares the exact runtime class, so a subclass of any listed type falls through every
        // branch here, unlike the is checks in initListener.
        when (source::class.java) {
            LocalFragment::class.java -> {
                // Seeds a default city only when none is stored. LocalFragment's city-based
                // queries and the location check in onActivityResult both read localCityInfo.
                if (DataStoreUtil.localCityInfo == null)
                    DataStoreUtil.saveCityData(DataStoreUtil.getDefaultCityData())
            }
            VideoPlayerActivity::class.java -> {
                //单视频播放
                (source as VideoPlayerActivity).intent?.getStringExtra("videoUrl")?.let {
                    singleVideoUrl.postValue(it)
                }
            }
            VideoReportActivity::class.java -> {
                //视频举报
                intent?.getStringExtra("short_video_id")?.let {
                    videoRepository.put("short_video_id", it)
                }
                //评论举报
                intent?.getStringExtra("comment_id")?.let {
                    videoRepository.remove("short_video_id")
                    reportCommentId.postValue(it)
                }
                intent?.let { intent ->
                    intent.getStringExtra("CommentContent")?.let {
                        reportCommentContent = it
                    }
                    intent.getStringExtra("CommentUserId")?.let {
                        reportCommentUserId = it
                    }
                }

                // Loads the selectable report causes. A null result becomes an empty list, and a
                // failed result leaves reportCauses unchanged.
                viewModelScope.launch {
                    videoRepository.getReportCauses().onSuccess {
                        reportCauses.postValue(it ?: emptyList())
                    }
                }
            }
        }
    }

    override fun initListener(source: LifecycleOwner) {
        super.initListener(source)
        // Uses is checks, so subclasses of BaseVideoFragment, including VideoPlayerFragment, all
        // get these callbacks.
        when (source) {
            is BaseVideoFragment -> {
                // Looks up the download instance named from the host context's class name; the
                // cl_download_bar listener builds the same name. getInstance may return null, and
                // then nothing is cancelled.
                source.onCancelDownloadingCallback = {
                    DownloadManager.default
                        .getInstance("downloadVideo${source.context?.javaClass?.simpleName}")
                        ?.cancelDownload()
                }

                // Forwards to the private share(ShortVideo, Int) below, which sends the mp4Url to
                // WeChat with the given scene.
                source.wxShareCallback = { bean: ShortVideo, scene: Int ->
                    share(bean, scene)
                }

                source.posterShareCallback = { posterBitmap ->
                    sharePhoto(bitmap = posterBitmap)
                }

                // Maps view ids in the long-press panel to listeners. Each listener reads the
                // ShortVideo from the clicked view's R.id.data tag, and the hard cast throws if
                // that tag is missing or of another type.
                source.setOnVideoViewLongClickListener(
                    hashMapOf(
                        com.dorranor.R.id.cl_unlike_author to View.OnClickListener {
                            // Only for logged-in users. Type 1 marks the author as not of
                            // interest, and type 2 in the next listener marks the video. Both
                            // close the report dialog and send the same dislike event on success.
                            if (AppValidator.isLoggedIn()) {
                                val data = it.getTag(com.dorranor.R.id.data) as ShortVideo
                                videoRepository.setVideoNotInterestedIn(
                                    type = 1, videoId = data.id.orEmpty(),
                                    onSubmitted = {
                                        source.context?.let { context -> DialogUtil.cancelDialog(context, DialogUtil.DialogType.REPORT_VIDEO) }
                                        ActionKeys.sendEventData("eventbus.action.ON_VIDEO_DISLIKE_CHECKED")
                                    }, onFailed = simpleFailureCallback
                                )
                            }
                        },
                        com.dorranor.R.id.cl_unlike_video to View.OnClickListener {
                            if (AppValidator.isLoggedIn()) {
                                val data = it.getTag(com.dorranor.R.id.data) as ShortVideo
                                videoRepository.setVideoNotInterestedIn(
                                    type = 2, videoId = data.id.orEmpty(),
                                    onSubmitted = {
                                        source.context?.let { context -> DialogUtil.cancelDialog(context, DialogUtil.DialogType.REPORT_VIDEO) }
                                        ActionKeys.sendEventData("eventbus.action.ON_VIDEO_DISLIKE_CHECKED")
                                    }, onFailed = simpleFailureCallback
                                )
                            }
                        },
                        com.dorranor.R.id.cl_save_to_album to View.OnClickListener {
                            val data = it.getTag(com.dorranor.R.id.data) as ShortVideo
                            if (DownloadUtil.isDownloaded(data)) {
                                downloadProgress.postValue(100)
                            } else {
                                // Below Android 10 the write-storage permission is needed. If it
                                // is not granted, the request is launched and the click returns,
                                // so the user must tap again after granting. onActivityResult has
                                // no branch for this permission.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    if (ContextCompat.checkSelfPermission(
                                            source.activity!!,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        ) != PackageManager.PERMISSION_GRANTED
                                    ) {
                                        permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                        return@OnClickListener
                                    }
                                }
                                // A video without an mp4Url starts no download and gives no
                                // feedback.
                                data.mp4Url?.let { mp4Url ->
                                    VideoDownloadStarter(source, this, data, mp4Url).start(viewModelScope)
                                }
                            }
                        },
                        com.dorranor.R.id.cl_download_bar to View.OnClickListener {
                            DownloadManager.default
                                .getInstance("downloadVideo${source.context?.javaClass?.simpleName}")
                                ?.cancelDownload()
                        },
                        com.dorranor.R.id.cl_navigation_to_album to View.OnClickListener {
                            // Closes the long-press dialog first, then opens the device's gallery
                            // app.
                            source.context?.let {
                                DialogUtil.cancelDialog(it, DialogUtil.DialogType.REPORT_VIDEO)
                            }
                            intentLauncher.launch(
                                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_GALLERY)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                    )
                )

                // Only the player fragment gets the visibility and delete handlers, each built
                // with this view model.
                if (source is VideoPlayerFragment) {
                    source.setVisibilityCallback = VisibilityChangeHandler(source, this)
                    source.deleteVideoCallback = DeleteVideoHandler(source, this)
                }
            }

            is VideoReportActivity -> {
                // The chosen cause and the description text are stored in the repository under
                // report_cause and report_des as the user edits.
                source.setOnCauseItemClickListener {
                    videoRepository.put("report_cause", it)
                }
                // This view model is the click listener for these buttons, so onClick below
                // handles btn_next, tv_reselect, iv_photo_evidence and iv_delete.
                source.setOnNextStepClickListener(this)
                source.setOnReselectClickListener(this)
                source.setOnPickButtonClickListener(this)
                source.setOnDeletePhotoListener(this)
                source.setOnReportDesTextWatcher {
                    videoRepository.put("report_des", it)
                }
            }
        }
    }

    /**
     * result is either an ActivityResult from intentLauncher or the permission map from
     * permissionLauncher, and each owner type checks for the shape it expects.
     */
    override fun onActivityResult(result: Any) {
        super.onActivityResult(result)
        when (owner is BaseVideoFragment) {
            true -> {
                // Runs when returning from the location settings screen while no city is stored.
                // Location starts only if fine location is now available. toastLocationDialog is
                // written with value, so this must run on the main thread.
                if (owner is LocalFragment && result is ActivityResult
                    && DataStoreUtil.localCityInfo == null
                ) {
                    context?.let {
                        if (LocationManager.checkFineLocationIsAvailable(it)) {
                            toastLocationDialog.value = false
                            locService.startLocation()
                        }
                    }
                }
            }

            false -> {
                if (owner is VideoReportActivity) {
                    // Opens the image picker only when the map reports READ_EXTERNAL_STORAGE as
                    // true. A denied or missing entry does nothing.
                    if (result is Map<*, *> && result[Manifest.permission.READ_EXTERNAL_STORAGE] == true) {
                        //先允许访问外部存储，然后选择照片
                        intentLauncher
                            .launch(Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"))
                    } else if (result is ActivityResult) {
                        // The picked image's uri. A cancelled pick gives no data, and the method
                        // returns without changing the preview or the staged file.
                        val uri = result.data?.data
                        if (uri == null) return
                        else {
                            selectedEvidencePhoto.postValue(uri)
                            val file = UriUtils.uri2File(uri)
                            // Staged under file for the report request; iv_delete removes the same
                            // key.
                            videoRepository.put("file", file)
                        }
                    }
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                when (source::class.java) {
                    VideoPlayerFragment::class.java -> {
                        (source as Fragment).activity?.intent
                            ?.let { intent ->
                                //单视频播放，不加载视频列表
                                if (intent.getStringExtra("videoUrl") != null) {
                                    // Leaves only the let block, so single-url playback skips list
                                    // setup entirely.
                                    return@let
                                }

                                //初始位置
                                initVideoPosition.value = intent.getIntExtra("position", -1).let {
                                    if (it == -1) intent.extras?.getInt("position") ?: 0
                                    else it
                                }

                                // A passed parcelable list is shown as-is with paging state
                                // derived from its size. Without one, the video source is chosen
                                // from the other extras in priority order.
                                when (val videoData = intent.getParcelableArrayListExtra<ShortVideo>("videos")) {
                                    null -> {
                                        val targetVideoId: String = intent.extras?.getString("videoId").orEmpty()
                                        var isShowComment = intent.extras?.getString("isShowComment")
                                        val isSingleVideo = intent.extras?.getString("isSingleVideo", "0") == "1"
                                        // A single-video open with no isShowComment gets "0". That
                                        // makes it non-null, so the video-detail branch below is
                                        // taken.
                                        if (isSingleVideo && isShowComment.isNullOrEmpty()) isShowComment = "0"

                                        val singleVideo = intent.getParcelableExtra<ShortVideo>("video")
                                        if (singleVideo != null) {
                                            videos.value = listOf(singleVideo)
                                        } else {
                                            // A keywords extra switches to search results starting
                                            // at the page extra, which defaults to "1".
                                            // page.toInt() throws NumberFormatException for a
                                            // non-numeric string.
                                            intent.extras?.getString("keywords")?.let { keywords ->
                                                val page = intent.extras?.getString("page") ?: "1"
                                                getVideosByKeywords(targetVideoId, keywords, page.toInt())
                                                // Returns from onStateChanged itself, skipping the
                                                // detail, share and collection branches.
                                                return
                                            }

                                            if (isShowComment != null) {
                                                // The detail is fetched when isShowComment is
                                                // present and isSingleVideo is either absent or "1".
                                                // For example, isShowComment "1" with isSingleVideo
                                                // "0" skips this and falls through to the share or
                                                // collection checks.
                                                if (intent.extras?.containsKey("isSingleVideo") != true
                                                    || "1" == intent.extras?.getString("isSingleVideo")) {
                                                    videoRepository.getVideoDetail(targetVideoId, {
                                                        if (it != null) {
                                                            // A video failing checkoutVideo closes the screen
                                                            // after a toast. Otherwise the follow state is
                                                            // written back into the intent as
                                                            // isFocusedAtBeginning for later readers of that
                                                            // intent.
                                                            if (checkoutVideo(it)) {
                                                                intent.putExtra("isFocusedAtBeginning", it.isFocus == true)
                                                                videos.postValue(listOf(it))
                                                            } else source.activity?.finish()
                                                        }
                                                    }, { code, message ->
                                                        simpleFailureCallback(code, message)
                                                        source.activity?.finish()
                                                    })
                                                    return
                                                }
                                            }

                                            // Shared-link opens use flag 8, which getVideos routes
                                            // to the share feed handlers.
                                            if (intent.extras?.containsKey("isFromShare") == true
                                                && intent.extras?.getBoolean("isFromShare", false) == true) {
                                                // 分享过来的视频
                                                userRepository.videoFlag = 8
                                                getVideos(false, targetVideoId)
                                                return
                                            }

                                            // Flag 7 loads the video's collection and flag 6 loads
                                            // a user video list. Both start from targetVideoId.
                                            userRepository.videoFlag =
                                                when (intent.hasExtra("collectionName")) {
                                                    true -> 7
                                                    false -> 6
                                                }
                                            getVideos(false, targetVideoId)
                                        }
                                    }

                                    else -> {
                                        // userFlag defaults to 2 when the caller did not send one.
                                        userRepository.videoFlag = intent.getIntExtra("userFlag", 2)
                                        when (userRepository.videoFlag) {
                                            //超话-详情
                                            9 -> {
                                                // Server pages hold 20 videos, so the next page
                                                // follows the ones already passed in. For example,
                                                // 25 passed videos give ceil(1.25) + 1 = 3 for
                                                // pageNum and 4 for totalPages.
                                                videoRepository.pageNum = ceil(videoData.size / 20.0).toInt() + 1
                                                videoRepository.totalPages = videoRepository.pageNum + 1
                                                intent.getStringArrayListExtra("tags")?.let {
                                                    videoRepository.tags.addAll(it)
                                                }
                                            }
                                            10, 11 -> {
                                                // page counts the 20-video pages already held, for
                                                // example 40 videos give 2 and 41 give 3.
                                                userRepository.page = ceil(videoData.size / 20.0).toInt()
                                                userRepository.baseVideoId = intent.getStringExtra("videoId")
                                                userRepository.mTargetId = intent.getStringExtra("targetId")
                                            }
                                            else -> {
                                                userRepository.userId = intent.getStringExtra("userId")
                                                userRepository.page = ceil(videoData.size / 20.0).toInt()
                                                intent.extras?.let {
                                                    if (it.containsKey("searchText"))
                                                        userRepository.mSearchText = intent.getStringExtra("searchText")
                                                }
                                            }
                                        }
                                        // Set synchronously because ON_CREATE runs on the main
                                        // thread, so observers see the list before the first
                                        // resume.
                                        videos.value = videoData
                                    }
                                }
                            }
                    }
                    MoreVideosActivity::class.java -> {
                        // Uses owner rather than source; both refer to the same activity when this
                        // view model serves MoreVideosActivity.
                        val videoId = (owner as Activity).intent.getStringExtra("videoId")
                        if (videoId != null) {
                            videoRepository.getVideoTags(videoId, {
                                if (it != null) {
                                    //过滤标签
                                    videoTags.postValue(it.filterNotNull().filter { tag ->
                                        !tag.tagNo.isNullOrEmpty() && !tag.tagName.isNullOrEmpty()
                                    })
                                }
                            }, simpleFailureCallback)
                            // Loads the first page of tag videos with isRefresh left at its
                            // default of true.
                            getVideosByTags()
                        }
                    }
                }
            }

            Lifecycle.Event.ON_RESUME -> {
                // Only the classes listed in INDEX_VIDEO_LIST_CLASSES reload on resume.
                if (BaseVideoFragment.INDEX_VIDEO_LIST_CLASSES.any { it == source.javaClass }) {
                    // On a later resume the reload is skipped if videos already holds items. For
                    // VideoAttentionFragment it is also skipped once recommendCreator is set. The
                    // condition groups as a || (b && c).
                    if (resumeCount > 1) {
                        if (videos.value?.isNotEmpty() == true
                            || source is VideoAttentionFragment && recommendCreator.value != null)
                            return
                    }
                    getVideos()
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Drops the download manager instance registered for this context.
                context?.let { context -> DownloadManager.default.removeInstance(context) }
                if (source is LocalFragment) {
                    when (::locService.isInitialized) {
                        true -> locService.onDestroy()
                        false -> {}
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * 根据视频关键词列表接口(分页)
     */
    private fun getVideosByKeywords(videoId: String?, keywords: String?, initialPage: Int? = null, loadCompleteCallback: ((Boolean, Boolean) -> Unit)? = null) {
        // The callback receives (true, page is empty) on success and (false, false) on failure.
        // getVideos reads the second flag as the end of the search results.
        videoRepository.requestSearchVideoResults(videoId, keywords, initialPage, { newVideos ->
            (if (videos.value.isNullOrEmpty()) videos else moreVideos).postValue(newVideos)
            loadCompleteCallback?.invoke(true, newVideos.isEmpty())
        }, { code, message ->
            simpleFailureCallback(code, message)
            loadCompleteCallback?.invoke(false, false)
        })
    }

    /**
     * Rejects a video with a toast. A video flagged isDelete_2 is always rejected. When a
     * customerId is known and differs from publishId, status "1" or "3" or isVisibleOnly true also
     * rejects it. With no stored user, only isDelete_2 is checked.
     */
    private fun checkoutVideo(video: ShortVideo): Boolean {
        if (video.isDelete_2) {
            _toast.postValue(com.dorranor.R.string.toast_video_dismissed)
            return false
        }
        DataStoreUtil.userInfo?.customerId?.let {
            if (video.publishId != it) {
                if (video.status == "1" || video.status == "3") {
                    _toast.postValue(com.dorranor.R.string.toast_video_dismissed)
                    return false
                } else if (video.isVisibleOnly == true) {
                    _toast.postValue(com.dorranor.R.string.toast_video_dismissed)
                    return false
                }
            }
        }
        return true
    }

    /**
     * When inRecommendList is true, a successful follow change reloads the feed through getVideos
     * with default arguments. The callback reports success or failure either way.
     */
    fun attentionToUser(
        publishId: String,
        isAttention: Boolean,
        inRecommendList: Boolean = false,
        callback: ((Boolean) -> Unit)? = null
    ) {
        userRepository.addOrRemoveAttention(
            publishId, isAttention,
            onSuccess = {
                if (inRecommendList) getVideos()
                callback?.invoke(true)
            }, onFailure = { code, message ->
                simpleFailureCallback(code, message)
                callback?.invoke(false)
            }
        )
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // btn_next comes from another module's R class, while the other ids use this app's R.
        when (v?.id) {
            com.dorranor.R.id.btn_location -> {
                intentLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }

            com.dorranor.R.id.iv_photo_evidence -> {
                permissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            }
            com.tencent.qcloud.xiaoshipin.R.id.btn_next -> {
                // The first tap only advances the step. Later taps submit, guarded by
                // enabledReport.
                if (reportStage.value == 0) {
                    reportStage.postValue(1)
                } else if (enabledReport) {
                    //防止重复提交
                    enabledReport = false
                    viewModelScope.launch {
                        // Reports the video when short_video_id is staged, otherwise reports the
                        // comment in reportCommentId, which falls back to an empty string.
                        if (videoRepository.containsKey("short_video_id")) {
                            videoRepository.reportVideo().onSuccess {
                                ToastUtil.showToast(
                                    CombineToast.createToast(
                                        com.dorranor.R.string.toast_report_video_successfully,
                                        ToastType.SUCCESS
                                    )
                                )
                                // Waits 500 ms after showing the success toast before finishing
                                // the activity and re-enabling the button.
                                delay(500)
                                (owner as Activity).finish()
                                enabledReport = true
                            }.onFailure {
                                enabledReport = true
                            }
                        } else {
                            enabledReport = false
                            val reportId = reportCommentId.value ?: ""
                            videoRepository.reportComment(reportId, reportCommentContent, reportCommentUserId).onSuccess {
                                ToastUtil.showSuccessToast("举报成功")
                                (owner as Activity).finish()
                                //防抖
                                enabledReport = true
                            }.onFailure {
                                enabledReport = true
                            }
                        }
                    }
                }
            }

            // Returns the report flow to the first step without clearing staged data.
            com.dorranor.R.id.tv_reselect -> {
                reportStage.postValue(0)
            }

            com.dorranor.R.id.iv_delete -> {
                selectedEvidencePhoto.postValue(null)
                videoRepository.remove("file")
            }
        }
    }

    /** 查询直播间列表 */
    internal fun getLivingRoomList() {
        // type is 1 for LocalFragment (with the stored city), 2 for RecomFragment and 3 for
        // VideoAttentionFragment. Any other owner leaves type null and sends no request.
        var type: Int? = null
        var cityCode: Int? = null
        when (owner::class.java) {
            LocalFragment::class.java -> {
                type = 1
                DataStoreUtil.localCityInfo?.cityCode?.let {
                    cityCode = it.toDouble().toInt()
                }
            }
            RecomFragment::class.java -> {
                type = 2
            }
            VideoAttentionFragment::class.java -> {
                type = 3
            }
        }
        type?.let {
            videoRepository.getLivingUsers(
                type = it,
                cityCode = cityCode,
                onSuccess = {
                    if (it != null) this.livingUsers.postValue(it)
                    else livingUsers.postValue(mutableListOf())
                },
                onFailure = simpleFailureCallback
            )
        }
    }

    /** 根据视频列表筛选标签刷新视频列表 */
    fun refreshVideosByButtonIndex(
        filterTag: VideoFilter?, unselect: Boolean = false, failureCallback: (() -> Unit)? = null
    ) {
        loadingNotifier.postValue(true)
        // Always asks for type 1 videos with the filter's tagNo and buttonType. A null filter
        // sends both as null.
        videoRepository.getRecommendVideos(
            type = 1,
            buttonNo = filterTag?.tagNo,
            cause = filterTag?.buttonType,
            callback = { newVideos ->
                loadingNotifier.postValue(false)
                if (newVideos.isNullOrEmpty()) {
                    // An empty result leaves videos unchanged and calls failureCallback. It shows
                    // the filter's name through filterToast, but not when the call is clearing a
                    // selection.
                    if (!unselect) filterToast.postValue(filterTag?.buttonName)
                    failureCallback?.invoke()
                } else videos.postValue(newVideos)
            },
            onErrorCallback = { code, message ->
                simpleFailureCallback(code, message)
                loadingNotifier.postValue(false)
                failureCallback?.invoke()
            }, loadMore = false
        )
    }

    /** 按页面类型加载视频列表 */
    fun getVideos(
        isLoadMore: Boolean = false, baseVideoId: String? = null, clearFilters: Boolean = false,
        lastTime: String? = null, loadCompleteCallback: ((Boolean) -> Unit)? = null,
    ) {
        // Load-more requests skip the loading indicator.
        if (!isLoadMore) loadingNotifier.postValue(true)
        when (owner::class.java) {
            VideoAttentionFragment::class.java -> {
                // Follow feed. Failure reports false and hides the indicator only if it was shown.
                videoRepository.requestAttentionVideos(isLoadMore, AttentionFeedSuccessHandler(isLoadMore, this, loadCompleteCallback), { code, message ->
                    simpleFailureCallback(code, message)
                    loadCompleteCallback?.invoke(false)
                    if (!isLoadMore) loadingNotifier.postValue(false)
                })
            }
            VideoPlayerFragment::class.java -> {
                when (userRepository.videoFlag) {
                    // These flags load user or target video lists. lastTime and baseVideoId go to
                    // the repository, and !isLoadMore marks a refresh.
                    2, 3, 10, 11, 4, 6 -> {
                        userRepository.getUserVideoList(userRepository.videoFlag!!, lastTime, !isLoadMore, baseVideoId,
                            UserVideoListSuccessHandler(loadCompleteCallback, isLoadMore, this, baseVideoId),
                            UserVideoListFailureHandler(loadCompleteCallback, this, isLoadMore))
                    }
                    // Share-opened videos continue as flag 8 without a lastTime.
                    8 -> {
                        userRepository.getUserVideoList(8, isRefresh = !isLoadMore,
                            videoId = baseVideoId, onSuccess = ShareFeedSuccessHandler(loadCompleteCallback, isLoadMore, this),
                            onFailure = ShareFeedFailureHandler(loadCompleteCallback, this, isLoadMore))
                    }
                    //超话-详情
                    9 -> {
                        // The tag feed always pages forward here, and the two-flag callback is
                        // narrowed to its success flag.
                        getVideosByTags(isRefresh = false) { success, _ ->
                            loadCompleteCallback?.invoke(success)
                        }
                    }
                    //合辑视频
                    7 -> {
                        // Collection feed keyed by baseVideoId; failure hides the indicator even
                        // on a load more.
                        videoRepository.requestCollectionInfoByVideoId(baseVideoId, isLoadMore, VideoListHandler(baseVideoId, loadCompleteCallback, this, isLoadMore), { code, message ->
                            loadingNotifier.postValue(false)
                            loadCompleteCallback?.invoke(false)
                            simpleFailureCallback(code, message)
                        })
                    }
                    else -> {
                        // Any other flag reads search results first. Once a search page comes back
                        // empty, isSearchResultsLoadEnd switches to recommended videos. The first
                        // recommended request uses loadMore false, and the later ones use loadMore
                        // true, all posted to moreVideos.
                        if (isSearchResultsLoadEnd) {
                            videoRepository.getRecommendVideos(type = 2, callback = { newVideos ->
                                moreVideos.postValue(newVideos ?: emptyList())
                                loadCompleteCallback?.invoke(true)
                            }, onErrorCallback = { code, message ->
                                simpleFailureCallback(code, message)
                                loadCompleteCallback?.invoke(false)
                            }, loadMore = true)
                        } else {
                            // Without a videoId, keywords or page this continues the search held
                            // in the repository. Because videos is already filled, its pages go to
                            // moreVideos.
                            getVideosByKeywords(null, null) { loadMore, hasNoMoreData ->
                                if (hasNoMoreData) {
                                    isSearchResultsLoadEnd = true
                                    videoRepository.getRecommendVideos(type = 2, callback = { newVideos ->
                                        moreVideos.postValue(newVideos ?: emptyList())
                                        loadCompleteCallback?.invoke(true)
                                    }, onErrorCallback = { code, message ->
                                        simpleFailureCallback(code, message)
                                        loadCompleteCallback?.invoke(false)
                                    }, loadMore = false)
                                } else {
                                    loadCompleteCallback?.invoke(loadMore)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Feed fragments get type 1 for LocalFragment and 2 otherwise. The stored filter
                // selection is sent unless clearFilters drops it for this request.
                videoRepository.getRecommendVideos(
                    type = if (owner is LocalFragment) 1 else 2,
                    buttonNo = if (clearFilters) null else videoRepository.selectedButtonNo,
                    cause = if (clearFilters) null else videoRepository.currentButtonType,
                    callback = RecommendFeedSuccessHandler(isLoadMore, this, if (owner is LocalFragment) 1 else 2, loadCompleteCallback),
                    onErrorCallback = RecommendFeedFailureHandler(loadCompleteCallback, this), loadMore = isLoadMore)
            }
        }
    }

    internal fun getVideoFilters() {
        videoRepository.getVideoFilters({
            val filters = it.toMutableList()
            // Makes sure the first filter is "城市". A new unselected entry is inserted when the
            // server list lacks it; otherwise the server's entry is marked selected. The copy
            // shares its elements with it, so filters[0] is that same object.
            if (it.firstOrNull()?.buttonName != "城市") {
                filters.add(
                    0, VideoFilter(buttonName = "城市")
                )
            } else it[0].isSelected = true

            firstOrderFilters.postValue(filters)
        }, simpleFailureCallback)
    }

    /**
     * 获取推荐创作者列表
     */
    fun getRecommendCreators(isLoadMore: Boolean = false, callback: ((Boolean) -> Unit)? = null) {
        loadingNotifier.postValue(true)
        // Requests the first page unless isLoadMore. The result is wrapped in a
        // PageRecommendCreator before posting.
        videoRepository.requestRecommendCreators(!isLoadMore, {
            loadingNotifier.postValue(false)
            recommendCreator.postValue(PageRecommendCreator(it))
            callback?.invoke(true)
        }, RecommendCreatorsFailureHandler(callback, this))
    }

    /**
     * isLike is the current state, and the request sends its opposite with opType 1. A logged-out
     * user gets no request and onSuccess is never called.
     */
    fun praise(isLike: Boolean, videoId: String, onSuccess: (Boolean) -> Unit) {
        if (AppValidator.isLoggedIn()) {
            videoRepository.requestPraiseOrShare(
                onSuccess = PraiseSuccessHandler(onSuccess, isLike),
                { _, message -> _toast.postValue(message) },
                videoId = videoId, opType = 1, isLike = !isLike
            )
        }
    }

    /**
     * Uses opType 2 with no like flag. Failures only show the server message.
     */
    fun share(bean: ShortVideo, onSuccess: (Any?) -> Unit) {
        videoRepository.requestPraiseOrShare(
            onSuccess = onSuccess,
            onFailure = { _, message -> _toast.postValue(message) },
            videoId = bean.id.orEmpty(), opType = 2, isLike = null
        )
    }

    fun praiseComment(comment: BaseNode, onSuccess: (Boolean, Int) -> Unit) {
        if (AppValidator.isLoggedIn()) {
            // The node must be a Data or a RepliedComment; any other BaseNode fails the cast.
            val isData = comment is Data
            val commentId = if (isData) (comment as Data).id else (comment as RepliedComment).id
            var isLike = (if (isData) (comment as Data).islike else (comment as RepliedComment).islike) ?: false
            var praiseNum = if (isData) (comment as Data).total else (comment as RepliedComment).total
            videoRepository.requestPraiseComment(commentId.orEmpty(), !isLike, {
                // Adjusts the count locally after success. For example, a liked comment with total
                // 5 becomes 4 after unliking, and a null total being unliked gives -1, clamped to
                // 0. The node itself is not updated here, only the values passed to onSuccess.
                praiseNum = (if (isLike) (praiseNum ?: 0) - 1 else (praiseNum ?: 0) + 1).coerceAtLeast(0)
                isLike = !isLike
                onSuccess(isLike, praiseNum ?: 0)
            }, { _, message ->
                _toast.postValue(message)
            })
        }
    }

    /**
     * 获取评论列表
     */
    fun getComments(video: ShortVideo?, isLoadMore: Boolean) {
        // Each root comment's footer gets the number of its remaining replies. The footerNode must
        // be a CommentFooter. A null page posts an empty list to comments, even for a load more.
        videoRepository.requestComments(video, isLoadMore, { data ->
            data?.apply {
                //额外处理 “评论数量显示n条”
                for (commentItem in data.data) {
                    (commentItem.footerNode as CommentFooter).leftCommentNum = commentItem.number?.toDouble()
                }

                if (isLoadMore) {
                    moreComments.postValue(data.data)
                } else {
                    comments.postValue(data.data)
                }
            } ?: comments.postValue(emptyList())
        }, { _, message ->
            _toast.postValue(message)
        })
    }

    fun loadMoreCommentsIfNecessary(callback: (Boolean) -> Unit) {
        // Tells the caller whether a fetch is starting. The follow-up request passes no video and
        // sets isLoadMore.
        val isFetching = videoRepository.isRootCommentLoadFinish.not()
        callback(isFetching)
        if (isFetching) getComments(null, true)
    }

    fun getRepliedComments(comment: Data, isLoadMore: Boolean, onSuccess: (PageRepliedComments) -> Unit) {
        // A comment without an id sends no request. A null page on success fails the non-null
        // assertion.
        comment.id?.let {
            videoRepository.requestResponseByComment(it, isLoadMore,
                { onSuccess(it!!) },
                { _, message ->
                    _toast.postValue(message)
                }
            )
        }
    }

    fun recordPlayTimes(shortVideo: ShortVideo, onSuccess: (Any?) -> Unit) {
        // Counts plays only from RecomFragment, LocalFragment and VideoPlayerFragment.
        // LocalFragment uses type 1 and the others type 2, and failures are ignored.
        if (owner is RecomFragment || owner is LocalFragment || owner is VideoPlayerFragment) {
            val type = if (owner is LocalFragment) 1 else 2
            shortVideo.id?.let {
                videoRepository.recordPlayTimes(it, type, onSuccess) { _, _ ->

                }
            }
        }
    }

    fun getAdvertisingInfo(videoId: String, adCallback: (AdvertisingInfo?) -> Unit) {
        videoRepository.getAdvertisingInfo(
            videoId, {
                adCallback(it)
            }, simpleFailureCallback
        )
    }

    fun onCommentDialogChange(isShow: Boolean) {
        videoRepository.onCommentDialogChange(isShow)
    }

    fun onReplyCommentPrepare(adapter: BaseNodeAdapter, data: BaseNode) {
        videoRepository.prepareDataOfComment(adapter, data)
    }

    fun replyComment(context: Context, onReplySuccess: (BaseNode?, ShortVideo, BaseNode?, BaseNode?) -> Unit) {
        if (AppValidator.isLoggedIn()) {
            // On success, a top-level comment is copied field by field into a new Data node. A
            // reply gets the replied comment's id and names. In every success case the repository
            // is told the comment dialog is shown again.
            videoRepository.sendComment(context, { comment, video, at, repliedComment ->
                if (comment != null && video != null) {
                    if (at == null) {
                        onReplySuccess(
                            Data(
                                IsAuthor = comment.IsAuthor,
                                isOwn = comment.isOwn,
                                avatar = comment.avatar,
                                child = comment.child,
                                content = comment.content,
                                createTime = comment.createTime,
                                creatTimeStamp = comment.creatTimeStamp,
                                deleteStatus = comment.deleteStatus,
                                id = comment.id,
                                islike = comment.islike,
                                nickName = comment.nickName,
                                number = comment.number,
                                rank = comment.rank,
                                total = comment.total,
                                type = comment.type,
                                userId = comment.userId,
                                userName = comment.userName,
                                uid = comment.uid
                            ), video, at, repliedComment
                        )
                    } else {
                        //记录被回复的评论信息
                        if (repliedComment != null) {
                            // A non-null repliedComment must be a RepliedComment for this cast to
                            // succeed.
                            val replied = repliedComment as RepliedComment
                            comment.replyId = replied.id
                            comment.replyNickName = replied.nickName
                            comment.replyUserName = replied.userName
                        }
                        onReplySuccess(comment, video, at, repliedComment)
                    }
                }

                videoRepository.onCommentDialogChange(true)
            }, { _, message ->
                _toast.postValue(message)
            })
        }
    }

    fun deleteComment(commentId: String, onSuccess: (Any?, ShortVideo?) -> Unit) {
        // onSuccess receives the repository's result and video; failures only show the message.
        videoRepository.requestDeleteComment(commentId, onSuccess) { _, message ->
            _toast.postValue(message)
        }
    }

    fun onReplyContentEdit(content: String) {
        videoRepository.recordContent(content)
    }

    private fun sharePhoto(bitmap: Bitmap) {
        //初始化WXImageObject和WXMediaMessage对象
        val imgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        //设置缩略图
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, (bitmap.height / (bitmap.width.toFloat() / 150)).toInt(), true)
        // The caller's bitmap is recycled here, so it must not be drawn again after sharePhoto.
        bitmap.recycle()
        val baos = ByteArrayOutputStream()
        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
        msg.thumbData = baos.toByteArray()
        thumbBmp.recycle()
        baos.close()

        //构造一个Req
        val req = SendMessageToWX.Req()
        req.transaction = "img" //transaction字段用于唯一标识一个请求
        req.message = msg
        // Poster shares always go to a chat session, while video shares use the scene passed in.
        req.scene = SendMessageToWX.Req.WXSceneSession //分享给微信好友

        //调用api接口，发送数据到微信
        (getApplication<Application>() as MainApplication).api.sendReq(req)
    }

    private fun share(shortVideo: ShortVideo, scene: Int) {
        // Runs on ThreadUtils' single background executor. The Boolean from sendReq is returned
        // but onSuccess ignores it.
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                val videoObject = WXVideoObject()
                videoObject.videoUrl = shortVideo.mp4Url
                val req = SendMessageToWX.Req()
                req.transaction = "video"
                req.message = WXMediaMessage(videoObject)
                req.scene = scene
                return (getApplication<Application>() as MainApplication).api.sendReq(req)
            }

            override fun onSuccess(result: Boolean?) {
            }

            override fun onFail(e: Throwable?) {
                // Only a thrown exception gets here. The toast is set on the UI thread because it
                // is written with value.
                ThreadUtils.runOnUiThread {
                    _toast.value = com.dorranor.R.string.toast_share_failed
                }
            }
        })
    }

    /**
     * 根据标签加载推荐视频
     */
    fun getVideosByTags(tagId: String? = null, isSelected: Boolean? = null, isRefresh: Boolean = true, callback: ((Boolean, Boolean) -> Unit)? = null) {
        // The base video id comes from the owner's intent: directly for an activity, through the
        // host activity for a fragment. A missing id is sent as an empty string.
        val videoId = when (owner) {
            is Activity -> {
                (owner as Activity).intent?.getStringExtra("videoId")
            }
            else -> {
                (owner as Fragment).activity?.intent?.getStringExtra("videoId")
            }
        }
        videoRepository.getVideosByTags(videoId.orEmpty(), tagId, isSelected, isRefresh,
            onSuccess = TagVideosSuccessHandler(callback, isRefresh, this),
            onFailure = TagVideosFailureHandler(callback, this)
        )
    }

    fun checkTopicIsValid(content: String, callback: ((Boolean) -> Unit)?) {
        // Validation failures from the server go through simpleFailureCallback, not the callback.
        videoRepository.checkTopicIsValid(content, TopicCheckResultHandler(callback), simpleFailureCallback)
    }

    /**
     * Returns the repository's tags collection, the same one that flag 9 fills from the intent's
     * tags during ON_CREATE.
     */
    fun getSelectedTags() = videoRepository.tags

    fun getCachedVideos() = videoRepository.cachedVideos
}
