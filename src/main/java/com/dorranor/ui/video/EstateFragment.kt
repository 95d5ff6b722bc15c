/*
 * Drives the video-tab home screen for property listings: a search bar, a city label, two channel
 * menus, up to four resource banners and a two-column recommendation feed. initView registers for
 * EventBus and fills the city label, initListener wires the fixed click targets, and observe binds
 * each EstateViewModel LiveData to its views, building adapters on the first emission and reusing
 * them afterwards. Live appointments are tracked in two sets that are cleared on pull-to-refresh
 * and on a city change. A click that needs login is kept in storedClickedView and replayed when a
 * LoginIn event arrives. Page enter and leave events are reported from onResume and
 * onHiddenChanged.
 */
package com.dorranor.ui.video

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.adapter.home.HomeChannelMenuAdapter
import com.dorranor.adapter.home.RecommendAdapter
import com.dorranor.base.ActionKeys
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.base.BaseObservableFragment
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.dialog.CenterTipDialog
import com.dorranor.entity.event.EventData
import com.dorranor.entity.home.ChannelData
import com.dorranor.entity.home.CityData
import com.dorranor.entity.home.HomeRecommendMultiData
import com.dorranor.entity.home.LiveAppointForRecommendVO
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.VideoApi
import com.dorranor.ui.search.HouseSearchActivity
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.RNDataStoreUtil
import com.dorranor.utils.ToastUtil
import com.dorranor.vm.EstateViewModel
import com.dorranor.widget.CustomLoadMoreView
import com.dorranor.widget.HorizontalPageLayoutManager
import com.dorranor.widget.JrAlertDialog
import com.dorranor.widget.PagingScrollHelper
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.fragment_estate.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class EstateFragment : BaseObservableFragment<EstateViewModel>() {

    /**
     * Created on the first recommendData emission; while it is null, moreRecommendData and
     * marketWeekly emissions are dropped.
     */
    var recommendAdapter: RecommendAdapter? = null
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Built once, on the first appointment click that needs confirmation, and reused afterwards;
     * the data for each click reaches it through saveDataForTag.
     */
    var mJrDialog: JrAlertDialog? = null
    /**
     * Adapter for the paged secondary menu, created on the first non-empty subItems emission.
     */
    private var subNaviItemsAdapter: HomeChannelMenuAdapter? = null

    /**
     * 预约过的直播id
     */
    val appointedLiveIds = HashSet<String>()
    /**
     * 已经预约了直播的层数
     */
    val appointedLivePositionSet = HashSet<Int>()

    /**
     * 校验登录后储存的动作view
     */
    var storedClickedView: View? = null

    /**
     * 分页滚动
     */
    private val pagingScrollHelper = PagingScrollHelper()

    /**
     * Adapter for the five-column main menu, created on the first mainItems emission that passes
     * the empty-list and templateType checks.
     */
    private var mainNaviItemsAdapter: HomeChannelMenuAdapter? = null

    /**
     * Reads the two optional string arguments written by newInstance; both stay null when the
     * fragment has no arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * Lets the host react to taps on the city area; it touches ll_locale, so it must be called
     * after the view exists.
     */
    fun setOnCitySelectorClickListener(listener: View.OnClickListener) {
        ll_locale.setOnClickListener { v ->
            listener.onClick(v)
        }
    }

    /**
     * The appointment caches are cleared before the host reloads, so the new feed starts with no
     * appointed marks from earlier. The host receives a completion function and calls it when
     * loading ends; that function posts to the UI thread before stopping the spinner, so it can be
     * called from any thread.
     */
    fun setOnRefreshListener(callback: (complete: () -> Unit) -> Unit) {
        refresh_layout.setOnRefreshListener {
            appointedLiveIds.clear()
            appointedLivePositionSet.clear()
            callback.invoke {
                mBaseContext.runOnUiThread {
                    refresh_layout.isRefreshing = false
                }
            }
        }
    }

    /**
     * Invoked at the end of a city-change event; the host sets it to reload data for the new city.
     */
    var refreshCallback: (() -> Unit)? = null

    /**
     * Delivered on the main thread because the handler updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventData: EventData) {
        when (eventData.action) {
            "LoginIn" -> {
                // After login, replay the click that was stored when an action needed a logged-in
                // user.
                onRefreshClickEventBeforeLogin()
            }
            "ChangeCityInfo", "RnNotificationChangeCity" -> {
                // Returns the scrolling content to the top so the new city's data is seen from the
                // first item.
                mCoordinatorLayout.scrollTo(0, 0)
                val cityData = DataStoreUtil.getCityData()
                cityData?.let {
                    tv_locale.text = cityData.shortName
                    rv_main_navi_items.apply {
                        val adapter = rv_main_navi_items.adapter as? HomeChannelMenuAdapter
                        val data = adapter?.data
                        // The main menu shows only when its adapter already holds items and the
                        // city's templateType is 1; with no items it stays hidden whatever the
                        // template.
                        if (adapter == null || data == null || data.isEmpty()) {
                            visibility = View.GONE
                        } else {
                            visibility = if (cityData.templateType == 1) View.VISIBLE else View.GONE
                        }
                    }
                }
                // Appointment state belongs to the previous city's feed, so it is dropped before
                // the reload.
                appointedLiveIds.clear()
                appointedLivePositionSet.clear()
                refreshCallback?.invoke()
            }
        }
    }

    companion object {
        /**
         * @return A new instance of fragment EstateFragment.
         */
        @JvmStatic
        fun newInstance(param1: String? = null, param2: String? = null) =
            EstateFragment().apply {
                // Uses the same literal keys that onCreate reads back.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun initView() {
        super.initView()
        // Guarded because EventBus throws when a subscriber that is already registered registers
        // again, which would happen if initView ran twice for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        DataStoreUtil.getCityData()?.let {
            tv_locale.text = it.shortName
        }
        // The map entrance follows the stored per-city configuration; when no configuration is
        // stored, the layout's own visibility stays.
        DataStoreUtil.getCityHouseConfiguration()?.let {
            ll_map_entrance.visibility = if (it.isShow == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * 输入框跳转搜索页
     * 地图找房
     */
    override fun initListener() {
        super.initListener()
        et_city_index.setOnClickListener {
            mBaseContext.startActivity(Intent(mBaseContext, HouseSearchActivity::class.java))
        }
        ll_map_entrance.setOnClickListener {
            JumpUtils.jumpToFindHouseOnMap()
        }
        // Each resource banner gets one listener; the ChannelData it opens is read from the view's
        // R.id.data tag, which observe sets when resources arrive, so a banner tapped before that
        // does nothing.
        for (v in cl_resource.children) {
            v.setOnClickListener { view ->
                view?.getTag(R.id.data)?.let {
                    val data = it as ChannelData
                    BuriedpointUtils.setClickPoint(data.id, data.resourceName, "HomePage")
                    JumpUtils.switchChannel(mBaseContext, data)
                }
            }
        }
        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0); once it
        // starts collapsing the offset turns negative and the gesture is left to scrolling.
        app_bar_layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            refresh_layout.setEnabled(verticalOffset >= 0)
        })
    }

    /**
     * The page-name fields are set only when the parent VideoFragment reports this tab as
     * selected, and they are assigned before super.onResume() runs.
     */
    override fun onResume() {
        val parentFragment = parentFragment
        if (parentFragment != null && parentFragment is VideoFragment) {
            if (parentFragment.isCurrentSelected()) {
                buriedpointPageName = "VideoHouseTab"
                prevPageName = MainApplication.buriedpointPrevPageName
                MainApplication.buriedpointPrevPageName = "VideoHouseTab"
                RNDataStoreUtil.save("LEAVEPAGENAME", "VideoHouseTab")
            }
        }
        super.onResume()
    }

    /**
     * Reports page enter and leave when the fragment is shown or hidden while resumed. Enter
     * records a new enterTimestamp, takes the previous page from MainApplication into prevPageName
     * and saves this page as the latest one; leave sends the same page fields plus enterTimestamp,
     * then blanks buriedpointPageName.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) {
            enterTimestamp = System.currentTimeMillis()
            buriedpointPageName = "VideoHouseTab"
            prevPageName = MainApplication.buriedpointPrevPageName
            MainApplication.buriedpointPrevPageName = "VideoHouseTab"
            RNDataStoreUtil.save("LEAVEPAGENAME", "VideoHouseTab")
            context?.let {
                val map = HashMap<String, Any>().apply {
                    put("pageUrl", buriedpointPageName)
                    put("pageName", buriedpointPageName)
                    put("prevPageName", prevPageName)
                    put("event", "enter")
                }
                BuriedpointUtils.setPointParams(it, map)
            }
        } else if (hidden && isResumed) {
            context?.let {
                val map = HashMap<String, Any>().apply {
                    put("pageUrl", buriedpointPageName)
                    put("pageName", buriedpointPageName)
                    put("prevPageName", prevPageName)
                    put("event", "leave")
                    put("enterTimestamp", enterTimestamp)
                }
                BuriedpointUtils.setPointParams(it, map)
            }
            buriedpointPageName = ""
        }
    }

    override fun observe(viewModel: EstateViewModel) {
        super.observe(viewModel)
        viewModel.mainItems.observe(this) {
            rv_main_navi_items.run {
                // Hidden for an empty list or templateType 3; the two background calls below
                // follow this visibility, gray when the menu is hidden and white or a rounded
                // white card when it is shown.
                visibility = if (it.isEmpty() || DataStoreUtil.getCityData()?.templateType == 3) View.GONE else View.VISIBLE
            }
            mConstraintSearch.setBackgroundColor(
                ColorUtils.getColor(
                    if (rv_main_navi_items.visibility == View.GONE) R.color.gray_f8 else R.color.white
                )
            )
            mLinearResourceItems.setBackgroundResource(
                if (rv_main_navi_items.visibility != View.GONE) R.drawable.shape_solid_white_corners_8dp
                else R.color.gray_f8
            )
            // Same test as the visibility above, so a hidden menu never gets an adapter or new
            // data.
            if (it.isEmpty() || DataStoreUtil.getCityData()?.templateType == 3) {
                return@observe
            }
            // Later emissions replace the items in the existing adapter instead of rebuilding the
            // grid.
            if (mainNaviItemsAdapter != null)
                mainNaviItemsAdapter?.setList(it)
            else {
                mainNaviItemsAdapter = HomeChannelMenuAdapter(R.layout.item_home_house_menu_video).apply {
                    data = it.toMutableList()
                    setOnItemClickListener { adapter, _, position ->
                        val data = adapter.data[position] as ChannelData
                        BuriedpointUtils.setClickPoint(data.id, data.channelName, "HomePage")
                        JumpUtils.switchChannel(mBaseContext, data)
                    }
                }
                // Five columns, so for example ten items lay out as two rows of five.
                rv_main_navi_items.layoutManager = GridLayoutManager(mBaseContext, 5, RecyclerView.VERTICAL, false)
                rv_main_navi_items.adapter = mainNaviItemsAdapter
            }
        }
        // Sizes and pages the secondary menu by item count: up to five items use a dp_118 box and
        // 1 as the first layout argument, more use a dp_250 box and 2; for example 7 items give
        // dp_250 and HorizontalPageLayoutManager(2, 5).
        viewModel.subItems.observe(mBaseContext) {
            val recyclerViewSubItems = rv_sub_navi_items
            recyclerViewSubItems.run {
                visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                // return@run leaves only the run block, so the paging helper below is still
                // updated and reset to position 0 for an empty list.
                if (it.isEmpty()) return@run
                layoutParams.let { lp ->
                    lp.height = if (it.size > 5) resources.getDimensionPixelSize(R.dimen.dp_250) else resources.getDimensionPixelSize(R.dimen.dp_118)
                    layoutParams = lp
                }
                // A new layout manager is set on every emission because its first argument depends
                // on the item count.
                layoutManager = HorizontalPageLayoutManager(if (it.size > 5) 2 else 1, 5)
                if (subNaviItemsAdapter != null) subNaviItemsAdapter?.setList(it)
                else {
                    subNaviItemsAdapter = HomeChannelMenuAdapter(R.layout.item_home_other_menu).apply {
                        setSmallIcon(true)
                        data = it.toMutableList()
                        setOnItemClickListener { adapter, _, position ->
                            val data = adapter.data[position] as ChannelData
                            BuriedpointUtils.setClickPoint(data.id, data.channelName, "HomePage")
                            JumpUtils.switchChannel(mBaseContext, data)
                        }
                    }
                    adapter = subNaviItemsAdapter
                    // The paging helper is attached once, together with the adapter; later
                    // emissions only refresh it below.
                    pagingScrollHelper.setUpRecycleView(recyclerViewSubItems)
                    recyclerViewSubItems.isHorizontalScrollBarEnabled = true
                }
            }
            // Runs on every emission so the helper picks up the layout manager set above and
            // starts again from the first page.
            pagingScrollHelper.updateLayoutManger()
            pagingScrollHelper.scrollToPosition(0)
        }
        // The emitted value is a View visibility constant applied as it is, posted to the main
        // thread.
        viewModel.mapEntranceVisibility.observe(this) {
            ThreadUtils.runOnUiThread {
                ll_map_entrance.visibility = it
            }
        }
        // Fills up to four banners by list size: 1 item shows only left-top; 2 add right-top; 3
        // put it[2] at right-bottom and leave left-bottom hidden; 4 or more put it[2] at
        // left-bottom and it[3] at right-bottom. Items past the fourth are not shown. Each visible
        // banner keeps its ChannelData in the R.id.data tag read by the listeners from
        // initListener.
        viewModel.resources.observe(mBaseContext) {
            cl_resource.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            iv_resource_left_top.visibility = if (it.isEmpty()) View.GONE else {
                val channelData = it[0]
                iv_resource_left_top.setTag(R.id.data, channelData)
                Glide.with(mBaseContext)
                    .load(channelData.img)
                    .apply(RequestOptions().placeholder(R.drawable.shape_gray_ee_corners_4dp))
                    .into(iv_resource_left_top)
                View.VISIBLE
            }
            iv_resource_right_top.visibility = if (it.size > 1) {
                val channelData = it[1]
                iv_resource_right_top.setTag(R.id.data, channelData)
                Glide.with(mBaseContext)
                    .load(channelData.img)
                    .apply(RequestOptions().placeholder(R.drawable.shape_gray_ee_corners_4dp))
                    .into(iv_resource_right_top)
                View.VISIBLE
            } else View.GONE
            iv_resource_left_bottom.visibility = if (it.size > 3) {
                val channelData = it[2]
                iv_resource_left_bottom.setTag(R.id.data, channelData)
                Glide.with(mBaseContext)
                    .load(channelData.img)
                    .apply(RequestOptions().placeholder(R.drawable.shape_gray_ee_corners_4dp))
                    .into(iv_resource_left_bottom)
                View.VISIBLE
            } else View.GONE
            iv_resource_right_bottom.visibility = if (it.size > 2) {
                // With exactly three items the third fills this slot; with four or more it takes
                // the fourth.
                val channelData = it[if (it.size > 3) 3 else 2]
                iv_resource_right_bottom.setTag(R.id.data, channelData)
                Glide.with(mBaseContext)
                    .load(channelData.img)
                    .apply(RequestOptions().placeholder(R.drawable.shape_gray_ee_corners_4dp))
                    .into(iv_resource_right_bottom)
                View.VISIBLE
            } else View.GONE
        }
        // The first emission builds the adapter with load-more, child clicks and an empty view;
        // later emissions replace the list and scroll back to the top.
        viewModel.recommendData.observe(mBaseContext) {
            val hcmAdapter = recommendAdapter
            if (hcmAdapter != null) {
                mBaseContext.runOnUiThread {
                    hcmAdapter.setList(it)
                    rv_recommend_card_items.scrollToPosition(0)
                }
            } else {
                recommendAdapter = RecommendAdapter().apply {
                    // Hands the adapter the set of feed positions appointed in this session.
                    setAppointParams(appointedLivePositionSet)
                    // Lets the adapter hand back a view whose action needs login, so onEvent can
                    // replay it afterwards.
                    fragmentCallback = (object : RecommendAdapter.FragmentCallback {
                        override fun storeClickedView(view: View) {
                            this@EstateFragment.storedClickedView = view
                        }
                    })
                    loadMoreModule.run {
                        loadMoreView = CustomLoadMoreView()
                        // Requests the next page with true as the first argument; on the UI
                        // thread, success with end maps to loadMoreEnd, success without end to
                        // loadMoreComplete, and failure to loadMoreFail.
                        setOnLoadMoreListener {
                            viewModel.getRecommendData(true) { requestSuccess, endCallback ->
                                mBaseContext.runOnUiThread {
                                    val hcmA: RecommendAdapter? = recommendAdapter
                                    if (requestSuccess) {
                                        if (endCallback) {
                                            hcmA?.loadMoreModule?.loadMoreEnd()
                                        } else {
                                            hcmA?.loadMoreModule?.loadMoreComplete()
                                        }
                                    } else {
                                        hcmA?.loadMoreModule?.loadMoreFail()
                                    }
                                }
                            }
                        }
                    }
                    // Only these child views raise the child click listener below; the action
                    // taken depends on the item's itemType.
                    addChildClickViewIds(
                        R.id.mConstraintHouse, R.id.mConstraintVideo, R.id.cl_live_trailer,
                        R.id.cl_live, R.id.cl_market_weekly
                    )
                    setOnItemChildClickListener { adapter, view, position ->
                        val homeRecommendMultiData = adapter.getItem(position) as HomeRecommendMultiData
                        // Item types 1 to 4 and 6 to 8 are handled; any other type does nothing.
                        // Detail pages receive the house id, which is null when the nested data is
                        // missing.
                        when (homeRecommendMultiData.itemType) {
                            // 二手房
                            1 -> {
                                JumpUtils.jumpToPreOwnedHouseDetail(
                                    homeRecommendMultiData.recommendData?.basicsTradeHouseListVO?.houseId
                                )
                            }
                            // 出租房
                            2 -> {
                                JumpUtils.jumpToRentHouseDetail(
                                    homeRecommendMultiData.recommendData?.basicsRentHouseListVO?.houseId
                                )
                            }
                            // 新房
                            3 -> {
                                JumpUtils.jumpToNewHouseDetail(
                                    homeRecommendMultiData.recommendData?.basicsNewHouseListVO?.houseId
                                )
                            }
                            // 短视频
                            4 -> {
                                val id = homeRecommendMultiData.recommendData?.shortVideoInfoForSaasVO?.id ?: ""
                                JumpUtils.jumpToPlayVideoPage(id, null, null)
                            }
                            // 直播入口
                            6 -> {
                                // Entering a live room needs a logged-in user; otherwise the login
                                // page opens and, unlike type 7, nothing is stored for replay.
                                if (DataStoreUtil.getLoginInfo() != null) {
                                    homeRecommendMultiData.recommendData?.liveRoomForRecommendVO?.customerId?.let {
                                        JumpUtils.jumpToLivingRoom(it)
                                    }
                                } else {
                                    JumpUtils.jumpToLoginPage()
                                }
                            }
                            // 预约直播
                            7 -> {
                                homeRecommendMultiData.recommendData?.liveAppointForRecommendVO?.let {
                                    when {
                                        // Storing the clicked child view lets the LoginIn event
                                        // perform the same click after login, which runs this
                                        // check again.
                                        DataStoreUtil.getLoginInfo() == null -> {
                                            JumpUtils.jumpToLoginPage()
                                            storedClickedView = view
                                        }
                                        else -> {
                                            when {
                                                // A live counts as appointed if it was appointed in
                                                // this session (appointedLiveIds) or the server
                                                // marks it with isAppoint; then only a toast is
                                                // shown.
                                                appointedLiveIds.contains(it.appointId) || it.isAppoint == true -> {
                                                    ToastUtil.showToast(CombineToast.createToast(R.string.toast_appointed_live))
                                                }
                                                else -> {
                                                    // Listeners are attached only here, once; at confirm
                                                    // time they read the live, the item view and the
                                                    // position from tags instead of capturing them.
                                                    if (mJrDialog == null) {
                                                        mJrDialog = JrAlertDialog(mBaseContext)
                                                            .title(resources.getString(R.string.tip))
                                                            .message(resources.getString(R.string.ques_appoint_live))
                                                            .setOnCancelListener {
                                                                mJrDialog?.dismiss()
                                                            }
                                                            .setOnConfirmListener { confirmButton ->
                                                                confirmButton.getTag(R.id.data)?.let {
                                                                    when {
                                                                        // Only a LiveAppointForRecommendVO tag sends
                                                                        // subscribeLive; a failed request shows its message
                                                                        // as an error toast and leaves the dialog open.
                                                                        it is LiveAppointForRecommendVO -> {
                                                                            // 预约直播
                                                                            it.appointId?.let { appointId ->
                                                                                NetWorkHelper.instance().createApi(VideoApi::class.java)
                                                                                        .subscribeLive(appointId).runRx(
                                                                                    {
                                                                                        // On success the dialog closes, the item's
                                                                                        // cl_appoint_success badge is shown in place, and
                                                                                        // the appoint id and feed position are recorded so a
                                                                                        // later click on the same live only shows the
                                                                                        // appointed toast.
                                                                                        mJrDialog?.dismiss()
                                                                                        // 预约成功标识
                                                                                        confirmButton.getTag(R.id.view)?.let { view ->
                                                                                            if (view != null && view is ViewGroup) {
                                                                                                val constraintSuccess: ConstraintLayout =
                                                                                                    view.findViewById(R.id.cl_appoint_success)
                                                                                                constraintSuccess.visibility = View.VISIBLE
                                                                                            }
                                                                                        }
                                                                                        appointedLiveIds.add(appointId)
                                                                                        confirmButton.getTag(R.id.num)?.let { pos ->
                                                                                            when (pos) {
                                                                                                is Int -> {
                                                                                                    appointedLivePositionSet.add(pos)
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                ) { _, msg ->
                                                                                    ToastUtil.showToast(
                                                                                        CombineToast.createToast(msg, ToastType.ERROR)
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                        else -> Unit
                                                                    }
                                                                }
                                                            }
                                                    }
                                                    // The dialog is shared by all items, so on each
                                                    // click the current live, clicked child view and
                                                    // position are stored under the ids the confirm
                                                    // listener reads back with getTag.
                                                    mJrDialog?.saveDataForTag(R.id.data, it)
                                                    mJrDialog?.saveDataForTag(R.id.view, view)
                                                    mJrDialog?.saveDataForTag(R.id.num, position)
                                                    mJrDialog?.show()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // 城市周刊
                            8 -> {
                                // The mini program opens only when xcxId is present; path is added
                                // only when it is set, otherwise an empty map is passed.
                                val pathMap = HashMap<String, String>()
                                homeRecommendMultiData.marketWeekly?.path?.let {
                                    pathMap["path"] = it
                                }
                                homeRecommendMultiData.marketWeekly?.xcxId?.let {
                                    JumpUtils.jumpToAPPUniMini(mBaseContext, it, pathMap)
                                }
                            }
                        }
                    }
                    // The first list is set on the new adapter here; later emissions go through
                    // setList above.
                    data = it.toMutableList()
                }
                rv_recommend_card_items.run {
                    // Two-column staggered grid, so cards of different heights pack into columns.
                    layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    mBaseContext.runOnUiThread {
                        adapter = recommendAdapter
                    }
                }
                // create empty layout
                val emptyLayout = View.inflate(mBaseContext, R.layout.empty_layout_no_data, null).apply {
                    // Transparent background so the page background shows behind the empty view.
                    background = ColorDrawable(Color.TRANSPARENT)
                }
                recommendAdapter?.setEmptyView(emptyLayout)
            }
        }
        // Appends pages fetched by load-more; dropped if the adapter has not been created yet.
        viewModel.moreRecommendData.observe(mBaseContext) {
            if (recommendAdapter != null) mBaseContext.runOnUiThread {
                recommendAdapter?.addData(it)
            }
        }
        viewModel.marketWeekly.observe(mBaseContext) { marketWeekly ->
            val hcmAdapter = recommendAdapter
            if (hcmAdapter != null) {
                // The weekly card goes to the head of the feed and the list scrolls to show it.
                hcmAdapter.addData(0, marketWeekly)
                rv_recommend_card_items.scrollToPosition(0)
            }
        }
        // For a non-null city, asks whether to switch to it; confirming saves it as the current
        // city, templateType included, and posts the findHouseCardUpdate event. The popup ignores
        // outside touches and the back key, so the user must answer it.
        viewModel.differentLocationCity.observe(mBaseContext) {
            mBaseContext.runOnUiThread {
                if (it != null) {
                    val switchCityDialog = CenterTipDialog(
                        mBaseContext,
                        "您当前定位为" + it.shortName + "是否切换",
                        {
                            DataStoreUtil.saveCityData(
                                CityData(
                                    it.shortName, it.cityName, it.cityCode, it.latitude, it.longitude, it.templateType
                                )
                            )
                            ActionKeys.sendEventStrData("findHouseCardUpdate", "updateTopLive")
                        }
                    )
                    val popupView = XPopup.Builder(mBaseContext)
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .asCustom(switchCityDialog)
                    popupView.show()
                }
            }
        }
    }

    /**
     * Replays the stored click once: a RadioButton is first set pressed so it shows the press
     * state, then performClick runs its listener again; the reference is cleared in every case so
     * a later login does not replay it.
     */
    private fun onRefreshClickEventBeforeLogin() {
        storedClickedView?.let {
            if (it is RadioButton) {
                it.isPressed = true
            }
            it.performClick()
        }
        storedClickedView = null
    }

    /**
     * Unregisters in onDestroy, matching the register in initView.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getLayoutResId() = R.layout.fragment_estate
}
