package com.dorranor.txvideo.shortvideo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorranor.R
import com.dorranor.common.cons.RuntimeVariant
import com.dorranor.data.model.AdvertisingInfo
import com.dorranor.data.model.PageRecommendCreator
import com.dorranor.data.model.ShortVideo
import com.dorranor.utils.MUtils

/**
 * The vertical video pager of the feeds and the player page: one page per item of a
 * ShortVideoPlayAdapter, snapped one at a time. The page that settles is played with the player
 * that PlayerManager prepared for it, and the videos around it are prepared ahead.
 */
class ShortVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnPageSwitchListener {
        fun onPageSwitch(shortVideo: ShortVideo?, position: Int)
    }

    interface LoadMoreCallback {
        /** Loads the videos after [last]; [callback] gets 0 (loaded), 1 (failed) or 2 (no more). */
        fun loadMore(last: ShortVideo, callback: ((Int) -> Unit)?)
    }

    interface UpFetchCallback {
        fun upFetch(callback: (() -> Unit)?)
    }

    val adapter = ShortVideoPlayAdapter(ArrayList())
    private val recyclerView =
        LayoutInflater.from(context).inflate(R.layout.super_short_video_view, this, false) as RecyclerView
    private val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    private val playerManager = PlayerManager.getInstance(context.applicationContext)
    private val savedViews = HashMap<String, View>()
    private var loadingView: View? = null
    private var currentPosition = RecyclerView.NO_POSITION
    private var playAllowed = true
    private var pageSwitchListener: OnPageSwitchListener? = null
    private var loadMoreCallback: LoadMoreCallback? = null
    private var upFetchCallback: UpFetchCallback? = null
    private var itemLongClickListener: OnLongClickListener? = null

    init {
        // A tap into the video takes focus (onInterceptTouchEvent), which closes the feed's live list.
        isFocusableInTouchMode = true
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        adapter.setShortVideoView(this)
        adapter.addChildLongClickViewIds(R.id.mSuperPlayerView)
        adapter.setOnItemChildLongClickListener { _, v, _ -> itemLongClickListener?.onLongClick(v) ?: false }
        adapter.loadMoreModule.setOnLoadMoreListener { invokeLoadMore(null) }
        adapter.upFetchModule.setOnUpFetchListener { invokeUpFetch(null) }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION && position != currentPosition) selectPage(position)
            }
        })
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && !hasFocus()) requestFocus()
        return super.onInterceptTouchEvent(ev)
    }

    fun setCallback(callback: ShortVideoPlayAdapter.VideoUiCallback) {
        adapter.callback = callback
    }

    fun setItemChildViewVisibilityController(controller: ShortVideoPlayAdapter.PartViewVisibilityController) {
        adapter.viewVisibilityController = controller
    }

    fun setOnPageSwitchListener(listener: OnPageSwitchListener) {
        pageSwitchListener = listener
    }

    fun setLoadMoreCallback(callback: LoadMoreCallback) {
        loadMoreCallback = callback
    }

    fun setUpFetchCallback(callback: UpFetchCallback) {
        upFetchCallback = callback
    }

    /** Long presses on a video go to [listener] with the video view, which carries the video under R.id.data. */
    fun setOnItemLongClickListener(listener: OnLongClickListener) {
        itemLongClickListener = listener
    }

    fun setEnableLoadMore(enable: Boolean) {
        adapter.loadMoreModule.isEnableLoadMore = enable
    }

    fun setEnableUpFetch(enable: Boolean) {
        adapter.upFetchModule.isUpFetchEnable = enable
    }

    /** Shows [data] and plays the video at [position]. */
    fun setDataSource(data: List<ShortVideo>, position: Int) {
        releaseCurrent()
        adapter.setList(data)
        if (data.isEmpty()) return
        val target = position.coerceIn(0, data.size - 1)
        layoutManager.scrollToPositionWithOffset(target, 0)
        recyclerView.post { selectPage(target) }
    }

    fun addDataList(data: List<ShortVideo>) {
        adapter.addData(data)
        if (currentPosition != RecyclerView.NO_POSITION) prepareAround(currentPosition)
    }

    /** Inserts [data] at [index]; the page shown stays the same. */
    fun addDataList(index: Int, data: List<ShortVideo>) {
        adapter.addData(index, data)
        if (currentPosition != RecyclerView.NO_POSITION && index <= currentPosition) currentPosition += data.size
    }

    /** Shows the recommended creators as a page of their own, in place of an earlier one. */
    fun addCreator(creator: PageRecommendCreator) {
        val index = adapter.data.indexOfFirst { it is PageRecommendCreator }
        if (index >= 0) adapter.setData(index, creator) else adapter.addData(creator)
        if (adapter.data.size == 1) recyclerView.post { selectPage(0) }
    }

    fun scrollToVideo(videoId: String) {
        val index = adapter.data.indexOfFirst { (it as? ShortVideo)?.id == videoId }
        if (index < 0) return
        layoutManager.scrollToPositionWithOffset(index, 0)
        recyclerView.post { selectPage(index) }
    }

    fun removeCurrentItem() {
        val position = currentPosition
        if (position == RecyclerView.NO_POSITION || position >= adapter.data.size) return
        releaseCurrent()
        adapter.removeAt(position)
        if (adapter.data.isNotEmpty()) recyclerView.post { selectPage(position.coerceAtMost(adapter.data.size - 1)) }
    }

    fun invokeLoadMore(callback: ((Int) -> Unit)?) {
        val last = adapter.data.lastOrNull { it is ShortVideo } as? ShortVideo
        val loader = loadMoreCallback
        if (last == null || loader == null) {
            adapter.loadMoreModule.loadMoreEnd()
            callback?.invoke(2)
            return
        }
        loader.loadMore(last) { code ->
            when (code) {
                0 -> adapter.loadMoreModule.loadMoreComplete()
                1 -> adapter.loadMoreModule.loadMoreFail()
                else -> adapter.loadMoreModule.loadMoreEnd()
            }
            callback?.invoke(code)
        }
    }

    fun invokeUpFetch(callback: (() -> Unit)?) {
        adapter.upFetchModule.isUpFetching = true
        val done: () -> Unit = {
            adapter.upFetchModule.isUpFetching = false
            callback?.invoke()
        }
        upFetchCallback?.upFetch(done) ?: done()
    }

    /** Pauses the video shown; with [holdNext] true, pages shown later do not start either until resume. */
    fun pause(holdNext: Boolean) {
        if (holdNext) playAllowed = false
        currentVideoView()?.pausePlayer(false)
    }

    /** Lets pages start playing again, and starts the video shown when [play] is true. */
    fun resume(play: Boolean) {
        playAllowed = true
        if (play) currentVideoView()?.startPlay()
    }

    val isPlaying: Boolean
        get() = currentVideoView()?.isPlaying == true

    fun setMute(mute: Boolean) {
        playerManager.setMute(mute)
        if (!mute) savedViews["cancelMuteButton"]?.visibility = View.GONE
    }

    fun showLoading(show: Boolean) {
        val view = loadingView ?: if (show) LayoutInflater.from(context).inflate(R.layout.video_loading, this, false)
            .also { loadingView = it; addView(it) } else return
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Keeps a page's view under [key], for changes made from outside the adapter. */
    fun saveView(key: String, view: View) {
        savedViews[key] = view
    }

    /** Opens the comments of the video shown, as its comment button does. */
    fun showCommentDialog() {
        currentHolder()?.getView<View>(R.id.ll_comment)?.performClick()
    }

    /** After a logout: shows every video as not liked and its author as not followed. */
    fun clearUserTrace() {
        adapter.data.forEachIndexed { index, item ->
            if (item is ShortVideo) adapter.data[index] = item.copy(islike = false, isFocus = false)
        }
        adapter.notifyDataSetChanged()
    }

    fun release() {
        releaseCurrent()
        playerManager.releasePlayer(this)
    }

    private fun selectPage(position: Int) {
        val item = adapter.data.getOrNull(position) ?: return
        if (position != currentPosition) releaseCurrent()
        currentPosition = position
        val video = item as? ShortVideo
        pageSwitchListener?.onPageSwitch(video, position)
        video ?: return
        prepareAround(position)
        val videoView = currentVideoView() ?: return
        val player = playerManager.getPlayer(this, video) ?: return
        player.setMute(RuntimeVariant.VIDEO_SOUND_IS_MUTE)
        videoView.setTXVodPlayer(player)
        if (playAllowed && RuntimeVariant.ENABLE_VIDEO_AUTO_PLAY) videoView.startPlay() else videoView.pausePlayer(true)
        adapter.callback?.onPlay(video, { onPlayRecorded(position) }, { showAdvertising(position, video, it) })
    }

    /** Prepares players for the videos from two before to two after [position]. */
    private fun prepareAround(position: Int) {
        val videos = adapter.data.subList((position - 2).coerceAtLeast(0), (position + 3).coerceAtMost(adapter.data.size))
            .filterIsInstance<ShortVideo>()
        // The adapter sets the advertise's videoId when it binds a page; set here first, so the
        // videos keep their hash as keys of PlayerManager.
        videos.forEach { it.advertise?.videoId = it.id ?: "" }
        playerManager.updateManager(videos, this)
    }

    private fun releaseCurrent() {
        currentVideoView()?.stopPlayer()
        currentPosition = RecyclerView.NO_POSITION
    }

    private fun currentHolder(): BaseViewHolder? =
        recyclerView.findViewHolderForAdapterPosition(currentPosition) as? BaseViewHolder

    private fun currentVideoView(): TXVideoBaseView? = currentHolder()?.getViewOrNull(R.id.mSuperPlayerView)

    private fun onPlayRecorded(position: Int) {
        if (position != currentPosition) return
        val tv = currentHolder()?.getViewOrNull<AppCompatTextView>(R.id.tv_review_times) ?: return
        val times = ((tv.getTag(R.id.num) as? Long) ?: 0L) + 1
        tv.setTag(R.id.num, times)
        tv.text = resources.getString(R.string.review_times, MUtils.parseToShortHandStyle(times.toDouble()))
    }

    private fun showAdvertising(position: Int, video: ShortVideo, advertise: AdvertisingInfo) {
        if (position != currentPosition || advertise.name.isNullOrEmpty()) return
        val ll = currentHolder()?.getViewOrNull<View>(R.id.ll_advertising) ?: return
        advertise.videoId = video.id ?: ""
        ll.setTag(R.id.data, advertise)
        Glide.with(ll.context).load(advertise.icon).into(ll.findViewById<AppCompatImageView>(R.id.iv_advertising))
        ll.findViewById<AppCompatTextView>(R.id.tv_advertising).text = advertise.name
        ll.visibility = View.VISIBLE
    }
}
