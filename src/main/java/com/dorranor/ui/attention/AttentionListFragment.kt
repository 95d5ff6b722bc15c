/*
 * Loads the houses that the attention endpoints return for the logged-in customer and shows them
 * in one paged list, chosen by houseKind. onViewCreated sets up the adapter, its click routing and
 * the empty state. onResume, updateDataList and pull-to-refresh all go through onRefresh, which
 * resets page to 1. onRefreshList then calls one of four fetchers, and each successful response
 * reaches handleHouseListData. When the response has zero records, the list is instead filled by
 * getRecommendListData and handlerRecommendListData. page, findHouseCardData and listAdapter are
 * shared by these steps and change with every request and response.
 */
package com.dorranor.ui.attention

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ColorUtils
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.data.model.LoggedInUser
import com.dorranor.entity.HouseBodyData
import com.dorranor.entity.HouseListBean
import com.dorranor.entity.home.FindHouseDetailData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.AttentionApi
import com.dorranor.net.api.HouseSearchApi
import com.dorranor.ui.houselist.HouseListActivity
import com.dorranor.ui.houselist.HouseListAdapter
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.HouseUtils
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.LoaderUtils
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_house_list.*

/**
 * 房源列表
 */
class AttentionListFragment(
    var houseKind: Int,
    var showType: String? = ""
) : BaseFragment(), OnRefreshListener, OnLoadMoreListener {

    // Cached so that when the view is recreated, onCreateView returns the same inflated tree
    // instead of inflating the layout again.
    private var rootView: View? = null

    // One-based page of the current request. onRefresh resets it to 1, onLoadMore increments it,
    // and a failed request steps it back unless it is already 1.
    private var page = 1

    private var listAdapter: HouseListAdapter? = null

    // Read once in onViewCreated. While it is null, all four fetchers skip their request, so the
    // list stays on the empty layout.
    private var loggedInUser: LoggedInUser? = null

    // Re-read from DataStoreUtil on every onRefreshList. A non-null value becomes a type-6 card at
    // the top of the list; null becomes a type-5 item instead.
    private var findHouseCardData: FindHouseDetailData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_house_list, container, false)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loader stays visible until a fetcher's success or failure callback hides it.
        LoaderUtils.setViewVisible(mLoaderView, true)

        refreshLayout.apply {
            setOnRefreshListener(this@AttentionListFragment)
            setOnLoadMoreListener(this@AttentionListFragment)
            // Load-more stays off until handleHouseListData sees that more pages exist.
            setEnableLoadMore(false)
        }

        loggedInUser = DataStoreUtil.getLoginInfo()

        recyclerView.layoutManager = TryLinearLayoutManager(context)
        listAdapter = HouseListAdapter()
        recyclerView.adapter = listAdapter
        // A null showType is passed to the adapter as an empty string.
        listAdapter?.setShowType(showType ?: "")
        listAdapter?.setHouseKind(houseKind)

        iv_empty_flag.setImageResource(R.mipmap.img_no_attention)

        if (houseKind == 18) {
            refreshLayout.apply {
                // For houseKind 18, the refresh layout and loader are pushed down by the dp_176
                // dimension. The cast requires both views to sit in a FrameLayout.
                val params = layoutParams as FrameLayout.LayoutParams
                params.topMargin = this@AttentionListFragment.resources.getDimensionPixelSize(R.dimen.dp_176)
                layoutParams = params
            }

            mLoaderView.apply {
                val params = layoutParams as FrameLayout.LayoutParams
                params.topMargin = this@AttentionListFragment.resources.getDimensionPixelSize(R.dimen.dp_176)
                layoutParams = params
            }
        }

        listAdapter?.setOnItemChildClickListener { adapter, childView, position ->
            when (childView.id) {
                R.id.layout_mine_find_house_card -> {
                    JumpUtils.jumpRNPage("FindTab", null)
                }
                R.id.layout_find_house_card, R.id.btn_go_house_card_alter -> {
                    JumpUtils.jumpRNPage("FindHouse", null)
                }
                R.id.mLinearAll -> { // 房源
                    // Opens the house list for this item's estate, with houseKind "21" when the
                    // card shows rentals (rentStatus true) and "6" otherwise.
                    val houseListBean = adapter.data[position] as HouseListBean
                    val bundle = Bundle()

                    if (houseListBean.houseBean?.rentStatus == true) {
                        bundle.putString("houseKind", "21")
                    } else {
                        bundle.putString("houseKind", "6")
                    }

                    bundle.putString("houseName", houseListBean.houseBean?.houseNewName)
                    bundle.putString("locationEstateId", houseListBean.houseBean?.estateId)

                    JumpUtils.jumpNativePage(HouseListActivity::class.java as Class<Activity>, bundle)
                }
                R.id.mLinearHouseOne, R.id.mLinearHouseTwo, R.id.mLinearHouseThree -> {
                    val houseListBean = adapter.data[position] as HouseListBean
                    // Maps the three preview slots to list indexes 0, 1 and 2. The current
                    // rentStatus decides whether the index reads the rent list or the trade list.
                    val index = when (childView.id) {
                        R.id.mLinearHouseOne -> 0
                        R.id.mLinearHouseTwo -> 1
                        else -> 2
                    }
                    if (houseListBean.houseBean?.rentStatus == true) {
                        val houseId =
                            houseListBean.houseBean?.rentHouseVOList?.get(index)?.houseId ?: ""
                        JumpUtils.jumpToRentHouseDetail(houseId)
                    } else {
                        val houseId =
                            houseListBean.houseBean?.tradeHouseList?.get(index)?.houseId ?: ""
                        JumpUtils.jumpToPreOwnedHouseDetail(houseId)
                    }
                }
                R.id.mLinearSale -> { // 市面上在售
                    val houseListBean = adapter.data[position] as HouseListBean
                    val platformSaleNumber = houseListBean.houseBean?.platformSaleNumber ?: 0
                    // The sale/rent switch only works when both counts are at least 3. For
                    // example, sale 5 and rent 2 returns here without a change.
                    if (platformSaleNumber < 3) return@setOnItemChildClickListener
                    val platformRentNumber = houseListBean.houseBean?.platformRentNumber ?: 0
                    if (platformRentNumber < 3) return@setOnItemChildClickListener
                    var rentStatus = houseListBean.houseBean?.rentStatus ?: false
                    if (rentStatus && childView.id == R.id.mLinearRent) return@setOnItemChildClickListener // 切换后再点击一次

                    // A sale click while already showing sale (rentStatus false) is ignored. From
                    // rentStatus true, the flow falls through and flips to false.
                    if (!rentStatus && (childView.id == R.id.mLinearSale)) return@setOnItemChildClickListener // 再次点击

                    rentStatus = !rentStatus
                    // The flag is stored on the bean so the adapter rebinds this row from it on
                    // notifyItemChanged.
                    houseListBean.houseBean?.rentStatus = rentStatus
                    listAdapter?.notifyItemChanged(position)
                }
                R.id.mLinearRent -> {
                    val houseListBean = adapter.data[position] as HouseListBean
                    val platformSaleNumber = houseListBean.houseBean?.platformSaleNumber ?: 0
                    if (platformSaleNumber < 3) return@setOnItemChildClickListener
                    val platformRentNumber = houseListBean.houseBean?.platformRentNumber ?: 0
                    if (platformRentNumber < 3) return@setOnItemChildClickListener
                    val rentStatus = houseListBean.houseBean?.rentStatus ?: false
                    // A rent click while already showing rent is ignored; from false, the flag
                    // flips to true below.
                    if (rentStatus && (childView.id == R.id.mLinearRent)) return@setOnItemChildClickListener // 切换后再点击一次

                    if (!rentStatus && (childView.id == R.id.mLinearSale)) return@setOnItemChildClickListener // 再次点击

                    houseListBean.houseBean?.rentStatus = !rentStatus
                    listAdapter?.notifyItemChanged(position)
                }
                R.id.btn_go_house_list -> { // 推荐房源
                    val bundle = Bundle()
                    // Opens the house list with this fragment's own houseKind, not the item's.
                    bundle.putString("houseKind", houseKind.toString())
                    JumpUtils.jumpNativePage(HouseListActivity::class.java as Class<Activity>, bundle)
                }
            }
        }

        // The empty layout is shown first; switchListShow(true) is called only after data has been
        // added.
        switchListShow(false)
    }

    override fun onResume() {
        super.onResume()

        val parentFragment = this.parentFragment
        // Auto-refresh on resume needs three things: the parent is AttentionFragment, its tab is
        // current, and a token exists.
        if (parentFragment is AttentionFragment
            && parentFragment.isCurrentSelected()
            && DataStoreUtil.hasToken()
        ) {
            onRefresh(refreshLayout)
        }

        // Stops any refresh or load-more spinner left running from before the pause.
        if (refreshLayout.isRefreshing) refreshLayout.finishRefresh()
        if (refreshLayout.isLoading) refreshLayout.finishLoadMore()
    }

    private fun switchListShow(showList: Boolean) {
        recyclerView.visibility = if (showList) View.VISIBLE else View.GONE
        layout_empty_house_content.visibility = if (showList) View.GONE else View.VISIBLE
    }

    /**
     * 刷新
     */
    fun updateDataList() {
        onRefresh(refreshLayout)
    }

    // Only houseKind 0, 1, 2 and 18 start a request. Any other value leaves the list unchanged.
    private fun onRefreshList() {
        findHouseCardData = DataStoreUtil.getFindHouseCardData()
        when (houseKind) {
            0 -> { // 二手房
                getTradeHouseListData()
            }
            1 -> { // 租房
                getLeaseHouseListData()
            }
            2 -> { // 新房
                getNewHouseListData()
            }
            18 -> { // 楼盘
                getEstateHouseListData()
            }
        }
    }

    /**
     * 获取二手房列表
     */
    private fun getTradeHouseListData() {
        loggedInUser?.let {
            // Each attention request sends the customer id, the current page and a fixed page size
            // of 10.
            val params = HashMap<String, Any>().apply {
                put("customerId", it.details.id)
                put("page", page)
                put("size", 10)
            }

            NetWorkHelper.instance().createApi(AttentionApi::class.java)
                .getAttentionTradeHouseList(params).runRx(
                onSuccess = { houseBodyData ->
                    LoaderUtils.setViewVisible(mLoaderView, false)
                    houseBodyData?.let { handleHouseListData(it, 7) }
                },
                onFailure = { _, _ ->
                    if (page > 1) page--
                    LoaderUtils.setViewVisible(mLoaderView, false)
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }
            )
        }
    }

    /**
     * 租房信息
     */
    private fun getLeaseHouseListData() {
        loggedInUser?.let {
            // Same request shape and callbacks as the trade fetch, sent to the rent endpoint.
            val params = HashMap<String, Any>().apply {
                put("customerId", it.details.id)
                put("page", page)
                put("size", 10)
            }

            NetWorkHelper.instance().createApi(AttentionApi::class.java)
                .getAttentionRentHouseList(params).runRx(
                onSuccess = { houseBodyData ->
                    LoaderUtils.setViewVisible(mLoaderView, false)
                    houseBodyData?.let { handleHouseListData(it, 7) }
                },
                onFailure = { _, _ ->
                    if (page > 1) page--
                    LoaderUtils.setViewVisible(mLoaderView, false)
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }
            )
        }
    }

    /**
     * 新房信息
     */
    private fun getNewHouseListData() {
        loggedInUser?.let {
            // Same request shape and callbacks as the trade fetch, sent to the new-house endpoint.
            val params = HashMap<String, Any>().apply {
                put("customerId", it.details.id)
                put("page", page)
                put("size", 10)
            }

            NetWorkHelper.instance().createApi(AttentionApi::class.java)
                .getAttentionNewHouseList(params).runRx(
                onSuccess = { houseBodyData ->
                    LoaderUtils.setViewVisible(mLoaderView, false)
                    houseBodyData?.let { handleHouseListData(it, 7) }
                },
                onFailure = { _, _ ->
                    if (page > 1) page--
                    LoaderUtils.setViewVisible(mLoaderView, false)
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }
            )
        }
    }

    /**
     * 获取楼盘列表
     */
    private fun getEstateHouseListData() {
        loggedInUser?.let {
            val params = HashMap<String, Any>().apply {
                put("customerId", it.details.id)
                put("page", page)
                put("size", 10)
            }

            NetWorkHelper.instance().createApi(AttentionApi::class.java)
                .getAttentionEstateList(params).runRx(
                onSuccess = { houseBodyData ->
                    LoaderUtils.setViewVisible(mLoaderView, false)

                    houseBodyData?.let {
                        // The backing view turns F8F8F8 when estates exist and white when there
                        // are none, before the list or recommendations fill in.
                        ll_white_back.setBackgroundColor(
                            ColorUtils.getColor(
                                if (it.totalRecords > 0)
                                    R.color.colorF8F8F8
                                else R.color.white
                            )
                        )
                        // Estates use item type 3; the other three kinds use item type 7.
                        handleHouseListData(it, 3)
                    }
                },
                onFailure = { _, _ ->
                    if (page > 1) page--
                    LoaderUtils.setViewVisible(mLoaderView, false)
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }
            )
        }
    }

    private fun handleHouseListData(houseBodyData: HouseBodyData, itemType: Int) {
        val houseList = mutableListOf<HouseListBean>()

        if (page == 1) {
            // On the first page, the adapter is told about the removal and its data is cleared, so
            // a refresh replaces the list rather than appending to it.
            listAdapter?.notifyItemRangeRemoved(0, listAdapter?.itemCount ?: 0)
            listAdapter?.data?.clear()
        }

        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()

        // Example: totalPages 3 with page 2 gives true and load-more stays on; with page 3 it
        // gives false and load-more turns off.
        val hasMore = houseBodyData.totalPages > houseBodyData.page
        refreshLayout.setEnableLoadMore(hasMore)

        // With zero records, no items are added here. Whatever getRecommendListData later adds
        // follows the already-cleared page-1 list.
        if (houseBodyData.totalRecords == 0) { // 无数据时显示推荐列表
            getRecommendListData()
        } else {
            // The find-house card, or the create item, is added only on the first page, so it
            // appears once at the top.
            if (page == 1) {
                if (findHouseCardData != null) {
                    // 找房卡片
                    val findHouseBean = HouseListBean(6).apply {
                        houseCardData = findHouseCardData
                    }
                    houseList.add(findHouseBean)
                } else {
                    // 去创建
                    houseList.add(HouseListBean(5))
                }
            }

            houseBodyData.data.forEach {
                val houseListBean = HouseListBean(itemType)
                houseListBean.houseBean = it
                houseList.add(houseListBean)
            }

            // The type-11 end marker is appended once the last page has arrived.
            if (!hasMore && houseBodyData.totalRecords > 0) { // 加载最后一页
                houseList.add(HouseListBean(11))
            }

            // addData appends, so each later page extends the list below the earlier pages.
            listAdapter?.addData(houseList)

            switchListShow(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        onRefreshList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before fetching; a failed fetch undoes this step.
        page++
        onRefreshList()
    }

    private fun getRecommendListData() {
        // Defaults are request type 22 and view type 0 when the house type matches none of the
        // cases. For example, kind type 2 maps to request type 2 and view type 1.
        var itemType = 22
        var viewType = 0
        val kindType = HouseUtils.getHouseType(houseKind)
        when (kindType) {
            1 -> {
                itemType = 1
                viewType = 0
            }
            2 -> {
                itemType = 2
                viewType = 1
            }
            3 -> {
                itemType = 3
                viewType = 2
            }
            18 -> {
                itemType = 25
                viewType = 12
            }
        }

        val params = HashMap<String, Any>().apply {
            // Always asks for the first 5 results of the mapped type. Kind type 18 also sends an
            // orderBy on hotNumber with sorting 0.
            put("page", 1)
            put("size", 5)
            put("type", itemType)
            put("isSubList", true)
            if (kindType == 18) {
                val orderBy = JsonObject()
                orderBy.addProperty("type", "hotNumber")
                orderBy.addProperty("sorting", 0)
                put("orderBy", orderBy)
            }
        }

        // Only success is handled. On failure, the empty layout from switchListShow(false) stays
        // visible.
        NetWorkHelper.instance().createApi(HouseSearchApi::class.java)
                .getHouseList(params).runRx(
            onSuccess = {
                it?.let { handlerRecommendListData(it, viewType, kindType) }
            }
        )
    }

    // The itemType parameter receives the view type chosen in getRecommendListData, not the
    // request type.
    private fun handlerRecommendListData(
        houseBodyData: HouseBodyData,
        itemType: Int,
        kindType: Int
    ) {
        val houseList = mutableListOf<HouseListBean>()
        // The same header rule as handleHouseListData: a type-6 card when find-house data exists,
        // otherwise a type-5 item.
        if (findHouseCardData != null) {
            // 找房卡片
            val findHouseBean = HouseListBean(6).apply {
                houseCardData = findHouseCardData
            }
            houseList.add(findHouseBean)
        } else {
            // 去创建
            houseList.add(HouseListBean(5))
        }

        val cityData = DataStoreUtil.getCityData()
        // When this holds, only a type-10 item with isHideGoSee is added, with no houses. Example:
        // templateType 2 takes this path, templateType 3 with kind type 3 skips it, and null city
        // data skips it too.
        if (cityData != null
            && cityData.templateType != 1
            && (cityData.templateType != 3 || kindType != 3 && kindType != 18)) {
            val listBean = HouseListBean(10)
            listBean.isHideGoSee = true
            houseList.add(listBean)
        } else {
            // With results, type 10 and type 9 items go in front of the houses. With none, a
            // single type-10 item with isHideGoSee is added.
            if (houseBodyData.totalRecords > 0) {
                // 有推荐房源
                houseList.add(HouseListBean(10))
                houseList.add(HouseListBean(9))
            } else {
                // 没有推荐房源
                val houseListBean = HouseListBean(10)
                houseListBean.isHideGoSee = true
                houseList.add(houseListBean)
            }

            houseBodyData.data.forEach {
                val houseListBean = HouseListBean(itemType)
                houseListBean.houseBean = it
                // Recommended rows are bound with the estate hot value turned off.
                houseListBean.isShowEstateHotValue = false
                houseList.add(houseListBean)
            }
        }

        // Appended after whatever the adapter holds, which is empty after a page-1 refresh.
        listAdapter?.addData(houseList)
        switchListShow(true)
    }

}
