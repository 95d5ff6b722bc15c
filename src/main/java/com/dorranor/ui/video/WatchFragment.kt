/*
 * Shows a two-list watch screen: a title list (rv_title) of categories and a content list
 * (rv_content) of live sessions or videos, both fed by WatchViewModel. initObserver shows the
 * loader and registers observers: the first non-null title list builds the title adapter with an
 * extra all-live entry at position 0, and the first content list lazily builds the content adapter
 * with its search header, trailer link, banner and empty view. Title clicks, pull-to-refresh and
 * load-more all branch the same way on the selected title position: position 0 goes through
 * getLives callbacks, any other position goes through getContents. The lateinit adapters and views
 * are shared across these paths and are guarded by isInitialized checks. Enter and leave analytics
 * events are sent as the fragment is shown or hidden.
 */
package com.dorranor.ui.video

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.adapter.video.WatchContentAdapter
import com.dorranor.adapter.video.WatchTitleAdapter
import com.dorranor.adapter.video.manager.VerticalScrolledLayoutManger
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.base.BaseFragment
import com.dorranor.data.model.Live
import com.dorranor.data.model.WatchContent
import com.dorranor.ui.user.VideoPlayerActivity
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.LoaderUtils
import com.dorranor.utils.RNDataStoreUtil
import com.dorranor.vm.WatchViewModel
import com.dorranor.widget.CustomLoadMoreView
import com.dorranor.widget.LoaderView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class WatchFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Created once, on the first non-null watchList emission; pull-to-refresh checks whether it
     * exists to decide between reloading titles and reloading content.
     */
    private lateinit var titleAdapter: WatchTitleAdapter
    /**
     * Read from arguments in initObserver; initContentAdapter only runs after an observer or click
     * fires, so the flag is already set when it picks the search box background.
     */
    private var isFromRealTimePage = false
    /**
     * Built once by initContentAdapter and reused for every tab; switching tabs replaces its items
     * with setList instead of creating a new adapter.
     */
    lateinit var contentAdapter: WatchContentAdapter
    /**
     * Vertical scrolling of rv_content is switched through this manager: it is turned on after
     * each data emission and, on tab 0, only when the live list is non-empty.
     */
    lateinit var verticalScrolledLayoutManger: VerticalScrolledLayoutManger
    /**
     * Header holding the search box, trailer link and banner; it is inflated once and shown only
     * while title position 0 is selected.
     */
    private lateinit var liveHeader: View
    /**
     * Empty view shown by the content adapter when its list is empty; its height is recalculated
     * on each tab switch so it fills the space left by the header.
     */
    private lateinit var emptyContentView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       return inflater.inflate(R.layout.fragment_watch, container, false)
    }

    /**
     * Later code casts viewModel to WatchViewModel, so this must keep returning that type;
     * ViewModelProvider(this) scopes it to this fragment.
     */
    override fun createViewModel(): BaseAndroidViewModel {
        return ViewModelProvider(this)[WatchViewModel::class.java]
    }

    /**
     * Page names are updated only when the parent VideoFragment reports this tab as selected, and
     * before super.onResume() runs, so the base class resumes with the new values already in
     * place.
     */
    override fun onResume() {
        val parent = parentFragment
        if (parent is VideoFragment && parent.isCurrentSelected()) {
            buriedpointPageName = "VideoAspectTab"
            prevPageName = MainApplication.buriedpointPrevPageName
            MainApplication.buriedpointPrevPageName = "VideoAspectTab"
            RNDataStoreUtil.save("LEAVEPAGENAME", "VideoAspectTab")
        }

        super.onResume()
    }

    /**
     * Acts only while resumed. Showing stamps enterTimestamp and sends an "enter" event; hiding
     * sends a "leave" event carrying that stamp, so a tab shown at time T and hidden later reports
     * T as its enter time.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) {
            enterTimestamp = System.currentTimeMillis()
            buriedpointPageName = "VideoAspectTab"
            prevPageName = MainApplication.buriedpointPrevPageName
            MainApplication.buriedpointPrevPageName = "VideoAspectTab"
            RNDataStoreUtil.save("LEAVEPAGENAME", "VideoAspectTab")
            context?.let { context ->
                val pointData = hashMapOf<String, Any>()
                pointData["pageUrl"] = buriedpointPageName
                pointData["pageName"] = buriedpointPageName
                pointData["prevPageName"] = prevPageName
                pointData["event"] = "enter"
                BuriedpointUtils.setPointParams(context, pointData)
            }
        } else if (hidden && isResumed) {
            context?.let { context ->
                val pointData = hashMapOf<String, Any>()
                pointData["pageUrl"] = buriedpointPageName
                pointData["pageName"] = buriedpointPageName
                pointData["prevPageName"] = prevPageName
                pointData["event"] = "leave"
                pointData["enterTimestamp"] = enterTimestamp
                BuriedpointUtils.setPointParams(context, pointData)
            }
            // Cleared after the leave event so that no stale page name stays set while the tab is
            // hidden.
            buriedpointPageName = ""
        }
    }

    /**
     * Observers use mBaseContext as their lifecycle owner, so they follow the host's lifecycle
     * rather than this fragment's view.
     */
    override fun initObserver() {
        super.initObserver()
        arguments?.let {
            isFromRealTimePage = it.getBoolean("isFromRealTimePage", false)
            // Embedded in the real-time page: the header spacer is removed and both containers are
            // made transparent so the host's background shows through.
            if (isFromRealTimePage) {
                requireView().findViewById<View>(R.id.mViewHeaderSpace).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.mRelativeGroup)
                    .setBackgroundColor(ColorUtils.getColor(R.color.transparent))
                requireView().findViewById<LinearLayoutCompat>(R.id.mLlContentGroup)
                    .setBackgroundColor(ColorUtils.getColor(R.color.transparent))
            } else {
                requireView().findViewById<View>(R.id.mViewHeaderSpace).visibility = View.VISIBLE
            }
        }

        // The loader stays visible until the first watchList emission, and it is hidden even when
        // that emission is null.
        LoaderUtils.setViewVisible(requireView().findViewById<LoaderView>(R.id.mLoaderView), true)

        val watchViewModel = viewModel as WatchViewModel

        watchViewModel.watchList.observe(mBaseContext) { list ->
            LoaderUtils.setViewVisible(requireView().findViewById<LoaderView>(R.id.mLoaderView), false)
            if (list != null) {
                mBaseContext.runOnUiThread {
                    // The adapter and its layout manager are set up only once; later emissions
                    // only replace the list.
                    if (!::titleAdapter.isInitialized) {
                        titleAdapter = WatchTitleAdapter()
                        initAdapterListener(titleAdapter)
                        requireView().findViewById<RecyclerView>(R.id.rv_title).layoutManager =
                            LinearLayoutManager(
                                mBaseContext,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        requireView().findViewById<RecyclerView>(R.id.rv_title).adapter = titleAdapter
                    }
                    //追加全部直播选项
                    val newList = list.toMutableList()
                    val live = resources.getString(R.string.whole_live)
                    // Inserting at index 0 shifts every category down by one, e.g. [A, B] becomes
                    // [whole live, A, B]; position 0 is the all-live tab that the selectedPosition
                    // == 0 checks elsewhere rely on.
                    newList.add(0, live)
                    titleAdapter.setList(newList)
                }
            }
        }

        watchViewModel.data.observe(mBaseContext) { list ->
            list?.let {
                mBaseContext.runOnUiThread {
                    // Guarantees the adapter exists before setList, because this may be the first
                    // content to arrive.
                    initContentAdapter()
                    contentAdapter!!.setList(it)
                    requireView().findViewById<RecyclerView>(R.id.rv_content).smoothScrollToPosition(0)
                    // Re-enabled here because a tab switch to an empty live list may have turned
                    // vertical scrolling off.
                    verticalScrolledLayoutManger!!.setScrollEnableVertically(true)
                }
            }
        }

        watchViewModel.moreData.observe(mBaseContext) {list ->
            list?.let {
                mBaseContext.runOnUiThread {
                    // Pages that arrive before the first data emission has built the adapter are
                    // dropped.
                    if (::contentAdapter.isInitialized) {
                        contentAdapter!!.addData(it)
                    }
                }
            }
        }
    }

    /**
     * Idempotent: the whole body runs only on the first call. It is reached from the data observer
     * and from title clicks, whichever comes first.
     */
    private fun initContentAdapter() {
        if (!::contentAdapter.isInitialized) {
            contentAdapter = WatchContentAdapter()

            liveHeader = View.inflate(
                mBaseContext,
                R.layout.header_layout_live_trailer,
                null
            )

            if (isFromRealTimePage) {
                liveHeader!!.findViewById<LinearLayoutCompat>(R.id.mLlSearchGroup)
                    .setBackgroundResource(R.drawable.shape_white_radius_8dp)
            }

            // The search field works as a button: focus is cleared at once and gaining focus opens
            // LiveSearchResultActivity, so no text is ever typed here.
            liveHeader.findViewById<AppCompatEditText>(R.id.et_search).onFocusChangeListener =
                View.OnFocusChangeListener { view, b ->
                    view?.clearFocus()

                    if (b) {
                        startActivity(Intent(mBaseContext, LiveSearchResultActivity::class.java))
                    }
                }

            contentAdapter!!.addHeaderView(liveHeader)
            // Keeps the header on screen when the list is empty, so search and banner remain
            // usable above the empty view.
            contentAdapter!!.headerWithEmptyEnable = true

            emptyContentView = View.inflate(
                mBaseContext,
                R.layout.empty_layout_no_data,
                null
            )

            emptyContentView.background = ColorDrawable(ResourcesCompat.getColor(resources, R.color.gray_f8, null))
            contentAdapter!!.setEmptyView(emptyContentView)
            contentAdapter!!.loadMoreModule.loadMoreView = CustomLoadMoreView()

            initAdapterListener(contentAdapter)
            verticalScrolledLayoutManger = VerticalScrolledLayoutManger(mBaseContext, false)
            requireView().findViewById<RecyclerView>(R.id.rv_content).layoutManager =
                verticalScrolledLayoutManger
            requireView().findViewById<RecyclerView>(R.id.rv_content).adapter = contentAdapter

            // Waits until the header has been laid out (height > 0), then sizes the empty view to
            // the parent's bottom minus the header's bottom, e.g. 1800 - 600 = 1200 px. The
            // listener removes itself after that first sizing, but stays registered while the
            // height is still 0.
            liveHeader.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                //当布局的状态或者控件的可见性发生改变回调的接口
                override fun onGlobalLayout() {
                    if (liveHeader.height > 0) {
                        emptyContentView!!.layoutParams.let {
                            // Empty view fills the space below the header
                            it.height = (requireView().findViewById<RecyclerView>(R.id.rv_content).parent as ViewGroup).bottom - liveHeader.bottom
                            emptyContentView!!.layoutParams = it
                            liveHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                }
            })

            liveHeader!!.findViewById<AppCompatTextView>(R.id.tv_trailer_title)
                .setOnClickListener {
                    mBaseContext.startActivity(
                        Intent(
                            mBaseContext,
                            LiveTrailersActivity::class.java
                        )
                    )
                }

            val watchViewModel = viewModel as WatchViewModel
            // When the banner list is null or empty, the single local drawable is shown instead;
            // addBannerLifecycleObserver(this) ties the banner's lifecycle to this fragment.
            watchViewModel.getBanners {
                mBaseContext.runOnUiThread {
                    liveHeader.findViewById<Banner<Any, BannerImageAdapter<Any>>>(R.id.live_banner)
                        .addBannerLifecycleObserver(this)
                        .setAdapter(object : BannerImageAdapter<Any>(
                            if (!it.isNullOrEmpty()) it
                            else listOf<Any>(R.drawable.live_trailer_board)
                        ) {
                            override fun onBindView(
                                holder: BannerImageHolder?,
                                data: Any?,
                                position: Int,
                                size: Int
                            ) {
                                // String items are loaded as remote images with the board drawable
                                // as placeholder; Int items are resource ids (the fallback). Items
                                // of any other type are left unbound.
                                holder?.imageView?.also { imageView ->
                                    if (data is String) {
                                        //图片加载自己实现
                                        Glide.with(mBaseContext)
                                            .load(data)
                                            .centerCrop()
                                            .placeholder(R.drawable.live_trailer_board)
                                            .into(imageView)
                                    } else if (data is Int) {
                                        Glide.with(mBaseContext)
                                            .load(data)
                                            .centerCrop()
                                            .into(imageView)
                                    }
                                }
                            }
                        })
                }
            }
        }
    }


    override fun initListener() {
        super.initListener()

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // No titles have loaded yet, so the refresh reloads the title list; the spinner is
            // stopped in its callback.
            if (!::titleAdapter.isInitialized) {
                val watchViewModel = viewModel as WatchViewModel

                watchViewModel.getWatchList {
                    mBaseContext.runOnUiThread {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                            false
                    }
                }
            } else {
                val watchViewModel = viewModel as WatchViewModel

                // On the all-live tab, getLives(true) replaces the list and jumps to the top; a
                // null result leaves the list unchanged but still stops the spinner.
                if (titleAdapter!!.selectedPosition == 0) {
                    watchViewModel.getLives(true) {
                        mBaseContext.runOnUiThread {
                            it?.let {
                                contentAdapter!!.setList(it)
                                requireView().findViewById<RecyclerView>(R.id.rv_content)
                                    .scrollToPosition(0)
                            }

                            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                false
                        }
                    }
                } else {
                    // For category tabs, only the spinner is handled in this callback; the list
                    // itself is not touched here.
                    watchViewModel.getContents(isRefresh = true, refreshCallback = {
                        mBaseContext.runOnUiThread {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                false
                        }
                    })
                }
            }
        }
    }

    private fun initAdapterListener(adapter: BaseQuickAdapter<*, *>) {
        // The branch is chosen by comparing the given adapter with the two fields, so each adapter
        // gets its own click and load-more handling.
        if (adapter == titleAdapter) {
            adapter.setOnItemClickListener { adapter, view, position ->
                val titleAdapter = adapter as WatchTitleAdapter
                val selectedPosition = titleAdapter.selectedPosition
                val selectedView = titleAdapter.selectedView
                // Tapping the tab that is already selected does nothing, which avoids reloading
                // the same content.
                if (selectedPosition == position) {
                    return@setOnItemClickListener
                }

                // The previously selected title view is reset to the normal colour before the new
                // one is highlighted; the adapter keeps that view reference for the next switch.
                if (selectedView != null) {
                    selectedView.isSelected = false
                    (selectedView as AppCompatTextView).setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.black_33,
                            null
                        )
                    )
                }

                view.isSelected = true
                (view as AppCompatTextView).setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.color2965AF,
                        null
                    )
                )

                titleAdapter.setSelectedViewAndPosition(position, view)
                initContentAdapter()
                // The shown list's load-more ends with its tab: the next list's setList turns it on
                // again, so it never pages the new tab before that tab's first page is in.
                contentAdapter!!.loadMoreModule.loadMoreEnd(true)
                liveHeader!!.visibility = if (position == 0) View.VISIBLE else View.GONE
                if (position == 0) {
                    val watchViewModel = viewModel as WatchViewModel

                    watchViewModel.getLives { liveList ->
                        mBaseContext.runOnUiThread {
                            contentAdapter!!.setList(liveList)
                            requireView().findViewById<RecyclerView>(R.id.rv_content)
                                .smoothScrollToPosition(0)
                            // An empty live list locks vertical scrolling, so the header and empty
                            // view cannot be dragged.
                            verticalScrolledLayoutManger!!.setScrollEnableVertically(!liveList.isNullOrEmpty())
                        }
                    }

                    // On tab 0 the empty view takes the list height minus the header height and
                    // top padding, e.g. 1600 - 500 - 40 = 1060 px, using the header's current
                    // measured height.
                    val param = emptyContentView.layoutParams
                    param.height = requireView().findViewById<RecyclerView>(R.id.rv_content).height - liveHeader!!.height - requireView().findViewById<RecyclerView>(R.id.rv_content).paddingTop
                    emptyContentView.layoutParams = param
                } else {
                    // Category tabs pass the clicked title item to getContents; with the header
                    // hidden, the empty view fills the whole list.
                    val any = titleAdapter.getItem(position)
                    val watchViewModel = viewModel as WatchViewModel
                    watchViewModel.getContents(any)

                    val param = emptyContentView.layoutParams
                    param.height = ViewGroup.LayoutParams.MATCH_PARENT
                    emptyContentView.layoutParams = param
                }
            }
        } else if (adapter == contentAdapter) {
            adapter.setOnItemClickListener { adapter, _, position ->
                var intent = Intent(mBaseContext, VideoPlayerActivity::class.java)
                val any = adapter.getItem(position)
                if (any is Live) {
                    // An on-air Live (isLive == 1) jumps to the living room by liveUserId, and
                    // nothing happens when that id is null. Items of any other type are ignored.
                    if (any.isLive == 1) {
                        any.liveUserId?.let {
                            JumpUtils.jumpToLivingRoom(it)
                        }
                    } else {
                        intent = Intent(mBaseContext, LiveReviewActivity::class.java)
                        intent.putExtra("live", any)
                        startActivity(intent)
                    }
                } else if (any is WatchContent) {
                    // The flags are passed as the strings "0" and "1", not booleans: comments are
                    // hidden and single-video mode is turned on.
                    intent.putExtra("videoId", any.id)
                    intent.putExtra("isShowComment", "0")
                    intent.putExtra("isSingleVideo", "1")
                    mBaseContext.startActivity(intent)
                }
            }

            adapter.loadMoreModule.setOnLoadMoreListener {
                val watchViewModel = viewModel as WatchViewModel
                if (titleAdapter!!.selectedPosition == 0) {
                    // Live paging: an empty page or a null result ends load-more, and a non-empty
                    // page is appended and marks this load complete.
                    watchViewModel.getLives(isLoadMore = true) { liveList ->
                        liveList?.let {
                            mBaseContext.runOnUiThread {
                                (adapter as WatchContentAdapter).addData(it)

                                if (it.isEmpty()) {
                                    adapter.loadMoreModule.loadMoreEnd()
                                } else {
                                    adapter.loadMoreModule.loadMoreComplete()
                                }
                            }
                        } ?: mBaseContext.runOnUiThread {
                            adapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                } else {
                    // For category tabs, the callback's Boolean means no more pages: true ends
                    // load-more, false completes the current load.
                    watchViewModel.getContents(isLoadMore = true) {
                        mBaseContext.runOnUiThread {
                            if (it) {
                                adapter.loadMoreModule.loadMoreEnd()
                            } else {
                                adapter.loadMoreModule.loadMoreComplete()
                            }
                        }
                    }
                }
            }
        }
    }
}
