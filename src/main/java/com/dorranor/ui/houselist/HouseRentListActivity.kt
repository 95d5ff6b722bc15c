/*
 * Hosts a rental house list screen with a collapsible header, quick rent-type and room filters, a
 * six-tab dropdown filter bar, and a HouseListFragment that shows the results. Every filter source
 * writes into the shared filterDataMap and then passes the whole map to
 * houseListFragment.filterHouseList. The sources are the quick filters through doFilterHouseList,
 * the district, price, room, age and more dialogs through their listener callbacks, and the sort
 * dialog. The current*Name fields hold the text each tab shows, and changeFilterTabStatus redraws
 * the tab bar from them and from the dropdown's open state. Launch extras set houseKind, which
 * picks currentHouseType, the preset filters and which tabs are visible, so initView must read the
 * extras before it builds the dialogs.
 */
package com.dorranor.ui.houselist

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.base.BaseFragment
import com.dorranor.entity.CommonFilterAdapterBean
import com.dorranor.entity.DistrictBean
import com.dorranor.entity.FilterValue
import com.dorranor.entity.SortFilterBean
import com.dorranor.entity.event.EventData
import com.dorranor.ui.filterdialog.DistrictFilterFragment
import com.dorranor.ui.filterdialog.HouseAgeFilterFragment
import com.dorranor.ui.filterdialog.HouseTypeFilterFragment
import com.dorranor.ui.filterdialog.MoreFilterFragment
import com.dorranor.ui.filterdialog.OnFilterHouseListener
import com.dorranor.ui.filterdialog.PriceFilterFragment
import com.dorranor.ui.filterdialog.SortTypeFragment
import com.dorranor.ui.houselist.heartHouse.HeartHouseActivity
import com.dorranor.ui.search.HouseSearchActivity
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.HouseUtils
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.ViewUtils
import com.dorranor.widget.DropDownMenu
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_house_rent_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the listeners for list scrolling, the dropdown menu, each filter dialog's result and
 * pull-to-refresh; each of them feeds back into this activity's shared filter state.
 */
class HouseRentListActivity : BaseActivity(), View.OnClickListener,
    HouseListFragment.OnListScrollListener,
    DropDownMenu.OnDropDownMenuListener, DistrictFilterFragment.OnDistrictFilterListener,
    OnFilterHouseListener, SortTypeFragment.OnSortTypeListener, OnRefreshListener {

    /**
     * Derived from houseKind by HouseUtils.getHouseType in initIntentExtras; it can be read from
     * outside but is only set here. It chooses the price key (3 uses salePriceRangeList, 2
     * rentPriceRangeList, any other value tradePriceRangeList), the map tab, and, when it is 18,
     * the alternate set of filter tabs.
     */
    var currentHouseType: Int = 0
        private set

    /**
     * Receives EventBus events on the main thread between the register in initView and the
     * unregister in onDestroy; only the "closeHousePage" action is handled, by finishing this
     * screen, and any other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventData) {
        if (event.action == "closeHousePage") {
            finish()
        }
    }

    /**
     * Parsed from the "houseKind" launch extra and stays 0 when the extra is absent. It drives the
     * preset in initFilterData, the district tab's visibility and the price tab's label, and it is
     * forwarded to the list fragment and to the search screen.
     */
    private var houseKind = 0

    // 筛选弹框
    private var districtFilterFragment: DistrictFilterFragment? = null
    private var priceFilterFragment: PriceFilterFragment? = null
    private var houseTypeFilterFragment: HouseTypeFilterFragment? = null
    private var moreFilterFragment: MoreFilterFragment? = null
    private var houseAgeFilterFragment: HouseAgeFilterFragment? = null
    private var sortTypeFragment: SortTypeFragment? = null
    /**
     * The current*Name fields are the labels shown on the filter tabs; an empty string means that
     * filter is not applied, which changeFilterTabStatus uses to choose between the default label
     * with its grey arrow and the active style.
     */
    private var currentTradeAreaName = ""
    private var currentPriceName = ""
    private var currentHouseTypeName = ""
    private var currentHouseAgeName = ""
    private var currentMoreName = ""
    /**
     * Only its emptiness matters: a non-empty value marks the visible sort tab as selected, and
     * its text is never put on a tab.
     */
    private var currentHouseSortName = ""
    /**
     * Sent to HouseSearchActivity as the "keyword" extra; nothing in this class assigns it, so it
     * stays empty.
     */
    private var keyword = ""
    /**
     * Matches the dialog order in popupViews (0 district, 1 price, 2 house type, 3 more, 4 house
     * age, 5 sort). It stays -1 until a tab is tapped, so before that no tab counts as open.
     */
    private var currentFilterIndex = -1 //当前筛选index
    /**
     * Both come from launch extras and are passed unchanged in the list fragment's arguments.
     */
    private var locationEstateId = ""
    private var searchEstateName = ""
    private var title = ""
    /**
     * Created in initView, and it receives every filter change through filterHouseList; the ?.
     * calls skip it before initView has run.
     */
    private var houseListFragment: HouseListFragment? = null
    /**
     * Set in initView and used by initListener for the fade range and the filter container's top
     * margin, so those values depend on initView having run first.
     */
    private var topNavBarHeight = 0 // 顶部导航栏高度
    /**
     * Holds the selected metro line's label rather than its value, and is cleared when an area is
     * chosen; onChangeShowMenu passes it to the district dialog when it restores metro mode.
     */
    private var districtSubwayLineId: String? = null //地铁线id
    /**
     * True when a line was chosen without specific stations, in which case metroIdList holds every
     * station of that line; onChangeShowMenu then restores an empty station selection instead of
     * that full list.
     */
    private var districtSubwaySelDef: Boolean = false //地铁线是否选择全部
    /**
     * Read by the AppBarLayout drag callback on every drag attempt; onChangeShowMenu sets it to
     * false while the dropdown is open and also uses it to toggle pull-to-refresh.
     */
    private var isScrollAppBar = true // AppBarLayout是否可拖动


    override fun getContentId(): Int = R.layout.activity_house_rent_list

    /**
     * Sets up the screen in a fixed order: system bars and padding, launch extras (which set
     * houseKind and currentHouseType), the six dialogs, the preset filters and tab labels, the
     * list fragment, tab visibility, and the quick filters.
     */
    override fun initView() {
        super.initView()
        // Paired with the unregister in onDestroy; without this call onEvent never receives
        // "closeHousePage".
        EventBus.getDefault().register(this)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        topNavBarHeight = resources.getDimensionPixelSize(R.dimen.dp_88)
        // 为状态栏留出顶部间距
        mLayoutNavBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // Must come before the dialog setup below, because setFilterDialogHouseType and
        // initFilterData read the currentHouseType and houseKind that are set here.
        initIntentExtras()

        // The order of additions fixes each dialog's index in the dropdown: district 0, price 1,
        // house type 2, more 3, house age 4, sort 5. onClick and onChangeShowMenu rely on these
        // indices through currentFilterIndex.
        val popupViews = arrayListOf<BaseFragment>()
        districtFilterFragment = DistrictFilterFragment()
        popupViews.add(districtFilterFragment!!)
        priceFilterFragment = PriceFilterFragment()
        popupViews.add(priceFilterFragment!!)
        houseTypeFilterFragment = HouseTypeFilterFragment()
        popupViews.add(houseTypeFilterFragment!!)
        moreFilterFragment = MoreFilterFragment()
        popupViews.add(moreFilterFragment!!)
        houseAgeFilterFragment = HouseAgeFilterFragment()
        popupViews.add(houseAgeFilterFragment!!)
        sortTypeFragment = SortTypeFragment()
        popupViews.add(sortTypeFragment!!)
        // Runs after all six dialogs exist, so none of the ?. calls in setFilterDialogHouseType is
        // skipped.
        setFilterDialogHouseType() // 设置筛选弹框房源类型
        // 初始化筛选菜单
        dropdown_menu.setDropDownMenu(popupViews, supportFragmentManager)
        dropdown_menu.setOnDropDownMenuListener(this)

        // The presets go into filterDataMap and currentMoreName before changeFilterTabStatus runs,
        // so the More tab already shows the preset label when the screen first draws.
        initFilterData()
        changeFilterTabStatus()

        // 初始化房源列表
        houseListFragment = HouseListFragment(false)
        // Arguments for the list fragment; filterHouseId and isSameEstate are copied only when the
        // launch extras contain the isSameEstate key.
        val fragmentBundle = Bundle()
        fragmentBundle.putInt("houseKind", houseKind)
        fragmentBundle.putString("locationEstateId", locationEstateId)
        fragmentBundle.putString("searchEstateName", searchEstateName)

        intent?.extras?.let {
            if (it.containsKey("isSameEstate")) {
                fragmentBundle.putString("filterHouseId", it.getString("filterHouseId"))
                fragmentBundle.putBoolean("isSameEstate", it.getBoolean("isSameEstate"))
            }
        }

        // The arguments are attached before the fragment is added, so they are in place when the
        // fragment is created.
        houseListFragment!!.arguments = fragmentBundle
        supportFragmentManager.beginTransaction()
            .add(R.id.house_list_container, houseListFragment!!)
            .show(houseListFragment!!)
            .commit()

        // 根据房源类型控制筛选条件的样式展示
        btn_filter_district.visibility =
            if (houseKind != 6 && houseKind != 21) View.VISIBLE else View.GONE
        // The district tab is hidden only for houseKind 6 and 21. House type 18 swaps the tab set:
        // the house type, more and sort tabs are hidden, and the house-age and house-sort tabs are
        // shown instead.
        btn_filter_house_type.visibility = if (currentHouseType == 18) View.GONE else View.VISIBLE
        btn_filter_more.visibility = if (currentHouseType == 18) View.GONE else View.VISIBLE
        btn_filter_sort.visibility = if (currentHouseType == 18) View.GONE else View.VISIBLE
        btn_filter_house_age.visibility = if (currentHouseType == 18) View.VISIBLE else View.GONE
        btn_filter_house_sort.visibility = if (currentHouseType == 18) View.VISIBLE else View.GONE

        // 租房筛选条初始化
        switchHouseFilterType(0)
        // rentFilterType starts at -1, so switchHouseFilterType(0) passes its early-return check
        // and draws the first tab as selected; switchHouseFilterRoom(0) empties the room list so
        // that only the no-limit chip is highlighted.
        switchHouseFilterRoom(0)

        // 下拉菜单展开时禁止拖动AppBarLayout
        val layoutParams = mAppBar.layoutParams as CoordinatorLayout.LayoutParams
        // The cast expects mAppBar's layout params to carry an AppBarLayout.Behavior and throws
        // ClassCastException otherwise; the callback below reads isScrollAppBar on every drag, so
        // dragging can be toggled without registering a new callback.
        val appBarLayoutBehavior = layoutParams.behavior as AppBarLayout.Behavior
        appBarLayoutBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return isScrollAppBar
            }
        })
    }

    /**
     * 设置筛选弹框类型
     */
    private fun setFilterDialogHouseType() {
        // Every dialog receives the same currentHouseType; if this ran before initIntentExtras, it
        // would pass the default 0.
        districtFilterFragment?.setActionHouseType(currentHouseType)
        priceFilterFragment?.setActionHouseType(currentHouseType)
        houseTypeFilterFragment?.setActionHouseType(currentHouseType)
        houseAgeFilterFragment?.setActionHouseType(currentHouseType)
        moreFilterFragment?.setActionHouseType(currentHouseType)
        sortTypeFragment?.setActionHouseType(currentHouseType)
    }

    /**
     * 处理从其他页面跳转过来携带的参数
     */
    private fun initIntentExtras() {
        // Each key is read only when it is present, so missing extras leave the field defaults of
        // "" and 0.
        if (intent != null && intent.extras != null) {
            intent.extras?.apply {
                if (containsKey("houseName")) {
                    title = getString("houseName", "")
                }
                if (containsKey("houseKind")) {
                    // houseKind is read as a String and parsed through Double, so "5" and "5.0"
                    // both give 5. A non-numeric string throws NumberFormatException, and a value
                    // stored as a non-String type reads as the default "0", because
                    // Bundle.getString returns the default in that case.
                    houseKind = getString("houseKind", "0").toDouble().toInt()
                }

                if (containsKey("locationEstateId")) {
                    locationEstateId = getString("locationEstateId", "")
                }
                if (containsKey("searchEstateName")) {
                    searchEstateName = getString("searchEstateName", "")
                }
                Log.d("houseKind", "initView: $houseKind")
            }
        }
        // Computed even when there are no extras, from houseKind 0 in that case.
        currentHouseType = HouseUtils.getHouseType(houseKind)
    }

    /**
     * Wires every click handler, then measures the nav bar and the app bar once to drive the
     * header fade, the compact search bar and the filter container's position.
     */
    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)
        mLayoutSearchText.setOnClickListener(this)
        mTextFilterTypeNoLimit.setOnClickListener(this)
        mTextFilterTypeFull.setOnClickListener(this)
        mTextFilterTypeJoin.setOnClickListener(this)
        mLayoutSearchRent.setOnClickListener(this)
        mLayoutJumpSearch.setOnClickListener(this)
        mLayoutFilterRoomNoLimit.setOnClickListener(this)
        mLayoutFilterRoom1.setOnClickListener(this)
        mLayoutFilterRoom2.setOnClickListener(this)
        mLayoutFilterRoom3.setOnClickListener(this)
        btn_filter_district.setOnClickListener(this)
        btn_filter_price.setOnClickListener(this)
        btn_filter_house_type.setOnClickListener(this)
        btn_filter_more.setOnClickListener(this)
        btn_filter_sort.setOnClickListener(this)
        btn_filter_house_age.setOnClickListener(this)
        btn_filter_house_sort.setOnClickListener(this)
        mLayoutHeartHouseIn.setOnClickListener(this)
        mLayoutHeartHouseIn2.setOnClickListener(this)
        iv_map_entrance.setOnClickListener {
            val houseConfig = DataStoreUtil.cityHouseConfiguration
            val tabConfig = houseConfig?.showTab
            // 优先选中当前房源类型对应的地图页签，未开放时选第一个开放的页签
            val houseIndex = if (currentHouseType == 1 && tabConfig?.contains(1) == true) {
                1
            } else if (currentHouseType == 2 && tabConfig?.contains(2) == true) {
                3
            } else if (currentHouseType == 3 && tabConfig?.contains(3) == true) {
                2
            } else if (tabConfig?.contains(1) == true) {
                1
            } else if (tabConfig?.contains(2) == true) {
                3
            } else if (tabConfig?.contains(3) == true) {
                2
            } else {
                1
            }
            // Sends the chosen tab index, currentHouseType and a true houseListVCIn flag to
            // JumpUtils.jumpToFindHouseOnMap.
            val jumpParam = HashMap<String, Any>()
            jumpParam.put("houseIndex", houseIndex)
            jumpParam.put("houseType", currentHouseType)
            jumpParam.put("houseListVCIn", true)
            JumpUtils.jumpToFindHouseOnMap(jumpParam)
        }
        mLayoutBack.setOnClickListener {
            // onScrollOver writes isOverScroll into this activity's own intent. While it is true,
            // the back button scrolls the RecyclerView with id recyclerView inside
            // house_list_container to the top instead of closing the screen, which matches the
            // to-top icon shown in that state.
            if (intent.getBooleanExtra("isOverScroll", false)) {
                val mRecyclerView: RecyclerView =
                    house_list_container.findViewById<RecyclerView>(R.id.recyclerView)
                mRecyclerView.scrollToPosition(0)
            } else {
                finish()
            }
        }
        // Both heights are measured once here, so later size changes of the nav bar or app bar do
        // not update scrollTotal or the filter container's margin.
        val navBarHeight = ViewUtils.measureViewHeight(mLayoutNavBar)
        // AppBar高度
        val appBarHeight = ViewUtils.measureViewHeight(mAppBar)
        // 添加滚动监听，实现滚动渐变
        val scrollTotal =
            appBarHeight - navBarHeight - topNavBarHeight
        // verticalOffset is 0 when the bar is fully expanded and negative as it collapses, so its
        // absolute value is the distance scrolled.
        mAppBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val absOffset = Math.abs(verticalOffset)
            if (absOffset == 0) {
                // 未滚动时，显示标题文字
                mTextTopNavTitle.visibility = View.VISIBLE
                // 未滚动时，设置透明背景
                mLayoutNavBar.setBackgroundResource(R.color.transparent)
            } else {
                // 滚动时，隐藏标题文字
                mTextTopNavTitle.visibility = View.GONE
                // 滚动时，根据偏移量计算背景透明度
                val alpha = (absOffset.toFloat() / scrollTotal * 255).toInt()
                // Alpha grows linearly with the scrolled distance. With scrollTotal 400 and an
                // offset of 100, 100 / 400 * 255 = 63.75, which truncates to 63 and gives a mostly
                // transparent white bar.
                mLayoutNavBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
            }
            // The compact search bar appears once the scrolled distance reaches scrollTotal; the
            // appBarHeight check keeps it hidden when the measurement returned 0.
            if (appBarHeight > 0 && scrollTotal <= absOffset) {
                // 显示搜索框
                mLayoutBarSearchView.visibility = View.VISIBLE
            } else {
                // 隐藏搜索框
                mLayoutBarSearchView.visibility = View.GONE
            }
        }
        // 根据导航栏高度，调整筛选栏的上边距
        val filterContainerParams = mLayoutFilterContainer.layoutParams as ConstraintLayout.LayoutParams
        // Places the filter bar below the nav bar and the top bar, with 1dp of extra space.
        filterContainerParams.topMargin = navBarHeight + topNavBarHeight + resources.getDimensionPixelOffset(R.dimen.dp_1)
        mLayoutFilterContainer.layoutParams = filterContainerParams
    }

    /**
     * Pull-to-refresh only asks the list fragment to reload; the refresh animation continues until
     * finishRefresh is called.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        houseListFragment?.refreshHouseList()
    }

    /**
     * 更新下拉刷新状态
     */
    fun finishRefresh() {
        // Public hook that stops the pull-to-refresh animation; this class starts refreshes but
        // never stops them itself.
        mRefreshLayout.finishRefresh()
    }

    /**
     * Choosing the type that is already active returns early. Only the UI changes here: the tab
     * background and text colours follow type 0, type 1, or any other value. The type reaches
     * filterDataMap only when doFilterHouseList runs.
     */
    private fun switchHouseFilterType(type: Int) {
        if (rentFilterType == type) {
            return
        }
        rentFilterType = type
        mLayoutFilterTab.setBackgroundResource(
            when (type) {
                0 -> R.mipmap.img_rent_list_tab_left
                1 -> R.mipmap.img_rent_list_tab_center
                else -> R.mipmap.img_rent_list_tab_right
            }
        )
        mTextFilterTypeNoLimit.setTextColor(ColorUtils.getColor(if (type == 0) R.color.color333333 else R.color.color666666))
        mTextFilterTypeFull.setTextColor(ColorUtils.getColor(if (type == 1) R.color.color333333 else R.color.color666666))
        mTextFilterTypeJoin.setTextColor(ColorUtils.getColor(if (type == 2) R.color.color333333 else R.color.color666666))
    }

    /**
     * rentFilterType is -1 until the first draw. rentFilterRoomList holds the selected room chips
     * 1 to 3 and never has more than two entries, because switchHouseFilterRoom clears it instead
     * of adding a third.
     */
    private var rentFilterType = -1
    private var rentFilterRoom = -1
    private var rentFilterRoomList = arrayListOf<Int>()

    /**
     * Toggles a room chip. Passing 0, or picking a third chip while two are already selected,
     * clears the list so the no-limit chip lights up; otherwise the room is removed if present and
     * added if not. Examples: [1, 2] then 3 gives [], [1] then 1 gives [], and [1] then 3 gives
     * [1, 3].
     */
    private fun switchHouseFilterRoom(room: Int) {
        if (room == 0 || (rentFilterRoomList.size == 2 && !rentFilterRoomList.contains(room))) {
            rentFilterRoomList.clear()
        } else {
            if (rentFilterRoomList.contains(room)) {
                rentFilterRoomList.remove(room)
            } else {
                rentFilterRoomList.add(room)
            }
        }
        rentFilterRoom = room
        // The chip highlights are recomputed from the list on every call, so the views always
        // reflect rentFilterRoomList.
        mLayoutFilterRoomNoLimit.isSelected = rentFilterRoomList.isEmpty()
        mLayoutFilterRoom1.isSelected = rentFilterRoomList.contains(1)
        mLayoutFilterRoom2.isSelected = rentFilterRoomList.contains(2)
        mLayoutFilterRoom3.isSelected = rentFilterRoomList.contains(3)

    }

    /**
     * Dispatches clicks. The quick-filter chips only change the local selection, and the list is
     * filtered again only when mLayoutSearchRent calls doFilterHouseList.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mLayoutSearchText, R.id.mLayoutJumpSearch -> {
                val intent = Intent(this@HouseRentListActivity, HouseSearchActivity::class.java)
                intent.putExtra("keyword", keyword)
                intent.putExtra("houseKind", houseKind)
                startActivity(intent)
                // Closes any open dropdown after starting the search screen.
                dropdown_menu.closeMenu(true)
            }
            R.id.mTextFilterTypeNoLimit -> {
                switchHouseFilterType(0)
            }
            R.id.mTextFilterTypeFull -> {
                switchHouseFilterType(1)
            }
            R.id.mTextFilterTypeJoin -> {
                switchHouseFilterType(2)
            }

            R.id.mLayoutFilterRoomNoLimit -> {
                switchHouseFilterRoom(0)
            }
            R.id.mLayoutFilterRoom1 -> {
                switchHouseFilterRoom(1)
            }
            R.id.mLayoutFilterRoom2 -> {
                switchHouseFilterRoom(2)
            }
            R.id.mLayoutFilterRoom3 -> {
                switchHouseFilterRoom(3)
            }
            R.id.mLayoutSearchRent -> {
                doFilterHouseList()
            }
            // 搜索栏筛选条
            R.id.btn_filter_district -> {
                // Each tab stores its dialog index before calling switchMenu, so
                // changeFilterTabStatus and onChangeShowMenu know which dialog is active; the app
                // bar is then collapsed.
                currentFilterIndex = 0
                dropdown_menu.switchMenu(currentFilterIndex)
                mAppBar.setExpanded(false)
            }
            R.id.btn_filter_price -> {
                currentFilterIndex = 1
                dropdown_menu.switchMenu(currentFilterIndex)
                mAppBar.setExpanded(false)
            }
            R.id.btn_filter_house_type -> {
                currentFilterIndex = 2
                dropdown_menu.switchMenu(currentFilterIndex)
                mAppBar.setExpanded(false)
            }
            R.id.btn_filter_more -> {
                currentFilterIndex = 3
                dropdown_menu.switchMenu(currentFilterIndex)
                mAppBar.setExpanded(false)
            }
            R.id.btn_filter_house_age -> {
                currentFilterIndex = 4
                dropdown_menu.switchMenu(currentFilterIndex)
                mAppBar.setExpanded(false)
            }
            // Both sort buttons share index 5, since initView shows only one of them for a given
            // house type.
            R.id.btn_filter_sort, R.id.btn_filter_house_sort -> {
                currentFilterIndex = 5
                dropdown_menu.switchMenu(currentFilterIndex)
                mAppBar.setExpanded(false)
            }
            R.id.mLayoutHeartHouseIn, R.id.mLayoutHeartHouseIn2 -> {
                val bundle = Bundle()
                bundle.putInt("houseType", currentHouseType)
                ActivityUtils.startActivity(bundle, HeartHouseActivity::class.java)
                // Logs a click event through BuriedpointUtils with a fixed id, a label and this
                // page's buriedpointPageName.
                BuriedpointUtils.setClickPoint(
                    "5CC3878D-9BF9-4437-AD07-B063FA7BE8DA",
                    "心动选房",
                    buriedpointPageName
                )
            }
        }
    }

    /**
     * The single source of the active query, with keys such as rentType, roomList, countryAreaId,
     * tradeAreaIdList, metroIdList, the price range lists, the more-filter lists and orderByVO.
     * Every change sends the whole map to filterHouseList, and onChangeShowMenu reads values back
     * to restore dialogs, so the stored value types must match the casts there.
     */
    var filterDataMap = HashMap<String, Any>()
    /**
     * For currentHouseType 3, roomList holds key strings, so the chosen FilterValues are also kept
     * here for restoring the house type dialog.
     */
    private var newHouseFilterMap = arrayListOf<FilterValue>()

    // 执行过滤操作
    private fun doFilterHouseList() {
        // rentType 0 means no limit and removes the key; 1 and 2 are stored as they are.
        when (rentFilterType) {
            0 -> filterDataMap.remove("rentType")
            else -> filterDataMap["rentType"] = rentFilterType
        }
        if (rentFilterRoomList.isEmpty()) {
            filterDataMap.remove("roomList")
            currentHouseTypeName = ""
        } else {
            val roomValues = arrayListOf<FilterValue>()
            rentFilterRoomList.forEach {
                // Room 3 expands into four FilterValues: 3/3, 4/4, 5/5 and 6/null. Rooms 1 and 2
                // add one FilterValue each, so the selection [1, 3] produces five entries.
                if (it >= 3) {
                    for (index in 3..6) {
                        if (index == 6) {
                            roomValues.add(FilterValue(index.toString(), null))
                        } else {
                            roomValues.add(FilterValue(index.toString(), index.toString()))
                        }

                    }
                } else {
                    roomValues.add(FilterValue(it.toString(), it.toString()))
                }
            }
            // Builds the tab label. With two chips it is "一室..." if 1 is among them and "二室..."
            // otherwise; a single chip gives "一室", "二室" or "三室...". This label shares
            // currentHouseTypeName with the house type dialog.
            currentHouseTypeName = if (rentFilterRoomList.size > 1) {
                if (rentFilterRoomList.contains(1)) {
                    "一室..."
                } else {
                    "二室..."
                }
            } else {
                when (rentFilterRoomList[0]) {
                    1 -> "一室"
                    2 -> "二室"
                    else -> "三室..."
                }
            }
            filterDataMap["roomList"] = roomValues
        }
        // The tabs are redrawn before the list is filtered again. roomList is also written by the
        // house type and house age dialogs, so whichever source was applied last decides its
        // value.
        changeFilterTabStatus()
        houseListFragment?.filterHouseList(filterDataMap)
    }

    /**
     * 根据列表滚动状态切换返回按钮图标
     */
    override fun onScrollOver(isOver: Boolean) {
        // Swaps the nav icon between to-top and back, and stores the state in the intent as
        // isOverScroll for the back button's click handler.
        if (isOver) {
            mImgTopNav.setImageResource(R.drawable.src_navi_to_top)
        } else {
            mImgTopNav.setImageResource(R.mipmap.ic_back)
        }
        intent.putExtra("isOverScroll", isOver)
    }

    /**
     * 改变筛选栏的样式
     */
    private fun changeFilterTabStatus() {
        // For each tab, a non-empty name marks the tab selected and shows that name; an empty name
        // shows the default label and selects the tab only while its dialog is open. Arrow status
        // is 1 (up, active) while the tab's dialog is open, otherwise 2 (down, active) when a
        // filter is set, otherwise 0. Example: with a price filter set and the district dialog
        // open, the price arrow gets status 2.
        val dropDownMenu = dropdown_menu
        if (currentTradeAreaName.isNotEmpty()) {
            btn_filter_district.isSelected = true
            tv_filter_district.text = currentTradeAreaName
            setFilterTabImg(
                iv_filter_district_arrow,
                if (currentFilterIndex == 0 && dropDownMenu.isShowing) 1 else 2
            )
        } else {
            tv_filter_district.text = "区域"
            btn_filter_district.isSelected = currentFilterIndex == 0 && dropDownMenu.isShowing
            setFilterTabImg(
                iv_filter_district_arrow,
                if (currentFilterIndex == 0 && dropDownMenu.isShowing) 1 else 0
            )
        }

        if (currentPriceName.isNotEmpty()) {
            btn_filter_price.isSelected = true
            tv_filter_price.text = currentPriceName
            setFilterTabImg(
                iv_filter_price_arrow, if (currentFilterIndex == 1 && dropDownMenu.isShowing) 1 else 2
            )
        } else {
            tv_filter_price.text =
                if (houseKind == 1) getString(R.string.filter_rent_amount) else getString(
                    R.string.filter_price
                )
            btn_filter_price.isSelected = currentFilterIndex == 1 && dropDownMenu.isShowing
            setFilterTabImg(
                iv_filter_price_arrow,
                if (currentFilterIndex == 1 && dropDownMenu.isShowing) 1 else 0
            )
        }

        if (currentHouseTypeName.isNotEmpty()) {
            btn_filter_house_type.isSelected = true
            tv_filter_house_type.text = currentHouseTypeName
            setFilterTabImg(
                iv_filter_house_type_arrow,
                if (currentFilterIndex == 2 && dropDownMenu.isShowing) 1 else 2
            )

        } else {
            btn_filter_house_type.isSelected = currentFilterIndex == 2 && dropDownMenu.isShowing
            tv_filter_house_type.text = getString(R.string.filter_room)
            setFilterTabImg(
                iv_filter_house_type_arrow,
                if (currentFilterIndex == 2 && dropDownMenu.isShowing) 1 else 0
            )
        }

        if (currentMoreName.isNotEmpty()) {
            btn_filter_more.isSelected = true
            tv_filter_more.text = currentMoreName
            setFilterTabImg(iv_filter_more_arrow, if (currentFilterIndex == 3 && dropDownMenu.isShowing) 1 else 2)
        } else {
            btn_filter_more.isSelected = currentFilterIndex == 3 && dropDownMenu.isShowing
            tv_filter_more.text = getString(R.string.filter_more)
            setFilterTabImg(iv_filter_more_arrow, if (currentFilterIndex == 3 && dropDownMenu.isShowing) 1 else 0)
        }

        if (currentHouseAgeName.isNotEmpty()) {
            btn_filter_house_age.isSelected = true
            tv_filter_house_age.text = currentHouseAgeName
            setFilterTabImg(iv_filter_house_age_arrow, if (currentFilterIndex == 4 && dropDownMenu.isShowing) 1 else 2)
        } else {
            btn_filter_house_age.isSelected = currentFilterIndex == 4 && dropDownMenu.isShowing
            tv_filter_house_age.text = getString(R.string.filter_house_age)
            setFilterTabImg(iv_filter_house_age_arrow, if (currentFilterIndex == 4 && dropDownMenu.isShowing) 1 else 0)
        }

        // The sort tabs show no text. Type 18 uses btn_filter_house_sort, which has an arrow;
        // other types use btn_filter_sort, which has none.
        if (currentHouseType == 18) {
            if (currentHouseSortName.isNotEmpty()) {
                btn_filter_house_sort.isSelected = true
                setFilterTabImg(iv_filter_house_sort_arrow, if (currentFilterIndex == 5 && dropDownMenu.isShowing) 1 else 2)
            } else {
                btn_filter_house_sort.isSelected = currentFilterIndex == 5 && dropDownMenu.isShowing
                setFilterTabImg(iv_filter_house_sort_arrow, if (currentFilterIndex == 5 && dropDownMenu.isShowing) 1 else 0)
            }
        } else {
            if (currentHouseSortName.isNotEmpty()) {
                btn_filter_sort.isSelected = true
            } else {
                btn_filter_sort.isSelected = currentFilterIndex == 5 && dropDownMenu.isShowing
            }
        }
    }

    /**
     * Any status other than 0, 1 or 2 leaves the current image unchanged.
     */
    private fun setFilterTabImg(imageView: ImageView, status: Int) {
        when (status) {
            0 -> imageView.setImageResource(R.mipmap.icon_arrow_down_full_default)
            1 -> imageView.setImageResource(R.mipmap.icon_arrow_up_full_active)
            2 -> imageView.setImageResource(R.mipmap.icon_arrow_down_full_active)
        }
    }

    /**
     * 重置搜索条件
     */
    fun resetAllFilter() {
        // Public. Clears every filter key, including the presets from initFilterData and
        // orderByVO, empties all tab names, filters the list with the empty map, and then redraws
        // the tabs.
        filterDataMap.clear()
        currentTradeAreaName = ""
        currentPriceName = ""
        currentHouseTypeName = ""
        currentMoreName = ""
        currentHouseAgeName = ""
        currentHouseSortName = ""
        houseListFragment?.filterHouseList(filterDataMap)
        changeFilterTabStatus()
    }

    /**
     * The last filterType passed to onDistrictFilter, or -1 before any call; onChangeShowMenu uses
     * it to reopen the district dialog in metro mode (1) or area mode.
     */
    private var districtFilterType = -1

    /**
     * Applies the district dialog's result. filterType -1 or 0 is area mode and writes
     * countryAreaId and tradeAreaIdList; 1 is metro mode and writes metroIdList; each mode removes
     * the other mode's keys. If parentData or filterData is null, all three keys are cleared and
     * the app bar expands. In every case the list is filtered again and the menu is closed.
     */
    override fun onDistrictFilter(
        filterType: Int,
        parentData: DistrictBean?,
        filterData: List<DistrictBean>?
    ) {
        if (parentData != null && filterData != null) {
            when (filterType) {
                -1, 0 -> {
                    // A null or "0" parent value means no specific area, so the label resets and
                    // countryAreaId is removed.
                    if (parentData.value != null && parentData.value != "0") {
                        tv_filter_district.text = parentData.label
                        btn_filter_district.isSelected = true
                        filterDataMap["countryAreaId"] = parentData.value!!
                        currentTradeAreaName = parentData.label ?: ""
                    } else {
                        tv_filter_district.text = "区域"
                        btn_filter_district.isSelected = true
                        currentTradeAreaName = ""
                        filterDataMap.remove("countryAreaId")
                    }
                    // Choosing an area discards the remembered metro line state.
                    districtSubwayLineId = null
                    districtSubwaySelDef = false
                    // list数据不为空
                    if (filterData.isNotEmpty()) {
                        val tradeAreaIdList = arrayListOf<String>()
                        filterData.forEach {
                            if (it.value != null) {
                                tradeAreaIdList.add(it.value!!)
                            }
                        }

                        // Child labels replace the parent's label: one child shows its own label,
                        // and several show the first label plus "...", so children A and B give
                        // "A...". Children without a value are left out of the id list but still
                        // count toward the label.
                        currentTradeAreaName = filterData[0].label ?: ""
                        if (filterData.size > 1) {
                            currentTradeAreaName += "..."
                        }
                        filterDataMap["tradeAreaIdList"] = tradeAreaIdList
                    } else {
                        filterDataMap.remove("tradeAreaIdList")
                    }
                    filterDataMap.remove("metroIdList")
                    // Area mode always drops metro stations, then reports a tracking event with
                    // the area ids through BuriedpointUtils.
                    val buriedMap = HashMap<String, Any>()
                    buriedMap["pageUrl"] = "DistrictFilter"
                    buriedMap["pageName"] = "DistrictFilter"
                    buriedMap["event"] = "filter"
                    val buriedPageParams = HashMap<String, Any>()
                    buriedPageParams["countryAreaId"] = parentData.value ?: ""
                    if (filterDataMap.containsKey("tradeAreaIdList")) {
                        buriedPageParams["tradeAreaIdList"] = filterDataMap["tradeAreaIdList"] ?: ""
                    }
                    buriedMap["pageParams"] = buriedPageParams
                    BuriedpointUtils.setPointParams(this, buriedMap)
                }
                1 -> {
                    // In metro mode, a parent value other than "0" labels the tab with the line
                    // label followed by 号线, so the label 2 gives "2号线"; chosen stations then
                    // replace this label the same way children do in area mode.
                    if (parentData.value != "0") {
                        val currentStr = String.format("%s号线", parentData.label)
                        tv_filter_district.text = String.format("%s号线", parentData.label)
                        btn_filter_district.isSelected = true
                        currentTradeAreaName = currentStr
                    } else {
                        tv_filter_district.text = "区域"
                        btn_filter_district.isSelected = true
                        currentTradeAreaName = ""
                    }
                    // Stores the line's label rather than its value; onChangeShowMenu passes it
                    // back to the dialog.
                    districtSubwayLineId = parentData.label

                    val metroIdList = arrayListOf<String>()
                    if (filterData.isNotEmpty()) {
                        filterData.forEach {
                            if (it.value != null) {
                                metroIdList.add(it.value!!)
                            }
                        }
                        currentTradeAreaName = filterData[0].label ?: ""
                        if (filterData.size > 1) {
                            currentTradeAreaName += "..."
                        }
                        districtSubwaySelDef = false
                    } else {
                        // When no stations are picked, every child of the line that has a value
                        // goes into metroIdList and districtSubwaySelDef is set, so the query
                        // covers the whole line while the tab keeps the line label.
                        districtSubwaySelDef = true
                        parentData.childList?.forEach {
                            if (it.value != null) {
                                metroIdList.add(it.value!!)
                            }
                        }
                    }
                    // 地铁线区域位置
                    filterDataMap["metroIdList"] = metroIdList
                    // Metro mode drops the area keys, so only one kind of location filter is
                    // active at a time.
                    filterDataMap.remove("countryAreaId")
                    filterDataMap.remove("tradeAreaIdList")
                    val buriedMap = HashMap<String, Any>()
                    buriedMap["pageUrl"] = "MetroFilter"
                    buriedMap["pageName"] = "MetroFilter"
                    buriedMap["event"] = "filter"
                    val buriedPageParams = HashMap<String, Any>()
                    buriedPageParams["metroIdList"] = metroIdList
                    buriedMap["pageParams"] = buriedPageParams
                    BuriedpointUtils.setPointParams(this, buriedMap)
                }
            }
        } else {
            // Null input clears every location key.
            currentTradeAreaName = ""
            filterDataMap.remove("countryAreaId")
            filterDataMap.remove("tradeAreaIdList")
            filterDataMap.remove("metroIdList")
            mAppBar.setExpanded(true)
        }
        // Recorded even for values other than -1, 0 and 1; those change no keys but still cause
        // the list to be filtered again.
        districtFilterType = filterType
        houseListFragment?.filterHouseList(filterDataMap)
        dropdown_menu.closeMenu(false)
    }

    /**
     * Applies results from the price, house type, house age and more dialogs, keyed by filterType.
     * A null or empty map clears that dialog's keys and label; otherwise each category in the map
     * writes its own key. The method always expands the app bar, filters the list again and closes
     * the menu.
     */
    override fun onFilterHouse(filterType: String, filterData: Map<String, List<CommonFilterAdapterBean>>?) {
        if (filterData == null || filterData.isEmpty()) {
            when (filterType) {
                "houseAge" -> {
                    currentHouseAgeName = ""
                    // houseAge and houseType both store into roomList, so clearing either one
                    // removes whichever of the two was applied last.
                    filterDataMap.remove("roomList")
                }
                "houseType" -> {
                    currentHouseTypeName = ""
                    filterDataMap.remove("roomList")
                    newHouseFilterMap.clear()
                }
                "price" -> {
                    currentPriceName = ""
                    when {
                        // The price key follows currentHouseType (3 sale, 2 rent, anything else
                        // trade), and clearing removes only that one key.
                        currentHouseType == 3 -> {
                            filterDataMap.remove("salePriceRangeList")
                        }
                        currentHouseType == 2 -> {
                            filterDataMap.remove("rentPriceRangeList")
                        }
                        else -> {
                            filterDataMap.remove("tradePriceRangeList")
                        }
                    }
                }
                "more" -> {
                    currentMoreName = ""
                    clearMoreFilterData()
                }
            }
        } else {
            if (filterType == "more") {
                // Only the first category is inspected for the label, and the map's iteration
                // order decides which category that is.
                val firstFilterCate = filterData.entries.iterator().next()
                // Exactly one category with exactly one choice shows that choice's text, taken
                // from filterLabelBean if present and from filterBean otherwise; any other
                // combination shows "更多".
                var filterCount = 0
                var filterName = ""
                // 只选择了一个分类且该分类只选一项时，显示该项名称
                if (firstFilterCate.run {
                        filterCount = value.size
                        filterName = if (value[0].filterLabelBean != null) {
                            value[0].filterLabelBean?.text ?: ""
                        } else {
                            value[0].filterBean?.text ?: ""
                        }
                        filterCount == 1 && filterData.size == 1
                    }) {
                    currentMoreName = filterName
                } else {
                    currentMoreName = "更多"
                }
                // All more-filter keys are cleared before the loop writes the chosen ones again,
                // so deselected categories drop out of the query.
                clearMoreFilterData()
            }

            filterData.forEach {
                when (it.key) {
                    "decorations" -> {
                        // Label-type categories (decorations, houseCharact, houseOrientation,
                        // floor, houseKeeperType, saleState) convert each filterLabelBean value
                        // with toInt, which throws on non-numeric text; items with a null bean or
                        // a null value are skipped.
                        val decorationList = arrayListOf<Int>()
                        it.value.forEach { item ->
                            item.filterLabelBean?.value?.let { value -> decorationList.add(value.toInt()) }
                        }
                        filterDataMap["decorationStateList"] = decorationList
                    }
                    "houseCharact" -> {
                        val featureList = arrayListOf<Int>()
                        it.value.forEach { item ->
                            item.filterLabelBean?.value?.let { value -> featureList.add(value.toInt()) }
                        }
                        filterDataMap["featureList"] = featureList
                    }
                    "price" -> {
                        // Range-type categories collect filterBean values as FilterValue objects;
                        // the label uses the first item's text, with "..." added when more than
                        // one item is chosen.
                        val priceRangeList = arrayListOf<FilterValue>()
                        it.value.forEach { item ->
                            item.filterBean?.value?.let { value -> priceRangeList.add(value) }
                        }

                        currentPriceName = it.value[0].filterBean?.text ?: ""
                        if (it.value.size > 1) {
                            currentPriceName += "..."
                        }
                        // The price key and its tracking event are written only when at least one
                        // item supplied a value.
                        if (priceRangeList.isNotEmpty()) {
                            val buriedPageParams = HashMap<String, Any>()
                            if (currentHouseType == 3) {
                                filterDataMap["salePriceRangeList"] = priceRangeList
                                buriedPageParams["salePriceRangeList"] = priceRangeList
                            } else if (currentHouseType == 2) {
                                filterDataMap["rentPriceRangeList"] = priceRangeList
                                buriedPageParams["rentPriceRangeList"] = priceRangeList
                            } else {
                                filterDataMap["tradePriceRangeList"] = priceRangeList
                                buriedPageParams["tradePriceRangeList"] = priceRangeList
                            }

                            // 价格筛选埋点
                            val buriedMap = HashMap<String, Any>()
                            buriedMap["pageUrl"] = "PriceFilter"
                            buriedMap["pageName"] = "PriceFilter"
                            buriedMap["event"] = "filter"
                            buriedMap["pageParams"] = buriedPageParams

                            BuriedpointUtils.setPointParams(this, buriedMap)
                        }

                    }
                    "houseAge" -> {
                        val houseAgeRange = arrayListOf<FilterValue>()
                        it.value.forEach { item ->
                            item.filterBean?.value?.let { value -> houseAgeRange.add(value) }
                        }
                        currentHouseAgeName = it.value[0].filterBean?.text ?: ""
                        if (it.value.size > 1) {
                            currentHouseAgeName += "..."
                        }
                        // House age ranges are stored under roomList, the same key that room types
                        // use.
                        filterDataMap["roomList"] = houseAgeRange
                    }
                    "houseType" -> {
                        // For type 3, each item's key is stored as key + 1 in string form, so key
                        // 0 becomes "1", and the FilterValues are copied into newHouseFilterMap
                        // for restoring the dialog. Other types store the FilterValues directly.
                        if (currentHouseType == 3) {
                            val houseTypeList = arrayListOf<String>()
                            newHouseFilterMap.clear()
                            it.value.forEach { item ->
                                item.filterBean?.key?.let { key -> houseTypeList.add((key + 1).toString()) }
                                item.filterBean?.value?.let { value -> newHouseFilterMap.add(value) }
                            }
                            if (houseTypeList.isNotEmpty()) {
                                filterDataMap["roomList"] = houseTypeList
                            }
                        } else {
                            val houseTypeList = arrayListOf<FilterValue>()
                            it.value.forEach { item ->
                                item.filterBean?.value?.let { value -> houseTypeList.add(value) }
                            }
                            if (houseTypeList.isNotEmpty()) {
                                filterDataMap["roomList"] = houseTypeList
                            }
                        }

                        currentHouseTypeName = it.value[0].filterBean?.text ?: ""
                        if (it.value.size > 1) {
                            currentHouseTypeName += "..."
                        }
                    }
                    "houseOrientation" -> {
                        val directList = arrayListOf<Int>()
                        it.value.forEach { item ->
                            item.filterLabelBean?.value?.let { value -> directList.add(value.toInt()) }
                        }
                        filterDataMap["orientationList"] = directList
                    }
                    "floor" -> {
                        val floorList = arrayListOf<Int>()
                        it.value.forEach { item ->
                            item.filterLabelBean?.value?.let { value -> floorList.add(value.toInt()) }
                        }
                        filterDataMap["storeyList"] = floorList
                    }
                    "houseArea" -> {
                        val areaRangeList = arrayListOf<FilterValue>()
                        it.value.forEach { item ->
                            item.filterBean?.value?.let { value -> areaRangeList.add(value) }
                        }
                        filterDataMap["areaRangeList"] = areaRangeList
                    }
                    "houseKeeperType" -> {
                        val propertyTypeList = arrayListOf<Int>()
                        it.value.forEach { item ->
                            item.filterLabelBean?.value?.let { value -> propertyTypeList.add(value.toInt()) }
                        }
                        filterDataMap["houseKeeperTypeList"] = propertyTypeList
                    }
                    "saleState" -> {
                        val stateList = arrayListOf<Int>()
                        it.value.forEach { item ->
                            item.filterLabelBean?.value?.let { value -> stateList.add(value.toInt()) }
                        }
                        filterDataMap["newHouseStatusList"] = stateList
                    }
                }
            }
        }
        // Runs for every filterType, including the clearing branch.
        mAppBar.setExpanded(true)
        houseListFragment?.filterHouseList(filterDataMap)
        dropdown_menu.closeMenu(false)
    }

    /**
     * 清除更多筛选参数
     */
    private fun clearMoreFilterData() {
        // Removes exactly the keys that the more dialog can write, including the preset keys from
        // initFilterData; roomList and the price keys are kept.
        filterDataMap.remove("areaRangeList")
        filterDataMap.remove("featureList")
        filterDataMap.remove("orientationList")
        filterDataMap.remove("storeyList")
        filterDataMap.remove("decorationStateList")
        filterDataMap.remove("houseKeeperTypeList")
        filterDataMap.remove("newHouseStatusList")
    }

    /**
     * seq -1 clears sorting and expands the app bar. Any other seq stores orderByVO as a JSON
     * object holding type = newValue and sorting = seq, and the sort text becomes
     * currentHouseSortName.
     */
    override fun onSortType(filterBean: SortFilterBean) {
        if (filterBean.seq == -1) {
            currentHouseSortName = ""
            filterDataMap.remove("orderByVO")
            mAppBar.setExpanded(true)
        } else {
            val type = filterBean.newValue
            val seq = filterBean.seq
            val orderBy = JsonObject()
            orderBy.addProperty("type", type)
            orderBy.addProperty("sorting", seq)
            currentHouseSortName = filterBean.text ?: ""
            filterDataMap["orderByVO"] = orderBy
        }
        houseListFragment?.filterHouseList(filterDataMap)
        dropdown_menu.closeMenu(false)
    }

    // 下拉菜单
    override fun onChangeShowMenu(isDirectClose: Boolean) {
        // Called by the dropdown when it opens or closes. Hides the keyboard, redraws the tabs,
        // and blocks both app bar dragging and pull-to-refresh while the menu is open.
        KeyboardUtils.hideSoftInput(mLayoutSearchText)
        changeFilterTabStatus()
        isScrollAppBar = !dropdown_menu.isShowing
        mRefreshLayout.setEnableRefresh(isScrollAppBar)
        // On a direct close, the dialog that was open is reset to the filters actually applied,
        // read back from filterDataMap, so any selections that were never applied are dropped.
        if (isDirectClose) {
            // 主动关闭，重置选项
            when (currentFilterIndex) {
                // 区域
                0 -> {
                    // Area ids take priority; metro ids are restored only when specific stations
                    // were picked, not when the list holds the whole line.
                    var initTradeAreaList = arrayListOf<String>()
                    if (filterDataMap.containsKey("tradeAreaIdList")) {
                        // The unchecked casts rely on these keys holding ArrayList values, as
                        // onDistrictFilter writes them.
                        initTradeAreaList = filterDataMap["tradeAreaIdList"] as ArrayList<String>
                    } else if (!districtSubwaySelDef && filterDataMap.containsKey("metroIdList")) {
                        initTradeAreaList = filterDataMap["metroIdList"] as ArrayList<String>
                    }
                    // Metro mode restores by the stored line label, and area mode restores by
                    // countryAreaId.
                    if (districtFilterType == 1) {
                        districtFilterFragment?.resetInitData(
                            districtFilterType,
                            districtSubwayLineId,
                            initTradeAreaList
                        )
                    } else {
                        districtFilterFragment?.resetInitData(
                            districtFilterType,
                            filterDataMap["countryAreaId"].toString(), initTradeAreaList
                        )
                    }
                }
                // 价格
                1 -> {
                    // Reads the same price key, chosen by currentHouseType, that onFilterHouse
                    // used when applying; null means nothing is selected.
                    var initRentPriceRangeList: ArrayList<FilterValue>? = null
                    if (currentHouseType == 3) {
                        if (filterDataMap.containsKey("salePriceRangeList")) {
                            initRentPriceRangeList =
                                filterDataMap["salePriceRangeList"] as ArrayList<FilterValue>
                        }
                    } else if (currentHouseType == 2) {
                        if (filterDataMap.containsKey("rentPriceRangeList")) {
                            initRentPriceRangeList =
                                filterDataMap["rentPriceRangeList"] as ArrayList<FilterValue>
                        }
                    } else {
                        if (filterDataMap.containsKey("tradePriceRangeList")) {
                            initRentPriceRangeList =
                                filterDataMap["tradePriceRangeList"] as ArrayList<FilterValue>
                        }
                    }
                    priceFilterFragment?.resetInitData(initRentPriceRangeList)
                }
                // 户型
                2 -> {
                    var initRoomList: ArrayList<FilterValue>? = null
                    if (filterDataMap.containsKey("roomList")) {
                        if (currentHouseType == 3) {
                            // Type 3 restores from newHouseFilterMap because roomList holds
                            // strings for that type.
                            initRoomList = newHouseFilterMap
                        } else {
                            initRoomList = filterDataMap["roomList"] as ArrayList<FilterValue>
                        }
                    }
                    houseTypeFilterFragment?.resetInitData(initRoomList)
                }
                // 更多
                3 -> {
                    // The more dialog receives the whole map and reads its own keys from it.
                    moreFilterFragment?.resetInitData(filterDataMap)
                }
                // 房龄
                4 -> {
                    var initRoomList: ArrayList<FilterValue>? = null
                    if (filterDataMap.containsKey("roomList")) {
                        // Reads roomList, which the house type dialog or the room chips may also
                        // have written.
                        initRoomList = filterDataMap["roomList"] as ArrayList<FilterValue>
                    }
                    houseAgeFilterFragment?.resetInitData(initRoomList)
                }
                5 -> {
                    // The sort dialog resets without any state from this activity.
                    sortTypeFragment?.resetInitData()
                }
            }
        }
    }

    /**
     * Presets one more-filter category based on houseKind and sets currentMoreName to the label
     * shown on the More tab; any houseKind not listed adds nothing. Most kinds add a single
     * featureList value, while 9, 10, 11 and 12 use houseKeeperTypeList, 8 uses newHouseStatusList
     * and 17 uses decorationStateList.
     */
    private fun initFilterData() {
        // 根据房源类型设置默认的筛选条件
        when (houseKind) {
            5 -> {
                val featureList = arrayListOf<Int>()
                featureList.add(8)
                filterDataMap["featureList"] = featureList
                currentMoreName = "VR房源"
            }
            7 -> {
                val featureList = arrayListOf<Int>()
                featureList.add(5)
                filterDataMap["featureList"] = featureList
                currentMoreName = "新上房源"
            }
            16 -> {
                val featureList = arrayListOf<Int>()
                featureList.add(15)
                filterDataMap["featureList"] = featureList
                currentMoreName = "品质小区"
            }
            4 -> {
                val featureList = arrayListOf<Int>()
                featureList.add(9)
                filterDataMap["featureList"] = featureList
                currentMoreName = "店长力荐"
            }
            3 -> {
                val featureList = arrayListOf<Int>()
                featureList.add(10)
                filterDataMap["featureList"] = featureList
                currentMoreName = "必选好房"
            }
            12 -> {
                val propertyTypeList = arrayListOf<Int>()
                propertyTypeList.add(12)
                filterDataMap["houseKeeperTypeList"] = propertyTypeList
                currentMoreName = "人气新房"
            }
            // The only preset with several values (four ids), shown under the generic "更多" label.
            9 -> {
                val propertyTypeList = arrayListOf<Int>()
                propertyTypeList.add(3)
                propertyTypeList.add(4)
                propertyTypeList.add(5)
                propertyTypeList.add(7)
                filterDataMap["houseKeeperTypeList"] = propertyTypeList
                currentMoreName = "更多"
            }
            10 -> {
                val propertyTypeList = arrayListOf<Int>()
                propertyTypeList.add(2)
                filterDataMap["houseKeeperTypeList"] = propertyTypeList
                currentMoreName = "别墅"
            }
            11 -> {
                val propertyTypeList = arrayListOf<Int>()
                propertyTypeList.add(1)
                filterDataMap["houseKeeperTypeList"] = propertyTypeList
                currentMoreName = "住宅"
            }
            20 -> {
                val featureList = arrayListOf<Int>()
                featureList.add(11)
                filterDataMap["featureList"] = featureList
                currentMoreName = "临近学校"
            }
            19 -> {
                val featureList = arrayListOf<Int>()
                featureList.add(16)
                filterDataMap["featureList"] = featureList
                currentMoreName = "近地铁"
            }
            15 -> {
                val featureList = arrayListOf<Int>()
                featureList.add(14)
                filterDataMap["featureList"] = featureList
                currentMoreName = "本周抢手"
            }
            14 -> {
                val featureList = arrayListOf<Int>()
                featureList.add(13)
                filterDataMap["featureList"] = featureList
                currentMoreName = "7天热销"
            }
            13 -> {
                val featureList = arrayListOf<Int>()
                featureList.add(12)
                filterDataMap["featureList"] = featureList
                currentMoreName = "低价好房"
            }
            8 -> {
                val stateList = arrayListOf<Int>()
                stateList.add(1)
                filterDataMap["newHouseStatusList"] = stateList
                currentMoreName = "即将开盘"
            }
            17 -> {
                val decorationList = arrayListOf<Int>()
                decorationList.add(2)
                filterDataMap["decorationStateList"] = decorationList
                currentMoreName = "精装"
            }
        }
    }


    override fun onDestroy() {
        // Matches the register in initView, so the bus keeps no reference to this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
