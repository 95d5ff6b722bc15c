/*
 * Shows a user's videos and drafts as a three-column grid of covers fed by UserViewModel, and
 * routes taps on each row to the player, the draft list or the video cut screen. Every launch goes
 * through the one result launcher registered in onAttach. That callback finds the affected row
 * through an "onEditPosition" extra that the tap handler writes onto the host activity's intent,
 * then updates or removes the row. Paging asks the view model for the next batch, using a type
 * code picked from the concrete subclass and a time cursor read from the last item shown.
 * Subclasses supply only the empty view.
 */
package com.dorranor.ui.user

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.adapter.user.BaseVideoCoverAdapter
import com.dorranor.adapter.user.decoration.ItemSpaceDecoration
import com.dorranor.base.AppInfoKeys
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.base.BaseObservableFragment
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.HttpDraftResult
import com.dorranor.data.model.HttpVideoDraft
import com.dorranor.data.model.LocalVideoDraft
import com.dorranor.data.model.ShortVideo
import com.dorranor.data.model.ToastType
import com.dorranor.txvideo.publish.PublishInstance
import com.dorranor.txvideo.publish.PublishManager
import com.dorranor.ui.video.VideoListActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.ToastUtil
import com.dorranor.vm.UserViewModel
import com.dorranor.vm.VideoViewModel
import com.dorranor.widget.CustomLoadMoreView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tencent.qcloud.xiaoshipin.videoeditor.TCVideoCutActivity

abstract class BaseSimpleVideoListFragment : BaseObservableFragment<VideoViewModel>() {

    /**
     * Shared by every launch in initAdapter, so all returning screens report to the single
     * callback set up in onAttach; it is assigned there so registration happens before the
     * fragment is started.
     */
    protected lateinit var intentLauncher: ActivityResultLauncher<Intent>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        intentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null) {
                    // The position is written onto the host activity's intent by the ShortVideo
                    // tap branch, and only when the viewed profile belongs to the logged-in user;
                    // -1 means no such tap was recorded.
                    val onEditPosition = mBaseContext.intent.getIntExtra("onEditPosition", -1)
                    // Only result codes 1, 2, 4 and 5 are handled; any other code leaves the list
                    // untouched.
                    when (result.resultCode) {
                        // Code 1 means the video was edited. In CreatedVideoFragment a returned
                        // isVisibleOnly of true removes the row, and in PrivateVideoFragment false
                        // removes it. When the result has no data intent, isVisibleOnly is null,
                        // so neither removal matches and the else branch runs.
                        1 -> {
                            if (onEditPosition != -1) {
                                (requireView().findViewById<RecyclerView>(
                                    R.id.rv_videos
                                ).adapter as? BaseMultiItemQuickAdapter<*, *>)?.let { adapter ->
                                    (adapter.getItem(onEditPosition) as? ShortVideo)?.let { data ->
                                        val isVisibleOnly =
                                            result.data?.getBooleanExtra(
                                                "isVisibleOnly",
                                                data.isVisibleOnly
                                            )
                                        //编辑之后如果isVisibleOnly有变化，则删除该视频
                                        if ((isVisibleOnly == true && this@BaseSimpleVideoListFragment is CreatedVideoFragment) ||
                                            (isVisibleOnly == false && this@BaseSimpleVideoListFragment is PrivateVideoFragment)
                                        ) {
                                            // Removing the row keeps the list limited to the
                                            // visibility class this fragment shows.
                                            adapter.removeAt(onEditPosition)
                                        } else {
                                            //isVisibleOnly没变化，仅更改
                                            data.isOnlyOwner = isVisibleOnly
                                            // Only the edited row is rebound, so scroll position
                                            // and other rows stay as they are.
                                            adapter.notifyItemChanged(onEditPosition)
                                        }
                                    }
                                }
                            }
                        }
                        // Code 2 removes the row at the recorded position without inspecting which
                        // item is there.
                        2 -> {
                            if (onEditPosition != -1) {
                                (requireView().findViewById<RecyclerView>(
                                    R.id.rv_videos
                                ).adapter as? BaseMultiItemQuickAdapter<*, *>)?.removeAt(
                                    onEditPosition
                                )
                            }
                        }
                        // Codes 4 and 5 pop a waiting instance from the same PublishManager that
                        // the draft branches below add instances to.
                        4, 5 -> {
                            PublishManager.getDefault().popWaitingInstance()
                        }
                    }
                }
            }
    }

    /**
     * The generic type is VideoViewModel, but a UserViewModel is created here; every `viewModel as
     * UserViewModel` cast in this class depends on this.
     */
    override fun createViewModel(): BaseAndroidViewModel {
        return ViewModelProvider(this).get(UserViewModel::class.java)
    }

    override fun initObserver() {
        super.initObserver()
        (viewModel as UserViewModel).run {
            // The first page replaces the list and moreData appends. Both are observed against the
            // fragment view's lifecycle.
            data.observe(viewLifecycleOwner) {
                // Null emissions are skipped, so the list keeps its current contents.
                if (it != null) {
                    inflateVideoList(it)
                }
            }

            moreData.observe(viewLifecycleOwner) {
                if (it != null) {
                    inflateVideoList(it, true)
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // One-shot listener: it runs after the first layout, when the list's top offset is known.
        // For example, a 2000px screen and a top of 600px give a minimum height of 1400px.
        // Removing itself afterwards stops it running on later layouts.
        requireView().findViewById<RecyclerView>(R.id.rv_videos)
            .viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    requireView().findViewById<RecyclerView>(R.id.rv_videos).minimumHeight =
                        AppInfoKeys.screenHeight() - requireView().findViewById<RecyclerView>(R.id.rv_videos).top
                    requireView().findViewById<RecyclerView>(R.id.rv_videos).viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                }
            })
    }

    /**
     * Replaces the list when isLoadMore is false and appends when it is true. If no
     * BaseVideoCoverAdapter is attached yet, the first batch builds one through initAdapter with
     * load more enabled.
     */
    private fun inflateVideoList(data: List<ShortVideo>, isLoadMore: Boolean = false) {
        requireView().findViewById<RecyclerView>(R.id.rv_videos)
            ?.let {
                synchronized(it) {
                    // The adapter is touched only on the UI thread; when the caller is already on
                    // it, runOnUiThread runs the block at once.
                    mBaseContext.runOnUiThread {
                        (it.adapter as? BaseVideoCoverAdapter)?.let { adapter ->
                            if (isLoadMore) {
                                adapter.addData(data)
                            } else {
                                adapter.setList(data)
                            }
                        } ?: it.initAdapter(data)
                    }
                }
            }
    }

    /**
     * When an adapter already exists it only swaps in the data, and with enableLoadMore false it
     * ends paging; passing true to loadMoreEnd hides the end footer. Otherwise it builds the grid,
     * item spacing, adapter, click routing and paging in one pass.
     */
    protected fun RecyclerView.initAdapter(
        data: List<MultiItemEntity>,
        enableLoadMore: Boolean = true
    ) {
        mBaseContext.runOnUiThread {
            (this.adapter as? BaseVideoCoverAdapter)?.let {
                it.setList(data)
                if (!enableLoadMore) it.loadMoreModule.loadMoreEnd(true)
            } ?: let {
                // Three covers per row, scrolling vertically.
                this.layoutManager = GridLayoutManager(mBaseContext, 3, RecyclerView.VERTICAL, false)
                // The decoration is added only on this first-setup path, so later calls that reuse
                // the adapter do not stack extra spacing.
                this.addItemDecoration(ItemSpaceDecoration())
                val adapter = BaseVideoCoverAdapter(data.toMutableList()).apply {
                    this.setEmptyView(getEmptyView())
                    this.loadMoreModule.loadMoreView = CustomLoadMoreView(
                        ContextCompat.getColor(
                            mBaseContext,
                            R.color.gray_99
                        )
                    )
                    // Taps are dispatched on the item's runtime type. Published videos, the server
                    // draft summary, server drafts and local drafts each open a different screen.
                    setOnItemClickListener { adapter, view, position ->
                        when (val item = this.getItem(position)) {
                            is ShortVideo -> {
                                val intent =
                                    Intent(
                                        mBaseContext,
                                        VideoPlayerActivity::class.java
                                    ).apply {
                                        // The profile being viewed comes from the host intent,
                                        // falling back to the logged-in user's customerId; if both
                                        // are null, nothing is launched.
                                        val userId =
                                            mBaseContext.intent.getStringExtra("userId")
                                                ?: DataStoreUtil.getUserInfo()?.customerId
                                        if (userId != null) {
                                            putExtra("userId", userId)
                                            // On the user's own profile, the player gets only this
                                            // video's id and the tap position is saved for the
                                            // result callback. For other profiles, the whole list
                                            // and the tapped position are passed instead.
                                            if (userId == DataStoreUtil.getUserInfo()?.customerId) {
                                                mBaseContext.intent.putExtra(
                                                    "onEditPosition", position
                                                )
                                                putExtra(
                                                    "videoId",
                                                    (adapter.getItem(position) as ShortVideo).id
                                                )
                                                putExtra("isShowComment", "0")
                                                putExtra("isSingleVideo", "1")
                                                putExtra(
                                                    "isFromUserInfoPage",
                                                    true
                                                )
                                            } else {
                                                // The cast relies on the adapter's backing list
                                                // being an ArrayList whose items are Parcelable.
                                                putParcelableArrayListExtra(
                                                    "videos",
                                                    adapter.data as ArrayList<Parcelable>
                                                )
                                                putExtra(
                                                    "position",
                                                    position
                                                )
                                                putExtra(
                                                    "isFromUserInfoPage",
                                                    true
                                                )
                                                // The flag compares exact classes, so any subclass
                                                // of CreatedVideoFragment or PrivateVideoFragment
                                                // falls through to 4.
                                                putExtra(
                                                    "userFlag",
                                                    when (this@BaseSimpleVideoListFragment::class.java) {
                                                        CreatedVideoFragment::class.java -> 2
                                                        PrivateVideoFragment::class.java -> 3
                                                        else -> 4
                                                    }
                                                )
                                            }
                                            // Inside apply, `this` is the Intent being built, so
                                            // the launch happens only when userId is non-null.
                                            intentLauncher.launch(this)
                                        }
                                    }
                            }
                            is HttpDraftResult -> {
                                // listType 3 opens the draft list; the same value makes
                                // IndividualVideosFragment skip paging below.
                                intentLauncher.launch(
                                    Intent(
                                        mBaseContext,
                                        VideoListActivity::class.java
                                    ).apply {
                                        putExtra("listType", 3)
                                    })
                            }
                            is HttpVideoDraft -> {
                                // In selection mode a tap toggles the checkbox and keeps
                                // item.isSelect and selectedItemCount in step. It then reports the
                                // count and an all-selected flag to the host, which must be a
                                // VideoListActivity. Example: with 5 drafts and 4 selected,
                                // checking the last one gives a count of 5 and true.
                                if ((adapter as BaseVideoCoverAdapter).selectState) {
                                    view.findViewById<AppCompatCheckBox>(
                                        R.id.check_box
                                    )?.let {
                                        //上一次的状态是选中，点击功能应为未选中
                                        it.isChecked = !it.isChecked
                                        item.isSelect = it.isChecked
                                        if (it.isChecked) {
                                            adapter.selectedItemCount += 1
                                        } else {
                                            adapter.selectedItemCount -= 1
                                        }
                                    }
                                    (adapter.context as VideoListActivity).setDeleteView(
                                        adapter.selectedItemCount,
                                        adapter.selectedItemCount == adapter.data.size,
                                        mutableListOf(adapter.getItem(position) as HttpVideoDraft),
                                        mutableListOf(), item.isSelect
                                    )
                                    // A tap in selection mode only changes the selection and never
                                    // starts playback.
                                    return@setOnItemClickListener
                                }
                                //未制作完成或没有播放地址的草稿不能播放
                                if (item.type == 2 && item.status != 2 || (TextUtils.isEmpty(item.m3u8Url) && TextUtils.isEmpty(
                                        item.mp4Url
                                    ))
                                ) {
                                    // Only type 2 drafts get feedback: status 1 shows the "making"
                                    // warning and 4 the failure error. Other statuses, and drafts
                                    // that only lack URLs, return silently.
                                    if (item.type == 2)
                                        when (item.status) {
                                            1 -> ToastUtil.showToast(
                                                CombineToast.createToast(
                                                    R.string.toast_making, ToastType.WARNING
                                                )
                                            )
                                            4 -> ToastUtil.showToast(
                                                CombineToast.createToast(
                                                    R.string.toast_made_failed,
                                                    ToastType.ERROR
                                                )
                                            )
                                        }
                                    return@setOnItemClickListener
                                }

                                intentLauncher.launch(
                                    Intent(
                                        adapter.context,
                                        VideoPlayerActivity::class.java
                                    ).apply {
                                        // Type 1 drafts play their m3u8 stream and every other
                                        // type plays the mp4; the cover falls back to the
                                        // thumbnail when empty.
                                        putExtra(
                                            "videoUrl",
                                            if (item.type != null && item.type == 1) item.m3u8Url else item.mp4Url
                                        )
                                        putExtra(
                                            "coverpath",
                                            if (TextUtils.isEmpty(item.cover)) item.thumb else item.cover
                                        )

                                        // taskId is passed only for type 2 drafts, the same type
                                        // whose status was checked above.
                                        if (item.type == 2) {
                                            putExtra("taskId", item.taskId)
                                        }
                                    }
                                )
                                //type为1的草稿加入待发布视频列表
                                if (item.type == 1) PublishManager.getDefault()
                                    .addInstance(
                                        PublishInstance(
                                            true,
                                            item.tencentId,
                                            item.basicInfoId
                                        )
                                    )
                            }
                            is LocalVideoDraft -> {
                                // Selection works as for server drafts, except that the draft goes
                                // in the second list passed to setDeleteView.
                                if ((adapter as BaseVideoCoverAdapter).selectState) {
                                    view.findViewById<AppCompatCheckBox>(
                                        R.id.check_box
                                    )?.let {
                                        //上一次的状态是选中，点击功能应为未选中
                                        it.isChecked = !it.isChecked
                                        item.isSelect = it.isChecked
                                        if (it.isChecked) {
                                            adapter.selectedItemCount += 1
                                        } else {
                                            adapter.selectedItemCount -= 1
                                        }
                                    }
                                    (adapter.context as VideoListActivity).setDeleteView(
                                        adapter.selectedItemCount,
                                        adapter.selectedItemCount == adapter.data.size,
                                        mutableListOf(),
                                        mutableListOf(adapter.getItem(position) as LocalVideoDraft),
                                        item.isSelect
                                    )
                                } else {
                                    // Opens the cut screen on the local file and queues a
                                    // PublishInstance with false as its first argument, plus the
                                    // file and cover paths; result codes 4 and 5 later call
                                    // popWaitingInstance.
                                    intentLauncher.launch(
                                        Intent(
                                            adapter.context,
                                            TCVideoCutActivity::class.java
                                        ).apply {
                                            // The extra key is the one read by the cut screen,
                                            // with the draft's uri as the source video.
                                            putExtra("key_video_editer_path", item.uri)
                                            putExtra("coverpath", item.cover)
                                            PublishManager.getDefault().addInstance(
                                                PublishInstance(
                                                    false,
                                                    videoPath = item.uri,
                                                    coverPath = item.cover
                                                )
                                            )
                                        })
                                }
                            }
                        }
                    }
                    // Builds a type code and a time cursor from the last loaded item. Example: in
                    // PrivateVideoFragment the request becomes getVideos(3, last item's
                    // publishTime, false).
                    loadMoreModule.setOnLoadMoreListener {
                        val type: Int?
                        var timeBasis: String? = null
                        // Matching is on exact classes; any other subclass takes the else branch.
                        when (this@BaseSimpleVideoListFragment::class.java) {
                            CreatedVideoFragment::class.java -> {
                                type = 2
                                timeBasis =
                                    (((this@initAdapter.adapter as BaseVideoCoverAdapter).data.last() as? ShortVideo)?.publishTime)
                            }
                            PrivateVideoFragment::class.java -> {
                                type = 3
                                timeBasis =
                                    ((this@initAdapter.adapter as BaseVideoCoverAdapter).data.last() as ShortVideo).publishTime
                            }
                            PraisedVideoFragment::class.java -> {
                                type = 4
                                // Liked lists page by likeTime rather than publishTime.
                                timeBasis = ((this@initAdapter.adapter as BaseVideoCoverAdapter).data.last() as ShortVideo).likeTime
                            }
                            IndividualVideosFragment::class.java -> {
                                // When the host shows the draft list (listType 3), the listener
                                // returns without requesting a page.
                                if (mBaseContext.intent.getIntExtra(
                                        "listType",
                                        -1
                                    ) == 3
                                ) {
                                    return@setOnLoadMoreListener
                                }
                                // videoFlag may be stored as a String, which is parsed, or as an
                                // Int, read with getInt. With no extras the type is null. Flag 0
                                // pages by publishTime and 4 by likeTime; other flags send no
                                // cursor.
                                type = mBaseContext.intent.extras?.let {
                                    (it.getString("videoFlag")
                                        ?.toInt()
                                        ?: it.getInt("videoFlag")).apply {
                                        when (this) {
                                            //详情是发布列表
                                            0 -> timeBasis =
                                                ((this@initAdapter.adapter as BaseVideoCoverAdapter).data.last() as ShortVideo).publishTime
                                            //详情是点赞列表
                                            4 -> timeBasis =
                                                ((this@initAdapter.adapter as BaseVideoCoverAdapter).data.last() as ShortVideo).likeTime
                                        }
                                    }
                                }
                            }
                            else -> {
                                // Any other subclass requests type 2 with no cursor.
                                type = 2
                            }
                        }
                        (viewModel as UserViewModel).getVideos(
                            type,
                            timeBasis,
                            false
                        ) { result, isLast ->
                            mBaseContext.runOnUiThread {
                                // On success, isLast ends paging and otherwise marks this page
                                // complete; on failure the load-more view switches to its failed
                                // state.
                                if (result) {
                                    if (isLast) loadMoreModule.loadMoreEnd() else loadMoreModule.loadMoreComplete()
                                } else {
                                    loadMoreModule.loadMoreFail()
                                }
                            }
                        }
                    }
                    // Set after the listener is installed, so enableLoadMore false leaves the
                    // listener in place but inactive.
                    loadMoreModule.isEnableLoadMore = enableLoadMore
                }
                // The adapter is attached only after it is fully configured, so the first bind
                // already has its empty view and load-more view.
                this.adapter = adapter
            }
        }
    }

    /**
     * Called once, when the adapter is first built.
     */
    abstract fun getEmptyView(): View

    /**
     * Reloads collections and videos with no type or cursor and true as the third argument, unlike
     * paging, which passes false.
     */
    fun refresh() {
        (viewModel as UserViewModel).getCollections()
        (viewModel as UserViewModel).getVideos(null, null, true)
    }
    /**
     * The layout must contain rv_videos, which every method here looks up by id.
     */
    override fun getLayoutResId(): Int = R.layout.fragment_video_list
}
