/*
 * Shows one paged list of house listings inside a pull-to-refresh layout and fills it from the
 * house search API. The first onResume (or resetRefresh, or a login event) triggers onRefresh,
 * which resets the page to 1 and calls getListData, optionally after fetching a weekly-report row.
 * getListData builds the request from the fragment arguments and the host's filter map, and
 * handleHouseListData wraps each result in a typed HouseListBean row, adding empty, footer or
 * recommendation rows. EventBus events and child clicks change focus flags on rows already in the
 * adapter and redraw it, and page-3 loads of trade, rent or new-house lists may open a once-a-day
 * find-house dialog.
 */
package com.dorranor.ui.houselist

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.TimeUtils
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastDuration
import com.dorranor.data.model.ToastType
import com.dorranor.dialog.HeartFindHouseDialog
import com.dorranor.entity.HouseBean
import com.dorranor.entity.HouseBodyData
import com.dorranor.entity.HouseListBean
import com.dorranor.entity.HouseWeekReportData
import com.dorranor.entity.event.EventData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.AttentionApi
import com.dorranor.net.api.HeartHouseApi
import com.dorranor.net.api.HouseSearchApi
import com.dorranor.ui.search.HouseSearchResultListActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.HouseUtils
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.LoaderUtils
import com.dorranor.utils.RNDataStoreUtil
import com.dorranor.utils.ToastUtil
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.text.SimpleDateFormat
import kotlinx.android.synthetic.main.fragment_house_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * enableAutoRefresh turns pull-to-refresh on or off in onViewCreated, and decides whether
 * programmatic reloads also play the refresh spinner animation.
 */
class HouseListFragment(var enableAutoRefresh: Boolean = true) : BaseFragment(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Created in onViewCreated, so it is null before the view exists; every use goes through ?.
     * for that reason.
     */
    internal var listAdapter: HouseListAdapter? = null

    //翻页参数
    private var page = 1

    //当前筛选的条件
    private var currentFilterDataMap: Map<String, Any?>? = null
    /**
     * Only resultListActivity supplies this; getListData compares it with houseKind to choose
     * between estate-name search and full-text search.
     */
    private var currentHouseKind: Int = 0

    //是否是小区搜索栈来的
    private var isSearchIn: Boolean? = false
    /**
     * The nullable flags are read in onCreate with arguments?.getBoolean, so they are null when no
     * arguments bundle was given; the code compares them with true or false explicitly.
     */
    private var isEsSearch: Boolean? = false
    /**
     * When true, onRefresh loads the weekly report row before the list.
     */
    private var isNewTradeList: Boolean = false
    private var isFilter: Boolean? = false
    private var isSameEstate: Boolean? = false
    /**
     * A null value here counts as neither true nor false: with zero results it takes the else
     * branch (empty row with isFindEmptyData), and with 1 to 4 results no recommendations are
     * fetched.
     */
    private var isHideRecommend: Boolean? = false
    /**
     * Color resource applied once in onViewCreated, so setBackgroundColor must be called before
     * the view is created to have an effect.
     */
    private var houseCardBgColor = R.color.white

    /**
     * Each host reference is set in onAttach only when the context is of that type; the others
     * stay null and every call on them is a no-op.
     */
    private var resultListActivity: HouseSearchResultListActivity? = null
    private var houseListActivity: HouseListActivity? = null
    private var houseListNewActivity: HouseListNewActivity? = null
    private var houseRentListActivity: HouseRentListActivity? = null
    /**
     * Raw kind from the arguments (0 when missing); HouseUtils.getHouseType maps it to the request
     * type, while getListData also tests raw values 3, 6, 18, 21 and 34.
     */
    private var houseKind: Int = 0
    /**
     * Sent inside idNotInList for same-estate lists of kinds 6 and 21, so that house is left out
     * of the results.
     */
    private var filterHouseId: String? = ""
    /**
     * Passed to the adapter once in onViewCreated, so it must be set before the view is created.
     */
    private var isShowHouseAttention: Boolean = false
    private var searchEsText: String? = null
    private var searchEstateName: String? = null
    private var locationEstateId: String? = null


    /**
     * One-shot trigger for the reload in onResume; starts true so the first resume loads, and is
     * cleared after each reload.
     */
    private var isEnableRefresh: Boolean = true
    /**
     * Set in onAttach when the host implements the interface; told on every scroll whether the
     * list has scrolled past eight item heights.
     */
    private var scrollListener: OnListScrollListener? = null

    /**
     * Receives true while the scroll offset exceeds eight first-item heights and false otherwise,
     * on each scroll event.
     */
    interface OnListScrollListener {
        fun onScrollOver(isOver: Boolean)
    }

    /**
     * The checks are independent, so a context that matches several types fills each matching
     * field.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HouseSearchResultListActivity) {
            resultListActivity = context
        }

        if (context is HouseListActivity) {
            houseListActivity = context
        }

        if (context is HouseListNewActivity) {
            houseListNewActivity = context
        }

        if (context is HouseRentListActivity) {
            houseRentListActivity = context
        }

        if (context is OnListScrollListener) {
            scrollListener = context
        }
    }

    /**
     * Pairs with the register call in onCreate, so events keep arriving after the view is
     * destroyed until the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Bundle getters default to false, 0 or null when a key is missing; registering here, before
     * any view exists, is why actionEvent checks for a null view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSearchIn = arguments?.getBoolean("isSearchIn")
        isEsSearch = arguments?.getBoolean("isEsSearch")
        isFilter = arguments?.getBoolean("isFilter")
        isSameEstate = arguments?.getBoolean("isSameEstate")
        isHideRecommend = arguments?.getBoolean("isHideRecommend")
        filterHouseId = arguments?.getString("filterHouseId")
        houseKind = arguments?.getInt("houseKind") ?: 0
        searchEsText = arguments?.getString("searchEsText")
        searchEstateName = arguments?.getString("searchEstateName")
        locationEstateId = arguments?.getString("locationEstateId")
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_house_list, container, false)
    }

    /**
     * Load-more starts disabled and is enabled only once a response reports more pages; the loader
     * is visible and the empty layout stays showing until the first data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        refreshLayout.setEnableRefresh(enableAutoRefresh)
        refreshLayout.setEnableLoadMore(false)
        LoaderUtils.setViewVisible(mLoaderView, true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        listAdapter = HouseListAdapter()
        recyclerView.adapter = listAdapter
        // Raw houseKind 18 switches the adapter to the estate-row layout.
        if (houseKind == 18) {
            listAdapter?.setShowType("estateList")
        }
        listAdapter?.setIsShowAttention(isShowHouseAttention)

        // Handles three child ids; the attention actions send a logged-out user to the login page
        // instead of calling the API.
        listAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_attention_estate -> {
                    if (DataStoreUtil.hasToken()) {
                        // Assumes every adapter item is a HouseListBean; rows without a houseBean
                        // are ignored.
                        val house = adapter.getItem(position) as HouseListBean
                        val item = house.houseBean
                        item?.let { doEstateAttention(it) }
                    } else {
                        JumpUtils.jumpToLoginPage()
                    }
                }
                // Calls resetAllFilter on whichever host activities were captured in onAttach.
                R.id.mTextResetFilter -> {
                    houseListActivity?.resetAllFilter()
                    houseListNewActivity?.resetAllFilter()
                    houseRentListActivity?.resetAllFilter()
                    resultListActivity?.resetAllFilter()
                }
                // Toggles the new-house focus: a row already focused is unfollowed, otherwise
                // followed; the flag changes only after the request succeeds.
                R.id.img_attention_new_house -> {
                    if (DataStoreUtil.hasToken()) {
                        val houseListBean = adapter.getItem(position) as HouseListBean
                        val item = houseListBean.houseBean
                        item?.let {
                            if (item.focusNewHouse == true) {
                                cancelFocus(item)
                            } else {
                                focusHouse(item)
                            }
                        }
                    } else {
                        JumpUtils.jumpToLoginPage()
                    }
                }
            }
        }

        iv_empty_flag.setImageResource(R.mipmap.img_search_empty)
        tv_empty_hint.setText(context?.getString(R.string.search_result_empty_hint))
        // The list stays hidden behind the empty layout until handleHouseListData calls
        // switchListShow(true); a failed first load leaves it hidden.
        switchListShow(false)
        refreshLayout.setBackgroundResource(houseCardBgColor)
        ll_white_back.setBackgroundResource(houseCardBgColor)
        listAdapter?.setHouseCardBackgroundColor(houseCardBgColor)
        layout_empty_house_content.setBackgroundResource(houseCardBgColor)
    }

    /**
     * Sets up the scroll threshold: the first layout with a measured child stores that child's
     * height, and the scroll listener turns it into a pixel threshold on first use.
     */
    override fun initListener() {
        super.initListener()


        // Shared by both listeners' closures; 0 means the threshold is not known yet.
        var totalHeight = 0
        //记录第一个条目的高度，用于判断列表滚动距离
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A page whose view is gone (the pager dropped it) stops listening on the window.
                if (view == null) {
                    activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    return
                }
                // Waits until at least one child is laid out with a non-zero height before storing
                // it and detaching the listener.
                if (recyclerView.childCount > 0 && recyclerView.getChildAt(0).height > 0) {
                    // itemHeight joins the other keys, which onCreate reads again when the pager
                    // adds this fragment back.
                    arguments = (arguments ?: Bundle()).apply {
                        putInt("itemHeight", recyclerView.getChildAt(0).height)
                    }
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }

        })

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Computed lazily from the stored height; until that height exists the listener
                // returns without notifying scrollListener.
                if (totalHeight == 0) {
                    arguments?.let {
                        val itemHeight = it.getInt("itemHeight")
                        if (itemHeight <= 0) {
                            return
                        }
                        // For example a first item 300 px high gives a threshold of 2400 px of
                        // scrolled distance.
                        totalHeight = itemHeight * 8
                    }
                }

                // computeVerticalScrollOffset is the distance scrolled from the top, so scrolling
                // back above the threshold reports false again.
                if (recyclerView.computeVerticalScrollOffset() > totalHeight) {
                    scrollListener?.onScrollOver(true)
                } else {
                    scrollListener?.onScrollOver(false)
                }
            }
        })
    }

    /**
     * Records page-name tracking before super.onResume: the previous global page name becomes
     * prevPageName, and this page's name is stored globally and under LEAVEPAGENAME.
     */
    override fun onResume() {
        buriedpointPageName = HouseUtils.getBuriedpointPageName(houseKind)
        prevPageName = MainApplication.buriedpointPrevPageName
        MainApplication.buriedpointPrevPageName = buriedpointPageName
        RNDataStoreUtil.save("LEAVEPAGENAME", buriedpointPageName)
        super.onResume()
        // Reloads only when isEnableRefresh is set, so returning to the screen does not reload
        // unless resetRefresh or a login event asked for it.
        if (isEnableRefresh) {
            initFilterData()
            if (enableAutoRefresh) {
                // autoRefreshAnimationOnly only plays the spinner; the load itself comes from the
                // direct onRefresh call below.
                refreshLayout?.autoRefreshAnimationOnly()
            }
            recyclerView.scrollToPosition(0);
            onRefresh(refreshLayout)
            isEnableRefresh = false
        }
        //预防列表界面的下拉刷新是旋转的
        if (refreshLayout.isRefreshing) {
            refreshLayout.finishRefresh()
        }
        // A load-more still spinning on resume is stopped and its page increment undone, so the
        // next load-more asks for the same page again.
        if (refreshLayout.isLoading) {
            refreshLayout.finishLoadMore()
            page--
        }
    }



    /**
     * Runs on the main thread; handles a login for list type 18 and focus updates from other
     * screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(eventData: EventData) {
        // Uses the mapped house type, unlike onViewCreated, which tests raw houseKind 18.
        if (HouseUtils.getHouseType(houseKind) == 18 && eventData.action == "LoginIn") {
            if (view == null) {
                // With no view the reload is deferred to the next onResume through
                // isEnableRefresh.
                isEnableRefresh = true
                return
            }
            if (enableAutoRefresh) {
                refreshLayout?.autoRefreshAnimationOnly()
            }
            recyclerView.scrollToPosition(0)
            onRefresh(refreshLayout)
        } else if (eventData.action == "UpdateHouseList") {
            val data = eventData.data
            if (data != null) {
                // For houseType "3" the event's houseId is matched against row houseId and sets
                // focusNewHouse; for "4" it is matched against estateId and sets isFocus. Values
                // are compared as strings, "1" means focused, only the first matching row changes,
                // and no match returns.
                if (data["houseType"] != null && data["houseType"].toString() == "3") {
                    val isFocus = data["isFocus"].toString()
                    val houseId = data["houseId"].toString()
                    val houseListBean = listAdapter?.data?.firstOrNull {
                        it.houseBean?.houseId == houseId
                    } ?: return
                    houseListBean.houseBean?.focusNewHouse = isFocus == "1"
                    listAdapter?.notifyDataSetChanged()
                } else if (data["houseType"] != null && data["houseType"].toString() == "4") {
                    val isFocus = data["isFocus"].toString()
                    val houseId = data["houseId"].toString()
                    val houseListBean = listAdapter?.data?.firstOrNull {
                        it.houseBean?.estateId == houseId
                    } ?: return
                    houseListBean.houseBean?.isFocus = isFocus == "1"
                    listAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Makes the next onResume reload the list from page 1.
     */
    fun resetRefresh() {
        isEnableRefresh = true
    }

    /**
     * Must be called before onViewCreated, where the value is passed to the adapter.
     */
    fun setIsShowHouseAttention(isShow: Boolean) {
        this@HouseListFragment.isShowHouseAttention = isShow
    }

    fun setBackgroundColor(color: Int) {
        houseCardBgColor = color
    }

    /**
     * Must be set before a refresh for onRefresh to take the weekly-report path.
     */
    fun setIsNewTradeList(isNewTrade: Boolean) {
        isNewTradeList = isNewTrade
    }

    //初始化筛选的数据，一开始是空的
    private fun initFilterData() {
        // resultListActivity also supplies currentHouseKind; if the context matched both hosts,
        // houseListActivity's map is kept since it is assigned last. Other hosts leave the map
        // unchanged.
        resultListActivity?.let {
            currentFilterDataMap = it.filterDataMap
            currentHouseKind = it.getInitHouseKind()
        }
        houseListActivity?.let {
            currentFilterDataMap = it.filterDataMap
        }
    }

    /**
     * Replaces the filters, shows a loading toast with FOREVER duration and reloads page 1 from
     * the top.
     */
    fun filterHouseList(
            filterDataMap: Map<String, Any?>,

            ) {
        currentFilterDataMap = filterDataMap
        ToastUtil.showToast(
                CombineToast.createToast(
                        R.string.on_loading,
                        ToastType.LOADING,
                        ToastDuration.FOREVER,
                        Gravity.CENTER
                )
        )
        if (enableAutoRefresh) {
            refreshLayout?.autoRefreshAnimationOnly()
        }
        recyclerView.scrollToPosition(0);
        onRefresh(refreshLayout)
    }

    /**
     * Reloads page 1 from the top without the spinner animation or the loading toast.
     */
    fun refreshHouseList() {
        recyclerView.scrollToPosition(0);
        onRefresh(refreshLayout)
    }

    //获得new trade list中的数据
    private fun getHouseWeekReport() {
        val filter = HashMap<String, Any?>()
        // tradeAreaIdList present gives a trade report (areaId plus trade ids); only countryAreaId
        // gives an area report; with neither, or no filters, the filter stays empty.
        currentFilterDataMap.let { filterData ->
            if (filterData != null) {
                if (filterData.containsKey("tradeAreaIdList")) {
                    filter["type"] = "trade"
                    filter["areaId"] = filterData.get("countryAreaId").toString()
                    // Throws ClassCastException if tradeAreaIdList holds anything but an
                    // ArrayList.
                    filter["tradeIdList"] = filterData.get("tradeAreaIdList") as ArrayList<*>
                } else if (filterData.containsKey("countryAreaId")) {
                    filter["type"] = "area"
                    filter["areaId"] = filterData.get("countryAreaId").toString()
                }
            }
        }
        // Without report filters the list loads directly, clearing on page 1 as usual.
        if (filter.isEmpty()) {
            getListData()
            return
        }
        // On success the adapter is cleared here and a type-13 report row added, then
        // getListData(false) keeps that row on top by skipping its own clear; on failure the list
        // loads normally.
        runRx(
                NetWorkHelper.instance().createApi(HouseSearchApi::class.java)
                        .getHouseWeekReport(filter),
                { data: HouseWeekReportData? ->
                    listAdapter?.data?.clear()
                    data?.let {
                        val houseListBean = HouseListBean(13).apply {
                            weekReportData = data
                        }
                        listAdapter?.addData(houseListBean)
                    }
                    getListData(false)
                },
                { errorCode, errorMsg ->
                    getListData()
                })
    }

    /**
     * Later writes override earlier ones: filter entries overwrite the search text, then page,
     * size, type and isSubList overwrite any filter keys of the same name, and the isEsSearch
     * block runs last so its empty name fields win.
     */
    private fun getListData(enabledClearData: Boolean? = true) {
        val dataMap = HashMap<String, Any?>()
        val houseType = HouseUtils.getHouseType(houseKind)

        if (isFilter == true && houseKind == 18) {
            searchEstateName?.let {
                dataMap["text"] = it
            }
        }

        currentFilterDataMap?.let {
            for ((key, value) in it.entries) {
                dataMap[key] = value
            }
        }

        // Kind 3 defaults featureList to [10] only when the filters do not already set it.
        if (houseKind == 3 && !dataMap.containsKey("featureList")) {
            dataMap["featureList"] = arrayListOf(10)
        }
        dataMap["page"] = page
        dataMap["size"] = 10
        // Kind 34 is sent as its raw value; all other kinds send the mapped house type.
        dataMap["type"] = if (houseKind == 34) houseKind else houseType
        dataMap["isSubList"] = true

        if (houseKind == 6 || houseKind == 21) {
            locationEstateId?.let {
                dataMap["estateId"] = it
            }
            if (isSameEstate == true) {
                dataMap["isSameEstate"] = true
                // A null filterHouseId is sent as an empty string inside the list.
                dataMap["idNotInList"] = arrayListOf(filterHouseId ?: "")
            }
        }
        searchEstateName?.let {
            dataMap["name"] = it
        }

        // When the search host's initial kind equals this list's kind, the request searches by
        // estate name and id; otherwise it becomes a full-text search with name fields blanked.
        if (isSearchIn == true) {
            if (currentHouseKind == houseKind) {
                searchEstateName?.let {
                    dataMap["searchEstateName"] = it
                }
                locationEstateId?.let {
                    dataMap["estateId"] = it
                }
            } else {
                searchEstateName?.let {
                    dataMap["searchEsText"] = it
                }
                dataMap["isEsSearch"] = true
                dataMap["name"] = ""
                dataMap["searchEstateName"] = ""
            }
        }


        if (isEsSearch == true) {
            searchEsText?.let {
                dataMap["searchEsText"] = it

            }
            dataMap["isEsSearch"] = true
            dataMap["name"] = ""
            dataMap["searchEstateName"] = ""

        }
        // The loader is shown only for page 1, so load-more uses the footer spinner alone.
        if (page == 1) {
            LoaderUtils.setViewVisible(mLoaderView, true)
        }
        runRx(
                NetWorkHelper.instance().createApi(HouseSearchApi::class.java)
                        .getHouseList(dataMap),
                { data: HouseBodyData? ->
                    houseRentListActivity?.finishRefresh()
                    LoaderUtils.setViewVisible(mLoaderView, false)
                    data?.let {
                        // Only page 1 shows the result-count toast; zero records shows a fixed
                        // not-found message instead.
                        if (page == 1) {
                            if (data.totalRecords == 0) {
                                ToastUtil.showToast(
                                        CombineToast.createToast(
                                                "该城市未找到房源", ToastType.TRUE
                                        )
                                )
                            } else {
                                ToastUtil.showToast(
                                        CombineToast.createToast(
                                                resources.getString(
                                                        R.string.search_house_result,
                                                        data.totalRecords
                                                ),
                                                ToastType.TRUE
                                        )
                                )
                            }
                        }

                        // Maps house type to row item type (1→0, 2→1, 3→2, 18→12, others→0); types
                        // 1 to 3 also run the page-3 find-house dialog check.
                        val itemType = when (houseType) {
                            1 -> {
                                dealWithHeartHouseDialog(houseType)
                                0
                            }
                            2 -> {
                                dealWithHeartHouseDialog(houseType)
                                1
                            }
                            3 -> {
                                dealWithHeartHouseDialog(houseType)
                                2
                            }
                            18 -> {
                                12
                            }
                            else -> {
                                0
                            }
                        }
                        handleHouseListData(data, itemType, enabledClearData)
                    }
                }, { errorCode: Int?, errorMsg: String? ->
            if (page > 1) {
                page--
            }
            LoaderUtils.setViewVisible(mLoaderView, false)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            houseRentListActivity?.finishRefresh()
        })
    }

    /**
     * Wraps each result in a row of itemType, clears the adapter on page 1 unless told not to, and
     * enables load-more from the server's totalPages and page.
     */
    private fun handleHouseListData(
            houseBodyData: HouseBodyData, itemType: Int, enabledClearData: Boolean? = true
    ) {
        val houseList = ArrayList<HouseListBean>()
        houseBodyData.data.forEach {
            val houseListBean = HouseListBean(itemType).apply {
                houseBean = it
            }
            houseList.add(houseListBean)
        }
        if (page == 1 && enabledClearData == true) {
            listAdapter?.data?.clear()//清空数据
        }
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        refreshLayout.setEnableLoadMore(houseBodyData.totalPages > houseBodyData.page)
        // Trailing rows by case: zero records on page 1 gives an empty-state row; 1 to 4 records
        // on page 1 fetches recommendations; otherwise the last page gets a type-4 footer, for
        // example page 3 of 3 with 25 records.
        if (page == 1 && houseBodyData.totalRecords == 0) {
            if (isHideRecommend == false) {
                houseList.add(
                    HouseListBean(if (currentFilterDataMap.isNullOrEmpty()) 8 else 15)
                )
                getRecommendListData()
            } else {
                // Same filter test, with 14 instead of 8, and the row is flagged as an empty
                // result.
                val houseBean = HouseListBean(if (currentFilterDataMap.isNullOrEmpty()) 14 else 15)
                houseBean.isFindEmptyData = true
                houseList.add(houseBean)
            }
        } else if (page == 1 && houseBodyData.totalRecords < 5) {
            if(isHideRecommend == false) {
                getRecommendListData()
            }
        } else if (houseBodyData.totalPages <= houseBodyData.page && houseBodyData.totalRecords > 4) {
            houseList.add(HouseListBean(4))
        }
        // Appends rather than replaces; recommendations fetched above arrive later and are
        // appended after these rows.
        listAdapter?.addData(houseList)
        switchListShow(true)
    }


    private fun switchListShow(showList: Boolean) {
        recyclerView.visibility = if (showList) View.VISIBLE else View.GONE
        layout_empty_house_content.visibility = if (showList) View.GONE else View.VISIBLE
    }

    /**
     * Every refresh starts again from page 1; the weekly-report path clears the adapter itself
     * before loading the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1

        if (isNewTradeList) {
            getHouseWeekReport()
        } else {
            getListData()
        }
    }

    /**
     * Raised before the request; getListData's failure callback lowers it again.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        getListData()
    }

    /**
     * Fetches page 1 of ten recommended houses with no filters; type is 22 by default, 23 for
     * trade, 24 for rent and 25 for estates, and new houses (type 3) keep 22.
     */
    private fun getRecommendListData() {
        val houseType = HouseUtils.getHouseType(houseKind)
        var type = 22
        val itemType = when (houseType) {
            1 -> {
                type = 23
                0
            }
            2 -> {
                type = 24
                1
            }
            3 -> {
                2
            }
            18 -> {
                type = 25
                12
            }
            else -> {
                0
            }
        }
        val dataMap = HashMap<String, Any>()
        dataMap["page"] = 1
        dataMap["size"] = 10
        dataMap["type"] = type
        dataMap["isSubList"] = true
        // Estate recommendations are ordered by saleNumber with sorting "0".
        if (houseType == 18) {
            val orderJson = JSONObject()
            orderJson["type"] = "saleNumber"
            orderJson["sorting"] = "0"
            dataMap["orderBy"] = orderJson
        }
        // No failure callback is given, so a failed request adds no recommendation rows.
        runRx(
                NetWorkHelper.instance().createApi(HouseSearchApi::class.java)
                        .getHouseList(dataMap),
                { data: HouseBodyData? ->
                    data?.let {
                        handlerRecommendListData(data, itemType)
                    }
                })
    }

    /**
     * Toggles the estate follow state; a null estateId is sent as an empty string, and the toast
     * text is chosen from the state before the flip.
     */
    private fun doEstateAttention(houseBean: HouseBean) {
        runRx(
            NetWorkHelper.instance().createApi(HouseSearchApi::class.java)
                .doAttentionEstateAction(houseBean.estateId ?: ""),
            { data: Any? ->
                ToastUtil.showToast(
                    CombineToast.createToast(
                        if (houseBean.isFocus == true) R.string.unfollow else R.string.focus_on_success,
                        if (houseBean.isFocus == true) ToastType.NORMAL else ToastType.SUCCESS
                    )
                )
                houseBean.apply {
                    isFocus = houseBean.isFocus != true
                }
                listAdapter?.notifyDataSetChanged()
            })
    }

    /**
     * Adds a type-9 header row only when there are recommendations, then one row per house marked
     * isRecommendHouse.
     */
    private fun handlerRecommendListData(houseBodyData: HouseBodyData, itemType: Int) {
        val houseList = ArrayList<HouseListBean>()
        if (houseBodyData.totalRecords > 0) {
            houseList.add(HouseListBean(9))
        }
        houseBodyData.data.forEach {
            val houseListBean = HouseListBean(itemType).apply {
                it.isRecommendHouse = true
                houseBean = it
            }
            houseList.add(houseListBean)
        }
        listAdapter?.addData(houseList)
    }

    //翻到第3页时判断是否需要弹出找房弹框
    private fun dealWithHeartHouseDialog(houseType: Int) {
        // Called from getListData's success only for house types 1 to 3, so the check runs when
        // page 3 arrives. Logged-in users have their follow list checked first; logged-out users
        // go straight to the daily check.
        if (page == 3) {
            if (DataStoreUtil.hasToken()) {
                //查询关注列表，有数据就不显示弹框
                when (houseType) {
                    1 -> {
                        getTradeHouseListData(houseType)
                    }
                    2 -> {
                        getRentHouseListData(houseType)
                    }
                    3 -> {
                        getNewHouseListData(houseType)
                    }
                }
            } else {
                saveHeartHouseStore(houseType)
            }
        }
    }

    /**
     * The stored value holds three comma-separated yyyy-MM-dd dates: slot 0 for type 1, slot 1 for
     * type 2 and slot 2 for any other type. The dialog opens only when this type's slot is not
     * today, and the slot is then set to today, so it opens at most once a day per slot.
     */
    private fun saveHeartHouseStore(houseType: Int) {
        val heartFindHouseStore = DataStoreUtil.getHeartFindHouseDialog()
        val now = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))

        // A store with fewer than two commas throws on indexing; strings written by this method
        // always have three slots. For example ",,T" with T today and houseType 1 becomes "T,,T"
        // and the dialog opens.
        heartFindHouseStore?.takeIf { it.isNotEmpty() }?.let {
            val heartFindHouseList = it.split(",")
            val dateStr = when (houseType) {
                1 -> {
                    heartFindHouseList[0]
                }
                2 -> {
                    heartFindHouseList[1]
                }
                else -> {
                    heartFindHouseList[2]
                }
            }

            if (dateStr != now) {
                val newHeartFindHouseStr = when (houseType) {
                    1 -> {
                        "$now,${heartFindHouseList[1]},${heartFindHouseList[2]}"
                    }
                    2 -> {
                        "${heartFindHouseList[0]},$now,${heartFindHouseList[2]}"
                    }
                    else -> {
                        "${heartFindHouseList[0]},${heartFindHouseList[1]},$now"
                    }
                }
                DataStoreUtil.saveHeartFindHouseDialog(newHeartFindHouseStr)
                showHeartHouseFindDialog(houseType)
            }
        } ?: run {
            val newHeartFindHouseStore = when (houseType) {
                1 -> {
                    "$now,,"
                }
                2 -> {
                    ",$now,"
                }
                else -> {
                    ",,$now"
                }
            }
            DataStoreUtil.saveHeartFindHouseDialog(newHeartFindHouseStore)
            showHeartHouseFindDialog(houseType)
        }
    }

    /**
     * The dialog cannot be closed by touching outside it.
     */
    private fun showHeartHouseFindDialog(houseType: Int) {
        XPopup.Builder(mBaseContext).dismissOnTouchOutside(false)
            .asCustom(HeartFindHouseDialog(mBaseContext, houseType)).show()
    }

    //这个方法在第3页的时候调用，用来判断UserId是否有二手房关注的标签信息，如没有则定时让房客弹出弹框
    private fun getTradeHouseListData(houseType: Int) {
        // Does nothing without saved login info; a null response or zero followed listings leads
        // to the daily dialog check, and any follows suppress it.
        DataStoreUtil.getLoginInfo()?.let {
            val dataMap = HashMap<String, Any>()
            dataMap["customerId"] = it.details.id
            dataMap["page"] = 1
            dataMap["size"] = 10
            runRx(
                NetWorkHelper.instance().createApi(AttentionApi::class.java)
                    .getAttentionTradeHouseList(dataMap),
                { data: HouseBodyData? ->
                    data?.let {
                        if (data.totalRecords == 0) {
                            saveHeartHouseStore(houseType)
                        }
                    } ?: saveHeartHouseStore(houseType)
                })
        }
    }

    /**
     * Same flow as the trade check, using the followed new-house list.
     */
    private fun getNewHouseListData(houseType: Int) {
        DataStoreUtil.getLoginInfo()?.let {
            val dataMap = HashMap<String, Any>()
            dataMap["customerId"] = it.details.id
            dataMap["page"] = 1
            dataMap["size"] = 10
            runRx(
                NetWorkHelper.instance().createApi(AttentionApi::class.java)
                    .getAttentionNewHouseList(dataMap),
                { data: HouseBodyData? ->
                    data?.let {
                        if (data.totalRecords == 0) {
                            saveHeartHouseStore(houseType)
                        }
                    } ?: saveHeartHouseStore(houseType)
                })
        }
    }

    /**
     * Same flow as the trade check, using the followed rental list.
     */
    private fun getRentHouseListData(houseType: Int) {
        DataStoreUtil.getLoginInfo()?.let {
            val dataMap = HashMap<String, Any>()
            dataMap["customerId"] = it.details.id
            dataMap["page"] = 1
            dataMap["size"] = 10
            runRx(
                NetWorkHelper.instance().createApi(AttentionApi::class.java)
                    .getAttentionRentHouseList(dataMap),
                { data: HouseBodyData? ->
                    data?.let {
                        if (data.totalRecords == 0) {
                            saveHeartHouseStore(houseType)
                        }
                    } ?: saveHeartHouseStore(houseType)
                })
        }
    }

    /**
     * Sends the mapped house type and house id (empty string when null); focusNewHouse is set only
     * after the request succeeds, then the whole adapter redraws.
     */
    private fun focusHouse(houseBean: HouseBean) {
        val houseType = HouseUtils.getHouseType(houseKind)
        val dataMap = HashMap<String, Any>()
        dataMap["houseType"] = houseType
        dataMap["houseId"] = houseBean.houseId ?: ""
        runRx(
            NetWorkHelper.instance().createApi(HeartHouseApi::class.java)
                .focusHouse(dataMap),
            { data: Any? ->
                houseBean.apply {
                    focusNewHouse = true
                }
                ToastUtil.showToast(
                    CombineToast.createToast(
                        R.string.focus_on_success,
                        ToastType.SUCCESS
                    )
                )
                listAdapter?.notifyDataSetChanged()
            })
    }

    /**
     * Mirrors focusHouse: clears focusNewHouse only on success and shows a plain unfollow toast.
     */
    private fun cancelFocus(houseBean: HouseBean) {
        val houseType = HouseUtils.getHouseType(houseKind)
        val dataMap = HashMap<String, Any>()
        dataMap["houseType"] = houseType
        dataMap["houseId"] = houseBean.houseId ?: ""

        runRx(
            NetWorkHelper.instance().createApi(HeartHouseApi::class.java)
                .cancelFocus(dataMap),
            { data: Any? ->
                houseBean.apply {
                    focusNewHouse = false
                }
                ToastUtil.showToast(
                    CombineToast.createToast(R.string.unfollow)
                )
                listAdapter?.notifyDataSetChanged()
            })
    }


}
