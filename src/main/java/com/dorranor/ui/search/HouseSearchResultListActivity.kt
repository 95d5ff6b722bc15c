/*
 * Shows house search results as one list per tab inside a ViewPager2. The tabs are trade, new,
 * rent and estate, limited by the city's tab configuration. Above the lists sit a drop-down menu
 * of six filter panels and a collapsible weekly price report. Panel choices arrive through the
 * listener callbacks, are merged into the shared filterDataMap and are pushed to the current tab's
 * list fragment before the menu closes. Switching tabs rebuilds filterDataMap from the intent's
 * area ids, resets the button labels and refetches the report. initData fills the pager adapter
 * that initView creates and follows the tab order initTabBar builds, so initView has to run first.
 */
package com.dorranor.ui.search

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.base.BaseFragment
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.entity.CommonFilterAdapterBean
import com.dorranor.entity.DistrictBean
import com.dorranor.entity.FilterValue
import com.dorranor.entity.HouseWeekReportData
import com.dorranor.entity.SortFilterBean
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HouseSearchApi
import com.dorranor.ui.filterdialog.DistrictFilterFragment
import com.dorranor.ui.filterdialog.HouseAgeFilterFragment
import com.dorranor.ui.filterdialog.HouseTypeFilterFragment
import com.dorranor.ui.filterdialog.MoreFilterFragment
import com.dorranor.ui.filterdialog.OnFilterHouseListener
import com.dorranor.ui.filterdialog.PriceFilterFragment
import com.dorranor.ui.filterdialog.SortTypeFragment
import com.dorranor.ui.houselist.HouseListFragment
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.HouseUtils
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.ToastUtil
import com.dorranor.widget.DropDownMenu
import com.dorranor.widget.ExcludeFontPaddingTextView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Listens to the drop-down menu, the district, general and sort filter panels, and
 * pull-to-refresh. currentPosition indexes both tabList and the pager adapter. currentFilterIndex
 * (0 to 5) names the panel last opened and matches the indices given to DropDownMenu.switchMenu.
 * districtFilterType, districtSubwayLineId and districtSubwaySelDef keep the last district choice
 * so onChangeShowMenu can reseed that panel when it is dismissed. isScrollAppBar gates dragging of
 * the header and is false while the menu is open.
 */
class HouseSearchResultListActivity : BaseActivity(),
    View.OnClickListener,
    DropDownMenu.OnDropDownMenuListener,
    DistrictFilterFragment.OnDistrictFilterListener,
    OnFilterHouseListener,
    SortTypeFragment.OnSortTypeListener,
    OnRefreshListener {

    // 地铁筛选是否未选站点（默认取整条线路的站点）
    private var districtSubwaySelDef: Boolean = false

    // 地铁线路ID
    private var districtSubwayLineId: String? = null

    // 区域筛选类型：0-[区域],1-[地铁]
    private var districtFilterType: Int = 0

    // tab索引
    private var currentPosition: Int = 0

    // 初始tab索引
    private var houseKindPosition: Int = 0

    // 当前tab顺序数组
    private var tabTypeArray: Array<Int>? = null

    // tab集合
    private var tabList: ArrayList<String>? = null

    // 行政区ID
    private var countryAreaId: String? = null

    // 商圈ID
    private var tradeAreaId: String? = null

    /**
     * Trade area name from the intent. switchTab copies it back into currentTradeAreaName, so
     * after every tab change the district button shows this name again, even if the user had
     * picked another district.
     */
    private var tradeAreaName: String? = null

    // 当前查询房源类型
    private var houseKind : Int = 0

    /**
     * These six labels drive changeFilterTabStatus. An empty string gives the matching button its
     * default title and arrow. A non-empty value marks the button selected and, for every label
     * except the sort one, replaces its title. The filter callbacks write them; switchTab and
     * resetAllFilter reset them.
     */
    private var currentTradeAreaName: String = ""
    private var currentPriceName: String = ""
    private var currentHouseTypeName: String = ""
    private var currentHouseAgeName: String = ""
    private var currentMoreName: String = ""
    private var currentHouseSortName: String = ""

    // 关键字
    private var keyword: String = ""

    // 筛选条件tab索引
    private var currentFilterIndex = -1

    //是否允许滑动
    private var isScrollAppBar = true

    // 是否已跳转查看小区详情
    private var isCheckEstate = false

    // 小区ID
    private var locationEstateId: String? = null

    // 小区是否有关注 true:有关注 false:没有关注
    private var estateIsFocus = false

    /**
     * Assigned only from a successful report response, which may be null. The early returns in
     * getHouseWeekReport leave it unchanged. Filter buttons collapse the header only while it is
     * non-null, and the report card reads its type, areaCode and tradeId to build the jump.
     */
    private var houseWeekReportData : HouseWeekReportData? = null

    //跳转小程序区域类型 1-[全城],2-[区域],3-[小区],4-[商圈]
    private var uiAPPJumAreaType = 1

    /**
     * Created in initView and filled in initData. Positions added there must run from 0 without
     * gaps because the adapter looks fragments up by position.
     */
    private lateinit var viewPageAdapter: AdapterFragmentPage
    /**
     * The list fragment of the current tab. It is looked up again through
     * viewPageAdapter.createFragment after each tab switch and after the district and general
     * filter callbacks, so it follows currentPosition. onRefresh and resetAllFilter use it
     * directly.
     */
    private lateinit var houseListFragment: HouseListFragment

    // 行政区筛选弹框
    private lateinit var districtFilterFragment: DistrictFilterFragment

    // 住宅类型筛选弹框
    private lateinit var houseTypeFilterFragment: HouseTypeFilterFragment

    // 更多筛选弹框
    private lateinit var moreFilterFragment: MoreFilterFragment

    // 房龄筛选弹框
    private lateinit var houseAgeFilterFragment: HouseAgeFilterFragment

    // 排序筛选弹框
    private lateinit var sortTypeFragment: SortTypeFragment

    // 价格筛选弹框
    private lateinit var priceFilterFragment: PriceFilterFragment

    // 新房户型筛选所选值
    private var newHouseFilterMap = ArrayList<FilterValue>()

    /**
     * Request parameters shared by the current list and the report request. Value types differ by
     * key. countryAreaId is a String, and tradeAreaIdList and metroIdList are String lists. The
     * price keys and roomList hold FilterValue lists, except that roomList holds Strings on the
     * new-house tab. The "more" keys hold Int lists and orderByVO is a Gson JsonObject, so every
     * reader casts by key. After any district choice the area keys and metroIdList are not present
     * together.
     */
    var filterDataMap = HashMap<String, Any>()

    override fun getContentId(): Int {
        return R.layout.activity_house_search_result_list
    }

    /**
     * Reads the launch extras, builds the tabs, applies presets, then creates the pager, the six
     * filter panels and the report fonts. The pager adapter stays empty until initData runs.
     */
    override fun initView() {
        immersionBar(R.color.white)

        // A null configuration makes initTabBar and initData show every tab.
        tabTypeArray = DataStoreUtil.getCityHouseConfiguration()?.showTab

        countryAreaId = intent?.getStringExtra("countryAreaId")
        tradeAreaId = intent?.getStringExtra("tradeAreaId")
        tradeAreaName = intent?.getStringExtra("tradeAreaName")
        houseKind = intent?.getIntExtra("houseKind", 0) ?: 0
        keyword = intent?.getStringExtra("searchEstateName") ?: ""
        // Defaults to an empty string, so the estate checks elsewhere test isNullOrEmpty rather
        // than only null.
        locationEstateId = intent?.getStringExtra("locationEstateId") ?: ""
        currentTradeAreaName = tradeAreaName ?: ""

        // Must come before the panels are configured, because it sets tabList and currentPosition,
        // which getCurrentHouseType reads inside setFilterDialogHouseType.
        initTabBar()
        // 初始筛选条件
        initFilterData()
        // Points at the district panel before any button is pressed; onClick overwrites it before
        // each switchMenu call.
        currentFilterIndex = 0

        // 初始化分页，加载首页
        viewPageAdapter = AdapterFragmentPage(this)
        findViewById<ViewPager2>(R.id.house_list_viewPage).adapter = viewPageAdapter
        // Every page change goes through switchTab, whether it comes from a swipe or from a tab
        // click setting currentItem. switchTab resets the filters for the new tab.
        findViewById<ViewPager2>(R.id.house_list_viewPage).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                switchTab(position)
            }
        })

        // The launch area ids are added after initFilterData, so a preset and the launch area end
        // up in one request map. The trade area is wrapped as a one-element list, the same shape
        // onDistrictFilter stores.
        if (countryAreaId != null) {
            filterDataMap["countryAreaId"] = countryAreaId as Any
        }

        if (tradeAreaId != null) {
            filterDataMap["tradeAreaIdList"] = arrayListOf(tradeAreaId)
        }

        findViewById<TextView>(R.id.tv_search_keyword).text = keyword

        // The report area stays hidden and the header collapsed until a report response reaches
        // setAppBarLayoutScrollFlags.
        findViewById<RelativeLayout>(R.id.layout_house_week_report).visibility = View.GONE

        findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(false)

        // Assumes the app bar is a direct child of a CoordinatorLayout with an
        // AppBarLayout.Behavior; any other parent or behavior makes these casts throw.
        val baseBehavior = (findViewById<AppBarLayout>(R.id.mAppBar).layoutParams as CoordinatorLayout.LayoutParams)
            .behavior as AppBarLayout.Behavior
        // Dragging the header is allowed only while isScrollAppBar is true. onChangeShowMenu and
        // setAppBarLayoutScrollFlags keep that flag up to date.
        baseBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return isScrollAppBar
            }
        })

        //筛选组件
        val fragmentList = ArrayList<BaseFragment>()

        // 区域筛选
        districtFilterFragment = DistrictFilterFragment()
        // The district panel gets the launch area ids as arguments. Each key is added only when
        // its id is present, so a missing id leaves the key absent.
        val districtData = Bundle()
        if (countryAreaId != null) {
            districtData.putString("countryAreaId", countryAreaId)
        }
        if (tradeAreaId != null) {
            districtData.putString("tradeAreaId", tradeAreaId)
        }
        districtFilterFragment.arguments = districtData
        fragmentList.add(districtFilterFragment)

        // 价格筛选
        priceFilterFragment = PriceFilterFragment()
        fragmentList.add(priceFilterFragment)

        // 户型筛选
        houseTypeFilterFragment = HouseTypeFilterFragment()
        fragmentList.add(houseTypeFilterFragment)

        // 更多筛选
        moreFilterFragment = MoreFilterFragment()
        fragmentList.add(moreFilterFragment)

        // 房龄筛选
        houseAgeFilterFragment = HouseAgeFilterFragment()
        fragmentList.add(houseAgeFilterFragment)

        // 排序筛选
        sortTypeFragment = SortTypeFragment()
        fragmentList.add(sortTypeFragment)

        // Must run after all six panels are assigned, since it calls into each lateinit field.
        setFilterDialogHouseType()

        // Panels are added in the order district, price, house type, more, house age, sort. Each
        // filter button passes its panel's position in this list to switchMenu, and the same
        // number is kept in currentFilterIndex.
        findViewById<DropDownMenu>(R.id.dropdown_menu).setDropDownMenu(fragmentList, supportFragmentManager)
        findViewById<DropDownMenu>(R.id.dropdown_menu).setOnDropDownMenuListener(this)

        // The same asset font styles both the average price and the growth numbers of the report.
        val mInterFace = Typeface.createFromAsset(assets, "fonts/BebasKai.ttf")
        findViewById<ExcludeFontPaddingTextView>(R.id.mTextWeekAveragePrice).typeface = mInterFace
        findViewById<ExcludeFontPaddingTextView>(R.id.mTextWeekGrowth).typeface = mInterFace
    }

    private fun setFilterDialogHouseType() {
        // Sends the current tab's house type to every panel. switchTab calls this after updating
        // currentPosition, so the panels follow the visible tab.
        val currentHouseType = getCurrentHouseType()
        districtFilterFragment.setActionHouseType(currentHouseType)
        priceFilterFragment.setActionHouseType(currentHouseType)
        houseTypeFilterFragment.setActionHouseType(currentHouseType)
        houseAgeFilterFragment.setActionHouseType(currentHouseType)
        moreFilterFragment.setActionHouseType(currentHouseType)
        sortTypeFragment.setActionHouseType(currentHouseType)
    }

    /**
     * Builds one tab view per visible kind in a fixed order: trade for code 1, new for code 3,
     * rent for code 2, then estate, which is always added last. Each view's index goes into its
     * tag. Example: a configuration of [1, 2] gives trade, rent and estate at indices 0, 1 and 2.
     * initData adds fragments in the same order, and tab index, pager position and tabList index
     * are treated as one number throughout.
     */
    private fun initTabBar() {
        tabList = arrayListOf()
        if (tabTypeArray == null || tabTypeArray!!.contains(1)) {
            tabList?.add(getString(R.string.tab_trade_house))
        }
        if (tabTypeArray == null || tabTypeArray!!.contains(3)) {
            tabList?.add(getString(R.string.tab_new_house))
        }
        if (tabTypeArray == null || tabTypeArray!!.contains(2)) {
            tabList?.add(getString(R.string.tab_rent_house))
        }
        tabList?.add(getString(R.string.tab_estate_house))


        var index = 0
        tabList?.let { list ->
            // 移除全部子view
            findViewById<LinearLayout>(R.id.search_tab_container).removeAllViews()
            list.forEach { name ->
                val view = View.inflate(this, R.layout.widget_search_item_tab, null)
                // The tag is the tab's pager position. onClick and switchTab read it back as an
                // Int.
                view.tag = index
                // The first tab keeps the default parameters assigned by addView. Every later tab
                // gets a fixed height and a left margin that spaces it from the previous one.
                if (index > 0) {
                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        resources.getDimensionPixelOffset(R.dimen.dp_88)
                    )
                    params.leftMargin = resources.getDimensionPixelOffset(R.dimen.dp_56)
                    view.layoutParams = params
                }
                view.findViewById<TextView>(R.id.tv_search_tab_name).text = name
                findViewById<LinearLayout>(R.id.search_tab_container).addView(view)
                // Clicks go to onClick, whose btn_search_tab branch reads this tag to move the
                // pager.
                view.setOnClickListener(this)
                index++
            }
        }

        // Maps the intent's houseKind to a tab index against the list just built, so the result
        // depends on which tabs the city shows. It becomes both the starting tab and the tab whose
        // presets switchTab restores.
        houseKindPosition = HouseUtils.convertTabIndex(tabList, HouseUtils.houseKindToTabIndex(houseKind))
        currentPosition = houseKindPosition
    }

    /**
     * Adds one list fragment per tab, in the order initTabBar uses. Each fragment gets a copy of
     * all intent extras plus its own "houseKind": 0, 2, 1 and 18 for trade, new, rent and estate.
     * This value overrides any "houseKind" the intent carried. Example: with only code 3
     * configured, the new-house fragment lands at position 0 and the estate fragment at 1.
     */
    override fun initData() {
        // This local shadows the houseKind field. It counts the next free pager position and is
        // not a house kind.
        var houseKind = 0
        if (tabTypeArray == null || tabTypeArray!!.contains(1)) {
            // 二手房
            val tradeFragment = HouseListFragment(false)
            val tradeFragmentParams = Bundle()
            intent?.extras?.let {
                tradeFragmentParams.putAll(it)
            }
            tradeFragmentParams.putInt("houseKind", 0)
            tradeFragment.arguments = tradeFragmentParams
            viewPageAdapter.addFragment(tradeFragment, 0)
            houseKind++
        }

        if (tabTypeArray == null || tabTypeArray!!.contains(3)) {
            // 新房
            val newFragment = HouseListFragment(false)
            val newFragmentParams = Bundle()
            intent?.extras?.let {
                newFragmentParams.putAll(it)
            }
            newFragmentParams.putInt("houseKind", 2)
            newFragment.arguments = newFragmentParams
            viewPageAdapter.addFragment(newFragment, houseKind)
            houseKind++
        }

        if (tabTypeArray == null || tabTypeArray!!.contains(2)) {
            // 租房
            val rentFragment = HouseListFragment(false)
            val rentFragmentParams = Bundle()
            intent?.extras?.let {
                rentFragmentParams.putAll(it)
            }
            rentFragmentParams.putInt("houseKind", 1)
            rentFragment.arguments = rentFragmentParams
            viewPageAdapter.addFragment(rentFragment, houseKind)
            houseKind++
        }

        // 小区
        val eastFragment = HouseListFragment(false)
        val estFragmentParams = Bundle()
        intent?.extras?.let {
            estFragmentParams.putAll(it)
        }
        estFragmentParams.putInt("houseKind", 18)
        eastFragment.arguments = estFragmentParams
        viewPageAdapter.addFragment(eastFragment, houseKind)

        // Opens the pager on the tab chosen in initTabBar.
        findViewById<ViewPager2>(R.id.house_list_viewPage).currentItem = currentPosition

        // createFragment returns the instance stored by addFragment rather than building a new
        // one.
        houseListFragment = viewPageAdapter.createFragment(currentPosition) as HouseListFragment
    }

    override fun initListener() {
        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener(this)

        findViewById<LinearLayout>(R.id.layout_search_text).setOnClickListener(this)

        findViewById<LinearLayout>(R.id.btn_filter_district).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_price).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_house_type).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_more).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_sort).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_house_age).setOnClickListener(this)
        // Both sort buttons are wired here; switchTab makes only one of them visible, depending on
        // the tab.
        findViewById<LinearLayout>(R.id.btn_filter_house_sort).setOnClickListener(this)

        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(this)

        findViewById<CardView>(R.id.mHouseWeekReportCard).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.mLayoutEstateFocus).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLayoutCheckEstate).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Back and the search box both reopen the search screen with the keyword and the kind
            // of the current tab, then close this screen.
            R.id.btn_back, R.id.layout_search_text -> {
                val intent = Intent(this, HouseSearchActivity::class.java)
                intent.putExtra("keyword", keyword)
                intent.putExtra("houseKind", HouseUtils.activeTabToHouseKind(currentPosition, tabList))
                startActivity(intent)
                finish()
            }
            R.id.btn_search_tab -> {
                // Only moves the pager; onPageSelected then runs switchTab to perform the tab
                // change.
                val position = v!!.tag as Int
                findViewById<ViewPager2>(R.id.house_list_viewPage).currentItem = position
            }
            R.id.btn_filter_district -> {
                // 区域
                currentFilterIndex = 0
                findViewById<DropDownMenu>(R.id.dropdown_menu).switchMenu(0)
                if(houseWeekReportData != null) {
                    findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(false)
                }
            }
            R.id.btn_filter_price -> {
                // 价格
                currentFilterIndex = 1
                findViewById<DropDownMenu>(R.id.dropdown_menu).switchMenu(1)
                if(houseWeekReportData != null) {
                    findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(false)
                }
            }
            R.id.btn_filter_house_type -> {
                // 户型
                currentFilterIndex = 2
                findViewById<DropDownMenu>(R.id.dropdown_menu).switchMenu(2)
                if(houseWeekReportData != null) {
                    findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(false)
                }
            }
            R.id.btn_filter_more -> {
                // 更多
                currentFilterIndex = 3
                findViewById<DropDownMenu>(R.id.dropdown_menu).switchMenu(3)
                if(houseWeekReportData != null) {
                    findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(false)
                }
            }
            R.id.btn_filter_house_age -> {
                // 房龄
                currentFilterIndex = 4
                findViewById<DropDownMenu>(R.id.dropdown_menu).switchMenu(4)
                if(houseWeekReportData != null) {
                    findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(false)
                }
            }
            // Both sort buttons open the same panel at index 5.
            R.id.btn_filter_sort,R.id.btn_filter_house_sort -> {
                // 排序
                currentFilterIndex = 5
                findViewById<DropDownMenu>(R.id.dropdown_menu).switchMenu(5)
                if(houseWeekReportData != null) {
                    findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(false)
                }
            }
            R.id.mHouseWeekReportCard -> {
                //本周报告：页面跳转（仅区域、商圈模式跳转，小区模式不跳转）
                if(uiAPPJumAreaType == 3) return
                // Stays empty when no report is loaded or when its type is neither "area" nor
                // "trade".
                var jumpId = ""
                houseWeekReportData?.apply {
                    if(type == "area") {
                        jumpId = areaCode
                    } else if(type == "trade") {
                        jumpId = tradeId
                    }
                }

                val path = HashMap<String,String>()
                // Example: a "trade" report with tradeId T and area type 4 gives
                // "pages/report/detail?code=T&areaType=4". The area type comes from the last
                // getHouseWeekReport call that built request parameters.
                path["path"] = "pages/report/detail?code=$jumpId&areaType=$uiAPPJumAreaType"
                JumpUtils.jumpToAPPUniMini(this,"__UNI__APP_ID_PLACEHOLDER",path)
            }
            R.id.mLayoutEstateFocus -> {
                // Without a token the user is sent to login instead of toggling the follow state.
                if(DataStoreUtil.hasToken().not()) {
                    JumpUtils.jumpToLoginPage()
                    return
                }

                //小区关注：按钮状态切换、点击关注/取关
                locationEstateId?.apply { doEstateAttention(this) }
            }
            R.id.mLayoutCheckEstate -> {
                //查看小区：点击跳转小区详情
                isCheckEstate = true
                JumpUtils.jumpToResidentialQuartesDetail(locationEstateId, "")
            }
        }
    }

    /**
     * Reloads the report and the current list. Only getHouseWeekReport finishes the refresh
     * indicator, and it does so on each of its paths, including errors.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getHouseWeekReport()
        houseListFragment.refreshHouseList()
    }

    /**
     * Mirrors the back button in onClick, so the system back key also reopens the search screen
     * instead of just closing this one.
     */
    override fun onBackPressed() {
        val intent = Intent(this, HouseSearchActivity::class.java)
        intent.putExtra("keyword", keyword)
        intent.putExtra("houseKind", HouseUtils.activeTabToHouseKind(currentPosition, tabList))
        startActivity(intent)
        finish()
    }


    /**
     *  是否开启Appbar滑动
     */
    private fun setAppBarLayoutScrollFlags(isScroll: Boolean) {
        // Both branches keep SCROLL_FLAG_SCROLL on the app bar's first child. They differ in
        // whether the report card is shown, the value of isScrollAppBar, and whether the bar
        // expands or collapses. The outer report layout becomes visible in both cases.
        val toolbarChildView = findViewById<AppBarLayout>(R.id.mAppBar).getChildAt(0)
        val lp = toolbarChildView.layoutParams as AppBarLayout.LayoutParams
        if (isScroll) {
            isScrollAppBar = true
            findViewById<RelativeLayout>(R.id.layout_house_week_report).visibility = View.VISIBLE
            findViewById<CardView>(R.id.mHouseWeekReportCard).visibility = View.VISIBLE
            lp.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(true)
        } else {
            isScrollAppBar = false
            findViewById<RelativeLayout>(R.id.layout_house_week_report).visibility = View.VISIBLE
            findViewById<CardView>(R.id.mHouseWeekReportCard).visibility = View.GONE
            lp.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(false)
        }
    }

    /**
     * Chooses a report scope from the current tab and filters, requests the report and fills the
     * header. Rent and new tabs get no report. Otherwise a launch estate id comes first, then
     * selected trade areas, then a district; the last two apply only off the estate tab. Each
     * scope records the area type the report jump uses later: 3, 4 or 2. With no scope nothing is
     * requested and the header collapses.
     */
    private fun getHouseWeekReport() {
        // Tab titles are compared with literal text, so these branches fire only while the tab
        // strings equal these literals.
        if(tabList?.get(currentPosition) == "租房" || tabList?.get(currentPosition) == "新房") {
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
            setAppBarLayoutScrollFlags(false)
            return
        }

        val params = hashMapOf<String, Any>()
        if(!locationEstateId.isNullOrEmpty()) {
            params["type"] = "estate"
            // locationEstateId never changes after initView. A non-empty value therefore turns
            // every report on the trade and estate tabs into an estate report.
            params["estateId"] = locationEstateId ?: ""

            uiAPPJumAreaType = 3
        } else if(tabList?.get(currentPosition) != "小区" && filterDataMap.containsKey("tradeAreaIdList")) {
            params["type"] = "trade"
            // When countryAreaId is absent, the template yields the text "null" as areaId. That
            // happens after a district choice whose parent value is "0".
            params["areaId"] = "${filterDataMap["countryAreaId"]}"
            // Every writer of this key (initView, switchTab, onDistrictFilter) stores an ArrayList
            // of String, which this unchecked cast depends on.
            params["tradeIdList"] = filterDataMap["tradeAreaIdList"] as ArrayList<String>

            uiAPPJumAreaType = 4
        } else if(tabList?.get(currentPosition) != "小区" && filterDataMap.containsKey("countryAreaId")) {
            params["type"] = "area"
            params["areaId"] = "${filterDataMap["countryAreaId"]}"

            uiAPPJumAreaType = 2
        }

        // With no scope there is no request. The refresh indicator is finished here, and
        // uiAPPJumAreaType keeps its previous value.
        if(params.isEmpty()) {
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
            setAppBarLayoutScrollFlags(false)
            return
        }

        // On error only the refresh indicator is finished; the previous report views and
        // houseWeekReportData stay as they were.
        runRx(NetWorkHelper.instance().createApi(HouseSearchApi::class.java).getHouseWeekReport(params) ,{ reportData ->
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
            // A null report collapses the header and hides the card. A non-null report expands the
            // header, and then its views are filled below.
            setAppBarLayoutScrollFlags(reportData != null)
            houseWeekReportData = reportData
            reportData?.apply {
                // Area type 3 switches the card to the estate layout. The location, region, detail
                // and chart views are hidden, and the estate name, subtitle, follow and
                // check-estate views are shown.
                val isShowEstate = uiAPPJumAreaType == 3

                findViewById<ImageView>(R.id.mImgPosition).visibility = if(isShowEstate)View.GONE else View.VISIBLE

                findViewById<TextView>(R.id.mTextWeeklyRegion).visibility = if(isShowEstate)View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.mTextWeeklyTrade).visibility = if(isShowEstate)View.GONE else View.VISIBLE

                findViewById<TextView>(R.id.mTextWeeklyDetail).visibility = if(isShowEstate)View.GONE else View.VISIBLE
                findViewById<ImageView>(R.id.mImgWeeklyDetailRight).visibility = if(isShowEstate)View.GONE else View.VISIBLE

                findViewById<ImageView>(R.id.mImgWeekReportChart).visibility = if(isShowEstate)View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.mTextWeeklyEstateName).visibility = if(isShowEstate)View.VISIBLE else View.GONE
                findViewById<TextView>(R.id.mTextWeeklyEstateTrade).visibility = if(isShowEstate)View.VISIBLE else View.GONE
                findViewById<RelativeLayout>(R.id.mLayoutEstateFocus).visibility = if(isShowEstate)View.VISIBLE else View.GONE
                findViewById<LinearLayout>(R.id.mLayoutCheckEstate).visibility = if(isShowEstate)View.VISIBLE else View.GONE

                if(isShowEstate) {
                    //小区数据
                    findViewById<TextView>(R.id.mTextWeeklyEstateName).text = communityName
                    // Joins the non-null parts with "/". Example: area "A", no trade name and
                    // building type "B" give "A/B".
                    var space = ""
                    areaName?.apply {
                        space += areaName
                    }
                    tradeName?.apply {
                        space += if(space.isEmpty()) tradeName  else "/$tradeName"
                    }
                    buildingType?.apply {
                        space += if(space.isEmpty()) buildingType  else "/$buildingType"
                    }

                    findViewById<TextView>(R.id.mTextWeeklyEstateTrade).text = space

                    // Area type 3 is set only when locationEstateId is non-empty, and that is what
                    // lets the non-null assertion hold here.
                    getEstateIsFocus(locationEstateId!!)

                    findViewById<TextView>(R.id.mTextWeekAverageTitle).text = "本周挂牌均价"
                } else {
                    //通用数据
                    findViewById<TextView>(R.id.mTextWeeklyRegion).text = when (type) {
                        "area" -> areaName
                        "trade" -> tradeName
                        else -> ""
                    }
                    // Any type other than "area" or "trade" leaves both the name and its suffix
                    // empty.
                    findViewById<TextView>(R.id.mTextWeeklyTrade).text = when (type) {
                        "area" -> "(区域)"
                        "trade" -> "(商圈)"
                        else -> ""
                    }

                    findViewById<TextView>(R.id.mTextWeekAverageTitle).text = "本周成交均价"
                }

                findViewById<TextView>(R.id.mTextWeeklyTime).text = startTime + "-" + endTime

                // The average goes through MUtils.doubleTrans. The growth text has every "%"
                // removed.
                findViewById<ExcludeFontPaddingTextView>(R.id.mTextWeekAveragePrice).text = MUtils.doubleTrans(weekAveragePrice)
                findViewById<ExcludeFontPaddingTextView>(R.id.mTextWeekGrowth).text = weekGrowth.replace("%","")
                // A trend of 0 hides both the sign view and the arrow. The arrow icon and the
                // chart image are picked from trend through HouseUtils.
                findViewById<ExcludeFontPaddingTextView>(R.id.mTextWeekGrowthSign).visibility = if(trend == 0)View.GONE else View.VISIBLE

                findViewById<ImageView>(R.id.mImgGrowthSignTrend).visibility = if(trend == 0)View.GONE else View.VISIBLE
                findViewById<ImageView>(R.id.mImgGrowthSignTrend).setImageResource(HouseUtils.getTrendStatusIconRes(trend))
                findViewById<ImageView>(R.id.mImgWeekReportChart).setImageResource(HouseUtils.getTrendStatusChatImgRes(trend))
            }
        } ,{errorCode,_ ->
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
        })
    }

    private fun getEstateIsFocus(estateId : String) {
        // Reads whether the estate is followed. The response is read as a Gson LinkedTreeMap whose
        // "flag" entry must be a Boolean. A null response leaves the field and the icon unchanged.
        runRx(NetWorkHelper.instance().createApi(HouseSearchApi::class.java).getEstateIsFocus(estateId) ,{
            it?.apply {
                estateIsFocus = (it as LinkedTreeMap<String,Boolean>)["flag"] as Boolean
                findViewById<ImageView>(R.id.mImgEstateAttention).setImageResource(if(estateIsFocus)R.mipmap.icon_attention_select else R.mipmap.icon_attention_default)
            }
        })
    }

    private fun doEstateAttention(estateId : String) {
        // One endpoint toggles following, and its result body is not read. The toast is chosen
        // from the state before the flip: the unfollow message if the estate was followed, the
        // success message otherwise. Then the local flag flips and the icon follows it.
        runRx(NetWorkHelper.instance().createApi(HouseSearchApi::class.java).doAttentionEstateAction(estateId) ,{
            ToastUtil.showToast(CombineToast.createToast(
                if(estateIsFocus)R.string.unfollow else R.string.focus_on_success,
                if(estateIsFocus)ToastType.NORMAL else ToastType.SUCCESS
            ))
            estateIsFocus = !estateIsFocus
            findViewById<ImageView>(R.id.mImgEstateAttention).setImageResource(if(estateIsFocus)R.mipmap.icon_attention_select else R.mipmap.icon_attention_default)
        })
    }

    override fun onResume() {
        super.onResume()
        // Once estate details have been opened, each later resume re-reads the follow state, so
        // the icon matches the server after returning.
        if(isCheckEstate) {
            if(!locationEstateId.isNullOrEmpty())
                getEstateIsFocus(locationEstateId!!)
        }
    }
    /**
     * 切换房源tab，重置筛选条件并刷新列表
     * @param selectIndex 选中索引
     */
    private fun switchTab(selectIndex: Int) {
        // Restyles the tabs and shows the filter buttons that suit the tab. It drops every filter
        // choice except the launch area and reapplies presets only on the starting tab. Then it
        // resets the new tab's list and reloads the report.
        currentPosition = selectIndex
        // The panels receive the new tab's house type before anything else uses them.
        setFilterDialogHouseType()
        findViewById<LinearLayout>(R.id.search_tab_container).children.forEach { elm ->
            val tabPosition = elm.tag
            // The selected tab gets the larger bold title and a visible indicator; the tag set in
            // initTabBar identifies which tab that is.
            elm.isSelected = tabPosition == selectIndex
            val tabName = elm.findViewById<TextView>(R.id.tv_search_tab_name)
            val tabIndicator = elm.findViewById<ImageView>(R.id.iv_search_tab_indicator)
            if (tabPosition is Int && selectIndex == tabPosition) {
                tabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_36))
                tabName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tabIndicator.visibility = View.VISIBLE
            } else {
                tabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_28))
                tabName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tabIndicator.visibility = View.GONE
            }
        }

        // The estate tab swaps type, more and sort for house age and the second sort button.
        val isEstateTab = tabList?.get(selectIndex) == "小区"
        findViewById<LinearLayout>(R.id.btn_filter_house_type).visibility = if (isEstateTab) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.btn_filter_more).visibility = if (isEstateTab) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.btn_filter_sort).visibility = if (isEstateTab) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.btn_filter_house_age).visibility = if (isEstateTab) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.btn_filter_house_sort).visibility = if (isEstateTab) View.VISIBLE else View.GONE

        // The user's district, price, room, more and sort choices are dropped. Only the launch
        // area ids come back, in the same shape initView uses.
        filterDataMap.clear()

        if (countryAreaId != null) {
            filterDataMap["countryAreaId"] = countryAreaId as Any
        }
        if (tradeAreaId != null) {
            filterDataMap["tradeAreaIdList"] = arrayListOf(tradeAreaId)
        }

        // The labels are reset to match the rebuilt map; only the intent's district name survives.
        currentTradeAreaName = tradeAreaName ?: ""
        currentPriceName = ""
        currentHouseTypeName = ""
        currentMoreName = ""
        currentHouseAgeName = ""
        currentHouseSortName = ""

        // Presets from the launch houseKind return only on the starting tab. Example: opened on
        // the trade tab with a preset, switching to rent drops it, and switching back restores it
        // along with its "more" label.
        if (houseKindPosition == currentPosition) {
            initFilterData()
        }

        // Only the sort panel is reset here. The other panels keep their state until
        // onChangeShowMenu reseeds the one being dismissed.
        sortTypeFragment.resetInitData()

        // An open menu is closed instead of redrawing the buttons here; a closed menu gets its
        // buttons redrawn directly.
        if(findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) {
            findViewById<DropDownMenu>(R.id.dropdown_menu).closeMenu(true)
        } else {
            changeFilterTabStatus()
        }

        // Fetches the new tab's fragment and calls its resetRefresh; filterDataMap is not passed
        // to it here.
        houseListFragment = viewPageAdapter.createFragment(currentPosition) as HouseListFragment
        houseListFragment.resetRefresh()

        //处理本周报告数据
        getHouseWeekReport()
    }

    /**
     * Redraws every filter button from the labels and the menu state. Each arrow gets a state
     * through setFilterTabImg. State 1 means that button's panel is open. State 2 means a value is
     * chosen and the menu is not open on that panel. State 0 covers everything else. Example: with
     * a price chosen and the menu closed, the price button is selected, shows the label and gets
     * state 2; opening the price panel changes it to 1.
     */
    private fun changeFilterTabStatus() {
        if (currentTradeAreaName.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.btn_filter_district).isSelected = true
            findViewById<TextView>(R.id.tv_filter_district).text = currentTradeAreaName
            val imgDistrict = findViewById<ImageView>(R.id.iv_filter_district_arrow)
            setFilterTabImg(imgDistrict, if (currentFilterIndex == 0 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 2)
        } else {
            // Without a district label the button falls back to its default title and is selected
            // only while its panel is open.
            findViewById<TextView>(R.id.tv_filter_district).text = "区域"
            findViewById<LinearLayout>(R.id.btn_filter_district).isSelected = currentFilterIndex == 0 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing

            val imgDistrict = findViewById<ImageView>(R.id.iv_filter_district_arrow)
            setFilterTabImg(imgDistrict, if (currentFilterIndex == 0 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 0)
        }

        if (currentPriceName.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.btn_filter_price).isSelected = true
            findViewById<TextView>(R.id.tv_filter_price).text = currentPriceName
            val imgPrice = findViewById<ImageView>(R.id.iv_filter_price_arrow)
            setFilterTabImg(imgPrice, if (currentFilterIndex == 1 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 2)
        } else {
            // The empty price title depends on the tab: rent uses the rent-amount title, and every
            // other tab uses the price title.
            findViewById<TextView>(R.id.tv_filter_price).text = if (tabList?.get(currentPosition) == "租房") getString(R.string.filter_rent_amount) else getString(R.string.filter_price)
            findViewById<LinearLayout>(R.id.btn_filter_price).isSelected = currentFilterIndex == 1 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing

            val imgPrice = findViewById<ImageView>(R.id.iv_filter_price_arrow)
            setFilterTabImg(imgPrice, if (currentFilterIndex == 1 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 0)
        }

        if (currentHouseTypeName.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.btn_filter_house_type).isSelected = true
            findViewById<TextView>(R.id.tv_filter_house_type).text = currentHouseTypeName
            val imgRoomType = findViewById<ImageView>(R.id.iv_filter_house_type_arrow)
            setFilterTabImg(imgRoomType, if (currentFilterIndex == 2 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 2)
        } else {
            findViewById<LinearLayout>(R.id.btn_filter_house_type).isSelected = currentFilterIndex == 2 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing
            findViewById<TextView>(R.id.tv_filter_house_type).text = getString(R.string.filter_room)

            val imgRoomType = findViewById<ImageView>(R.id.iv_filter_house_type_arrow)
            setFilterTabImg(imgRoomType, if (currentFilterIndex == 2 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 0)
        }

        if (currentMoreName.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.btn_filter_more).isSelected = true
            findViewById<TextView>(R.id.tv_filter_more).text = currentMoreName
            val imgMore = findViewById<ImageView>(R.id.iv_filter_more_arrow)
            setFilterTabImg(imgMore, if (currentFilterIndex == 3 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 2)
        } else {
            findViewById<LinearLayout>(R.id.btn_filter_more).isSelected = currentFilterIndex == 3 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing
            findViewById<TextView>(R.id.tv_filter_more).text = getString(R.string.filter_more)

            val imgMore = findViewById<ImageView>(R.id.iv_filter_more_arrow)
            setFilterTabImg(imgMore, if (currentFilterIndex == 3 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 0)
        }

        if (currentHouseAgeName.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.btn_filter_house_age).isSelected = true
            findViewById<TextView>(R.id.tv_filter_house_age).text = currentHouseAgeName
            val imgHouseAge = findViewById<ImageView>(R.id.iv_filter_house_age_arrow)
            setFilterTabImg(imgHouseAge, if (currentFilterIndex == 4 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 2)
        } else {
            findViewById<LinearLayout>(R.id.btn_filter_house_age).isSelected = currentFilterIndex == 4 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing
            findViewById<TextView>(R.id.tv_filter_house_age).text = getString(R.string.filter_house_age)

            val imgHouseAge = findViewById<ImageView>(R.id.iv_filter_house_age_arrow)
            setFilterTabImg(imgHouseAge, if (currentFilterIndex == 4 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 0)
        }

        // The estate tab uses the second sort button, which has its own arrow. Other tabs only
        // update the selected state of the first sort button; its text and icon are left
        // unchanged.
        if(tabList?.get(currentPosition) == "小区") {
            if(currentHouseSortName.isNotEmpty()) {
                findViewById<LinearLayout>(R.id.btn_filter_house_sort).isSelected = true
                val imgHouseSort = findViewById<ImageView>(R.id.iv_filter_house_sort_arrow)
                setFilterTabImg(imgHouseSort, if (currentFilterIndex == 5 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 2)
            } else {
                findViewById<LinearLayout>(R.id.btn_filter_house_sort).isSelected = currentFilterIndex == 5 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing

                val imgHouseSort = findViewById<ImageView>(R.id.iv_filter_house_sort_arrow)
                setFilterTabImg(imgHouseSort, if (currentFilterIndex == 5 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 0)
            }
        } else {
            if(currentHouseSortName.isNotEmpty()) {
                findViewById<LinearLayout>(R.id.btn_filter_sort).isSelected = true
            } else
                findViewById<LinearLayout>(R.id.btn_filter_sort).isSelected = currentFilterIndex == 5 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing
        }
    }

    /**
     * 重置所有筛选条件，并重新刷新列表
     */
    fun resetAllFilter() {
        // Unlike switchTab, this also drops the launch area ids and any presets. It then sends the
        // empty map to the current list and redraws the buttons; the panels and the report are not
        // touched. It relies on houseListFragment, so it can only be used after initData.
        filterDataMap.clear()
        currentTradeAreaName = ""
        currentPriceName = ""
        currentHouseTypeName = ""
        currentMoreName = ""
        currentHouseAgeName = ""
        currentHouseSortName = ""

        houseListFragment.filterHouseList(filterDataMap)

        changeFilterTabStatus()
    }

    private fun setFilterTabImg(imageView: ImageView, status: Int) {
        // Any status other than 0, 1 or 2 leaves the image unchanged.
        when(status) {
            0 -> imageView.setImageResource(R.mipmap.icon_arrow_down_full_default)
            1 -> imageView.setImageResource(R.mipmap.icon_arrow_up_full_active)
            2 -> imageView.setImageResource(R.mipmap.icon_arrow_down_full_active)
        }
    }

    /**
     * 隐藏软键盘
     */
    private fun hideSoftInput() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The search box's window token identifies this window for hiding the soft keyboard.
        imm.hideSoftInputFromWindow(findViewById<LinearLayout>(R.id.layout_search_text).windowToken, 0)
    }

    /**
     * The drop-down menu calls this when it opens or closes. App-bar dragging and pull-to-refresh
     * are disabled while the menu is open. When isDirectClose is true, the panel at
     * currentFilterIndex is reseeded from what filterDataMap currently holds, so it reopens
     * showing the committed choices.
     */
    override fun onChangeShowMenu(isDirectClose: Boolean) {
        hideSoftInput()
        changeFilterTabStatus()
        isScrollAppBar = !findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableRefresh(isScrollAppBar)

        if (isDirectClose) {
            // 按back、空白关闭时

            when (currentFilterIndex) {
                0 -> {
                    // Trade ids take priority. Metro ids are passed only when stations were
                    // picked, not when the whole line was taken by default (districtSubwaySelDef).
                    var filterData: ArrayList<String> = arrayListOf()
                    if (filterDataMap.containsKey("tradeAreaIdList")) {
                        filterData = filterDataMap["tradeAreaIdList"] as ArrayList<String>
                    } else if (!districtSubwaySelDef && filterDataMap.containsKey("metroIdList")) {
                        filterData = filterDataMap["metroIdList"] as ArrayList<String>
                    }
                    // For metro the panel gets the line label kept in districtSubwayLineId. For
                    // area it gets countryAreaId as text, which is "null" when the key is absent.
                    // districtFilterType holds whatever the last onDistrictFilter call passed, so
                    // it can be -1, 0 or 1.
                    if (districtFilterType == 1) {
                        districtFilterFragment.resetInitData(districtFilterType, districtSubwayLineId, filterData)
                    } else {
                        districtFilterFragment.resetInitData(districtFilterType, "${filterDataMap["countryAreaId"]}", filterData)
                    }
                }
                1 -> {
                    var filterData: ArrayList<FilterValue>? = null
                    // Picks the same tab-dependent price key that onFilterHouse writes.
                    if (tabList?.get(currentPosition) == "新房") {
                        if (filterDataMap.containsKey("salePriceRangeList")) {
                            filterData = filterDataMap["salePriceRangeList"] as ArrayList<FilterValue>
                        }
                    } else if (tabList?.get(currentPosition) == "租房") {
                        if (filterDataMap.containsKey("rentPriceRangeList")) {
                            filterData = filterDataMap["rentPriceRangeList"] as ArrayList<FilterValue>
                        }
                    } else if (filterDataMap.containsKey("tradePriceRangeList")) {
                        filterData = filterDataMap["tradePriceRangeList"] as ArrayList<FilterValue>
                    }
                    priceFilterFragment.resetInitData(filterData)
                }
                2 -> {
                    var filterData: ArrayList<FilterValue>? = null
                    if (filterDataMap.containsKey("roomList")) {
                        // On the new-house tab roomList holds id strings, so the panel is reseeded
                        // from newHouseFilterMap, which keeps the FilterValues.
                        filterData = if (tabList?.get(currentPosition) == "新房") {
                            newHouseFilterMap
                        } else {
                            filterDataMap["roomList"] as ArrayList<FilterValue>
                        }
                    }
                    houseTypeFilterFragment.resetInitData(filterData)
                }
                3 -> {
                    moreFilterFragment.resetInitData(filterDataMap)
                }
                4 -> {
                    var filterData: ArrayList<FilterValue>? = null
                    // The house age panel reads roomList, the same key the room type panel uses.
                    if (filterDataMap.containsKey("roomList")) {
                        filterData = filterDataMap["roomList"] as ArrayList<FilterValue>
                    }
                    houseAgeFilterFragment.resetInitData(filterData)
                }
                5 -> {
                    sortTypeFragment.resetInitData()
                }
            }
        }
    }

    /**
     * Applies a district panel result. A null parent or list clears all location keys. Types -1
     * and 0 are area choices: a parent value of null or "0" means no district, the children become
     * tradeAreaIdList, and metroIdList is dropped. Type 1 is a metro line: the picked stations
     * become metroIdList, or all of the line's stations when none are picked, and both area keys
     * are dropped. Afterwards the list is refiltered, the report reloaded and the menu closed.
     */
    override fun onDistrictFilter(filterType: Int, parentData: DistrictBean?, filterData: List<DistrictBean>?) {
        if (parentData == null || filterData == null) {
            currentTradeAreaName = ""

            filterDataMap.remove("countryAreaId")
            filterDataMap.remove("tradeAreaIdList")
            filterDataMap.remove("metroIdList")

            // Clearing the district expands the header.
            findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(true)
        } else {
            when (filterType) {
                -1, 0 -> {
                    if (parentData.value == null || parentData.value == "0") {
                        findViewById<TextView>(R.id.tv_filter_district).text = "区域"
                        findViewById<LinearLayout>(R.id.btn_filter_district).isSelected = true

                        filterDataMap.remove("countryAreaId")
                        currentTradeAreaName = ""
                    } else {
                        findViewById<TextView>(R.id.tv_filter_district).text = parentData.label
                        findViewById<LinearLayout>(R.id.btn_filter_district).isSelected = true

                        filterDataMap["countryAreaId"] = parentData.value as Any
                        currentTradeAreaName = parentData.label ?: ""
                    }

                    districtSubwayLineId = null
                    districtSubwaySelDef = false

                    //商圈ID集合
                    if (filterData.isNotEmpty()) {
                        // Children without a value are skipped. The label is the first child's
                        // label plus "..." when more were picked; two trade areas X and Y give
                        // "X...".
                        val idList = arrayListOf<String>()
                        filterData.forEach { subwayData ->
                            subwayData.value?.let {
                                idList.add(it)
                            }
                        }
                        currentTradeAreaName = filterData[0].label ?: ""
                        if (filterData.size > 1) {
                            currentTradeAreaName += "..."
                        }
                        filterDataMap["tradeAreaIdList"] = idList
                    } else {
                        // An empty child list removes earlier trade areas, leaving only the
                        // district.
                        filterDataMap.remove("tradeAreaIdList")
                    }

                    filterDataMap.remove("metroIdList")

                    // Sends an analytics event through BuriedpointUtils. It carries the district
                    // id, or an empty string when there is none, and adds the trade list only when
                    // one exists.
                    val clickContentDicQuery = HashMap<String, Any>()
                    clickContentDicQuery["pageUrl"] = "DistrictFilter"
                    clickContentDicQuery["pageName"] = "DistrictFilter"
                    clickContentDicQuery["event"] = "filter"
                    val clickContentDicQueryPageParams = HashMap<String, Any>()
                    clickContentDicQueryPageParams["countryAreaId"] = parentData.value ?: ""
                    if (filterDataMap.containsKey("tradeAreaIdList")) {
                        val tradeAreaIdList = filterDataMap["tradeAreaIdList"] ?: ""
                        clickContentDicQueryPageParams["tradeAreaIdList"] = tradeAreaIdList
                    }
                    clickContentDicQuery["pageParams"] = clickContentDicQueryPageParams
                    BuriedpointUtils.setPointParams(this, clickContentDicQuery)
                }
                1 -> {
                    if (parentData.value != "0") {
                        // Example: a line labelled 2 gives the button label "2号线".
                        currentTradeAreaName = "%s号线".format(parentData.label)
                        findViewById<TextView>(R.id.tv_filter_district).text = "%s号线".format(parentData.label)
                        findViewById<LinearLayout>(R.id.btn_filter_district).isSelected = true
                    } else {
                        currentTradeAreaName = ""
                        findViewById<TextView>(R.id.tv_filter_district).text = "区域"
                        findViewById<LinearLayout>(R.id.btn_filter_district).isSelected = true
                    }
                    // The line's label, not its value, is kept for reseeding the panel later.
                    districtSubwayLineId = parentData.label

                    //地铁站ID集合（如果不带地铁站点选择，地铁站ID集合取该地铁线下所有地铁站ID）
                    val idList = arrayListOf<String>()
                    // Picked stations set the label from the first one, plus "..." when there are
                    // several. With no station picked, every child station of the line is sent,
                    // and districtSubwaySelDef marks the list as that default.
                    if (filterData.isNotEmpty()) {
                        filterData.forEach { subwayData ->
                            subwayData.value?.let {
                                idList.add(it)
                            }
                        }
                        currentTradeAreaName = filterData[0].label ?: ""
                        if (filterData.size > 1) {
                            currentTradeAreaName += "..."
                        }
                        districtSubwaySelDef = false
                    } else {
                        districtSubwaySelDef = true
                        parentData.childList?.forEach { subwayData ->
                            subwayData.value?.let {
                                idList.add(it)
                            }
                        }
                    }
                    filterDataMap["metroIdList"] = idList

                    // Area and metro filters never coexist in the map after this point.
                    filterDataMap.remove("countryAreaId")
                    filterDataMap.remove("tradeAreaIdList")

                    val clickContentDicQuery = HashMap<String, Any>()
                    clickContentDicQuery["pageUrl"] = "MetroFilter"
                    clickContentDicQuery["pageName"] = "MetroFilter"
                    clickContentDicQuery["event"] = "filter"
                    val clickContentDicQueryPageParams = HashMap<String, Any>()
                    clickContentDicQueryPageParams["metroIdList"] = idList
                    clickContentDicQuery["pageParams"] = clickContentDicQueryPageParams
                    BuriedpointUtils.setPointParams(this, clickContentDicQuery)
                }
            }
        }
        // Recorded even on the clearing path, so the next reseed in onChangeShowMenu uses this
        // call's type.
        districtFilterType = filterType

        // The current tab's fragment receives the whole map. Then the report is reloaded, because
        // the area scope may have changed.
        houseListFragment = viewPageAdapter.createFragment(currentPosition) as HouseListFragment
        houseListFragment.filterHouseList(filterDataMap)

        getHouseWeekReport()

        findViewById<DropDownMenu>(R.id.dropdown_menu).closeMenu(false)
    }

    /**
     * Applies results from the price, room type, house age and "more" panels. filterType names the
     * panel, and filterData maps a section key to the picked beans. A null or empty result removes
     * the keys that panel owns. Otherwise each section is converted into its request key. The
     * current list is then refiltered and the menu closed; unlike the district callback, the
     * report is not reloaded.
     */
    override fun onFilterHouse(filterType: String, filterData: Map<String, List<CommonFilterAdapterBean>>?) {
        if (filterData == null || filterData.isEmpty()) {
            when (filterType) {
                "price" -> {
                    currentPriceName = ""
                    // The price key depends on the tab, matching the lookup in onChangeShowMenu.
                    if (tabList?.get(currentPosition) == "新房") {
                        filterDataMap.remove("salePriceRangeList")
                    } else if (tabList?.get(currentPosition) == "租房") {
                        filterDataMap.remove("rentPriceRangeList")
                    } else {
                        filterDataMap.remove("tradePriceRangeList")
                    }
                }
                "houseAge" -> {
                    currentHouseAgeName = ""
                    // House age and room type share roomList, so clearing either one removes both
                    // choices.
                    filterDataMap.remove("roomList")
                }
                "houseType" -> {
                    currentHouseTypeName = ""
                    filterDataMap.remove("roomList")
                    newHouseFilterMap.clear()
                }
                "more" -> {
                    currentMoreName = ""
                    clearMoreFilterData()
                }
            }
            // Clearing any panel expands the header.
            findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(true)
        } else {
            if (filterType == "more") {
                var value = ""
                var size = 0
                var text = ""
                // The label comes from the last section in the map's iteration order. If the map
                // holds a single section with a single pick, the button shows that pick's text;
                // otherwise it shows the generic title. Example: one floor choice gives its text,
                // while a floor plus an area range gives the generic title.
                filterData.forEach { (key, _) ->
                    value = key
                    size = filterData[value]!!.size
                }
                filterData[value]?.let {
                    // The label bean's text is preferred; the plain filter bean is used only when
                    // the label bean is null.
                    text = if (it[0].filterLabelBean != null)
                        it[0].filterLabelBean?.text ?: ""
                    else
                        it[0].filterBean?.text ?: ""
                }
                currentMoreName = if (filterData.size == 1 && size == 1) text else "更多"

                // All "more" keys are removed first, so sections deselected this round disappear.
                // This also removes presets that initFilterData placed in those keys.
                clearMoreFilterData()
            }

            filterData.forEach { (key, value) ->
                when (key) {
                    "price" -> {
                        // Price picks become a FilterValue list under the tab's price key.
                        // Analytics is sent only when at least one value was found.
                        var filterPriceData: ArrayList<FilterValue> = arrayListOf()
                        value.forEach { elm ->
                            elm.filterBean?.value?.let {
                                filterPriceData.add(it)
                            }
                        }
                        // Reads the first entry, so a present section needs at least one pick. The
                        // label is that pick's text plus "..." when several were picked.
                        var filterDisplay = value[0].filterBean?.text ?: ""
                        currentPriceName = filterDisplay
                        if (value.size > 1) {
                            currentPriceName += "..."
                        }
                        if (filterPriceData.isNotEmpty()) {
                            val clickContentDicQueryPageParams = HashMap<String, Any>()
                            if (tabList?.get(currentPosition) == "新房") {
                                filterDataMap["salePriceRangeList"] = filterPriceData
                                clickContentDicQueryPageParams["salePriceRangeList"] = filterPriceData
                            } else if (tabList?.get(currentPosition) == "租房") {
                                filterDataMap["rentPriceRangeList"] = filterPriceData
                                clickContentDicQueryPageParams["rentPriceRangeList"] = filterPriceData
                            } else {
                                filterDataMap["tradePriceRangeList"] = filterPriceData
                                clickContentDicQueryPageParams["tradePriceRangeList"] = filterPriceData
                            }
                            val clickContentDicQuery = HashMap<String, Any>()
                            clickContentDicQuery["pageUrl"] = "PriceFilter"
                            clickContentDicQuery["pageName"] = "PriceFilter"
                            clickContentDicQuery["event"] = "filter"
                            clickContentDicQuery["pageParams"] = clickContentDicQueryPageParams
                            BuriedpointUtils.setPointParams(this, clickContentDicQuery)
                        }
                    }
                    "houseType" -> {
                        var filterRoomData: ArrayList<FilterValue> = arrayListOf()
                        // The new-house tab sends room ids as strings derived from each bean's
                        // key. It keeps the FilterValues in newHouseFilterMap for reseeding. Other
                        // tabs send the FilterValues themselves.
                        if (tabList?.get(currentPosition) == "新房") {
                            val idRoomList: ArrayList<String> = arrayListOf()
                            newHouseFilterMap.clear()
                            value.forEach { elm ->
                                elm.filterBean?.key?.let {
                                    idRoomList.add((it + 1).toString())
                                }
                                elm.filterBean?.value?.let {
                                    newHouseFilterMap.add(it)
                                }
                            }
                            if (idRoomList.isNotEmpty()) {
                                filterDataMap["roomList"] = idRoomList
                            }

                        } else {
                            value.forEach { elm ->
                                elm.filterBean?.value?.let {
                                    filterRoomData.add(it)
                                }
                            }
                            if (filterRoomData.isNotEmpty()) {
                                filterDataMap["roomList"] = filterRoomData
                            }
                        }

                        var filterDisplay = value[0].filterBean?.text ?: ""
                        currentHouseTypeName = filterDisplay
                        if (value.size > 1) {
                            currentHouseTypeName += "..."
                        }

                        // Analytics is sent only when a room list ended up in the map.
                        if (filterDataMap.containsKey("roomList")) {
                            val clickContentDicQuery = HashMap<String, Any>()
                            clickContentDicQuery["pageUrl"] = "HouseTypeFilter"
                            clickContentDicQuery["pageName"] = "HouseTypeFilter"
                            clickContentDicQuery["event"] = "filter"
                            val clickContentDicQueryPageParams = HashMap<String, Any>()
                            val roomList = filterDataMap["roomList"] ?: ""
                            clickContentDicQueryPageParams["roomList"] = roomList
                            clickContentDicQuery["pageParams"] = clickContentDicQueryPageParams
                            BuriedpointUtils.setPointParams(this, clickContentDicQuery)
                        }
                    }
                    "houseCharact" -> {
                        // Feature, orientation, floor, decoration, keeper type and sale state
                        // sections carry Int values from filterLabelBean. Area range, price, room
                        // and age sections carry FilterValues from filterBean.
                        var filterHouseFeatureData: ArrayList<Int> = arrayListOf()
                        value.forEach { elm ->
                            elm.filterLabelBean?.value?.let {
                                filterHouseFeatureData.add(it)
                            }
                        }
                        filterDataMap["featureList"] = filterHouseFeatureData

                        val clickContentDicQuery = HashMap<String, Any>()
                        clickContentDicQuery["pageUrl"] = "OtherFilter"
                        clickContentDicQuery["pageName"] = "OtherFilter"
                        clickContentDicQuery["event"] = "filter"
                        val clickContentDicQueryPageParams = HashMap<String, Any>()
                        clickContentDicQueryPageParams["featureList"] = filterHouseFeatureData
                        clickContentDicQuery["pageParams"] = clickContentDicQueryPageParams
                        BuriedpointUtils.setPointParams(this, clickContentDicQuery)
                    }
                    "houseAge" -> {
                        var filterRoomData: ArrayList<FilterValue> = arrayListOf()
                        value.forEach { elm ->
                            elm.filterBean?.value?.let {
                                filterRoomData.add(it)
                            }
                        }
                        var filterHouseData = value[0].filterBean?.text ?: ""
                        currentHouseAgeName = filterHouseData
                        if (value.size > 1) {
                            currentHouseAgeName += "..."
                        }
                        // House age writes roomList, replacing any room type choice stored there.
                        filterDataMap["roomList"] = filterRoomData

                        val clickContentDicQuery = HashMap<String, Any>()
                        clickContentDicQuery["pageUrl"] = "HouseAgeFilter"
                        clickContentDicQuery["pageName"] = "HouseAgeFilter"
                        clickContentDicQuery["event"] = "filter"
                        val clickContentDicQueryPageParams = HashMap<String, Any>()
                        clickContentDicQueryPageParams["roomList"] = filterRoomData
                        clickContentDicQuery["pageParams"] = clickContentDicQueryPageParams
                        BuriedpointUtils.setPointParams(this, clickContentDicQuery)
                    }
                    "houseArea" -> {
                        var filterHouseAreaData: ArrayList<FilterValue> = arrayListOf()
                        value.forEach { elm ->
                            elm.filterBean?.value?.let {
                                filterHouseAreaData.add(it)
                            }
                        }
                        filterDataMap["areaRangeList"] = filterHouseAreaData

                        var clickContentDicQuery = HashMap<String, Any>()
                        clickContentDicQuery["pageUrl"] = "OtherFilter"
                        clickContentDicQuery["pageName"] = "OtherFilter"
                        clickContentDicQuery["event"] = "filter"
                        var clickContentDicQueryPageParams = HashMap<String, Any>()
                        clickContentDicQueryPageParams["areaRangeList"] = filterHouseAreaData
                        clickContentDicQuery["pageParams"] = clickContentDicQueryPageParams
                        BuriedpointUtils.setPointParams(this, clickContentDicQuery)
                    }
                    "houseOrientation" -> {
                        var filterOrientationData: ArrayList<Int> = arrayListOf()
                        value.forEach { elm ->
                            elm.filterLabelBean?.value?.let {
                                filterOrientationData.add(it)
                            }
                        }
                        filterDataMap["orientationList"] = filterOrientationData

                        var clickContentDicQuery = HashMap<String, Any>()
                        clickContentDicQuery["pageUrl"] = "OtherFilter"
                        clickContentDicQuery["pageName"] = "OtherFilter"
                        clickContentDicQuery["event"] = "filter"
                        var clickContentDicQueryPageParams = HashMap<String, Any>()
                        clickContentDicQueryPageParams["orientationList"] = filterOrientationData
                        clickContentDicQuery["pageParams"] = clickContentDicQueryPageParams
                        BuriedpointUtils.setPointParams(this, clickContentDicQuery)
                    }
                    "floor" -> {
                        var filterFloorData: ArrayList<Int> = arrayListOf()
                        value.forEach { elm ->
                            elm.filterLabelBean?.value?.let {
                                filterFloorData.add(it)
                            }
                        }
                        filterDataMap["storeyList"] = filterFloorData

                        var clickContentDicQuery = HashMap<String, Any>()
                        clickContentDicQuery["pageUrl"] = "OtherFilter"
                        clickContentDicQuery["pageName"] = "OtherFilter"
                        clickContentDicQuery["event"] = "filter"
                        var clickContentDicQueryPageParams = HashMap<String, Any>()
                        clickContentDicQueryPageParams["storeyList"] = filterFloorData
                        clickContentDicQuery["pageParams"] = clickContentDicQueryPageParams
                        BuriedpointUtils.setPointParams(this, clickContentDicQuery)
                    }
                    "decorations" -> {
                        var filterDecorationData: ArrayList<Int> = arrayListOf()
                        value.forEach { elm ->
                            elm.filterLabelBean?.value?.let {
                                filterDecorationData.add(it)
                            }
                        }
                        filterDataMap["decorationStateList"] = filterDecorationData

                        var clickContentDicQuery = HashMap<String, Any>()
                        clickContentDicQuery["pageUrl"] = "OtherFilter"
                        clickContentDicQuery["pageName"] = "OtherFilter"
                        clickContentDicQuery["event"] = "filter"
                        var clickContentDicQueryPageParams = HashMap<String, Any>()
                        clickContentDicQueryPageParams["decorationStateList"] = filterDecorationData
                        clickContentDicQuery["pageParams"] = clickContentDicQueryPageParams
                        BuriedpointUtils.setPointParams(this, clickContentDicQuery)
                    }
                    "houseKeeperType" -> {
                        var filterHouseKeeperTypeData: ArrayList<Int> = arrayListOf()
                        value.forEach { elm ->
                            elm.filterLabelBean?.value?.let {
                                filterHouseKeeperTypeData.add(it)
                            }
                        }
                        // Keeper type and sale state are stored without an analytics event.
                        filterDataMap["houseKeeperTypeList"] = filterHouseKeeperTypeData
                    }
                    "saleState" -> {
                        var filterNewHouseStatusData: ArrayList<Int> = arrayListOf()
                        value.forEach { elm ->
                            elm.filterLabelBean?.value?.let {
                                filterNewHouseStatusData.add(it)
                            }
                        }
                        filterDataMap["newHouseStatusList"] = filterNewHouseStatusData
                    }
                }
            }

        }

        // As in the district callback, the fragment for currentPosition receives the full map.
        houseListFragment = viewPageAdapter.createFragment(currentPosition) as HouseListFragment
        houseListFragment.filterHouseList(filterDataMap)

        findViewById<DropDownMenu>(R.id.dropdown_menu).closeMenu(false)
    }

    private fun clearMoreFilterData() {
        // Removes the seven keys the "more" panel owns. featureList, houseKeeperTypeList,
        // decorationStateList and newHouseStatusList are also the keys where initFilterData puts
        // its presets.
        filterDataMap.remove("areaRangeList")
        filterDataMap.remove("featureList")
        filterDataMap.remove("orientationList")
        filterDataMap.remove("storeyList")
        filterDataMap.remove("decorationStateList")
        filterDataMap.remove("houseKeeperTypeList")
        filterDataMap.remove("newHouseStatusList")
    }

    override fun onSortType(filterBean: SortFilterBean) {
        // A seq of -1 means no sort: orderByVO is removed and the header expands. Otherwise
        // orderByVO is a JsonObject with "type" taken from newValue and "sorting" from seq; seq 1
        // gives {"type": newValue, "sorting": 1}.
        if (filterBean.seq == -1) {
            currentHouseSortName = ""
            filterDataMap.remove("orderByVO")

            findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(true)
        } else {
            val orderByVO = JsonObject()
            orderByVO.addProperty("type", filterBean.newValue)
            orderByVO.addProperty("sorting", filterBean.seq)

            currentHouseSortName = filterBean.text ?: ""
            // After this branch the fragment for currentPosition is filtered without being stored
            // in houseListFragment.
            filterDataMap["orderByVO"] = orderByVO
        }

        (viewPageAdapter.createFragment(currentPosition) as HouseListFragment).filterHouseList(filterDataMap)

        findViewById<DropDownMenu>(R.id.dropdown_menu).closeMenu(false)
    }

    /**
     * 返回当前页签，房源类型
     */
    fun getCurrentHouseType(): Int {
        // Derived from currentPosition and tabList through HouseUtils, so it changes with every
        // tab switch. The panels receive it through setFilterDialogHouseType.
        return HouseUtils.activeTabToHouseType(currentPosition, tabList)
    }

    /**
     * 返回初始页签，房源类型
     */
    fun getInitHouseKind(): Int {
        // The launch houseKind; tab switches never change it.
        return houseKind
    }

    /**
     * 进入房源列表初始筛选条件
     */
    private fun initFilterData() {
        // Maps the launch houseKind to one preset "more" filter and its button label. Kinds not
        // listed, including the tab kinds 0, 1, 2 and 18, add nothing. Example: kind 9 puts [3, 4,
        // 5, 7] under houseKeeperTypeList and sets the generic label. Each case replaces its key
        // instead of merging.
        when (houseKind) {
            3 -> {
                val filterData = ArrayList<Int>()
                filterData.add(10)
                filterDataMap["featureList"] = filterData
                currentMoreName = "必选好房"
            }
            4 -> {
                val filterData = ArrayList<Int>()
                filterData.add(9)
                filterDataMap["featureList"] = filterData
                currentMoreName = "店长力荐"
            }
            5 -> {
                val filterData = ArrayList<Int>()
                filterData.add(8)
                filterDataMap["featureList"] = filterData
                currentMoreName = "VR房源"
            }
            7 -> {
                val filterData = ArrayList<Int>()
                filterData.add(5)
                filterDataMap["featureList"] = filterData
                currentMoreName = "新上房源"
            }
            8 -> {
                val filterData = ArrayList<Int>()
                filterData.add(1)
                filterDataMap["newHouseStatusList"] = filterData
                currentMoreName = "即将开盘"
            }
            9 -> {
                val filterData = ArrayList<Int>()
                filterData.add(3)
                filterData.add(4)
                filterData.add(5)
                filterData.add(7)
                filterDataMap["houseKeeperTypeList"] = filterData
                currentMoreName = "更多"
            }
            10 -> {
                val filterData = ArrayList<Int>()
                filterData.add(2)
                filterDataMap["houseKeeperTypeList"] = filterData
                currentMoreName = "别墅"
            }
            11 -> {
                val filterData = ArrayList<Int>()
                filterData.add(1)
                filterDataMap["houseKeeperTypeList"] = filterData
                currentMoreName = "住宅"
            }
            17 -> {
                val filterData = ArrayList<Int>()
                filterData.add(2)
                filterDataMap["decorationStateList"] = filterData
                currentMoreName = "精装"
            }
            20 -> {
                val filterData = ArrayList<Int>()
                filterData.add(11)
                filterDataMap["featureList"] = filterData
                currentMoreName = "临近学校"
            }
            12 -> {
                val filterData = ArrayList<Int>()
                filterData.add(12)
                filterDataMap["houseKeeperTypeList"] = filterData
                currentMoreName = "人气新房"
            }
            13 -> {
                val filterData = ArrayList<Int>()
                filterData.add(12)
                filterDataMap["featureList"] = filterData
                currentMoreName = "低价好房"
            }
            14 -> {
                val filterData = ArrayList<Int>()
                filterData.add(13)
                filterDataMap["featureList"] = filterData
                currentMoreName = "7天热销"
            }
            15 -> {
                val filterData = ArrayList<Int>()
                filterData.add(14)
                filterDataMap["featureList"] = filterData
                currentMoreName = "本周抢手"
            }
            16 -> {
                val filterData = ArrayList<Int>()
                filterData.add(15)
                filterDataMap["featureList"] = filterData
                currentMoreName = "品质小区"
            }
            19 -> {
                val filterData = ArrayList<Int>()
                filterData.add(16)
                filterDataMap["featureList"] = filterData
                currentMoreName = "近地铁"
            }
        }
    }

    /**
     * 房源Tab适配器
     */
    inner class AdapterFragmentPage(fragmentActivity: HouseSearchResultListActivity) : FragmentStateAdapter(fragmentActivity) {

        /**
         * Maps pager positions to list fragments. getItemCount is the number stored and
         * createFragment looks up by position, so positions must be registered from 0 upward
         * without gaps.
         */
        private val fragments = SparseArray<HouseListFragment>()

        fun addFragment(fragment: HouseListFragment, index: Int) {
            // Adding at an index already in use replaces the fragment there.
            fragments.put(index, fragment)
        }

        override fun getItemCount(): Int {
            return fragments.size()
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the stored instance instead of building a new one, which lets the activity
            // call this to reach the current list. A position never registered has no fragment to
            // return.
            return fragments.get(position)
        }
    }
}
