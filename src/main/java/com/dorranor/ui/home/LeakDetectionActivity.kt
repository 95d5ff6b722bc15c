/*
 * Shows a list of houses from the home leak-detection endpoint under three dropdown filters
 * (district, price and room type), and lets a signed-in user follow or unfollow each house. The
 * filter fragments report choices through onDistrictFilter and onFilterHouse. These write request
 * parameters into filterDataMap and a tab label into a current...Name field, then call
 * getSearchData and close the menu. getSearchData sends a copy of filterDataMap and fills the
 * adapter, switching between the empty view and the banner. onChangeShowMenu redraws the tabs on
 * each open or close and, on a direct close, pushes the stored filter back into that fragment.
 */
package com.dorranor.ui.home

import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorranor.R
import com.dorranor.adapter.home.LeakDetectionAdapter
import com.dorranor.base.BaseActivity
import com.dorranor.base.BaseFragment
import com.dorranor.entity.CommonFilterAdapterBean
import com.dorranor.entity.DistrictBean
import com.dorranor.entity.FilterValue
import com.dorranor.entity.home.HouseLeakData
import com.dorranor.entity.home.LeakDetectionData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HeartHouseApi
import com.dorranor.net.api.HomeApi
import com.dorranor.ui.filterdialog.DistrictFilterFragment
import com.dorranor.ui.filterdialog.HouseTypeFilterFragment
import com.dorranor.ui.filterdialog.OnFilterHouseListener
import com.dorranor.ui.filterdialog.PriceFilterFragment
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.widget.DropDownMenu
import kotlinx.android.synthetic.main.activity_leak_detection.*

class LeakDetectionActivity : BaseActivity(), View.OnClickListener, OnFilterHouseListener,
    DropDownMenu.OnDropDownMenuListener,
    DistrictFilterFragment.OnDistrictFilterListener {
    override fun getContentId(): Int = R.layout.activity_leak_detection
    override fun getToolbar(): Toolbar = findViewById(R.id.toolbar)
    var listAdapter: LeakDetectionAdapter? = null
    // The three name fields hold the label shown on each filter tab. An empty string means no
    // filter is applied, so changeFilterTabStatus falls back to the default tab text and the
    // inactive arrow.
    private var currentTradeAreaName = ""
    private var currentPriceName = ""
    private var currentHouseTypeName = ""
    //当前打开了第几个筛选
    private var currentFilterIndex = -1
    // The fragment references are kept so that setActionHouseType and resetInitData can reach them
    // after they have been given to the dropdown menu.
    private var districtFilterFragment: DistrictFilterFragment? = null
    private var priceFilterFragment: PriceFilterFragment? = null
    private var houseTypeFilterFragment: HouseTypeFilterFragment? = null
    //当前区域选择steps
    private var districtFilterType = -1
    // Accumulates the request parameters across all filters. The keys used here are countryAreaId,
    // tradeAreaIdList, metroIdList, tradePriceRangeList and roomList, and getSearchData sends them
    // all together.
    var filterDataMap = HashMap<String, Any>()
    override fun initView() {
        super.initView()
        immersionBar(R.color.white)
        mTextTitle.text = "捡漏榜"
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        listAdapter = LeakDetectionAdapter()
        mRecyclerView.adapter = listAdapter

        // The fragments are created before setFilterDialogHouseType so that its null-safe calls
        // reach them. The list order (district, price, room type) is the index used by switchMenu
        // and currentFilterIndex.
        val views = ArrayList<BaseFragment>().apply {
            districtFilterFragment = DistrictFilterFragment()
            add(districtFilterFragment!!)
            priceFilterFragment = PriceFilterFragment()
            add(priceFilterFragment!!)
            houseTypeFilterFragment = HouseTypeFilterFragment()
            add(houseTypeFilterFragment!!)
        }
        setFilterDialogHouseType()
        dropdown_menu.setDropDownMenu(views, supportFragmentManager)
        dropdown_menu.setOnDropDownMenuListener(this)
    }

    fun getCurrentHouseType(): Int {
        return 9
    }

    private fun setFilterDialogHouseType() {
        districtFilterFragment?.setActionHouseType(getCurrentHouseType())
        priceFilterFragment?.setActionHouseType(getCurrentHouseType())
        houseTypeFilterFragment?.setActionHouseType(getCurrentHouseType())
    }

    override fun initListener() {
        btn_filter_district.setOnClickListener(this)
        btn_filter_price.setOnClickListener(this)
        btn_filter_house_type.setOnClickListener(this)
        listAdapter?.addChildClickViewIds(R.id.iv_house_collect,R.id.mConstraintItem)
        // The clicked row's bean is read from the adapter's data at the given position. The same
        // position is later used to refresh only that row.
        listAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as HouseLeakData
            when (view.id) {
                R.id.iv_house_collect -> {
                    // Without a token the user is sent to the login page and no request is made.
                    // The list reloads in onResume when this screen comes back.
                    if (DataStoreUtil.hasToken()) {
                        if (bean.isFocus) {
                            cancelFocus(bean.houseId, bean, position)
                        } else {
                            focusHouse(bean.houseId, bean, position)
                        }
                    } else {
                        JumpUtils.jumpToLoginPage()
                    }
                }
                R.id.mConstraintItem -> {
                    JumpUtils.jumpToPreOwnedHouseDetail(bean.houseId)
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mScrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY -> }
        }
    }
    private fun getSearchData(){
        // The entries are copied into a fresh map, so the request gets the filters as they are at
        // this moment, typed for the API's nullable values.
        val params = HashMap<String, Any?>()
        filterDataMap.forEach {
            params[it.key] = it.value
        }
        runRx(NetWorkHelper.instance().createApi(HomeApi::class.java)
            .getHomeLeakDetectionData(params),{ value: LeakDetectionData? ->
            value?.apply {
                leakImageViewId.setText(("最近更新日期 " + value.updateTime))
                listAdapter?.setList(value.pickLeakTradeHouseList)
                // A null or empty list shows the empty view and hides the banner. onChangeShowMenu
                // also checks the empty view before showing the banner again, so the two stay
                // consistent.
                if (value.pickLeakTradeHouseList.isNullOrEmpty()){
                    ll_houst_empty.visibility = View.VISIBLE
                    rl_leak_banner.visibility = View.GONE
                }else{
                    ll_houst_empty.visibility = View.GONE
                    rl_leak_banner.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun focusHouse(houseId: String, bean: HouseLeakData, position: Int) {
        // Nothing is sent if userInfo is null. isFocus is flipped only inside the callback given
        // to runRx, not before the request, and then that single row is redrawn.
        val info = DataStoreUtil.userInfo
        info?.let {
            val params = HashMap<String, Any>()
            // houseType is always sent as 1 here, independent of getCurrentHouseType.
            params["houseType"] = 1
            params["houseId"] = houseId
            params["customerId"] = info.customerId
            runRx(NetWorkHelper.instance().createApi(HeartHouseApi::class.java).focusHouse(params)) {
                bean.isFocus = !bean.isFocus
                listAdapter?.notifyItemChanged(position)
                showNormal("关注成功")
            }
        }
    }

    private fun cancelFocus(houseId: String, bean: HouseLeakData, position: Int) {
        // This mirrors focusHouse but calls cancelFocus. The flag is flipped back in the callback,
        // and only the affected row is redrawn.
        val info = DataStoreUtil.userInfo
        info?.let {
            val params = HashMap<String, Any>()
            params["houseType"] = 1
            params["houseId"] = houseId
            params["customerId"] = info.customerId
            runRx(NetWorkHelper.instance().createApi(HeartHouseApi::class.java).cancelFocus(params)) {
                bean.isFocus = !bean.isFocus
                listAdapter?.notifyItemChanged(position)
                showNormal("取消关注")
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_filter_district -> {
                //区域
                currentFilterIndex = 0
                // currentFilterIndex is set before switchMenu so that changeFilterTabStatus, which
                // runs from onChangeShowMenu, knows which tab is the open one.
                dropdown_menu.switchMenu(0)
            }
            R.id.btn_filter_price -> {
                //价格
                currentFilterIndex = 1
                dropdown_menu.switchMenu(1)
            }
            R.id.btn_filter_house_type -> {
                //房型
                currentFilterIndex = 2
                dropdown_menu.switchMenu(2)
            }
        }
    }

    override fun onChangeShowMenu(isDirectClose: Boolean) {
        // Tabs are redrawn on every open and close, because the arrow and selection depend on
        // whether the menu is showing.
        changeFilterTabStatus()
        // On a direct close, each fragment receives the values last stored in filterDataMap, taken
        // from the tab in currentFilterIndex.
        if (isDirectClose) {
            when (currentFilterIndex) {
                0 -> {
                    //区域
                    var tradeAreaIdList = ArrayList<String>()
                    if (filterDataMap.containsKey("tradeAreaIdList")) {
                        // These casts depend on this class only ever storing ArrayList values
                        // under these keys, as onDistrictFilter and onFilterHouse do.
                        tradeAreaIdList = filterDataMap["tradeAreaIdList"] as ArrayList<String>
                    }
                    // When countryAreaId is absent, toString on the null value gives the string
                    // "null", and that is what the fragment receives.
                    districtFilterFragment?.resetInitData(
                        districtFilterType, filterDataMap["countryAreaId"].toString(),
                        tradeAreaIdList
                    )
                }
                1 -> {
                    //价格
                    var tradePriceRangeList: ArrayList<FilterValue>? = null
                    if (filterDataMap.containsKey("tradePriceRangeList")) {
                        tradePriceRangeList =
                            filterDataMap["tradePriceRangeList"] as ArrayList<FilterValue>
                    }
                    priceFilterFragment?.resetInitData(tradePriceRangeList)
                }
                2 -> {
                    //房型
                    var roomList: ArrayList<FilterValue>? = null
                    if (filterDataMap.containsKey("roomList")) {
                        roomList = filterDataMap["roomList"] as ArrayList<FilterValue>
                    }
                    houseTypeFilterFragment?.resetInitData(roomList)
                }
            }
        }
        // The banner is hidden while the menu is open. It reappears on close only if the empty
        // view is not showing.
        if (dropdown_menu.isShowing){
            rl_leak_banner.visibility = View.GONE
        }else{
            if (ll_houst_empty.visibility != View.VISIBLE){
                rl_leak_banner.visibility = View.VISIBLE
            }
        }
    }

    // Each tab follows the same rule. With a stored name, the tab is selected and shows that name;
    // its arrow is 1 while its menu is open and 2 otherwise. Without a name, it shows the default
    // text and is selected only while open, with arrow 1 or 0. Example: the price tab with
    // currentPriceName set and the district menu open gets arrow 2.
    private fun changeFilterTabStatus() {
        if (currentTradeAreaName.isNotEmpty()) {
            btn_filter_district.isSelected = true
            tv_filter_district.text = currentTradeAreaName
            setFilterTabImg(
                iv_filter_district_arrow,
                if (currentFilterIndex == 0 && dropdown_menu.isShowing) 1 else 2
            )
        } else {
            tv_filter_district.text = "区域"
            btn_filter_district.isSelected =
                currentFilterIndex == 0 && dropdown_menu.isShowing
            setFilterTabImg(
                iv_filter_district_arrow,
                if (currentFilterIndex == 0 && dropdown_menu.isShowing) 1 else 0
            )
        }
        if (currentPriceName.isNotEmpty()) {
            btn_filter_price.isSelected = true
            tv_filter_price.text = currentPriceName
            setFilterTabImg(
                iv_filter_price_arrow,
                if (currentFilterIndex == 1 && dropdown_menu.isShowing) 1 else 2
            )
        } else {
            tv_filter_price.text = getString(R.string.filter_price)
            btn_filter_price.isSelected =
                currentFilterIndex == 1 && dropdown_menu.isShowing
            setFilterTabImg(
                iv_filter_price_arrow,
                if (currentFilterIndex == 1 && dropdown_menu.isShowing) 1 else 0
            )
        }
        if (currentHouseTypeName.isNotEmpty()) {
            btn_filter_house_type.isSelected = true
            tv_filter_house_type.text = currentHouseTypeName
            setFilterTabImg(
                iv_filter_house_type_arrow,
                if (currentFilterIndex == 2 && dropdown_menu.isShowing) 1 else 2
            )
        } else {
            btn_filter_house_type.isSelected =
                currentFilterIndex == 2 && dropdown_menu.isShowing
            tv_filter_house_type.text = getString(R.string.filter_room)
            setFilterTabImg(
                iv_filter_house_type_arrow,
                if (currentFilterIndex == 2 && dropdown_menu.isShowing) 1 else 0
            )
        }
    }

    // Status 0 gives the default down arrow, 1 the active up arrow and 2 the active down arrow.
    // Any other value leaves the image unchanged.
    private fun setFilterTabImg(imageView: ImageView, status: Int) {
        when (status) {
            0 -> {
                imageView.setImageResource(R.mipmap.icon_arrow_down_full_default)
            }
            1 -> {
                imageView.setImageResource(R.mipmap.icon_arrow_up_full_active)
            }
            2 -> {
                imageView.setImageResource(R.mipmap.icon_arrow_down_full_active)
            }
        }
    }

    //====================================================DistrictFilterFragment 区域筛选===================================================================

    override fun onDistrictFilter(
        filterType: Int,
        parentData: DistrictBean?,
        filterData: List<DistrictBean>?
    ) {
        // Any other filterType, with both arguments present, changes no parameters, but still
        // records the type, reloads the list and closes the menu.
        if (parentData != null && filterData != null) {
            if (filterType == -1 || filterType == 0) {
                // A parent value of null or "0" leaves the tab on the default "区域" text and removes
                // any earlier countryAreaId.
                if (parentData.value != null && parentData.value != "0") {
                    tv_filter_district.text = parentData.label
                    btn_filter_district.isSelected = true
                    filterDataMap["countryAreaId"] = parentData.value
                    currentTradeAreaName = parentData.label ?: ""
                } else {
                    tv_filter_district.text = "区域"
                    btn_filter_district.isSelected = true
                    filterDataMap.remove("countryAreaId")
                    currentTradeAreaName = ""
                }
                // A chosen trade area replaces the tab name set from the parent. Example: labels
                // A, B and C give "A...", while a single label A gives "A".
                if (filterData.isNotEmpty()) {
                    val list = ArrayList<String>()
                    // Entries with a null value are skipped, so the stored id list can be shorter
                    // than filterData.
                    filterData.map {
                        it.value?.let { value -> list.add(value) }
                    }
                    currentTradeAreaName = filterData[0].label ?: ""
                    if (filterData.size > 1) currentTradeAreaName += "..."
                    filterDataMap["tradeAreaIdList"] = list
                } else {
                    filterDataMap.remove("tradeAreaIdList")
                }
                //点击区域的时候 移除轨道id
                filterDataMap.remove("metroIdList")
            }

        } else {
            //清空区域筛选
            currentTradeAreaName = ""
            filterDataMap.remove("countryAreaId")
            filterDataMap.remove("tradeAreaIdList")
            filterDataMap.remove("metroIdList")
        }
        // Both branches end by storing the type, reloading the list and closing the menu without a
        // direct close, so onChangeShowMenu skips resetInitData.
        districtFilterType = filterType
        getSearchData()
        dropdown_menu.closeMenu(false)
    }

    //=====================================================FilterHouseListener 价格 房型筛选器=================================================================
    override fun onFilterHouse(
        filterType: String,
        filterData: Map<String, List<CommonFilterAdapterBean>>?
    ) {
        // Each key in the map is handled separately, so one callback can update both the price and
        // the room-type filters.
        if (filterData != null && filterData.isNotEmpty()) {
            filterData.forEach {
                when (it.key) {
                    "houseType" -> {
                        val list = ArrayList<FilterValue>()
                        // Null filter values are skipped. The tab name comes from the first entry,
                        // with "..." added when more than one is chosen.
                        it.value.map {
                            it.filterBean?.value?.let { value -> list.add(value) }
                        }
                        currentHouseTypeName = it.value[0].filterBean?.text ?: ""
                        if (it.value.size > 1) currentHouseTypeName += "..."
                        // If every entry's value is null, nothing is written and any earlier
                        // roomList stays in place.
                        if (list.isNotEmpty()) {
                            filterDataMap["roomList"] = list
                        }
                    }
                    "price" -> {
                        val list = ArrayList<FilterValue>()
                        it.value.map {
                            it.filterBean?.value?.let { value -> list.add(value) }
                        }
                        currentPriceName = it.value[0].filterBean?.text ?: ""
                        if (it.value.size > 1) currentPriceName += "..."
                        if (list.isNotEmpty()) {
                            // Besides storing the price ranges, a tracking point is recorded
                            // through BuriedpointUtils. It has the page name PriceFilter, the
                            // event filter and the chosen ranges as pageParams.
                            val pageParams = HashMap<String, Any>()
                            filterDataMap["tradePriceRangeList"] = list
                            pageParams["tradePriceRangeList"] = list
                            val params2 = HashMap<String, Any>()
                            params2["pageUrl"] = "PriceFilter"
                            params2["pageName"] = "PriceFilter"
                            params2["event"] = "filter"
                            params2["pageParams"] = pageParams
                            BuriedpointUtils.setPointParams(this@LeakDetectionActivity, params2)
                        }
                    }
                }
            }
        } else {
            //清空对应的筛选条件
            if (filterType == "houseType") {
                currentHouseTypeName = ""
                filterDataMap.remove("roomList")
            } else if (filterType == "price") {
                currentPriceName = ""
                filterDataMap.remove("tradePriceRangeList")
            }
        }
        getSearchData()
        dropdown_menu.closeMenu(false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The list reloads every time the screen returns to the foreground, including after the
        // login or detail page opened from here. This picks up changed follow states.
        getSearchData()
    }
}
