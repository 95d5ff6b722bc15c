/*
 * Runs a map bottom sheet that lists houses for a tapped house marker or school marker, with
 * price, room, area and sort drop-down filters. initView must run first: it binds the lateinit
 * views from the BottomSheetDialogView, wires the refresh layout and puts four filter fragments
 * into the DropDownMenu. showHouseDialog or showSchoolDialog then set the marker and house type,
 * reset and seed the filters, and load page 1. Filter and sort callbacks write into the shared
 * filterDataMap, which every request copies into its params, and then reload from page 1.
 * Responses pass through handleHouseListData, which pages the adapter, shows or hides the sheet,
 * and decides whether a later dismiss notifies the listener.
 */
package com.dorranor.ui.map

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.entity.CommonFilterAdapterBean
import com.dorranor.entity.FilterValue
import com.dorranor.entity.HouseBodyData
import com.dorranor.entity.HouseListBean
import com.dorranor.entity.HouseMarkerBean
import com.dorranor.entity.SchoolMarkerBean
import com.dorranor.entity.SortFilterBean
import com.dorranor.net.HttpResult
import com.dorranor.net.body
import com.dorranor.net.NetCallbackObserver
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.RxSchedulers
import com.dorranor.net.api.MapHouseAPi
import com.dorranor.ui.filterdialog.HouseTypeFilterFragment
import com.dorranor.ui.filterdialog.MoreFilterFragment
import com.dorranor.ui.filterdialog.OnFilterHouseListener
import com.dorranor.ui.filterdialog.PriceFilterFragment
import com.dorranor.ui.filterdialog.SortTypeFragment
import com.dorranor.ui.houselist.HouseListAdapter
import com.dorranor.widget.DropDownMenu
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 地图房源底部弹窗
 */
class HouseListBottomSheetDialog(var context: Context,
                                 var fragmentManager: FragmentManager,
                                 var lifecycle: Lifecycle): BottomSheetDialogView.OnBottomSheetSiteListener,
                                                                      View.OnClickListener,DropDownMenu.OnDropDownMenuListener,
                                                                      OnFilterHouseListener,
                                                                      SortTypeFragment.OnSortTypeListener,
                                                                      OnRefreshListener, OnLoadMoreListener {

    /**
     * 1 selects house-marker mode (houseMarker and getHouseDataList); refreshHouseList treats
     * every other value as school mode, which showSchoolDialog sets to 2.
     */
    private var dialogType: Int = 1
    /**
     * The values 1, 2 and 3 pick the trade, rent and new-house endpoints and item types. Any other
     * value, including the initial 0, makes both fetch methods send no request.
     */
    private var currentHouseType = 0
    /**
     * Set by onCollapsed and onExpand. handleHouseListData hides the sheet after an empty result
     * only while this is true.
     */
    private var isCollapsed = false
    /**
     * Gates the dismiss listener in onDismiss. Each show call sets it to true, and the first
     * response for a new marker id then replaces it with whether that response had rows.
     */
    private var enableDismissDialog = false
    private var dismissListener: OnBottomSheetDismissListener? = null
    /**
     * Assigned in initView. Every later call that shows, hides, expands or collapses the sheet
     * goes through it.
     */
    private var bottomSheetDialogView: BottomSheetDialogView? = null
    /**
     * Only one of houseMarker and schoolMarker is used at a time, chosen by dialogType. The other
     * keeps its last value, and a show call of the other kind does not clear it.
     */
    private var houseMarker: HouseMarkerBean? = null
    private var schoolMarker: SchoolMarkerBean? = null
    private var houseListAdapter: HouseListAdapter? = null
    ///当前页数
    private var pageNumber:Int = 1

    /**
     * 折叠状态布局
     */
    private lateinit var mLayoutHouseInfo: RelativeLayout
    /**
     * The views down to mDialogExpandBtn form the collapsed header inside mLayoutHouseInfo.
     * onCollapsed shows this header and onExpand hides it.
     */
    private lateinit var mTextLeftMarkerName: TextView
    private lateinit var mTextSaleNumber: TextView
    private lateinit var mTextSalePriceTitle: TextView
    private lateinit var mTextSalePrice: TextView
    private lateinit var mDialogExpandBtn: RelativeLayout
    /**
     * 展开状态布局
     */
    private lateinit var mLayoutHouseTitle: LinearLayout
    /**
     * The views from here on belong to the expanded state: the title row, the filter bar, the
     * drop-down menu and the list, or the empty view in its place.
     */
    private lateinit var mTextCenterMarkerName: TextView
    private lateinit var mDialogCollapsedBtn: ImageView
    private lateinit var mFilterBarLayout: LinearLayout
    private lateinit var mFilterDistrict: LinearLayout
    private lateinit var mFilterPrice: LinearLayout
    private lateinit var tv_filter_price: TextView
    private lateinit var iv_filter_price_arrow: ImageView
    private lateinit var mFilterHouseType: LinearLayout
    private lateinit var tv_filter_house_type: TextView
    private lateinit var iv_filter_house_type_arrow: ImageView
    private lateinit var mFilterArea: LinearLayout
    private lateinit var tv_filter_more: TextView
    private lateinit var iv_filter_more_arrow: ImageView
    private lateinit var mFilterSort: LinearLayout
    private lateinit var iv_sort_type: ImageView
    /**
     * Holds the four filter fragments in the order initView adds them: 0 price, 1 house type, 2
     * area, 3 sort. currentFilterIndex and switchMenu use the same indices.
     */
    private lateinit var mHouseListDropdownMenu: DropDownMenu
    private lateinit var mHouseListRefreshLayout: SmartRefreshLayout
    private lateinit var mHouseRecyclerView: RecyclerView
    private lateinit var mHouseListEmptyView: ConstraintLayout
    private lateinit var mHouseListEmptyImg: ImageView
    private lateinit var mHouseListEmptyHint: TextView
    ///顶部筛选
    private var priceFilterFragment: PriceFilterFragment?=null
    /**
     * The four menu fragments report back through onFilterHouse, or onSortType for the sort
     * fragment. onChangeShowMenu restores them from filterDataMap.
     */
    private var houseTypeFilterFragment: HouseTypeFilterFragment?=null
    private var areaFilterFragment: MoreFilterFragment?=null //面积
    /**
     * Created together with the other three in initView. They stay null before that, so calls on
     * them through ?. do nothing.
     */
    private var sortTypeFragment: SortTypeFragment?=null
    ///新房户型筛选值集合
    private val newHouseFilterMap = ArrayList<FilterValue>()
    ///其他需要的筛选条件
    private var filterDataMap = HashMap<String, Any>()
    ///当前价格名称
    private var currentPriceName = ""
    ///当前房源类型名称
    private var currentHouseTypeName = ""
    ///当前面积名称
    private var currentMoreName = ""
    ///当前排序名称
    private var currentHouseSortName = ""
    ///当前选中筛选
    private var currentFilterIndex = -1

    ///上一次的标记id
    private var lastMarkerId = ""

    /**
     * Keeps a single listener; a second call replaces the first.
     */
    fun setOnBottomSheetDismissListener(listener: OnBottomSheetDismissListener) {
        dismissListener = listener
    }

    /**
     * Must run before any show call or sheet callback, because those touch lateinit views that are
     * first assigned here. It also registers this class as the sheet's site listener, refresh
     * listener and menu listener.
     */
    fun initView(dialogView: BottomSheetDialogView) {
        this.bottomSheetDialogView = dialogView
        // The peek height comes from a dimension resource and is given to the sheet as its minimum
        // peek height.
        val mSheetPeekHeight = dialogView.context.resources.getDimensionPixelOffset(R.dimen.dp_654)
        dialogView.setPeekMinHeight(mSheetPeekHeight)
        // After this, the sheet calls onExpand, onCollapsed and onDismiss on this class.
        dialogView.addOnBottomSheetSiteListener(this)

        mLayoutHouseInfo = dialogView.findViewById(R.id.mLayoutHouseInfo)
        mTextLeftMarkerName = dialogView.findViewById(R.id.mTextLeftMarkerName)
        mTextSaleNumber = dialogView.findViewById(R.id.mTextSaleNumber)
        mTextSalePriceTitle = dialogView.findViewById(R.id.mTextSalePriceTitle)
        mTextSalePrice = dialogView.findViewById(R.id.mTextSalePrice)
        mDialogExpandBtn = dialogView.findViewById(R.id.mDialogExpandBtn)

        mLayoutHouseTitle = dialogView.findViewById(R.id.mLayoutHouseTitle)
        mTextCenterMarkerName = dialogView.findViewById(R.id.mTextCenterMarkerName)
        mDialogCollapsedBtn = dialogView.findViewById(R.id.mDialogCollapsedBtn)
        mFilterBarLayout = dialogView.findViewById(R.id.layout_filter_bar)
        mFilterDistrict = dialogView.findViewById(R.id.btn_filter_district)
        mFilterPrice = dialogView.findViewById(R.id.btn_filter_price)
        tv_filter_price = dialogView.findViewById(R.id.tv_filter_price)
        iv_filter_price_arrow = dialogView.findViewById(R.id.iv_filter_price_arrow)
        mFilterHouseType = dialogView.findViewById(R.id.btn_filter_house_type)
        tv_filter_house_type = dialogView.findViewById(R.id.tv_filter_house_type)
        iv_filter_house_type_arrow = dialogView.findViewById(R.id.iv_filter_house_type_arrow)
        mFilterArea = dialogView.findViewById(R.id.btn_filter_more)
        tv_filter_more = dialogView.findViewById(R.id.tv_filter_more)
        // changeFilterTabStatus at the end of this method sets this text again, to currentMoreName
        // or R.string.house_area.
        tv_filter_more.text = "面积"
        iv_filter_more_arrow = dialogView.findViewById(R.id.iv_filter_more_arrow)
        mFilterSort = dialogView.findViewById(R.id.btn_filter_sort)
        iv_sort_type = dialogView.findViewById(R.id.iv_sort_type)
        mHouseListDropdownMenu = dialogView.findViewById(R.id.mHouseListDropdownMenu)
        mHouseListRefreshLayout = dialogView.findViewById(R.id.mHouseListRefreshLayout)
        mHouseRecyclerView = dialogView.findViewById(R.id.mHouseRecyclerView)
        mHouseListEmptyView = dialogView.findViewById(R.id.layout_empty_house_content)
        mHouseListEmptyImg = dialogView.findViewById(R.id.iv_empty_flag)
        mHouseListEmptyHint = dialogView.findViewById(R.id.tv_empty_hint)

        mHouseListRefreshLayout.setOnRefreshListener(this)
        mHouseListRefreshLayout.setOnLoadMoreListener(this)
        // Load-more stays off until handleHouseListData sees a response whose totalPages is
        // greater than its page.
        mHouseListRefreshLayout.setEnableLoadMore(false)
        mHouseRecyclerView.layoutManager = LinearLayoutManager(context)
        houseListAdapter = HouseListAdapter()
        mHouseRecyclerView.adapter = houseListAdapter

        // The district tab is hidden, and initListener gives it no click handler.
        mFilterDistrict.visibility = View.GONE
        mHouseListEmptyImg.setImageResource(R.drawable.placeholder_empty_house_data)
        mHouseListEmptyHint.text = "没有找到相关的房源"

        // The order of the adds below sets the menu indices that onClick passes to switchMenu and
        // that onChangeShowMenu switches on.
        val menuFragmentList: MutableList<BaseFragment> = ArrayList()
        priceFilterFragment = PriceFilterFragment()
        // Set before the fragment goes into the menu.
        priceFilterFragment?.isCustomPrice = false
        priceFilterFragment?.setOnFilterHouseListener(this)
        menuFragmentList.add(priceFilterFragment!!)
        houseTypeFilterFragment = HouseTypeFilterFragment()
        houseTypeFilterFragment?.setOnFilterHouseListener(this)
        menuFragmentList.add(houseTypeFilterFragment!!)
        areaFilterFragment = MoreFilterFragment()
        areaFilterFragment?.setOnFilterHouseListener(this)
        // This MoreFilterFragment is put into area mode. onFilterHouse handles its result under
        // the "more" filter type and the "houseArea" key.
        areaFilterFragment?.setFilterMode("houseArea")
        menuFragmentList.add(areaFilterFragment!!)
        sortTypeFragment = SortTypeFragment()
        sortTypeFragment?.setOnSortTypeListener(this)
        menuFragmentList.add(sortTypeFragment!!)
        mHouseListDropdownMenu.setDropDownMenu(menuFragmentList, fragmentManager)
        mHouseListDropdownMenu.setOnDropDownMenuListener(this)
        // All filter names are still empty here, so every tab gets its default label and arrow.
        changeFilterTabStatus()
        initListener()
    }

    /**
     * Clicks on the two header buttons and four filter tabs all go to onClick, which tells them
     * apart by view id.
     */
    private fun initListener() {
        mDialogExpandBtn.setOnClickListener(this)
        mDialogCollapsedBtn.setOnClickListener(this)

        mFilterPrice.setOnClickListener(this)
        mFilterHouseType.setOnClickListener(this)
        mFilterArea.setOnClickListener(this)
        mFilterSort.setOnClickListener(this)
    }

    /**
     * 设置筛选类型
     */
    private fun setFilterDialogHouseType() {
        // Show calls run this after setting currentHouseType, so each filter fragment gets the
        // trade, rent or new-house type for the new marker.
        priceFilterFragment?.setActionHouseType(currentHouseType)
        houseTypeFilterFragment?.setActionHouseType(currentHouseType)
        areaFilterFragment?.setActionHouseType(currentHouseType)
        sortTypeFragment?.setActionHouseType(currentHouseType)
    }

    /**
     * 是否显示房源列表
     */
    private fun switchHouseListShow(isEmptyList: Boolean) {
        // Exactly one of the list and the empty view is visible. Showing the empty view also sets
        // its image's top margin to R.dimen.dp_260, the same value onExpand uses.
        mHouseRecyclerView.visibility = if (isEmptyList) View.GONE else View.VISIBLE
        mHouseListEmptyView.visibility = if (isEmptyList) View.VISIBLE else View.GONE
        if (isEmptyList) {
            val params = mHouseListEmptyImg.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = context.resources.getDimensionPixelOffset(R.dimen.dp_260)
            mHouseListEmptyImg.layoutParams = params
        }
    }

    /**
     * Ends the refresh or load-more spinner. A failed later page steps the page counter back and
     * keeps the rows already loaded; a failed first page shows the empty view.
     */
    private fun handleHouseListFail() {
        mHouseListRefreshLayout.finishRefresh()
        mHouseListRefreshLayout.finishLoadMore()
        // Example: a load-more moves pageNumber from 2 to 3 and fails; it drops back to 2, so the
        // next load-more asks for page 3 again. Rows from pages 1 and 2 stay in the adapter.
        if (pageNumber > 1) {
            pageNumber -= 1
        } else {
            switchHouseListShow(true)
        }
    }

    /**
     * Each filter tab stores its menu index before calling switchMenu, so changeFilterTabStatus,
     * run from onChangeShowMenu, knows which tab's menu is open.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mDialogExpandBtn -> {
                bottomSheetDialogView?.expandDialogView()
            }
            R.id.mDialogCollapsedBtn -> {
                // Closes any open filter menu before the sheet collapses.
                mHouseListDropdownMenu.closeMenu(true)
                bottomSheetDialogView?.collapsedDialogView()
            }
            R.id.btn_filter_price -> {
                // Indices 0 to 3 match the order of the fragments in menuFragmentList.
                currentFilterIndex = 0
                mHouseListDropdownMenu.switchMenu(0)
            }
            R.id.btn_filter_house_type -> {
                currentFilterIndex = 1
                mHouseListDropdownMenu.switchMenu(1)
            }
            R.id.btn_filter_more -> {
                currentFilterIndex = 2
                mHouseListDropdownMenu.switchMenu(2)
            }
            R.id.btn_filter_sort -> {
                currentFilterIndex = 3
                mHouseListDropdownMenu.switchMenu(3)
            }
        }
    }

    /**
     * Also called directly, with the refresh layout as argument, by both show methods,
     * onFilterHouse and onSortType to reload page 1. Scrolling to the top keeps the view from
     * staying further down while page 1 replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNumber = 1
        mHouseRecyclerView.scrollToPosition(0)
        refreshHouseList()
    }


    /**
     * Runs only after handleHouseListData has enabled load-more. A failure undoes the increment in
     * handleHouseListFail.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNumber += 1
        refreshHouseList()
    }

    /**
     * Sends no request when the marker for the current mode is null.
     */
    private fun refreshHouseList() {
        if (this.dialogType == 1) {
            houseMarker?.let {
                getHouseDataList(this.currentHouseType, it)
            }
        } else {
            schoolMarker?.let {
                getSchoolDataList(this.currentHouseType, it)
            }
        }
    }

    /**
     * 获取地图房源
     */
    private fun getHouseDataList(houseType: Int, markerBean: HouseMarkerBean) {
        // Base keys are put in first and filterDataMap is merged on top of them, so the request
        // carries every price, room, area and orderByVO entry stored there. Page size is fixed at
        // 10.
        val params = HashMap<String, Any>()
        params["name"] = markerBean.name
        params["page"] = pageNumber
        params["size"] = 10
        filterDataMap.forEach {
            params[it.key] = it.value
        }
        // Trade and rent requests identify the estate by the marker id under "estateId".
        if (houseType == 1) {  //二手房
            params["estateId"] = markerBean.id
            // Runs on RxSchedulers' worker scheduler and delivers on the UI scheduler. AutoDispose
            // ties the subscription to the given lifecycle.
            NetWorkHelper.instance().createApi(MapHouseAPi::class.java)
                .getMapTradeHouseList(params)
                .subscribeOn(RxSchedulers.getScheduler())
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe(object : NetCallbackObserver<HttpResult<HouseBodyData>>() {
                    override fun success(result: HttpResult<HouseBodyData>) {
                        val data = result.body
                        // A success with a null body is handled like a failure: the spinners end
                        // and the page counter steps back, or the empty view shows.
                        if (data != null) {
                            handleHouseListData(data, HouseListBean.TRADE_HOUSE_TYPE)
                        } else {
                            handleHouseListFail()
                        }
                    }

                    override fun WCPFail(msg: String) {
                        handleHouseListFail()
                    }
                })

        } else if (houseType == 2) { //租房
            params["estateId"] = markerBean.id
            NetWorkHelper.instance().createApi(MapHouseAPi::class.java)
                .getMapRentHouseList(params)
                .subscribeOn(RxSchedulers.getScheduler())
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe(object : NetCallbackObserver<HttpResult<HouseBodyData>>() {
                    override fun success(result: HttpResult<HouseBodyData>) {
                        val data = result.body
                        if (data != null) {
                            handleHouseListData(data, HouseListBean.LEASE_HOUSE_TYPE)
                        } else {
                            handleHouseListFail()
                        }
                    }

                    override fun WCPFail(msg: String) {
                        handleHouseListFail()
                    }

                })
        } else if (houseType == 3) { //新房
            // New-house requests send the marker id as a one-element list under "newHouseIds"
            // instead of "estateId".
            val list = ArrayList<String>()
            list.add(markerBean.id)
            params["newHouseIds"] = list
            NetWorkHelper.instance().createApi(MapHouseAPi::class.java)
                .getMapNewHouseList(params)
                .subscribeOn(RxSchedulers.getScheduler())
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe(object : NetCallbackObserver<HttpResult<HouseBodyData>>() {
                    override fun success(result: HttpResult<HouseBodyData>) {
                        val data = result.body
                        if (data != null) {
                            handleHouseListData(data, HouseListBean.NEW_HOUSE_TYPE)
                        } else {
                            handleHouseListFail()
                        }
                    }

                    override fun WCPFail(msg: String) {
                        handleHouseListFail()
                    }

                })
        }
    }

    /**
     * 获取学校周边房源
     */
    private fun getSchoolDataList(houseType: Int, markerBean: SchoolMarkerBean) {
        // School requests send the school's esSchoolEstateIds in place of an estate id. The same
        // paging keys and filterDataMap entries are added as in getHouseDataList.
        val params = HashMap<String, Any>()
        params["esSchoolEstateIds"] = markerBean.esSchoolEstateIds
        params["page"] = pageNumber
        params["size"] = 10
        filterDataMap.forEach {
            params[it.key] = it.value
        }
        // Each branch sets "name" to a fixed label for its house type, the same text
        // showSchoolDialog shows in the headers.
        if (houseType == 1) {  //二手房
            params["name"] = "周边二手房"
            NetWorkHelper.instance().createApi(MapHouseAPi::class.java)
                .getSchoolMapTradeHouseList(params)
                .subscribeOn(RxSchedulers.getScheduler())
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe(object : NetCallbackObserver<HttpResult<HouseBodyData>>() {
                    override fun success(result: HttpResult<HouseBodyData>) {
                        val data = result.body
                        if (data != null) {
                            handleHouseListData(data, HouseListBean.TRADE_HOUSE_TYPE)
                        } else {
                            handleHouseListFail()
                        }
                    }

                    override fun WCPFail(msg: String) {
                        handleHouseListFail()
                    }
                })

        } else if (houseType == 2) { //租房
            params["name"] = "周边租房"
            NetWorkHelper.instance().createApi(MapHouseAPi::class.java)
                .getSchoolMapRentHouseList(params)
                .subscribeOn(RxSchedulers.getScheduler())
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe(object : NetCallbackObserver<HttpResult<HouseBodyData>>() {
                    override fun success(result: HttpResult<HouseBodyData>) {
                        val data = result.body
                        if (data != null) {
                            handleHouseListData(data, HouseListBean.LEASE_HOUSE_TYPE)
                        } else {
                            handleHouseListFail()
                        }
                    }

                    override fun WCPFail(msg: String) {
                        handleHouseListFail()
                    }
                })
        } else if (houseType == 3) { //新房
            params["name"] = "周边新房"
            NetWorkHelper.instance().createApi(MapHouseAPi::class.java)
                .getSchoolMapNewHouseList(params)
                .subscribeOn(RxSchedulers.getScheduler())
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe(object : NetCallbackObserver<HttpResult<HouseBodyData>>() {
                    override fun success(result: HttpResult<HouseBodyData>) {
                        val data = result.body
                        if (data != null) {
                            handleHouseListData(data, HouseListBean.NEW_HOUSE_TYPE)
                        } else {
                            handleHouseListFail()
                        }
                    }

                    override fun WCPFail(msg: String) {
                        handleHouseListFail()
                    }

                })
        }
    }

    /**
     * Each house is wrapped in a HouseListBean of the item type the caller passes: its kind's
     * (HouseListBean's TRADE_HOUSE_TYPE, LEASE_HOUSE_TYPE, NEW_HOUSE_TYPE). Only NEW_HOUSE_TYPE sets
     * isHidePushPlate: new-house rows, the only rows with a push plate, hide it.
     */
    internal fun handleHouseListData(houseBodyData: HouseBodyData, itemType: Int) {
        val houseList = ArrayList<HouseListBean>()
        // Each house record goes into its own HouseListBean of the given item type, in response
        // order.
        houseBodyData.data.forEach {
            it.hidePushPlate = itemType == HouseListBean.NEW_HOUSE_TYPE
            val houseListBean = HouseListBean(itemType)
            houseListBean.houseBean = it
            houseList.add(houseListBean)
        }
        mHouseListRefreshLayout.finishRefresh()
        mHouseListRefreshLayout.finishLoadMore()
        // Uses the page number reported by the server. Example: totalPages 3 and page 1 enable
        // load-more; page 3 of 3 disables it.
        val enabledLoadMore = houseBodyData.totalPages > houseBodyData.page
        mHouseListRefreshLayout.setEnableLoadMore(enabledLoadMore)
        // Clearing before addData on page 1 makes a refresh or a new marker replace the old rows
        // instead of adding to them.
        if (this.pageNumber == 1) {
            houseListAdapter?.data?.clear()
        }
        houseListAdapter?.addData(houseList)
        // The list or empty view is chosen from this response's rows alone.
        switchHouseListShow(houseList.isEmpty())

        val newBottomSheetDialogView = bottomSheetDialogView
        // Rows arriving while the sheet is not displayed bring it up. An empty result hides a
        // displayed sheet only when it is collapsed; an expanded sheet stays open with the empty
        // view.
        if (houseList.isNotEmpty() && newBottomSheetDialogView != null && !newBottomSheetDialogView.isDisplay) {
            newBottomSheetDialogView.showDialogView()
        } else if (houseList.isEmpty()) {
            if (newBottomSheetDialogView != null && newBottomSheetDialogView.isDisplay) {
                if (isCollapsed) {
                    newBottomSheetDialogView.hideDialogView()
                }
            }
        }

        ///标记变化时，判断关闭弹框时是否通知监听
        if (this.dialogType == 1) {
            // Only the first response after the marker id changes sets the dismiss flag. Example:
            // lastMarkerId is "B", marker "A" returns no rows, so enableDismissDialog becomes
            // false and lastMarkerId becomes "A". Later pages and refreshes for "A" leave the flag
            // as it is.
            if (this.lastMarkerId != this.houseMarker?.id) {
                enableDismissDialog = houseList.isNotEmpty()
            }
            this.lastMarkerId = this.houseMarker?.id?: ""
        } else if (this.dialogType == 2) {
            if (this.lastMarkerId != this.schoolMarker?.id) {
                enableDismissDialog = houseList.isNotEmpty()
            }
            this.lastMarkerId = this.schoolMarker?.id?: ""
        }
    }

    /**
     * Call only after initView. Order matters: the house type reaches the fragments first, then
     * the headers are filled, then resetHouseList clears old filters, then the caller's filters
     * are seeded, and only then is page 1 requested.
     */
    fun showHouseDialog(houseType: Int, marker: HouseMarkerBean, filterMap: HashMap<String, FilterValue>
                        , priceName: String, typeName: String, areaName: String) {
        enableDismissDialog = true
        dialogType = 1
        currentHouseType = houseType
        this.houseMarker = marker
        setFilterDialogHouseType()
        mTextLeftMarkerName.text = marker.name
        mTextCenterMarkerName.text = marker.name
        // The count is shown for trade ("on sale") and rent ("for rent") and hidden for new
        // houses, whose text is empty anyway.
        mTextSaleNumber.visibility = if (houseType == 3) View.GONE else View.VISIBLE
        val saleNumStr = when (houseType) {
            1 -> {
                "在售${marker.num}套"
            }
            2 -> {
                "在租${marker.num}套"
            }
            else -> {
                ""
            }
        }
        mTextSaleNumber.text = saleNumStr
        mFilterBarLayout.visibility = if (houseType == 3) View.GONE else View.VISIBLE
        // Only trade markers show a price. A null or empty price shows the placeholder text
        // instead of a value.
        if (houseType == 2 || houseType == 3) {
            mTextSalePriceTitle.visibility = View.GONE
            mTextSalePrice.visibility = View.GONE
        } else {
            val price = marker.price
            if (price.isNullOrEmpty()) {
                mTextSalePriceTitle.visibility = View.VISIBLE
                mTextSalePrice.text = "暂无"
                mTextSalePrice.visibility = View.VISIBLE
            } else {
                mTextSalePriceTitle.visibility = View.VISIBLE
                mTextSalePrice.visibility = View.VISIBLE
                val priceText = if (houseType == 3) "${price}元/㎡" else price + "万/㎡"
                mTextSalePrice.text = priceText
            }
        }
        // Filters picked inside the sheet for an earlier marker are dropped here, so only those
        // passed in by the caller apply to the new marker.
        resetHouseList()
        // New houses hide the filter bar, so the names and filterMap passed in are ignored for
        // them.
        if (houseType != 3) {
            currentPriceName = priceName
            currentHouseTypeName = typeName
            currentMoreName = areaName
            initFilterParams(houseType, filterMap)
        }
        onRefresh(mHouseListRefreshLayout)
    }

    /**
     * Same order of steps as showHouseDialog. The headers show a fixed label for the house type
     * instead of the school's name, and any type other than 1 or 2 gets the new-house label.
     */
    fun showSchoolDialog(houseType: Int, marker: SchoolMarkerBean, filterMap: HashMap<String, FilterValue>
                        , priceName: String, typeName: String, areaName: String) {
        enableDismissDialog = true
        dialogType = 2
        currentHouseType = houseType
        this.schoolMarker = marker
        setFilterDialogHouseType()
        var schoolName = when (houseType) {
            1 -> {
                "周边二手房"
            }
            2 -> {
                "周边租房"
            }
            else -> {
                "周边新房"
            }
        }

        mTextLeftMarkerName.text = schoolName
        mTextCenterMarkerName.text = schoolName
        // The count and price rows are always hidden for school markers.
        mTextSaleNumber.visibility = View.GONE
        mTextSalePriceTitle.visibility = View.GONE
        mTextSalePrice.visibility = View.GONE
        mFilterBarLayout.visibility = if (houseType == 3) View.GONE else View.VISIBLE
        resetHouseList()
        if (houseType != 3) {
            currentPriceName = priceName
            currentHouseTypeName = typeName
            currentMoreName = areaName
            initFilterParams(houseType, filterMap)
        }
        onRefresh(mHouseListRefreshLayout)
    }

    /**
     * Maps each caller filter key to a request key, wrapping the single value in a one-element
     * list. Example: {"tradePrice": v} with houseType 1 stores tradePriceRangeList = [v], and with
     * houseType 2 stores rentPriceRangeList = [v]. Keys other than tradePrice, room and area are
     * ignored.
     */
    private fun initFilterParams(houseType: Int, filterData: HashMap<String, FilterValue>?) {
        if (filterData != null && filterData.isNotEmpty()) {
            filterData.forEach { itemData ->
                if (itemData.key == "tradePrice") {
                    val filterList = ArrayList<FilterValue>()
                   filterList.add(itemData.value)
                   if (houseType == 1) {
                       filterDataMap["tradePriceRangeList"] = filterList
                   } else if (houseType == 2) {
                       filterDataMap["rentPriceRangeList"] = filterList
                   }
                } else if (itemData.key == "room") {
                    val filterList = ArrayList<FilterValue>()
                    filterList.add(itemData.value)
                    filterDataMap["roomList"] = filterList
                } else if (itemData.key == "area") {
                    val filterList = ArrayList<FilterValue>()
                    filterList.add(itemData.value)
                    filterDataMap["areaRangeList"] = filterList
                }
            }
        }
        // Runs even when filterData is null or empty, so the tabs always show the names just
        // stored by the show call.
        changeFilterTabStatus()
    }

    /**
     * Does nothing when the sheet is not displayed.
     */
    fun dismissDialog() {
        val newBottomSheetDialogView = bottomSheetDialogView
        if (newBottomSheetDialogView != null && newBottomSheetDialogView.isDisplay) {
            newBottomSheetDialogView.hideDialogView()
        }
    }

    /**
     * Switches to the expanded header and background. The empty-view image gets the expanded
     * margin.
     */
    override fun onExpand() {
        isCollapsed = false
        mLayoutHouseInfo.visibility = View.GONE
        mLayoutHouseTitle.visibility = View.VISIBLE
        bottomSheetDialogView?.background = ContextCompat.getDrawable(context, R.drawable.shape_white_filler_bg)
        // `== false` is true only when the adapter exists and holds no rows. A null adapter gives
        // null, so the margin is left unchanged.
        if (houseListAdapter?.data?.isNotEmpty() == false) {
            val params = mHouseListEmptyImg.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = context.resources.getDimensionPixelOffset(R.dimen.dp_260)
            mHouseListEmptyImg.layoutParams = params
        }
    }

    /**
     * Scrolls to the top and closes any open filter menu. The collapsed state uses the smaller
     * R.dimen.dp_60 margin for the empty image.
     */
    override fun onCollapsed() {
        isCollapsed = true
        mLayoutHouseInfo.visibility = View.VISIBLE
        mLayoutHouseTitle.visibility = View.GONE
        mHouseRecyclerView.scrollToPosition(0)
        mHouseListDropdownMenu.closeMenu(true)
        bottomSheetDialogView?.background = ContextCompat.getDrawable(context, R.drawable.shape_white_top_radius_20dp)
        if (houseListAdapter?.data?.isNotEmpty() == false) {
            val params = mHouseListEmptyImg.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = context.resources.getDimensionPixelOffset(R.dimen.dp_60)
            mHouseListEmptyImg.layoutParams = params
        }
    }

    /**
     * The sort fragment and the menu are always reset. The dismiss listener fires only when
     * enableDismissDialog is true, for example not after a new marker's first load came back
     * empty.
     */
    override fun onDismiss() {
        sortTypeFragment?.resetCurrentHouseType()
        mHouseListDropdownMenu.closeMenu(true)
        if (enableDismissDialog) {
            dismissListener?.onBottomSheetDismiss()
        }
    }

    /**
     * Clears the filter state and resets the tab labels. Adapter rows and pageNumber are left for
     * the next page-1 response to replace.
     */
    private fun resetHouseList() {
        filterDataMap.clear()
        currentPriceName = ""
        currentHouseTypeName = ""
        currentMoreName = ""
        currentHouseSortName = ""
        changeFilterTabStatus()
    }

    //根据当前进行切换图片展示
    //0 默认   1 打开 2 关闭
    private fun setFilterTabImg(imgView: ImageView, status: Int) {
        // 0 is the default down arrow, 1 the active up arrow while the tab's menu is open, and 2
        // the active down arrow for a tab with a value applied. Any other value leaves the image
        // as it is.
        when (status) {
            0 -> {
                imgView.setImageResource(R.mipmap.icon_arrow_down_full_default)
            }
            1 -> {
                imgView.setImageResource(R.mipmap.icon_arrow_up_full_active)
            }
            2 -> {
                imgView.setImageResource(R.mipmap.icon_arrow_down_full_active)
            }
        }
    }

    /**
     * ///改变筛选tab样式
     */
    private fun changeFilterTabStatus() {
        // Each of the first three tabs follows the same rule. With a name applied, the tab is
        // selected, shows that name and uses arrow 2, or 1 while its own menu is open. Without
        // one, it shows its default label, is selected only while its menu is open, and uses arrow
        // 0 or 1. Example: index 1 with the menu showing and no room name gives a selected
        // house-type tab with the up arrow.
        if (currentPriceName.isNotEmpty()) {
            mFilterPrice.isSelected = true
            tv_filter_price.text = currentPriceName
            var imgStatus = 2
            if (currentFilterIndex == 0 && mHouseListDropdownMenu.isShowing) {
                imgStatus = 1
            }
            setFilterTabImg(iv_filter_price_arrow, imgStatus)
        } else {
            val filterName =
                if (currentHouseType == 2) R.string.filter_rent_amount else R.string.filter_price
            tv_filter_price.text = context.getString(filterName)
            mFilterPrice.isSelected = currentFilterIndex == 0 && mHouseListDropdownMenu.isShowing
            var imgStatus = 0
            if (currentFilterIndex == 0 && mHouseListDropdownMenu.isShowing) {
                imgStatus = 1
            }
            setFilterTabImg(iv_filter_price_arrow, imgStatus)
        }

        if (currentHouseTypeName.isNotEmpty()) {
            mFilterHouseType.isSelected = true
            tv_filter_house_type.text = currentHouseTypeName
            var imgStatus = 2
            if (currentFilterIndex == 1 && mHouseListDropdownMenu.isShowing) {
                imgStatus = 1
            }
            setFilterTabImg(iv_filter_house_type_arrow, imgStatus)
        } else {
            mFilterHouseType.isSelected = currentFilterIndex == 1 && mHouseListDropdownMenu.isShowing
            tv_filter_house_type.text = context.getString(R.string.filter_room)
            var imgStatus = 0
            if (currentFilterIndex == 1 && mHouseListDropdownMenu.isShowing) {
                imgStatus = 1
            }
            setFilterTabImg(iv_filter_house_type_arrow, imgStatus)
        }

        if (currentMoreName.isNotEmpty()) {
            mFilterArea.isSelected = true
            tv_filter_more.text = currentMoreName
            var imgStatus = 2
            if (currentFilterIndex == 2 && mHouseListDropdownMenu.isShowing) {
                imgStatus = 1
            }
            setFilterTabImg(iv_filter_more_arrow, imgStatus)
        } else {
            mFilterArea.isSelected = currentFilterIndex == 2 && mHouseListDropdownMenu.isShowing
            tv_filter_more.text = context.getString(R.string.house_area)
            var imgStatus = 0
            if (currentFilterIndex == 2 && mHouseListDropdownMenu.isShowing) {
                imgStatus = 1
            }
            setFilterTabImg(iv_filter_more_arrow, imgStatus)
        }

        // The sort tab only changes its selected state; its text and iv_sort_type are not updated
        // here.
        if (currentHouseSortName.isNotEmpty()) {
            mFilterSort.isSelected = true
        } else {
            mFilterSort.isSelected = currentFilterIndex == 3 && mHouseListDropdownMenu.isShowing
        }
    }

    /**
     * Called by the DropDownMenu when its shown state changes. The tabs are refreshed every time.
     * When isDirectClose is true, the fragment at currentFilterIndex is reset to the values
     * already stored in filterDataMap.
     */
    override fun onChangeShowMenu(isDirectClose: Boolean) {
        changeFilterTabStatus()
        if (isDirectClose) {
            when (currentFilterIndex) {
                0 -> {
                    // The price key depends on the house type, the same way onFilterHouse stores
                    // it: rent uses rentPriceRangeList, every other type tradePriceRangeList.
                    var topPriceList: ArrayList<FilterValue>? = null
                    if (currentHouseType == 2) {
                        if (filterDataMap.containsKey("rentPriceRangeList")) {
                            topPriceList = filterDataMap["rentPriceRangeList"] as ArrayList<FilterValue>
                        }
                    } else {
                        if (filterDataMap.containsKey("tradePriceRangeList")) {
                            topPriceList = filterDataMap["tradePriceRangeList"] as ArrayList<FilterValue>
                        }
                    }
                    priceFilterFragment?.resetInitData(topPriceList)
                }
                1 -> {
                    var topHouseTypeList: ArrayList<FilterValue>? = null
                    if (filterDataMap.containsKey("roomList")) {
                        topHouseTypeList = filterDataMap["roomList"] as ArrayList<FilterValue>
                    }
                    houseTypeFilterFragment?.resetInitData(topHouseTypeList)
                }
                2 -> {
                    // The area fragment gets the whole filter map instead of one list.
                    areaFilterFragment?.resetInitData(filterDataMap)
                }
                3 -> {
                    sortTypeFragment?.resetInitData()
                }
            }
        }
    }

    /**
     * 搜索筛选房源列表
     */
    override fun onFilterHouse(filterType: String, filterData: Map<String, List<CommonFilterAdapterBean>>?) {
        // Non-empty data replaces the filters it carries. Null or empty data clears the filter
        // named by filterType. Both paths then reload page 1 and close the menu.
        if (filterData != null && filterData.isNotEmpty()) {
            if (filterType == "more") {
                // For "more", the tab label comes from the first item of the first group, using
                // the label bean's text when present and otherwise the filter bean's text.
                // Example: two groups selected give "<first text>...".
                val iterator = filterData.iterator()
                var columnName = ""
                if (iterator.hasNext()) {
                    val firstData = iterator.next()
                    val filterList = firstData.value
                    if (filterList[0].filterLabelBean != null) {
                        columnName = filterList[0].filterLabelBean?.text ?: ""
                    } else {
                        columnName = filterList[0].filterBean?.text?: ""
                    }
                }
                currentMoreName = columnName
                if (filterData.size > 1) {
                    currentMoreName += "..."
                }
                // The old area range is removed first; it is put back only if the data has a
                // "houseArea" entry.
                filterDataMap.remove("areaRangeList")
            }
            filterData.forEach {
                when (it.key) {
                    "houseType" -> {
                        // New houses send room choices as strings of key plus one. Example: keys 0
                        // and 2 give ["1", "3"]. Their FilterValues are also kept in
                        // newHouseFilterMap.
                        if (currentHouseType == 3) { //新房
                            val houseTypeList = ArrayList<String>()
                            newHouseFilterMap.clear()
                            it.value.forEach { listData ->
                                val index = listData.filterBean?.key
                                if (index != null) {
                                    houseTypeList.add((index+1).toString())
                                }
                                listData.filterBean?.value?.let { filterValue ->
                                    newHouseFilterMap.add(filterValue)
                                }
                            }
                            if (houseTypeList.isNotEmpty()) {
                                filterDataMap["roomList"] = houseTypeList
                            }
                        } else { //中古房 ，租房
                            // Trade and rent send the selected FilterValues themselves as
                            // roomList.
                            val houseTypeList = ArrayList<FilterValue>()
                            it.value.forEach { listData ->
                                listData.filterBean?.value?.let { filterValue ->
                                    houseTypeList.add(filterValue)
                                }
                            }
                            if (houseTypeList.isNotEmpty()) {
                                filterDataMap["roomList"] = houseTypeList
                            }
                        }
                        // The tab label is the first item's text, followed by "..." when more than
                        // one item is selected.
                        currentHouseTypeName = it.value[0].filterBean?.text?: ""
                        if (it.value.size > 1) {
                            currentHouseTypeName += "..."
                        }
                    }
                    "price" -> {
                        val priceList = ArrayList<FilterValue>()
                        it.value.forEach { listData ->
                            listData.filterBean?.value?.let { filterValue ->
                                priceList.add(filterValue)
                            }
                        }
                        // Same labelling rule as for house type: the first item's text, plus "..."
                        // when there are more.
                        currentPriceName = it.value[0].filterBean?.text?: ""
                        if (it.value.size > 1) {
                            currentPriceName += "..."
                        }
                        if (priceList.isNotEmpty()) {
                            val priceNameList = HashMap<String, ArrayList<FilterValue>>()
                            // Rent prices go under rentPriceRangeList and all other types under
                            // tradePriceRangeList, matching the keys initFilterParams seeds and
                            // onChangeShowMenu reads.
                            if (currentHouseType == 2) {
                                filterDataMap["rentPriceRangeList"] = priceList
                                priceNameList["rentPriceRangeList"] = priceList
                            } else {
                                filterDataMap["tradePriceRangeList"] = priceList
                                priceNameList["tradePriceRangeList"] = priceList
                            }
                        }
                    }
                    "houseArea" -> {
                        val areaList = ArrayList<FilterValue>()
                        it.value.forEach { listData ->
                            listData.filterBean?.value?.let { filterValue ->
                                areaList.add(filterValue)
                            }
                        }
                        // Stored even when no item had a value, in which case the list is empty.
                        filterDataMap["areaRangeList"] = areaList
                    }
                }
            }
        } else {
            // Example: clearing the "price" tab on a rent marker empties the price label and
            // removes only rentPriceRangeList.
            when (filterType) {
                "houseType" -> {
                    currentHouseTypeName = ""
                    filterDataMap.remove("roomList")
                    newHouseFilterMap.clear()
                }
                "price" -> {
                    currentPriceName = ""
                    if (currentHouseType == 2) {
                        filterDataMap.remove("rentPriceRangeList")
                    } else {
                        filterDataMap.remove("tradePriceRangeList")
                    }
                }
                "more" -> {
                    currentMoreName = ""
                    filterDataMap.remove("areaRangeList")
                }
            }
        }
        // Reload from page 1 with the new filters, then close the menu with false.
        onRefresh(mHouseListRefreshLayout)
        mHouseListDropdownMenu.closeMenu(false)
    }

    override fun onSortType(filterBean: SortFilterBean) {
        // A seq of -1 clears the sort. Any other seq stores an orderByVO object with "type" set to
        // newValue and "sorting" set to seq, and the request sends it as it is.
        if (filterBean.seq == -1) {
            currentHouseSortName = ""
            filterDataMap.remove("orderByVO")
        } else {
            val hashMap = JsonObject()
            hashMap.addProperty("type", filterBean.newValue)
            hashMap.addProperty("sorting", filterBean.seq)
            currentHouseSortName = filterBean.text ?: ""
            filterDataMap["orderByVO"] = hashMap
        }

        onRefresh(mHouseListRefreshLayout)
        mHouseListDropdownMenu.closeMenu(false)
    }

    /**
     * Implemented by the owner of the sheet. It is called from onDismiss only when
     * enableDismissDialog is true.
     */
    interface OnBottomSheetDismissListener {
        fun onBottomSheetDismiss()
    }
}
