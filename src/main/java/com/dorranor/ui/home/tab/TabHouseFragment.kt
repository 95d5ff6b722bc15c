/*
 * Shows one paged list of trade houses for a given `type`, fetched from `HomeApi.getTradeHouse`
 * with page, size and type. Each response is wrapped into multi-type adapter items, and taps on an
 * item's child views are routed to detail pages, chat, a phone call or broker pages. The inflated
 * view is cached in `mView`, so `initView` and `initListener` run only once per instance.
 * `onResume` reloads page 1 when `setRefreshState` has flagged it or the list is empty. `page` is
 * shared by load-more, refresh and the response handlers, and responses for a page that is no
 * longer current are dropped.
 */
package com.dorranor.ui.home.tab

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.PhoneUtils
import com.dorranor.R
import com.dorranor.adapter.home.TabHouseMultiAdapter
import com.dorranor.base.BaseFragment
import com.dorranor.entity.home.HouseItemMultiData
import com.dorranor.entity.home.TradeHouseItemData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HomeApi
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.MUtils
import com.dorranor.widget.CustomLoadMoreView
import com.dorranor.widget.ListEmptyView
import kotlinx.android.synthetic.main.fragment_tab_house.*
import kotlinx.android.synthetic.main.fragment_tab_house.view.*

class TabHouseFragment(
    var tabIndex: Int,
    var type: Int
) : BaseFragment() {

    // Cached root view. Later `onCreateView` calls return this same instance, so the adapter and
    // listeners already attached to it stay in place.
    private var mView: View? = null

    // One-based page of the latest request. Load-more raises it before requesting, a failed
    // load-more lowers it again, and any refresh resets it to 1.
    var page = 1
    var tabHouseAdapter: TabHouseMultiAdapter? = null
    // Also caps load-more. Paging stops once the adapter holds `pageSize * 4` = 40 items.
    private val pageSize = 10

    private var isViewCreated = false
    // Set by `setRefreshState`. Only a successful response clears it, so after a failure the next
    // `onResume` loads again.
    private var isRefresh = false

    private var storedClickedView: View? = null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_tab_house, container, false)
        }
        return mView!!
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("chh","TabHouseFragment onResume tabIndex: ${tabIndex}")
        // Guards against running setup twice when the cached view is handed back. A second run
        // would replace the adapter and lose its listeners and data.
        if (!isViewCreated) {
            isViewCreated = true
            initView()
            initListener()
        }
    }


    override fun onResume() {
        super.onResume()
        Log.d("chh","TabHouseFragment onResume tabIndex: ${tabIndex}")

        // 需要刷新，或视图已创建且列表为空时加载数据
        if (isRefresh || (isViewCreated && (tabHouseAdapter?.data?.size ?: 0) == 0)) {
            // Any resume-triggered load restarts from the first page and replaces the list.
            page = 1
            initData()
        }
    }

    override fun initView() {
        requireView().mRecycleView.layoutManager = LinearLayoutManager(mBaseContext)
        tabHouseAdapter = TabHouseMultiAdapter()
        requireView().mRecycleView.adapter = tabHouseAdapter
        tabHouseAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        // Until the first response arrives, the empty view shows the loading text.
        tabHouseAdapter?.setEmptyView(ListEmptyView(mRecycleView,"加载中",
            R.mipmap.img_search_empty).root)
    }

    private fun initData(refreshCallBack: (() -> Unit)? = null) {
        NetWorkHelper.instance().createApi(HomeApi::class.java).run {
            val map = HashMap<String, Any>()
            // Captures the page this request was sent for. If a refresh resets `page` to 1 while a
            // page-2 request is still in flight, its late response has `requestPage` 2 ≠ 1 and is
            // ignored.
            val requestPage = page
            map["page"] = requestPage
            map["size"] = pageSize
            map["type"] = type
            this.getTradeHouse(map).runRx(
                onSuccess = { tradeHouseListData ->
                    isRefresh = false
                    refreshCallBack?.invoke()
                    tradeHouseListData?.data?.takeIf { requestPage == page }?.let { listData ->
                        if (page == 1) {
                            // A first-page response replaces the whole list rather than appending
                            // to it.
                            if (listData.isNotEmpty()) {
                                tabHouseAdapter?.setList(handleHouseListData(listData))
                                // If the first page is already the last one (for example page 1 of
                                // 1), load-more is ended at once.
                                if (tradeHouseListData.page >= tradeHouseListData.totalPages) {
                                    tabHouseAdapter?.loadMoreModule?.loadMoreEnd()
                                }
                            } else {
                                // An empty first page clears old items and swaps the loading text
                                // for the empty text.
                                tabHouseAdapter?.setList(null)
                                tabHouseAdapter?.setEmptyView(ListEmptyView(mRecycleView, "空空如也，暂无内容",
                                    R.mipmap.img_search_empty).root)
                            }

                        } else {
                            tabHouseAdapter?.addData(handleHouseListData(listData))
                            // Paging continues only while the server reports more pages and the
                            // list is under 40 items. After four full pages of 10, `loadMoreEnd`
                            // is called even if `totalPages` is 10.
                            if (tradeHouseListData.page < tradeHouseListData.totalPages && (tabHouseAdapter?.data?.size ?: 0) < pageSize * 4) {
                                tabHouseAdapter?.loadMoreModule?.loadMoreComplete()
                            } else {
                                tabHouseAdapter?.loadMoreModule?.loadMoreEnd()
                            }
                        }
                    }
                },
                onFailure = { _, _ ->
                    refreshCallBack?.invoke()
                    if (page == 1) {
                        // This branch does not check `requestPage`, so a failed first page always
                        // resets the empty view. Existing list data is left as it is.
                        tabHouseAdapter?.setEmptyView(ListEmptyView(mRecycleView, "空空如也，暂无内容",
                            R.mipmap.img_search_empty).root)
                    } else if (requestPage == page) {
                        // Rolls `page` back so the next load-more asks for the same page again.
                        page--
                        tabHouseAdapter?.loadMoreModule?.loadMoreFail()
                    }
                })
        }
    }

    private fun handleHouseListData(listData: List<TradeHouseItemData>?): List<HouseItemMultiData>{
        val houseItemDatas = mutableListOf<HouseItemMultiData>()
        // Type 3 lists use item view type 1, and every other type uses 0.
        val itemType = if (type == 3) 1 else 0
        listData?.forEach {
            houseItemDatas.add(HouseItemMultiData(itemType).apply { houseItemData = it })
        }
        return houseItemDatas
    }

    override fun initListener() {

        // Increments `page` before the request, and the response handlers compare against this new
        // value.
        tabHouseAdapter?.loadMoreModule?.setOnLoadMoreListener {
            page++
            initData()
        }
        tabHouseAdapter?.addChildClickViewIds(
            R.id.mConstraintItemViw, R.id.mConstraintBroker, R.id.mImagePhoto,
            R.id.mImageQualification, R.id.mImageMsg, R.id.mImagePhone
        )
        tabHouseAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val houseItemMultiData = adapter.data[position] as HouseItemMultiData
            // Items without house data ignore the click.
            val houseItemData = houseItemMultiData.houseItemData ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.mConstraintItemViw -> {
                     // Types 1, 4 and 5 all open the pre-owned detail page. Any other type does
                     // nothing on an item tap.
                     when (type) {
                        1 , 4 , 5 -> {
                            JumpUtils.jumpToPreOwnedHouseDetail(houseItemData.houseId)
                        }
                        2 -> {
                            JumpUtils.jumpToRentHouseDetail(houseItemData.houseId)
                        }
                        3 -> {
                            JumpUtils.jumpToNewHouseDetail(houseItemData.houseId)
                        }
                    }
                }
                R.id.mImagePhoto -> {
                    houseItemData.brokers?.run {
                        // The avatar opens broker detail only when the broker's `isJump` is set.
                        if (this.isJump){
                            // A null `brokerId` is passed on as an empty string.
                            JumpUtils.jumpToBrokerDetail(this.brokerId ?: "")
                        }
                    }
                }
                R.id.mImageQualification -> {
                    houseItemData.brokers?.run {
                        JumpUtils.jumpToCertification(this.brokerId ?: "")
                    }
                }
                R.id.mImageMsg -> { // 点击聊天
                    // When logged out, this opens login and remembers the tapped view so
                    // `onRefreshClickEventBeforeLogin` can replay the tap later.
                    if (DataStoreUtil.getLoginInfo() == null) {
                        JumpUtils.jumpToLoginPage()
                        storedClickedView = view
                        return@setOnItemChildClickListener
                    }
                    // The house id is written under both `houseId` and `houseNo`.
                    val houseMap = HashMap<String, Any?>().apply {
                        this["houseDesc"] = houseItemData.houseInfo
                        this["houseId"] = houseItemData.houseId
                        this["houseImage"] = houseItemData.houseImgUrl
                        this["houseIsVR"] = houseItemData.isVr
                        this["houseName"] = houseItemData.houseNewName
                        this["houseNo"] = houseItemData.houseId
                        this["housePrice"] = getHousePriceString(houseItemData)
                        this["houseType"] = getHouseTypeString(houseItemData)
                    }
                    val detailMap = HashMap<String, Any?>().apply {
                        this["brokerId"] = houseItemData.brokers?.brokerId
                        this["house"] = houseMap
                    }
                    JumpUtils.jumpToIMDetail(mBaseContext, detailMap)
                }
                R.id.mImagePhone -> {
                    houseItemData.brokers?.run {
                        // Dials the broker's number, then records a click tracking point only
                        // while the fragment is attached to a context.
                        PhoneUtils.dial(this.phone)

                        context?.let {
                            BuriedpointUtils.setPointParams(it, hashMapOf(
                                "pageUrl" to "CallNumber",
                                "pageName" to "CallNumber",
                                "event" to "click"
                            ))
                        }
                    }
                }
            }
        }
    }

    fun scrollTop() {
        requireView().mRecycleView?.scrollToPosition(0)
    }

    // The callback is invoked on both success and failure, before the list is updated.
    fun refreshData(refreshCallBack: (() -> Unit)? = null) {
        page = 1
        initData(refreshCallBack)
    }

    private fun getHousePriceString(houseItemData: TradeHouseItemData): String {
        // Type 1 houses use the sale price and all others the cell price. A null or zero price
        // gives an empty string, otherwise the formatted number followed by its unit.
        return if (houseItemData.houseType == 1) {
                if (houseItemData.salePrice == null || (houseItemData.salePrice?.toDouble() == 0.0)) {
                    ""
                } else String.format("%s%s", MUtils.doubleTrans(houseItemData.salePrice),  houseItemData.salePriceUnit)
            } else {
                if (houseItemData.cellPrice == null || (houseItemData.cellPrice?.toDouble() == 0.0)) {
                    ""
                } else
                String.format("%s%s", MUtils.doubleTrans(houseItemData.cellPrice),  houseItemData.cellPriceUnit)
            }
    }

    private fun getHouseTypeString(houseItemData: TradeHouseItemData): String {
        // Checks run in order, so the flags win over `houseType`. An excellent rent listing yields
        // "PreOwnedExcellent", not "RentList".
        return when {
            houseItemData.isExcellent -> "PreOwnedExcellent"
            houseItemData.isRecommend -> "PreOwnedRecommend"
            houseItemData.houseType == 1 -> "PreOwnedList"
            houseItemData.houseType == 2 -> "RentList"
            houseItemData.houseType == 3 -> "NewHouseList"
            else -> ""
        }
    }

    // Only sets a flag. The reload happens at the next `onResume`.
    fun setRefreshState() {
        this.isRefresh = true
    }

    fun onRefreshClickEventBeforeLogin() {
        // Replays the stored tap once and then forgets it, so further calls do nothing.
        storedClickedView?.performClick()
        storedClickedView = null
    }

}
