/*
 * Hosts a vertical short-video feed together with its comment sheet, share panel, long-press
 * option menu, live-room strip and a one-time high-volume hint. The view model is the data source:
 * initObserver pushes its video lists into ShortVideoView (prepended, replaced or appended) and
 * its comment lists into BaseCommentAdapter, while helper callback objects send user actions back
 * to it. Playback follows the lifecycle: onPause and onHiddenChanged pause the player, while
 * onResume and onHiddenChanged resume it only when no dialog is showing and no overlay (live list,
 * filters) is pulled down. EventBus events and a volume broadcast receiver are registered in
 * onViewCreated and must be unregistered in onDestroy. Several branches test the concrete subclass
 * (LocalFragment, RecomFragment, VideoAttentionFragment, VideoPlayerFragment) to pick layouts,
 * visibility and auto-expansion.
 */
package com.dorranor.ui.video

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.media.AudioManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.dorranor.R
import com.dorranor.adapter.video.BaseCommentAdapter
import com.dorranor.adapter.video.LivingUserAdapter
import com.dorranor.adapter.video.module.VideoLoadMoreView
import com.dorranor.base.ActionKeys
import com.dorranor.base.AppInfoKeys
import com.dorranor.base.BaseActivity
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.base.BaseObservableFragment
import com.dorranor.common.cons.RuntimeVariant
import com.dorranor.common.video.VideoStatusManager
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.CommentFooter
import com.dorranor.data.model.Data
import com.dorranor.data.model.LivingUser
import com.dorranor.data.model.RepliedComment
import com.dorranor.data.model.ShortVideo
import com.dorranor.data.model.SimpleCityBean
import com.dorranor.data.model.ToastType
import com.dorranor.entity.event.EventData
import com.dorranor.entity.home.City
import com.dorranor.entity.home.CityData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.VideoApi
import com.dorranor.txvideo.shortvideo.ShortVideoPlayAdapter
import com.dorranor.txvideo.shortvideo.ShortVideoView
import com.dorranor.txvideo.shortvideo.interface_.IVideoAction
import com.dorranor.txvideo.shortvideo.interface_.IViewController
import com.dorranor.txvideo.shortvideo.interface_.VideoLoaderHelper
import com.dorranor.txvideo.shortvideo.util.VideoJumper
import com.dorranor.ui.houselist.ShopWindowActivity
import com.dorranor.ui.live.ShowLiveAudienceActivity
import com.dorranor.ui.login.LoginActivity
import com.dorranor.ui.mine.setting.PlayerConfigActivity
import com.dorranor.ui.user.UserInfoActivity
import com.dorranor.ui.user.VideoPlayerFragment
import com.dorranor.utils.AppValidator
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.DialogUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.RNDataStoreUtil
import com.dorranor.utils.ToastUtil
import com.dorranor.utils.VibrateUtil
import com.dorranor.vm.VideoViewModel
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.MaterialHeader
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.qcloud.tuikit.tuiplayer.model.service.impl.TUIPlayerStreamService
import com.tencent.rtmp.downloader.TXVodPreloadManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Abstract base for the feed screens. It is both the IViewController and the VideoLoaderHelper
 * handed to ShortVideoView callbacks, and it receives video actions through IVideoAction;
 * subclasses customise it through the open hooks near the bottom.
 */
abstract class BaseVideoFragment: BaseObservableFragment<VideoViewModel>(), IViewController,
    VideoLoaderHelper, IVideoAction {
    companion object {
        const val TAG_SHARE_VIDEO = "share_video"
        /**
         * The three feed subclasses that appear as index-page tabs, kept in this order.
         */
        val INDEX_VIDEO_LIST_CLASSES = arrayOf<Class<out BaseVideoFragment>>(
            LocalFragment::class.java,
            RecomFragment::class.java,
            VideoAttentionFragment::class.java
        )
        /**
         * Only this action string is in the volume receiver's filter, so VolumeChangeReceiver runs
         * only when a broadcast with exactly this action is sent.
         */
        val EVENT_ON_VOLUME_CHANGE = "custom.android.media.VOLUME_CHANGED_ACTION"
        const val DIALOG_TAG_SHARE = "share_video"
    }
    internal lateinit var commentView: View
    private lateinit var commentTopView: View
    private lateinit var commentRv: RecyclerView
    internal lateinit var commentAdapter: BaseCommentAdapter
    internal lateinit var intentLauncher: ActivityResultLauncher<Intent>
    /**
     * Read once when the fragment is constructed; addVideoBrowseHistory sends it as the
     * equipmentId field.
     */
    private val PERMANENT_ID = RNDataStoreUtil.userDefaultGetString("PERMANENTID")
    // 分享布局
    private lateinit var shareDialog: Dialog
    /**
     * Created lazily on the first comment long-press and then reused for every later long-press.
     */
    internal var popupWindow : PopupWindow? = null
    var onCancelDownloadingCallback: (() -> Unit)? = null
    var posterShareCallback: ((Bitmap)-> Unit)? = null
    var wxShareCallback: ((ShortVideo, Int) -> Unit)? = null
    private var commentDialog: Dialog? = null
    /**
     * True from the start of an expand animation until the end of a collapse animation, so it
     * stays true while the list is sliding shut.
     */
    var isShowLivingRoom = false
    private lateinit var volumeManager: AudioManager
    // 上次记录的音量
    private var preVolume = 0
    /**
     * Maximum music-stream volume, read in onViewCreated; the hint threshold is maxVolume / 2 in
     * integer division.
     */
    private var maxVolume = 0
    /**
     * The high-volume hint that is currently attached, if any; a page switch removes it from the
     * root view.
     */
    private var volumeToastView: View? = null
    private lateinit var volumeReceiver: BroadcastReceiver

    /**
     * Looks the view up again on each access and throws when the fragment has no view, so callers
     * outside the view lifecycle must check view first. Subclasses may override it.
     */
    protected open val shortVideoView: ShortVideoView
        get() = view!!.findViewById(R.id.shortVideoView)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws when the same subscriber registers twice, and onViewCreated can run
        // again for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        volumeManager = mBaseContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        preVolume = volumeManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // A recreated view would otherwise leave the previous receiver registered; only the latest
        // receiver is unregistered in onDestroy.
        if (::volumeReceiver.isInitialized) mBaseContext.unregisterReceiver(volumeReceiver)
        volumeReceiver = VolumeChangeReceiver()
        mBaseContext.registerReceiver(volumeReceiver, IntentFilter().apply { addAction(EVENT_ON_VOLUME_CHANGE) })
        maxVolume = volumeManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_short_video
    }

    override fun createViewModel(): BaseAndroidViewModel {
        return ViewModelProvider(this).get(VideoViewModel::class.java)
    }

    /**
     * Receives every object posted on the default EventBus and dispatches by exact runtime class,
     * so subclasses of the matched types fall through without action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(any: Any) {
        if (any.javaClass == SendMessageToWX.Resp::class.java) {
            val resp = any as SendMessageToWX.Resp
            // Only a successful share whose transaction is "video" closes the share dialog; the
            // isInitialized check avoids reading the lateinit dialog before it exists.
            if (resp.transaction == "video" && resp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (::shareDialog.isInitialized) {
                    shareDialog.dismiss()
                }
            }
        }else if (any.javaClass == EventData::class.java) {
            when((any as EventData).action) {
                "eventbus.action.ON_VIDEO_DISLIKE_CHECKED" -> {
                    // Every live feed fragment receives this event, so only the one that is shown
                    // and resumed removes its current item.
                    if (!isHidden && isResumed) {
                        ToastUtil.showToast(
                            CombineToast.createToast(R.string.feedback_successfully, ToastType.SUCCESS, gravity = Gravity.BOTTOM)
                        )
                        view!!.findViewById<ShortVideoView>(R.id.shortVideoView).removeCurrentItem()
                    }
                }
                "eventbus.action.ON_NETWORK_CHANGED" -> {
                    // Brings playback into line with the auto-play flag after a network change,
                    // but only for a visible fragment.
                    if (isVisible) {
                        view?.findViewById<ShortVideoView>(R.id.shortVideoView)?.also {
                            if (RuntimeVariant.ENABLE_VIDEO_AUTO_PLAY && !it.isPlaying) {
                                it.resume(true)
                            }else if (!RuntimeVariant.ENABLE_VIDEO_AUTO_PLAY && it.isPlaying) {
                                it.pause(false)
                            }
                        }
                    }
                }
                "eventbus.action.VIDEO_SOUND_STATE_CHANGE" -> view?.findViewById<ShortVideoView>(R.id.shortVideoView)?.setMute(RuntimeVariant.VIDEO_SOUND_IS_MUTE)
                "LoginOut" -> {
                    // The shortVideoView getter uses view!!, so the null check avoids a crash when
                    // the event arrives after the view is destroyed.
                    if (view != null) shortVideoView.clearUserTrace()
                }
            }
        }
    }

    /**
     * Installs a long-press handler that vibrates and opens the report dialog. Four option
     * handlers are built in here; from the caller's map only the five ids copied below are taken,
     * so other keys are ignored and the built-in options cannot be replaced.
     */
    fun setOnVideoViewLongClickListener(listeners: Map<Int, View.OnClickListener>) {
        val shortVideoView = view?.findViewById<ShortVideoView>(R.id.shortVideoView)

        shortVideoView?.setOnItemLongClickListener { v ->
            context?.also {
                VibrateUtil.vibrate(it)
                DialogUtil.showNormalDialog(it, DialogUtil.DialogType.REPORT_VIDEO, hashMapOf<Int, View.OnClickListener>(
                    R.id.cl_house to  View.OnClickListener { optionView ->
                        val video =  optionView.getTag(R.id.data) as ShortVideo
                        // Each built-in option expects its view to carry the ShortVideo in the
                        // R.id.data tag; the cast throws if the tag is missing.
                        VideoJumper.jumpToHouseInfoPage(video, false)
                        DialogUtil.cancelDialog(it, DialogUtil.DialogType.REPORT_VIDEO)
                    },
                    R.id.cl_shopwindow to  View.OnClickListener { optionView ->
                        val video = optionView.getTag(R.id.data) as ShortVideo
                        // Both null and false count as not a customer, so the shop window opens
                        // only when isCustomer is exactly true.
                        if (video.isCustomer != true) {
                            ToastUtil.showToast(resources.getString(R.string.tip_user_cancelled))
                        }else{
                            intentLauncher.launch(
                                Intent(mBaseContext, ShopWindowActivity::class.java).apply {
                                    putExtra("agentId", video.brokerId)
                                })
                            DialogUtil.cancelDialog(it, DialogUtil.DialogType.REPORT_VIDEO)
                        }
                    },
                    R.id.cl_unlike to  View.OnClickListener { optionView ->
                        if (AppValidator.isLoggedIn()) {
                            val clUnLike = optionView.parent as LinearLayoutCompat
                            val llOptions = clUnLike.findViewById<LinearLayoutCompat>(R.id.ll_unlike_options)
                            // Toggles the sub-options under the unlike row, then picks the arrow
                            // icon from the visibility that was just set, so the arrow points up
                            // exactly when the options are shown.
                            llOptions.visibility = if (llOptions.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                            val iv = optionView.findViewById<AppCompatImageView>(R.id.iv_unlike_arrow)
                            iv.setImageResource(if (llOptions.visibility == View.VISIBLE) R.mipmap.ic_black_up else R.mipmap.ic_black_down)
                        }
                    },
                    R.id.cl_report to  View.OnClickListener { optionView ->
                        if (AppValidator.isLoggedIn()) {
                            intentLauncher.launch(
                                Intent(context, VideoReportActivity::class.java).apply {
                                    putExtra("short_video_id", (optionView.getTag(R.id.data) as ShortVideo).id)
                                })
                            DialogUtil.cancelDialog(it, DialogUtil.DialogType.REPORT_VIDEO)
                        }
                    }
                ).apply {
                    // 只放入调用方提供的监听
                    listeners[R.id.cl_save_to_album]?.let { l -> put(R.id.cl_save_to_album, l) }
                    listeners[R.id.cl_unlike_author]?.let { l -> put(R.id.cl_unlike_author, l) }
                    listeners[R.id.cl_unlike_video]?.let { l -> put(R.id.cl_unlike_video, l) }
                    listeners[R.id.cl_download_bar]?.let { l -> put(R.id.cl_download_bar, l) }
                    listeners[R.id.cl_navigation_to_album]?.let { l -> put(R.id.cl_navigation_to_album, l) }
                },
                    R.style.BottomDialogWindowAnimation,
                    VideoLongClickDialogSetup(v, this@BaseVideoFragment))
            }
            // Returning true consumes the long-press, so no click fires after it.
            true
        }

    }

    /**
     * Default for the base feed; subclasses return true to show the extra option.
     */
    internal open fun isShowVideoMoreOption(): Boolean {
        return false
    }

    /**
     * Default hides per-video options for every video; subclasses override it to decide per video.
     */
    internal open fun isShowVideoOptions(shortVideo: ShortVideo): Boolean {
        return false
    }
    /**
     * view!! throws if called without a view; the safe call only covers a layout that lacks the
     * player.
     */
    fun pause() {
        view!!.findViewById<ShortVideoView>(R.id.shortVideoView)?.pause(false)
    }

    fun resumeShortVideo() {
        view!!.findViewById<ShortVideoView>(R.id.shortVideoView)?.resume(true)
    }

    /**
     * 下拉刷新和上拉加载更多
     */
    override fun initView() {
        // The refresh layout handles only pull-to-refresh; load-more is left to the video
        // adapter's own loadMoreModule, whose footer is chosen below.
        super.initView()
        val srl = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        srl?.apply {
            setRefreshHeader(MaterialHeader(mBaseContext))
            setEnableLoadMore(false)
        }
        val videoView = view?.findViewById<ShortVideoView>(R.id.shortVideoView)

        // The match is on the exact runtime class, so a further subclass of these fragments gets
        // no custom load-more footer.
        when (javaClass) {
             LocalFragment::class.java ->
                videoView?.adapter?.loadMoreModule?.loadMoreView = (VideoLoadMoreView(3))
             RecomFragment::class.java  ->
                videoView?.adapter?.loadMoreModule?.loadMoreView = (VideoLoadMoreView(VideoLoadMoreView.FLAG_RECOMMEND_VIDEOS))
             VideoAttentionFragment::class.java  ->
                videoView?.adapter?.loadMoreModule?.loadMoreView = (VideoLoadMoreView(VideoLoadMoreView.FLAG_ATTENTION_VIDEOS))
            VideoPlayerFragment::class.java  ->
                videoView?.adapter?.loadMoreModule?.loadMoreView = (VideoLoadMoreView(VideoLoadMoreView.FLAG_HERS_VIDEOS))
        }
    }

    /**
     * Each emission builds and shows a new DownloadProgressDialog on the main dispatcher; the
     * observer is tied to the fragment lifecycle.
     */
    override fun observe(viewModel: VideoViewModel) {
        super.observe(viewModel)
        viewModel.downloadProgress.observe(this) {
            lifecycleScope.launch(Dispatchers.Main) {
                DownloadProgressDialog(this@BaseVideoFragment, it).show()
            }
        }
    }

    /**
     * These observers use the activity as lifecycle owner, so they stay registered for the
     * activity's lifetime. That is why every view lookup is null-safe. Observers already run on
     * the main thread, so runOnUiThread runs each block at once.
     */
    override fun initObserver() {
        super.initObserver()
        val viewModel = viewModel as VideoViewModel

        // 观察往前加载的视频列表
        viewModel.preVideos.observe(mBaseContext) {
            mBaseContext.runOnUiThread {
                // Earlier videos are inserted at index 0 so they sit above the current item;
                // subclasses are told through onDataInsert.
                view?.findViewById<ShortVideoView>(R.id.shortVideoView)?.addDataList(0, it)

                onDataInsert(it)
            }
        }
        // 观察初次加载的视频列表
        viewModel.videos.observe(mBaseContext) {
            mBaseContext.runOnUiThread {
                // A fresh list replaces the data source and starts at initVideoPosition, or at 0
                // when that value is null.
                view?.findViewById<ShortVideoView>(R.id.shortVideoView)
                    ?.setDataSource(it, viewModel.initVideoPosition.value ?: 0)

                onDataSet(it)
            }
        }
        // 观察加载更多的视频列表
        viewModel.moreVideos.observe(mBaseContext) {
            mBaseContext.runOnUiThread {
                view?.findViewById<ShortVideoView>(R.id.shortVideoView)?.addDataList(it)

                onDataAdd(it)
            }
        }
        // 观察初次加载的评论
        viewModel.comments.observe(mBaseContext) {
            mBaseContext.runOnUiThread {
                // Replaces the whole comment list; the cast assumes the view model emits BaseNode
                // items.
                commentAdapter.setList(it as MutableList<BaseNode>?)
            }
        }
        // 观察加载更多的评论
        viewModel.moreComments.observe(mBaseContext) {
            mBaseContext.runOnUiThread {
                commentAdapter.addData(it)
                // The next load-more asks again, and ends the list once the last page is in.
                commentAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        viewModel.loadingNotifier.observe(mBaseContext) {
            mBaseContext.runOnUiThread {
                // Null counts as false, so an unset notifier hides the loading state.
                view?.findViewById<ShortVideoView>(R.id.shortVideoView)?.showLoading(it == true)
            }
        }
        // 观察正在直播的用户列表
        viewModel.livingUsers.observe(mBaseContext) {
            // setLivingRooms dereferences view!! inside its UI block, so rooms that arrive without
            // a view are dropped.
            if (view != null) setLivingRooms(it)
        }
    }

    /**
     * Starts one preload per video URL, each with its own listener instance; null entries are
     * skipped.
     */
    private fun preloadVideoData(videoList: MutableList<ShortVideo>) {
        val preloadManager = TXVodPreloadManager.getInstance(context)
        videoList.forEach {
            it ?: return@forEach
            preloadManager.startPreload(it.url, 1, -1, PreloadVideoDataListener())
        }
    }

    override fun initListener() {
        super.initListener()
        val viewModel = viewModel as VideoViewModel
        val smartRefreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val shortVideoView = view?.findViewById<ShortVideoView>(R.id.shortVideoView)
        // Pull-to-refresh reloads through getVideos(false), and the header is closed only when the
        // view model invokes the completion lambda.
        smartRefreshLayout?.setOnRefreshListener{

            viewModel.getVideos(false){
                smartRefreshLayout?.finishRefresh()
            }
        }
        shortVideoView?.apply {
            // Wires the player to the view model: the UI callback, the fetch of earlier videos
            // (up-fetch) and load-more all go through helper objects that hold the view model.
            setCallback(BaseVideoFragmentVideoUiCallback(viewModel, this@BaseVideoFragment, this, this))
            setUpFetchCallback(VideoUpFetchCallback(viewModel))
            setLoadMoreCallback(VideoLoadMoreCallback(viewModel, this, this@BaseVideoFragment))
            setOnPageSwitchListener(object : ShortVideoView.OnPageSwitchListener{
                override fun onPageSwitch(shortVideo: ShortVideo?, position: Int) {
                    volumeToastView?.also {
                        // Removes a visible high-volume hint when the user swipes, but only if it
                        // is still attached to this fragment's root.
                        if (it.parent ==  view) {
                            (view as ViewGroup).removeView(it)
                        }
                    }
                    shortVideo?.also { onVideoPageSelected(it, position)
                    }
                }
            })
            setItemChildViewVisibilityController(object : ShortVideoPlayAdapter.PartViewVisibilityController{
                override fun viewCountsAreaVisibility(): Int {
                    // VideoPlayerFragment shows the view counts unless the activity intent has a
                    // "collectionName" extra; the attention feed keeps the space as INVISIBLE; all
                    // other cases, including a collection, use GONE.
                    return if ( this@BaseVideoFragment is VideoPlayerFragment &&
                        !mBaseContext.intent.hasExtra("collectionName")
                    )
                        View.VISIBLE
                    else if (this@BaseVideoFragment is VideoAttentionFragment) View.INVISIBLE else View.GONE
                }

                override fun isRelatedSearchAreaVisible(): Boolean {
                    // An is-check, so subclasses of these two fragments also show the
                    // related-search area.
                    return this@BaseVideoFragment is LocalFragment || this@BaseVideoFragment is RecomFragment
                }

            })
        }

        view?.findViewById<LinearLayoutCompat>(R.id.ll_live_entrance)?.setOnClickListener {
            // Tapping the entrance slides the live list down; see expandLivingRoomList.
            expandLivingRoomList(true)
        }
        // 控制直播列表展开/合并
        view?.findViewById<FrameLayout>(R.id.fl_living_room)?.let {
            // expandLivingRoomList(true) gives the live frame focus, so tapping the video takes
            // focus away. The list collapses only when focus has moved into the video view.
            it.onFocusChangeListener = View.OnFocusChangeListener { _, haeFocus ->
                if (!haeFocus) {
                    if (shortVideoView?.findFocus() != null) {
                        expandLivingRoomList(false)
                    }
                }
            }
        }

        // AndroidX requires this registration before the fragment reaches STARTED, so initListener
        // must run no later than that. One launcher serves the shop window, report, live room and
        // other screens, and the result code tells them apart.
        intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == ShowLiveAudienceActivity.RESULT_CODE_CANCEL_ATTENTION) {// 关闭直播间之后, 删除当前项
                // The position was stored in the fragment arguments when the live room was opened
                // from the attention feed; -1 means none was stored, and the list collapses once
                // its last entry is removed.
                arguments?.getInt("opLivingPosition", -1)?.also { pos ->
                    if (pos != -1) {
                        (view?.findViewById<RecyclerView>(R.id.rv_living_room)?.adapter as? LivingUserAdapter)?.let { adapter ->
                            adapter.removeAt(pos)
                            if (adapter.data.isEmpty()) {
                                expandLivingRoomList(false)
                            }
                        }
                    }
                }
            } else if (it.resultCode == SwitchLocationActivity.RESULT_CODE_SWITCH_LOCALE) {
                // A result without a City stops here. When the extra is absent, existsInIndexPage
                // defaults to true and templateType to 1.
                val selectedCity = it.data?.getSerializableExtra("selectedCity") as? City
                selectedCity ?: return@registerForActivityResult
                val existsInIndexPage = it.data!!.getBooleanExtra("existsInIndexPage", true)
                val cityName = it.data!!.getStringExtra("cityName") ?: ""
                val shortName = it.data!!.getStringExtra("shortName") ?: ""

                if (existsInIndexPage) {
                    val templateType = it.data!!.getIntExtra("templateType", 1)
                    try {
                        // An empty or null latitude or longitude is stored as 0.0. Any exception
                        // from parsing or saving is swallowed, so saving the local city info below
                        // still runs.
                        DataStoreUtil.saveCityData(CityData(shortName, cityName, selectedCity.cityCode,
                            selectedCity.latitude.let { lat -> if (lat.isNullOrEmpty()) 0.0 else lat.toDouble() },
                            selectedCity.longitude.let { lng -> if (lng.isNullOrEmpty()) 0.0 else lng.toDouble() },
                            templateType
                        ))
                    }catch (e: Exception) {}
                }
                try {
                    DataStoreUtil.saveLocalCityInfo(SimpleCityBean(cityName, "", selectedCity.lbsCode, selectedCity.cityCode, shortName))
                }catch (e: Exception){}
                // Only when the city is not on the index page does LocalFragment reload itself
                // through onCityChanged.
                if (!existsInIndexPage) {
                    (this as? LocalFragment)?.onCityChanged()
                }
            } else if (it.resultCode == UserInfoActivity.RESULT_CODE_ON_FOCUSE_STATE_CHANGE) {
                val clFocus = shortVideoView?.findViewById<LinearLayoutCompat>(R.id.cl_focus)
                if (clFocus != null && it.data?.hasExtra("isFocused") == true) {
                    // On a follow, the enableToast tag is set to false before performClick so that
                    // the click handler sees it and runs the follow flow without a toast. On an
                    // unfollow, the button gets its enabled, unfollowed look back directly.
                    if (it.data!!.getBooleanExtra("isFocused", false)) {
                        clFocus.setTag(R.id.enableToast, false)
                        clFocus.performClick()
                    } else {
                        clFocus.isEnabled = true
                        (clFocus.background as GradientDrawable).setColor(Color.parseColor("#fb3958"))
                        (clFocus.getChildAt(0) as AppCompatImageView).setImageResource(R.mipmap.ic_plus_size_56)
                        (clFocus.getChildAt(1) as AppCompatTextView).text = clFocus.context.resources.getString(R.string.attention)
                    }
                }
            }
        }
    }


    /**
     * Fires the tag-browse record request; the result goes only to AddVideoTagsBrowseCallback.
     */
    internal fun addVideoTagsBrowseBuriedpoint(videoId: String) {
        NetWorkHelper.instance().createApi(VideoApi::class.java)
            .addVideoTagsBrowseBuriedpoint(videoId).runRx(AddVideoTagsBrowseCallback)
    }

    /**
     * Records a browse-history entry that pairs the stored permanent id with the video id.
     */
    internal fun addVideoBrowseHistory(videoId: String) {
        NetWorkHelper.instance()
            .createApi(VideoApi::class.java)
            .createVideoBrowseHistory(
               hashMapOf(
                "equipmentId" to PERMANENT_ID, "videoId" to videoId, )).runRx(AddVideoBrowseHistoryCallback)
    }

    /**
     * Slides the live frame and the player down together by the frame's height to expand, or back
     * to translationY 0 to collapse. Example: a 300 px frame at 0 animates both views from 0 to
     * 300 over 200 ms.
     */
    fun expandLivingRoomList(isExpand: Boolean) {
        val flLiving = view!!.findViewById<FrameLayout>(R.id.fl_living_room)
        val shortVideoView = view!!.findViewById<ShortVideoView>(R.id.shortVideoView)
        // view!! above still throws without a root view; this return only covers a layout lacking
        // one of the two children.
        if (flLiving == null || shortVideoView == null) return
        val animatorSet = AnimatorSet()
        val aniFlLiving = ObjectAnimator.ofFloat(flLiving, "translationY", flLiving.translationY, if (isExpand) flLiving.height.toFloat() else 0f)
        val aniShortVideo = ObjectAnimator.ofFloat(shortVideoView, "translationY", shortVideoView.translationY, if (isExpand) flLiving.height.toFloat() else 0f)
        animatorSet.duration = 200
        if (isExpand) {
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The flag is set and focus moves to the live frame when the animation starts,
                    // so the focus listener in initListener can collapse the list as soon as focus
                    // leaves.
                    isShowLivingRoom = true
                    view!!.findViewById<LinearLayoutCompat>(R.id.ll_live_entrance)?.also {
                        it.visibility = View.GONE
                    }
                    view!!.findViewById<FrameLayout>(R.id.fl_living_room).requestFocus()
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }else {
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    isShowLivingRoom = false
                    view!!.findViewById<LinearLayoutCompat>(R.id.ll_live_entrance)?.also {
                        // After collapsing, the entrance shows again only if the adapter still has
                        // rooms; in LocalFragment it also stays hidden while the filter panel is
                        // pulled down (translationY > 0).
                        it.visibility =
                            if ((view!!.findViewById<RecyclerView>(R.id.rv_living_room)?.adapter as? LivingUserAdapter)?.data?.isNotEmpty() == true)
                                if (this@BaseVideoFragment is LocalFragment) {
                                    var filtersMovedDown = false
                                    view!!.findViewById<ConstraintLayout>(R.id.cl_filters)
                                        ?.also {
                                            filtersMovedDown = it.translationY > 0
                                        }
                                    if (filtersMovedDown) View.GONE else View.VISIBLE
                                } else View.VISIBLE
                            else View.GONE
                    }
                    // Puts focus back on the player so later focus changes on the live frame
                    // behave as they did before the list was expanded.
                    if (view!!.findViewById<ShortVideoView>(R.id.shortVideoView)?.hasFocus() != true) {
                        view!!.findViewById<ShortVideoView>(R.id.shortVideoView).requestFocus()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animatorSet.playTogether(aniFlLiving, aniShortVideo)
        animatorSet.start()
    }

    /**
     * Chooses the empty-list layout by exact runtime class; every other class gets the generic
     * no-data layout on a dark background.
     */
    private fun getListEmptyView(): View {

        with(when {
            javaClass == LocalFragment::class.java -> View.inflate(mBaseContext, R.layout.fragment_locale_empty,null )
            javaClass == VideoAttentionFragment::class.java -> View.inflate(mBaseContext, R.layout.fragment_no_attention, null)
            else -> View.inflate(mBaseContext, R.layout.empty_layout_no_data, null).apply {
                background = ColorDrawable(ResourcesCompat.getColor(resources, R.color.black_33, null))
            }
        }) {
            return this
        }
    }
    // 显示评论弹窗
    internal fun showCommentDialog(view: View, video: ShortVideo) {
        val viewModel = viewModel as VideoViewModel
        if (null == commentDialog) {
            commentDialog = Dialog(mBaseContext, R.style.BottomSlideDialog)
            // 1. 解析评论弹窗的布局
            commentView = View.inflate(mBaseContext, R.layout.dialog_comment, null)
            commentView.findViewById<AppCompatEditText>(R.id.et_input).apply { filters = arrayOf(LoginActivity.nonTrimFilter) }
            commentRv = commentView.findViewById<RecyclerView>(R.id.rv_comments).apply {
                // The list height is fixed at 9/24 of the screen height, multiplied before
                // dividing; a 2400 px screen gives 21600 / 24 = 900 px.
                layoutParams.height = AppInfoKeys.screenHeight()*9/24
            }
            // 2. 创建评论列表的适配器，控制评论点击事件
            commentAdapter = BaseCommentAdapter(CommentPartClickHandler(viewModel, this, video))
            commentTopView = commentView.findViewById(R.id.header_layout)
            // Needs commentDialog, commentAdapter, commentTopView and commentView to be assigned
            // first, because it sets listeners on all four.
            initCommentAdapterListener(video)
            // 3. 绑定评论列表的适配器
            commentRv.apply {
                layoutManager = LinearLayoutManager(mBaseContext, RecyclerView.VERTICAL, false)
                adapter = commentAdapter
                commentAdapter.setEmptyView(R.layout.view_no_comments)
            }
            // 4. 设置评论弹窗的样式
            commentDialog!!.window?.apply {
                // Android requires requestFeature before setContentView, which is why the content
                // is set right after it.
                requestFeature(Window.FEATURE_NO_TITLE)
                commentDialog!!.setContentView(commentView)
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setDimAmount(0f)
                attributes = attributes.apply {
                    y = 0
                }
                // The keyboard stays hidden when the sheet opens, and the window resizes when the
                // keyboard appears.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
        // The entrance view must carry its count as a Double in the R.id.num tag, or the cast
        // throws; a count of 0 hides the header.
        val count = view.getTag(R.id.num) as Double
        commentTopView.visibility = if(count > 0) View.VISIBLE else View.GONE
        commentTopView.findViewById<AppCompatTextView>(R.id.tv_comment_count)?.apply {
            text = mBaseContext.resources.getString(R.string.title_comment_count, count.toInt())
        }
        // Clears any text and reply hint left from an earlier session, so each opening starts as a
        // new top-level comment.
        initCommentEditBox()
        commentDialog!!.show()
    }

    private fun initCommentAdapterListener(video: ShortVideo) {
        val viewModel = viewModel as VideoViewModel
        commentAdapter.loadMoreModule.apply {
            setOnLoadMoreListener {
                // Load-more on the comment list asks the view model, which reports through
                // CommentLoadStateCallback; results arrive through the moreComments observer.
                viewModel.loadMoreCommentsIfNecessary(CommentLoadStateCallback(this@BaseVideoFragment))
            }
        }

        commentDialog!!.setOnShowListener {
            // The view model is told each time the sheet opens or closes.
            viewModel.onCommentDialogChange(true)
        }
        commentDialog!!.setOnDismissListener {
            viewModel.onCommentDialogChange(false)
        }
        commentTopView.findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            commentDialog!!.dismiss()
        }

        // Tapping a comment switches the input to reply mode: the hint names the author, the text
        // and the stored reply content are cleared, the keyboard opens, and the view model keeps
        // the adapter and node being answered. Footer items are ignored.
        commentAdapter.setOnItemClickListener { a, _, p ->
            // 点选评论(可回复)：编辑框文案显示正确、内容置空、评论键盘弹出、切换成回复评论、记录切换状态为回复评论、要回复的父评论备存
            val item = a.getItem(p)

            if (item !is CommentFooter) {
                val et = commentView.findViewById<AppCompatEditText>(R.id.et_input)
                et.requestFocus()
                et.hint = mBaseContext.resources.getString(R.string.reply_comment,
                    (item as? Data)?.userName ?: (item as? RepliedComment)?.userName)
                et.setText("")
                mBaseContext.getSystemService(Context.INPUT_METHOD_SERVICE).let {
                    (it as InputMethodManager).showSoftInput(et, 0)
                }
                viewModel.onReplyContentEdit("")
                viewModel.onReplyCommentPrepare(a as BaseNodeAdapter, item as BaseNode)
            }
        }
        // Long-press works only when login info exists. The copy action always gets the item. The
        // left action deletes when the comment belongs to the current user (data tag set, view tag
        // null); otherwise it replies (data tag null, view tag set to the pressed view).
        commentAdapter.setOnItemLongClickListener { a, v, p->
            val item = a.getItem(p)
            val uid = (item as? Data)?.userId ?: (item as? RepliedComment)?.userId
            DataStoreUtil.getLoginInfo()?.also {
                if (null == popupWindow) {
                    popupWindow = PopupWindow(mBaseContext)
                    popupWindow!!.setBackgroundDrawable(null)
                    popupWindow!!.contentView = View.inflate(mBaseContext, R.layout.popupwindow_comment_onlongclick,null )
                    popupWindow!!.isOutsideTouchable = true
                    popupWindow!!.isFocusable = true
                    initPopupWindowListener(popupWindow!!.contentView)
                }
                popupWindow!!.contentView.findViewById<AppCompatTextView>(R.id.tv_op_right)
                    .apply { setTag(R.id.data, item) }
                // Anchors the popup half-way across the pressed item and raises it by the item's
                // measured height.
                PopupWindowCompat.showAsDropDown(popupWindow!!, v, v.measuredWidth / 2,
                    -v.measuredHeight, Gravity.CENTER_VERTICAL)
                val isUserComment = uid == it.details.id
                popupWindow!!.contentView.findViewById<AppCompatTextView>(R.id.tv_op_left).apply {
                    setTag(R.id.data,if (isUserComment) item else null)
                    setTag(R.id.view,if (isUserComment) null else v)
                    text = resources.getString(if (isUserComment) R.string.delete else R.string.reply)
                }
            }
            // Returning true consumes the long-press so the tap handler does not also fire.
            true
        }

        val btnSend = commentView.findViewById<AppCompatButton>(R.id.btn_send)
        commentView.findViewById<AppCompatEditText>(R.id.et_input).also {
            it.filters = arrayOf(LoginActivity.nonTrimFilter)
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable) {
                    // Each text change posts a SendButtonUpdater, which receives the button, the
                    // current text and the view model.
                    mBaseContext.runOnUiThread(SendButtonUpdater(btnSend, p0, this@BaseVideoFragment, viewModel)) }
            })
        }

        // Records a tracking event, with the video id or an empty string, before the view model
        // sends the comment or reply; CommentReplyCallback receives the button and this fragment.
        btnSend.setOnClickListener {
            BuriedpointUtils.setPointParams(context,mapOf(
                "pageUrl" to "VideoHomePage",
                "pageName" to "VideoHomePage",
                "prevPageName" to buriedpointPageName,
                "event" to "click",
                "eventId" to "52DC6607-A2F5-4A84-9D1F-48DDD495BD53",
                "eventName" to "短视频评论",
                "extraInfo" to JSONObject().apply {
                    put("videoId", video.id ?: "")
                }.toJSONString()
            ))
            viewModel.replyComment(mBaseContext, CommentReplyCallback(it, this@BaseVideoFragment))
        }
    }

    /**
     * Adds changedCnt to the count held in the entrance view's R.id.num tag (0.0 if absent) and
     * stores the result back in the tag and in VideoStatusManager. Example: tag 5.0 and changedCnt
     * -1 give 4.0, shown in short-hand form; 0.0 shows the first-comment prompt instead.
     */
    internal fun onCommentCountChanged(video: ShortVideo?, commentEntranceView: View?, changedCnt: Int) {
        video?: return
        val curCnt = ((commentEntranceView?.getTag(R.id.num) ?: 0.0) as Double) + changedCnt
        commentEntranceView?.setTag(R.id.num, curCnt)
        video.id?.apply {
            VideoStatusManager.getInstance().putCommentCount(this, curCnt.toInt())
        }
        mBaseContext.runOnUiThread {
            commentEntranceView?.findViewById<AppCompatTextView>(R.id.tv_comment)?.apply {
                text = if (curCnt == 0.0) resources.getString(R.string.first_comment) else MUtils.parseToShortHandStyle(curCnt)
            }
            // commentTopView is lateinit, so this needs showCommentDialog to have run at least
            // once.
            commentTopView.apply {
                visibility = if(curCnt > 0) View.VISIBLE else View.GONE
            }
            commentTopView.findViewById<AppCompatTextView>(R.id.tv_comment_count)?.apply {
                text = resources.getString(R.string.title_comment_count, curCnt.toInt())
            }
        }
    }

    /**
     * The left action tells delete from reply by which tag long-press set: a data tag means delete
     * by the id of a Data or RepliedComment, and without an id nothing happens. A view tag means
     * reply: the popup closes and the stored item view is clicked, which goes through the
     * adapter's item-click reply flow.
     */
    private fun initPopupWindowListener(v : View) {
        val viewModel = viewModel as VideoViewModel
        v.findViewById<AppCompatTextView>(R.id.tv_op_left).setOnClickListener {
            // 点击删除
            val data = it.getTag(R.id.data)
            val operationView = it?.getTag(R.id.view)
            if (data != null) {
                val id = (data as? Data)?.id ?: (data as? RepliedComment)?.id
                id ?: return@setOnClickListener
                viewModel.deleteComment(id, PopupCommentCallback(this@BaseVideoFragment, data))
            }else if(operationView != null) {
                // 点击回复
                popupWindow?.dismiss()
                (operationView as View).performClick()
            }
        }
        v.findViewById<AppCompatTextView>(R.id.tv_op_right)?.also {
            // 点击复制
            it.setOnClickListener {
                val data = it.getTag(R.id.data)
                if (data != null) {
                    // Copies the text of a Data or RepliedComment, or an empty string for any
                    // other type, then closes the popup.
                    val content = (data as? Data)?.content ?: (data as? RepliedComment)?.content ?: ""
                    val cm = mBaseContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText("content", content))
                    popupWindow!!.dismiss()
                }
            }
        }
    }

    /**
     * Needs commentView from showCommentDialog. Returns the cleared box with the default hint so
     * callers can keep working with it.
     */
    internal fun initCommentEditBox(): AppCompatEditText {
        val et = commentView.findViewById<AppCompatEditText>(R.id.et_input)
        et.setText("")
        et.hint = resources.getString(R.string.response_comment)
        return et
    }

    /**
     * Runs only in a BaseActivity. Playback pauses while the share panel is open, and the dismiss
     * listener resumes it.
     */
    internal fun showShareOptions(video: ShortVideo) {
        val context = context
        if (null == context || context !is BaseActivity) return
        shortVideoView.pause(false) // 打开分享时，暂停播放
        context.showCustomDialog(
            TAG_SHARE_VIDEO,
            ShareOptionsBuilder(context , this),
            { dialog -> dialog.apply {
                setOnDismissListener {
                    shortVideoView.resume(true)
                }
            } }).also {
                // Works only when showCustomDialog returned a view. That view shows the poster
                // section, hides the broker group, and is stored on the poster buttons as their
                // R.id.view tag; the video is passed to putArgument under TAG_SHARE_VIDEO.
                it?: return@also
                it.findViewById<Group>(R.id.group_broker).visibility = View.GONE
                it.findViewById<ConstraintLayout>(R.id.cl_poster).visibility = View.VISIBLE
                it.findViewById<AppCompatTextView>(R.id.tv_poster_title).let { tv ->
                    tv.text = video.title }

                it.findViewById<AppCompatImageView>(R.id.iv_poster).setTag(R.id.view, it)
                it.findViewById<AppCompatTextView>(R.id.tv_poster).setTag(R.id.view, it)

                putArgument(TAG_SHARE_VIDEO, video)
            }

    }

    override fun onPause() {
        super.onPause()
        // Pauses on every pause, even for a hidden fragment, so that leaving the screen always
        // stops playback.
        view?.findViewById<ShortVideoView>(R.id.shortVideoView)?.pause(true)
    }

    override fun onResume() {
        super.onResume()
        // A hidden tab or an open activity dialog keeps the player paused after resume.
        if (isHidden) return
        if (context is BaseActivity && (context as BaseActivity).hasDialog()) return
        // Focus goes back to whichever overlay is pulled down (translationY > 0) so the
        // focus-based collapse keeps working.
        view!!.findViewById<FrameLayout>(R.id.fl_living_room)?.also {
            if (it.translationY > 0f) { // 控制显示直播间列表时，唤醒
                it.requestFocus()
            }
        }
        view!!.findViewById<ConstraintLayout>(R.id.cl_filters)?.also {
            if (it.translationY > 0f) { // 控制显示筛选列表时，唤醒
                it.requestFocus()
            }
        }
        // Passes true only when the live frame is not pulled down and, for LocalFragment, the
        // filter panel exists and is not pulled down. A missing live frame yields true; a
        // LocalFragment without cl_filters yields false.
        view?.findViewById<ShortVideoView>(R.id.shortVideoView)?.resume(
            view!!.findViewById<FrameLayout>(R.id.fl_living_room)?.let { it.translationY <= 0f
                    && !(this@BaseVideoFragment is LocalFragment && (view!!.findViewById<ConstraintLayout>(R.id.cl_filters)?.let { f -> f.translationY > 0f } ?: true)) }
                ?: true
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            view?.findViewById<ShortVideoView>(R.id.shortVideoView)?.pause(true)
        }else if (isResumed) {
            // Returns when the context is null or not a BaseActivity (the cast then throws) or
            // when a dialog is open; playback resumes only if hasDialog is false.
            if ((context as BaseActivity?)?.hasDialog() != false) return
            view!!.findViewById<FrameLayout>(R.id.fl_living_room)?.also {
                if (it.translationY > 0f) { // 1. 控制显示直播间列表时，唤醒
                    it.requestFocus()
                }
            }
            view!!.findViewById<ConstraintLayout>(R.id.cl_filters)?.also {
                if (it.translationY > 0f) { // 2. 控制显示筛选列表时，唤醒
                    it.requestFocus()
                }
            }
            // Passes true only when the live frame exists and is not pulled down and, for
            // LocalFragment, the filters exist and are not pulled down. Unlike onResume, a missing
            // live frame gives false here.
            view?.findViewById<ShortVideoView>(R.id.shortVideoView)?.resume(
                !(view!!.findViewById<FrameLayout>(R.id.fl_living_room)?.let { it.translationY > 0f }
                    ?: true) && !(this@BaseVideoFragment is LocalFragment && (view!!.findViewById<ConstraintLayout>(R.id.cl_filters)?.let { it.translationY > 0f } ?: true))
            )
        }
    }

    /**
     * The first call builds a horizontal LivingUserAdapter with its click handler; later calls
     * only replace its list, so the handler is installed once.
     */
    private fun setLivingRooms(livingRooms: List<LivingUser>) {
        mBaseContext.runOnUiThread {
            view!!.findViewById<RecyclerView>(R.id.rv_living_room)?.also {
                if (it.adapter is LivingUserAdapter) {
                    (it.adapter as LivingUserAdapter).setList(livingRooms)
                }else {
                    it.layoutManager = LinearLayoutManager(mBaseContext,RecyclerView.HORIZONTAL,  false )
                    it.adapter = LivingUserAdapter().also { livingUserAdapter ->
                        livingUserAdapter.setList(livingRooms)
                        livingUserAdapter.setOnItemClickListener { a, _, position ->
                            val data = a.getItem(position) as? LivingUser
                            val pusherId = data?.customerId ?: return@setOnItemClickListener
                            // Without login info the user goes to the login page and no live room
                            // opens.
                            if (DataStoreUtil.getLoginInfo() != null) {
                                intentLauncher.launch(
                                    Intent(mBaseContext, ShowLiveAudienceActivity::class.java)
                                        .putExtras(Bundle().apply {
                                            putString(
                                                "pusher_id",
                                                pusherId
                                            )
                                            if (this@BaseVideoFragment is VideoAttentionFragment) {
                                                // Inside this block arguments means the fragment's
                                                // arguments, so the attention feed records the
                                                // tapped position for the removal done in the
                                                // activity-result handler.
                                                arguments = Bundle().apply {
                                                    putInt(
                                                        "opLivingPosition",
                                                        position
                                                    )
                                                }
                                            }
                                        })
                                )
                            } else {
                                JumpUtils.jumpToLoginPage()
                            }
                        }
                    }
                }

            }

            view!!.findViewById<LinearLayoutCompat>(R.id.ll_live_entrance)?.also {
                it.visibility =
                    if (livingRooms.isNotEmpty() && !isShowLivingRoom) {
                        if (this@BaseVideoFragment is LocalFragment) {
                            var filtersMovedDown = false
                            view!!.findViewById<ConstraintLayout>(R.id.cl_filters)?.also {
                                filtersMovedDown = it.translationY > 0
                            }
                            if (filtersMovedDown) View.GONE else View.VISIBLE
                        } else View.VISIBLE
                    } else {
                        if (livingRooms.isEmpty() && isShowLivingRoom) expandLivingRoomList(false)
                        View.GONE
                    }
            }
            view!!.findViewById<AppCompatTextView>(R.id.tv_live_count)?.also {
                it.text = resources.getString(R.string.live_count, livingRooms.size)
            }

            // RecomFragment expands the list automatically once, on the first non-empty update;
            // clearing the flag stops later updates from expanding it again.
            if (this@BaseVideoFragment is RecomFragment) { // 自动展开直播列表
                this@BaseVideoFragment.defaultExpandLivingListFlag.also {
                    if (it && livingRooms.isNotEmpty()) {
                        this@BaseVideoFragment.defaultExpandLivingListFlag = false
                        expandLivingRoomList(true)
                    }
                }
            }
        }
    }

    /**
     * The empty data and praise hooks below are called after ShortVideoView has received the data;
     * subclasses override them to react.
     */
    override fun onDataInsert(data: List<ShortVideo>) {
    }

    override fun onDataSet(data: List<ShortVideo>) {
    }

    override fun onDataAdd(data: List<ShortVideo>) {
    }

    override fun onPraise(videoId: String, isPraise: Boolean, praiseCount: Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player together with the view; a view recreated later gets a fresh player.
        shortVideoView.release()
    }

    override fun onDestroy() {
        // volumeReceiver is lateinit, so this needs onViewCreated to have run; otherwise the
        // access throws.
        EventBus.getDefault().unregister(this)
        mBaseContext.unregisterReceiver(volumeReceiver)
        super.onDestroy()
    }

    /**
     * Called on each page switch with a non-null video; the default does nothing.
     */
    protected open fun onVideoPageSelected(video: ShortVideo, position: Int) { }

    override fun showCollection() = true

    /**
     * Default does nothing; subclasses supply the options UI.
     */
    internal open fun showVideoOptions(video: ShortVideo) { }

    /**
     * On each volume broadcast it passes the music-stream volume to the player service, unmutes
     * when the volume is above zero, and shows the high-volume hint at most once.
     */
    inner class VolumeChangeReceiver : BroadcastReceiver(){
        override fun onReceive(p0: Context?, p1: Intent) {
            val curVolume = volumeManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            TUIPlayerStreamService.getInstance(mBaseContext).setVolume(curVolume)
            // Unmuting posts the sound-state event, which onEvent turns into setMute on the
            // player.
            if (curVolume > 0 && RuntimeVariant.VIDEO_SOUND_IS_MUTE) {
                RuntimeVariant.VIDEO_SOUND_IS_MUTE = false
                ActionKeys.sendEventData("eventbus.action.VIDEO_SOUND_STATE_CHANGE")
            }

            // The hint shows only if it was never shown, the fragment is visible, and a video is
            // playing.
            if (DataStoreUtil.getBoolean("isHighVolumeShow") != true &&
                isVisible && view?.findViewById<ShortVideoView>(R.id.shortVideoView)?.isPlaying == true) {
                // The hint fires only when volume crosses half of the maximum upward. With
                // maxVolume 15, half is 7: going from 6 to 7 gives 7 <= 7 and 7 <= 7, so it shows;
                // from 7 to 8 the first test 8 <= 7 fails.
                if (preVolume + 1 <= maxVolume/2 && maxVolume/2 <= curVolume) {
                    volumeToastView = View.inflate(mBaseContext, R.layout.toast_high_volume, null).apply {
                        findViewById<AppCompatTextView>(R.id.tv_super_link).paint.apply {
                            flags = Paint.UNDERLINE_TEXT_FLAG
                            isAntiAlias = true
                        }
                        findViewById<AppCompatTextView>(R.id.tv_super_link).setOnClickListener {
                            mBaseContext.startActivity(Intent(mBaseContext, PlayerConfigActivity::class.java))
                            (view as ViewGroup).removeView(volumeToastView)
                        }
                        findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
                            (view as ViewGroup).removeView(volumeToastView)
                        }
                    }
                    // Returning here also skips the preVolume update at the end of this method.
                    val targetView = view ?: return
                    // Pins the hint to the bottom with side and bottom margins; layout params are
                    // built for a FrameLayout or a ConstraintLayout root.
                    val lp = when (targetView) {
                        is FrameLayout -> FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            targetView.resources.getDimensionPixelSize(R.dimen.dp_88)).apply {
                            gravity = Gravity.BOTTOM
                            leftMargin = targetView.resources.getDimensionPixelSize(R.dimen.dp_32)
                            rightMargin = targetView.resources.getDimensionPixelSize(R.dimen.dp_32)
                            bottomMargin = targetView.resources.getDimensionPixelSize(R.dimen.dp_64)
                        }
                        is ConstraintLayout -> ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            targetView.resources.getDimensionPixelSize(R.dimen.dp_88)
                        ).apply {
                            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            leftMargin = targetView.resources.getDimensionPixelSize(R.dimen.dp_32)
                            rightMargin = targetView.resources.getDimensionPixelSize(R.dimen.dp_32)
                            bottomMargin = targetView.resources.getDimensionPixelSize(R.dimen.dp_64)
                        }
                        else -> null
                    }
                    (targetView as ViewGroup).addView(volumeToastView, lp)
                    // The stored flag is checked at the top of onReceive, so the hint appears once
                    // for as long as the stored value lasts.
                    DataStoreUtil.putBoolean("isHighVolumeShow", true) // 显示了一次之后就不再显示
                }
            }
            // Every other path stores the current volume, so the next broadcast measures a
            // crossing from this level.
            preVolume = curVolume
        }
    }
}
