/*
 * Plays a vertical list of short videos and, when the launching intent carries a collectionName
 * extra, keeps a bottom dialog listing that collection in step with the player. The base fragment
 * reports list changes through onDataSet, onDataInsert and onDataAdd, which this class copies into
 * the dialog's adapter, and reports page changes through onVideoPageSelected, which moves the
 * dialog's highlight. The dialog and its view are built once, lazily, and held in two fields; the
 * insert, add, praise and page handlers do nothing until the view exists. Edit and delete menus
 * for the viewer's own videos report back through two nullable callbacks set by the host.
 */
package com.dorranor.ui.user

import android.app.Dialog
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.dorranor.R
import com.dorranor.adapter.video.collect.VideoCollectAdapter
import com.dorranor.base.BaseActivity
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.common.cons.RuntimeConstant
import com.dorranor.common.dialog.DialogInstance
import com.dorranor.common.video.VideoStatusManager
import com.dorranor.data.model.ShortVideo
import com.dorranor.txvideo.shortvideo.ShortVideoView
import com.dorranor.ui.video.BaseVideoFragment
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.MUtils
import com.dorranor.utils.ToastUtil
import com.dorranor.vm.VideoViewModel
import com.dorranor.widget.CustomLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter

class VideoPlayerFragment : BaseVideoFragment() {

    companion object {
        const val TAG = "VideoPlayerFragment"

        const val RESULT_CODE_SET_VISIBILITY = 1

        const val RESULT_CODE_VIDEO_DELETED = 2

        /**
         * Each tag is passed to showCustomDialog to open a dialog and to cancelDialog to close it,
         * so both calls must use the same tag.
         */
        const val DIALOG_TAG_EDIT_VIDEO = "edit_video"

        const val DIALOG_TAG_CONFIRM_DELETE_VIDEO = "confirm_delete"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_video_player
    }

    /**
     * Called from the edit menu with the video id and the negation of the flag VideoStatusManager
     * holds for it; while null, the tap does nothing.
     */
    var setVisibilityCallback: ((id: String, hidden: Boolean) -> Unit)? = null

    /**
     * Called with the video id when delete is confirmed; a video with a null id never reaches it.
     */
    var deleteVideoCallback: ((id: String) -> Unit)? = null

    /**
     * Looked up on every access through requireView, so it throws if read before the view exists
     * or after it is destroyed.
     */
    override val shortVideoView: ShortVideoView get() = requireView().findViewById(R.id.shortVideoView)

    /**
     * Null until showCollectionDialog first runs, then reused; the data hooks test mCollectionView
     * to see whether a list exists yet.
     */
    private var mCollectionDialog: Dialog? = null

    private var mCollectionView: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent = mBaseContext.intent
        val bundle = intent?.extras
        // With no extras the player keeps its default paging settings.
        if (bundle == null) {
            return
        }
        // Load-more is turned off for a single-video launch (isSingleVideo is "1") or when a
        // non-empty videoUrl extra is present.
        if (intent.getStringExtra("isSingleVideo") == "1" || !intent.getStringExtra(
                "videoUrl"
            ).isNullOrEmpty()
        ) {
            requireView().findViewById<ShortVideoView>(R.id.shortVideoView)
                .setEnableLoadMore(false)
        }
    }

    override fun observe(viewModel: VideoViewModel) {
        super.observe(viewModel)
        // When the value is 1, both up-fetch and load-more are turned off. Any other value shows
        // the collection bar and turns on up-fetch, but only when collectionName is present, and
        // leaves load-more as it was.
        viewModel.warningState.observe(this@VideoPlayerFragment) { videoPage ->
            if (videoPage == 1) {
                val sv = requireView().findViewById<ShortVideoView>(R.id.shortVideoView)
                sv.setEnableUpFetch(false)
                sv.setEnableLoadMore(false)
            } else {
                val fl = mBaseContext.intent.getStringExtra("collectionName")
                if (fl != null) {
                    requireView().findViewById<FrameLayout>(R.id.fl_collection).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.tv_collection_name).text =
                        resources.getString(R.string.collection_name, fl)

                    requireView().findViewById<ShortVideoView>(R.id.shortVideoView)
                        .setEnableUpFetch(true)
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<FrameLayout>(R.id.fl_collection)
            .setOnClickListener { showCollectionDialog() }
    }

    override fun isShowVideoOptions(shortVideo: ShortVideo): Boolean {
        // The options menu appears only when the video's publishId equals the stored user's
        // customerId.
        return shortVideo.publishId == DataStoreUtil.getUserInfo()?.customerId
    }

    override fun onResume() {
        super.onResume()
        // A missing extra is treated as "0", so it never counts as a single-video launch.
        val isSingleVideo =
            mBaseContext.intent.extras?.getString("isSingleVideo", "0") ?: "0"
        // The name is VideoDetailListPage only when isSingleVideo is not "1" and the extras
        // contain neither an isShowComment key nor a video key. If any of those conditions fails,
        // the name is VideoDetailPage.
        setBuriedpointPageName(if (isSingleVideo != "1" && mBaseContext.intent?.extras?.containsKey("isShowComment") != true && mBaseContext.intent?.extras?.containsKey("video") != true) "VideoDetailListPage" else "VideoDetailPage")
    }


    override fun showCollection(): Boolean {
        // Returns false inside a collection launch, so the base fragment's own collection entry is
        // not offered a second time.
        return !mBaseContext.intent.hasExtra("collectionName")
    }

    override fun onDataInsert(data: List<ShortVideo>) {
        // Inserted rows go to index 0 so the dialog keeps the same order as the player. This is
        // skipped until the dialog has been built.
        if (mBaseContext.intent?.hasExtra("collectionName") == true
            && mCollectionView != null
        ) {
            val rvCollection =
                mCollectionView!!.findViewById<RecyclerView>(R.id.rv_collection)
            val adapter = rvCollection.adapter as BaseQuickAdapter<ShortVideo, *>
            adapter.addData(0, data)
        }
    }

    override fun onDataSet(data: List<ShortVideo>) {
        if (mBaseContext.intent?.hasExtra("collectionName") == true && data.isNotEmpty()) {
            // The first non-empty data set builds the dialog from this list. It opens at once only
            // when the intent lacks a showDialog extra; otherwise it is only built. An empty list
            // builds nothing, so later inserts and adds are dropped until the bar is tapped.
            showCollectionDialog(data, mBaseContext.intent?.hasExtra("showDialog") == false)
        }
    }

    override fun onDataAdd(data: List<ShortVideo>) {
        if (mBaseContext.intent?.hasExtra("collectionName") == true && mCollectionView != null) {
            val rvCollection =
                mCollectionView!!.findViewById<RecyclerView>(R.id.rv_collection)
            val adapter = rvCollection.adapter as BaseQuickAdapter<ShortVideo, *>
            // Appended rows go to the end, matching the player's load-more order.
            adapter.addData(data)
        }
    }

    /**
     * Unlike the other hooks, this one does not check collectionName. It finds the first row whose
     * id matches and writes the short-hand count into that row's mTextVideoPlayNum text. A row
     * that is not laid out returns a null view and is left as it is.
     */
    override fun onPraise(videoId: String, isPraise: Boolean, praiseCount: Int) {
        if (mCollectionView != null) {
            val rvCollection =
                mCollectionView!!.findViewById<RecyclerView>(R.id.rv_collection)
            val adapter =
                rvCollection.adapter as BaseQuickAdapter<ShortVideo, *>
            for (index in 0 until adapter.data.size) {
                if (adapter.getItem(index).id == videoId) {
                    mBaseContext.runOnUiThread {
                        adapter.getViewByPosition(index, R.id.mTextVideoPlayNum)
                            ?.let { tv ->
                                (tv as? TextView)?.text =
                                    MUtils.parseToShortHandStyle(praiseCount.toDouble())
                            }
                    }
                    return
                }
            }
        }
    }

    /**
     * Each URL becomes a ShortVideo with only url set. The list replaces the player's data,
     * starting at the first item.
     */
    fun setDataByVideoUrl(urlList: List<String>) {
        val videos = ArrayList<ShortVideo>()
        urlList.forEach {
            videos.add(ShortVideo(url = it))
        }
        requireView().findViewById<ShortVideoView>(R.id.shortVideoView)
            .setDataSource(data = videos, position = 0)
    }

    /**
     * Everything inside the null check runs on the first call only. Later calls ignore data and
     * can only show the dialog that already exists.
     */
    private fun showCollectionDialog(
        data: List<ShortVideo>? = null,
        autoShow: Boolean = true
    ) {
        val activity =mBaseContext
        if (mCollectionDialog == null) {
            mCollectionDialog = Dialog(activity)
            mCollectionView =
                View.inflate(activity, R.layout.dialog_video_collection, null)
            mCollectionView!!.findViewById<AppCompatImageView>(R.id.iv_close)
                .setOnClickListener { mCollectionDialog!!.dismiss() }
            // Without the extra the subtitle shows a count of 1.
            val videoNum = activity.intent?.getIntExtra("videoNum", 1) ?: 1
            mCollectionView!!.findViewById<AppCompatTextView>(R.id.tv_sub_title).text =
                mCollectionView!!.resources.getString(R.string.collection_sub_title, videoNum)

            val tvMainTitle = mCollectionView!!.findViewById<AppCompatTextView>(R.id.tv_main_title)
            // The subtitle must be set before this point because its text is measured here. The
            // measurement uses sp_32 as the text size, not the subtitle view's own size.
            val paint = Paint()
            paint.textSize = tvMainTitle.resources.getDimension(R.dimen.sp_32)
            val measureText =
                paint.measureText(mCollectionView!!.findViewById<AppCompatTextView>(R.id.tv_sub_title).text.toString())
            // The main title is capped so that it fits beside the subtitle. For example, a 1080 px
            // screen, with dp_160 at 480 px and a 200 px subtitle, leaves 400 px.
            tvMainTitle.maxWidth =
                ScreenUtils.getScreenWidth() - tvMainTitle.resources.getDimensionPixelSize(R.dimen.dp_160) - measureText.toInt()
            tvMainTitle.text = tvMainTitle.resources.getString(
                R.string.collection_title,
                activity.intent.getStringExtra("collectionName")
            )

            val rvCollection =
                mCollectionView!!.findViewById<RecyclerView>(R.id.rv_collection)
            rvCollection.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            val adapter = VideoCollectAdapter(R.layout.item_video_collect)
            if (data != null) {
                adapter.data = data.toMutableList()
            }
            adapter.setEmptyView(R.layout.empty_layout_no_data)
            // Tapping a row that is not selected selects it, scrolls the player to that video's id
            // (skipped when the id is null) and closes the dialog. Tapping the selected row only
            // closes the dialog.
            adapter.setOnItemClickListener { a, v, p ->
                if (!v.isSelected) {
                    (a as VideoCollectAdapter).select(p)
                    a.getItem(p).id?.let {
                        (requireView().findViewById(R.id.shortVideoView) as ShortVideoView).scrollToVideo(
                            it
                        )
                    }
                    mCollectionDialog!!.dismiss()
                } else {
                    mCollectionDialog!!.dismiss()
                }
            }

            adapter.upFetchModule.let {
                it.isUpFetchEnable = true
                // The fetching flag is set before the request and cleared in the player's
                // completion callback, which blocks a second up-fetch while one is running.
                it.setOnUpFetchListener {
                    it.isUpFetching = true

                    (requireView().findViewById(R.id.shortVideoView) as ShortVideoView).invokeUpFetch {
                        it.isUpFetching = false
                    }
                }
            }

            adapter.loadMoreModule.let {
                it.loadMoreView = CustomLoadMoreView()

                // The player's result code decides the footer state. A code other than 0, 1 or 2
                // leaves the footer unchanged.
                it.setOnLoadMoreListener {
                    (requireView().findViewById(R.id.shortVideoView) as ShortVideoView).invokeLoadMore {
                        when (it) {
                            0 -> {
                                // 加载成功
                                adapter.loadMoreModule.loadMoreComplete()
                            }

                            1 -> {
                                // 加载失败
                                adapter.loadMoreModule.loadMoreFail()
                            }

                            2 -> {
                                // 没有更多数据
                                adapter.loadMoreModule.loadMoreEnd()
                            }
                        }
                    }
                }
            }

            rvCollection.adapter = adapter
            if (!data.isNullOrEmpty()) {
                // The initial highlight comes from initVideoPosition, or 0 when it is unset. The
                // list is scrolled so that row is in view.
                val position = (viewModel as VideoViewModel).initVideoPosition.value ?: 0
                adapter.select(position)
                (rvCollection!!.layoutManager as LinearLayoutManager).scrollToPosition(
                    position
                )

            }

            val dialog = mCollectionDialog!!
            // requestFeature must be called before setContentView, or the platform throws.
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(mCollectionView!!)
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                // A transparent window background lets the layout's own shape show through.
                dialogWindow.setBackgroundDrawable(ColorDrawable(0))
                dialogWindow.setWindowAnimations(R.style.BottomDialogWindowAnimation)
                dialogWindow.setGravity(Gravity.BOTTOM)
                val lp = dialogWindow.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                // The dialog takes two thirds of the screen height; for example, a 2400 px screen
                // gives 1600 px.
                lp.height = ScreenUtils.getScreenHeight() * 2 / 3
                lp.y = 0
                dialogWindow.attributes = lp
            }

        }

        // Every show scrolls to the adapter's current selection, so the playing video is visible
        // even if the selection changed while the dialog was hidden.
        if (autoShow) {
            mCollectionDialog!!.show()
            val rvCollection =
                mCollectionView!!.findViewById<RecyclerView>(R.id.rv_collection)
            (rvCollection.layoutManager as LinearLayoutManager).scrollToPosition(
                (rvCollection.adapter as VideoCollectAdapter).selectedPosition
            )
        }
    }

    /**
     * The menu opens only inside a BaseActivity. Its first option toggles visibility and is hidden
     * while video.isChecking is true; the divider always takes the same visibility as that option.
     */
    override fun showVideoOptions(video: ShortVideo) {
        val context = context
        if (context == null || context !is BaseActivity) {
            return
        }

        val dialog = context.showCustomDialog(DIALOG_TAG_EDIT_VIDEO, {
            DialogInstance.Builder(context)
                .gravity(Gravity.BOTTOM)
                .setView(R.layout.dialog_edit_video)
                .setDimAmount(0F)
                .setOnClickListener(intArrayOf(R.id.tv_op_1)) {
                    // Visibility is read when the option is tapped, not when the menu opened, so a
                    // change made in between is taken into account.
                    val visible = VideoStatusManager.getInstance()
                        .getVideoVisibility(video.id ?: "")
                    video.id?.let {
                        setVisibilityCallback?.invoke(it, !visible)
                    }
                }
                .setOnClickListener(intArrayOf(R.id.tv_op_2)) {
                    showDeleteConfirmation(video)
                }
                .setOnClickListener(intArrayOf(R.id.tv_cancel)) {
                    context.cancelDialog(DIALOG_TAG_EDIT_VIDEO)
                }
        })

        // When showCustomDialog returns null, the option label and divider are not adjusted.
        if (dialog != null) {
            val tvOp1 = dialog.findViewById<AppCompatTextView>(R.id.tv_op_1)
            tvOp1.visibility = if (video.isChecking) {
                View.GONE
            } else {
                // The label reflects the current flag: true shows visible_to_all, and false shows
                // only_visible_to_yourself.
                tvOp1.setText(
                    tvOp1.resources.getString(
                        if (VideoStatusManager.getInstance()
                                .getVideoVisibility(video.id ?: "")
                        ) R.string.visible_to_all else R.string.only_visible_to_yourself
                    )
                )
                View.VISIBLE
            }
            dialog.findViewById<View>(R.id.op_divider).visibility = tvOp1.visibility
        }
    }

    /**
     * Opens a centred confirmation whose width is the screen width minus dp_170.
     */
    fun showDeleteConfirmation(video: ShortVideo) {
        val context = context
        if (context == null || context !is BaseActivity) {
            return
        }

        context.showCustomDialog(DIALOG_TAG_CONFIRM_DELETE_VIDEO, {
            DialogInstance.Builder(context)
                .gravity(Gravity.CENTER)
                .setView(R.layout.dialog_confirmation_delete_video)
                .setDimAmount(0F)
                .setLayoutParams(
                    ViewGroup.LayoutParams(
                        RuntimeConstant.screenWidth -
                                context.resources.getDimensionPixelSize(R.dimen.dp_170),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                .setOnClickListener(intArrayOf(R.id.btn_confirm)) {
                    video.id?.let {
                        deleteVideoCallback?.invoke(it)
                    }
                }
                .setOnClickListener(intArrayOf(R.id.btn_cancel)) {
                    context.cancelDialog(DIALOG_TAG_CONFIRM_DELETE_VIDEO)
                }
        })
    }


    override fun onVideoPageSelected(video: ShortVideo, position: Int) {
        super.onVideoPageSelected(video, position)
        // The highlight follows the player by matching video id; only the first match is scrolled
        // to and selected.
        if (mBaseContext.intent?.hasExtra("collectionName") == true && mCollectionView != null) {
            val rvCollection =
                mCollectionView!!.findViewById<RecyclerView>(R.id.rv_collection)
            val adapter = rvCollection.adapter as VideoCollectAdapter
            for (index in 0 until adapter.data.size) {
                if (adapter.getItem(index).id == video.id) {
                    rvCollection.scrollToPosition(index)
                    adapter.select(index)
                    break
                }
            }
        }
        // A toast appears at most once per view model. It shows when the selected video is the
        // same object as the first entry of moreVideos and search loading has ended; setting
        // hasToastForSearchList stops it from repeating.
        if (!(viewModel as VideoViewModel).hasToastForSearchList) {
            if (video === (viewModel as VideoViewModel).moreVideos.value?.getOrNull(0) && (viewModel as VideoViewModel).isSearchResultsLoadEnd) {
                (viewModel as VideoViewModel).hasToastForSearchList = true
                ToastUtil.showToast(R.string.toast_no_related_content)
            }
        }
    }
}
