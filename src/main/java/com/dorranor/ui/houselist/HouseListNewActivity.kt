/*
 * Runs a house listing screen whose header, filter tabs and requests all depend on
 * currentHouseType, which is derived from the houseKind extra of the launching intent. Six filter
 * fragments are loaded into a DropDownMenu. Their callbacks write into the shared filterDataMap
 * and the current*Name labels, hand the map to HouseListFragment.filterHouseList and close the
 * menu. Whenever the menu shows or hides, onChangeShowMenu redraws the tabs and, on a direct
 * close, feeds the stored selection back to the matching fragment. initView must parse the intent
 * before anything reads currentHouseType. Header data is fetched in initData and fetched again on
 * pull-to-refresh and on a city change event.
 */
package com.dorranor.ui.houselist

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.adapter.home.HomeChannelMenuAdapter
import com.dorranor.base.BaseActivity
import com.dorranor.base.BaseFragment
import com.dorranor.entity.CommonFilterAdapterBean
import com.dorranor.entity.DistrictBean
import com.dorranor.entity.FilterValue
import com.dorranor.entity.RealTimeItemBean
import com.dorranor.entity.SortFilterBean
import com.dorranor.entity.event.EventData
import com.dorranor.entity.home.ChannelData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HomeApi
import com.dorranor.net.api.HouseSearchApi
import com.dorranor.net.api.MineApi
import com.dorranor.ui.filterdialog.DistrictFilterFragment
import com.dorranor.ui.filterdialog.HouseAgeFilterFragment
import com.dorranor.ui.filterdialog.HouseTypeFilterFragment
import com.dorranor.ui.filterdialog.MoreFilterFragment
import com.dorranor.ui.filterdialog.OnFilterHouseListener
import com.dorranor.ui.filterdialog.PriceFilterFragment
import com.dorranor.ui.filterdialog.SortTypeFragment
import com.dorranor.ui.home.SelectCityActivity
import com.dorranor.ui.search.HouseSearchActivity
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.HouseUtils
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.MUtils
import com.dorranor.widget.DropDownMenu
import com.dorranor.widget.ExcludeFontPaddingTextView
import com.dorranor.widget.HorizontalPageLayoutManager
import com.dorranor.widget.PagingScrollHelper
import com.example.basecomponent.cityPicker.model.City
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the listener for all six filter fragments, for the list fragment's scroll state, for the
 * drop-down menu and for pull-to-refresh. Because of that, every selection path ends in this
 * class, which updates filterDataMap before the list is asked to filter again.
 */
class HouseListNewActivity : BaseActivity(), View.OnClickListener, HouseListFragment.OnListScrollListener, DropDownMenu.OnDropDownMenuListener, DistrictFilterFragment.OnDistrictFilterListener, OnFilterHouseListener, SortTypeFragment.OnSortTypeListener,
    OnRefreshListener {

    private var title: String = "" //标题
    private var districtFilterFragment: DistrictFilterFragment? = null
    private var priceFilterFragment: PriceFilterFragment? = null
    private var houseTypeFilterFragment: HouseTypeFilterFragment? = null
    private var moreFilterFragment: MoreFilterFragment? = null
    private var houseAgeFilterFragment: HouseAgeFilterFragment? = null
    private var sortTypeFragment: SortTypeFragment? = null
    private var houseListFragment: HouseListFragment? = null // 房源列表fragment

    /**
     * Attached to mRecycleOtherMenu in initView; its page-change callback moves the scroll_bar
     * indicator under the channel grid.
     */
    private val pagingScrollHelper = PagingScrollHelper()
    private var channelMenuAdapter: HomeChannelMenuAdapter? = null
    /**
     * Set only by initIntentExtras, from HouseUtils.getHouseType(houseKind). Values 1, 2, 3 and 18
     * each select a different header, tab set, filter key and request parameter across this class.
     */
    private var currentHouseType: Int = 0 // 搜索房源类型
    /**
     * Parsed from the "houseKind" extra, 0 when that extra is absent. It picks the preset filters
     * in initFilterData, the tracking page name and whether the district tab is shown (hidden for
     * 6 and 21).
     */
    private var houseKind: Int = 0 // 房源种类

    private var locationEstateId: String? = "" // 定位小区id
    private var searchEstateName: String? = "" // 搜索小区名称
    /**
     * These tab labels must stay non-null: changeFilterTabStatus calls isNotEmpty()!! on each of
     * them, and every assignment in this class uses a literal or a `?: ""` fallback to keep them
     * non-null.
     */
    private var currentTradeAreaName: String? = "" // 选择的区域名称
    private var currentPriceName: String? = "" // 选择的价格名称
    private var currentHouseTypeName: String? = "" // 选择的房型名称
    private var currentHouseAgeName: String? = "" // 选择的房龄名称
    private var currentMoreName: String? = "" // 选择的更多名称
    private var currentHouseSortName: String? = "" // 选择的房源排序名称
    private var keyword: String? = "" // 搜索关键词
    /**
     * Page index of the tab that was tapped last, in the order the fragments were added to
     * filterPageList. It stays -1 until the first tab tap, so no tab counts as open before then.
     */
    private var currentFilterIndex: Int = -1 // 当前选择的filter index  区域、价格、房型、更多、房龄、排序
    /**
     * Records the filterType of the last onDistrictFilter call (1 for subway, 0 or -1 for area),
     * so that onChangeShowMenu restores the district dialog in the matching form.
     */
    private var districtFilterType: Int = -1 //区域选中类型：区域、地铁
    /**
     * Holds parentData.label of the chosen subway line, not its value. onChangeShowMenu passes it
     * back to the district fragment when districtFilterType is 1.
     */
    private var districtSubwayLineId: String? = null // 地铁线路ID
    /**
     * True when a subway line was chosen with no stations ticked. metroIdList then holds every
     * station of the line, and onChangeShowMenu restores an empty station selection instead of
     * that whole list.
     */
    private var districtSubwaySelDef: Boolean = false // 地铁线路是否选择默认
    /**
     * These three are filled from the icon config response and opened by the matching top icons in
     * onClick; a click does nothing while the value is still null.
     */
    private var rankChannelData: ChannelData? = null//房源排行
    private var recommendChannelData: ChannelData? = null//房源力荐
    private var heartChannelData: ChannelData? = null//房源心动选房

    /**
     * Request body for HouseListFragment.filterHouseList. Each filter writes or removes only its
     * own keys (countryAreaId, tradeAreaIdList, metroIdList, the price lists, roomList, the "more"
     * lists, orderByVO), so selections in different tabs combine.
     */
    private var filterDataMap: java.util.HashMap<String, Any> = HashMap()
    /**
     * Used only when currentHouseType is 3. In that case roomList holds text ids rather than
     * FilterValue objects, so this list keeps the chosen FilterValues for restoring the house-type
     * dialog.
     */
    private var newHouseFilterMap: ArrayList<FilterValue> = ArrayList()
    /**
     * Image view ids in display order. Index i of this array is matched to resourceChannelData[i]
     * by the click handlers in initListener.
     */
    private val resourceImageViews =
        arrayOf(R.id.mImageResource1, R.id.mImageResource2, R.id.mImageResource3, R.id.mImageResource4)
    private val resourceChannelData: ArrayList<ChannelData> = ArrayList()
    /**
     * The tag and title lists are filled only when currentHouseType is 3. For other types they
     * stay empty, so getInformationTopList renders nothing into them.
     */
    private val realTimeTagViews: ArrayList<TextView> = ArrayList()
    private val realTimeTitleViews: ArrayList<TextView> = ArrayList()
    /**
     * Holds every item of the last information response, including items past the third. The three
     * realtime rows read items 0 to 2 from it on click.
     */
    private val realTimeListData: ArrayList<RealTimeItemBean> = ArrayList()
    /**
     * Read by the AppBarLayout drag callback. onChangeShowMenu sets it to false while the
     * drop-down menu is showing, so the header cannot be dragged under an open filter.
     */
    private var isScrollAppBar: Boolean = true

    /**
     * Events from EventBus, delivered on the main thread. "closeHousePage" finishes the screen.
     * "NativeUpdateHouseList" reloads the list only when event.type is 3; other actions are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventData) {
        if (event.action == "closeHousePage") {
            finish()
        } else if (event.action == "NativeUpdateHouseList" && event.type == 3) {
            houseListFragment?.refreshHouseList()
        }
    }

    override fun getContentId(): Int {
        return R.layout.activity_house_list_new
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        super.initView()
        // Registration here is paired with unregister in onDestroy; registering twice on one
        // instance would make EventBus throw.
        EventBus.getDefault().register(this)
        immersionBar(R.color.white)
        // Must run first, because every branch below reads currentHouseType, which
        // initIntentExtras derives from the houseKind extra.
        initIntentExtras()
        // For type 3 the city label comes from the saved city, or else from the default city, and
        // falls back to "苏州" when shortName is null. If both are null the layout's own text stays.
        if (currentHouseType == 3) {
            val cityData = DataStoreUtil.getCityData()
            if (cityData != null) {
                findViewById<TextView>(R.id.mTextCityName).text = cityData.shortName ?: "苏州"
            } else {
                val cityDefaultData = DataStoreUtil.getDefaultCityData()
                if (cityDefaultData != null)
                    findViewById<TextView>(R.id.mTextCityName).text = cityDefaultData.shortName ?: "苏州"
            }
        }
        // Type 1 hides both the city picker row and the market weekly block; every other type
        // shows them.
        findViewById<LinearLayout>(R.id.mLinearCity).visibility =
            if (currentHouseType == 1) View.GONE else View.VISIBLE
        findViewById<ConstraintLayout>(R.id.mLinearMarketWeeklyView).visibility =
            if (currentHouseType == 1) View.GONE else View.VISIBLE
        // The three realtime rows are collected only for type 3; getInformationTopList indexes
        // into these lists and skips work when they are empty.
        if (currentHouseType == 3) {
            realTimeTagViews.add(findViewById(R.id.mTextRealtimeTag1))
            realTimeTagViews.add(findViewById(R.id.mTextRealtimeTag2))
            realTimeTagViews.add(findViewById(R.id.mTextRealtimeTag3))
            realTimeTitleViews.add(findViewById(R.id.mTextRealtimeTitle1))
            realTimeTitleViews.add(findViewById(R.id.mTextRealtimeTitle2))
            realTimeTitleViews.add(findViewById(R.id.mTextRealtimeTitle3))
        }
        // 筛选弹窗页面
        val filterPageList: MutableList<BaseFragment> = ArrayList()
        // The order of adds sets the DropDownMenu page indices: district 0, price 1, house type 2,
        // more 3, house age 4, sort 5. onClick and onChangeShowMenu rely on these same numbers.
        districtFilterFragment = DistrictFilterFragment()
        filterPageList.add(districtFilterFragment!!)
        priceFilterFragment = PriceFilterFragment()
        filterPageList.add(priceFilterFragment!!)
        houseTypeFilterFragment = HouseTypeFilterFragment()
        filterPageList.add(houseTypeFilterFragment!!)
        moreFilterFragment = MoreFilterFragment()
        filterPageList.add(moreFilterFragment!!)
        houseAgeFilterFragment = HouseAgeFilterFragment()
        filterPageList.add(houseAgeFilterFragment!!)
        sortTypeFragment = SortTypeFragment()
        filterPageList.add(sortTypeFragment!!)

        // Called after all six fragments exist, so each receives currentHouseType before the menu
        // is built.
        setFilterDialogHouseType()

        // 装入.
        findViewById<DropDownMenu>(R.id.dropdown_menu).setDropDownMenu(
            filterPageList,
            supportFragmentManager
        )
        // Makes onChangeShowMenu the hook for every open and close of the filter menu.
        findViewById<DropDownMenu>(R.id.dropdown_menu).setOnDropDownMenuListener(this)

        // 给筛选框赋值
        initFilterData(houseKind)
        // Runs after initFilterData so a preset "more" label, such as the one set for houseKind 3,
        // already shows on the tab when the screen opens.
        changeFilterTabStatus()

        // 房源列表
        houseListFragment = HouseListFragment(false)

        // Type 3 turns on the attention display in the list fragment and type 1 marks it as a new
        // trade list; other types leave both at the fragment's defaults.
        if(currentHouseType == 3) {
            houseListFragment?.setIsShowHouseAttention(true)
        }

        if (currentHouseType == 1) {
            houseListFragment?.setIsNewTradeList(true)
        }

        // The arguments are attached before the add transaction, as Android requires fragment
        // arguments to be set before the fragment is added.
        houseListFragment?.let {
            val bundle = Bundle()
            bundle.putInt("houseKind", houseKind)
            bundle.putString("locationEstateId", locationEstateId)
            bundle.putString("searchEstateName", searchEstateName)
            it.arguments = bundle
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.house_list_container, it).show(it)
                .commit()
        }

        //  商圈默认值处理
        findViewById<LinearLayout>(R.id.btn_filter_district).visibility =
            if (houseKind == 6 || houseKind == 21)
                View.GONE
            else
                View.VISIBLE
        //  房源类型默认值处理
        findViewById<LinearLayout>(R.id.btn_filter_house_type).visibility =
            if (currentHouseType == 18)
                View.GONE
            else
                View.VISIBLE
        //  更多默认值处理
        findViewById<LinearLayout>(R.id.btn_filter_more).visibility =
            if (currentHouseType == 18)
                View.GONE
            else
                View.VISIBLE
        //  房源排序默认值处理
        findViewById<LinearLayout>(R.id.btn_filter_sort).visibility =
            if (currentHouseType == 18)
                View.GONE
            else
                View.VISIBLE
        //  房龄默认值处理
        findViewById<LinearLayout>(R.id.btn_filter_house_age).visibility =
            if (currentHouseType == 18)
                View.VISIBLE
            else
                View.GONE
        //  房源排序默认值处理
        findViewById<LinearLayout>(R.id.btn_filter_house_sort).visibility =
            if (currentHouseType == 18)
                View.VISIBLE
            else
                View.GONE

        //  顶部入口图标，接口配置返回后再决定是否显示
        findViewById<ImageView>(R.id.mImageHeartHouseIn).visibility = if (currentHouseType == 18) View.GONE else View.VISIBLE
        // These are only starting states: rank is shown, heart is hidden for type 18 and recommend
        // is shown only for type 1. getTootBarIconConfig overwrites all three once its response is
        // non-null.
        findViewById<ImageView>(R.id.mImageRankHouseIn).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.mImageRecommendHouseIn).visibility =
            if (currentHouseType == 1) View.VISIBLE else View.GONE

        // HomeChannelMenuAdapter with small icons. Data and the layout manager are set later by
        // getChannelList, based on how many channels come back.
        val mRecycleOtherMenu = findViewById<RecyclerView>(R.id.mRecycleOtherMenu)
        channelMenuAdapter = HomeChannelMenuAdapter(R.layout.item_home_other_menu)
        channelMenuAdapter!!.setSmallIcon(true)
        mRecycleOtherMenu.adapter = channelMenuAdapter
        pagingScrollHelper.setUpRecycleView(mRecycleOtherMenu)
        pagingScrollHelper.setOnPageChangeListener { position, _ ->
            val scrollBar = findViewById<View>(R.id.scroll_bar)
            val layoutParams = findViewById<View>(R.id.scroll_bar).layoutParams as ViewGroup.MarginLayoutParams
            // The helper's position is divided by the screen width and scaled by dp_30. For
            // example, a position equal to one screen width moves the indicator right by exactly
            // dp_30 pixels.
            layoutParams.leftMargin =
                (position.toFloat() / ScreenUtils.getScreenWidth() * mRecycleOtherMenu.resources.getDimensionPixelSize(R.dimen.dp_30))
                    .toInt()
            scrollBar.layoutParams = layoutParams
        }
        pagingScrollHelper.updateLayoutManger()
        pagingScrollHelper.scrollToPosition(0)
        //app_bar_layout 筛选菜单展开时禁止拖动
        val appBarLayout = findViewById<AppBarLayout>(R.id.mAppBar)
        // The cast assumes mAppBar's layout params carry an AppBarLayout.Behavior; if they do not,
        // initView throws here.
        val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior as AppBarLayout.Behavior
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return isScrollAppBar
            }
        })
    }

    /*
    *  筛选弹窗类型
    * */
    private fun setFilterDialogHouseType() {
        // Passes the same currentHouseType to all six filter fragments; it has to be called again
        // if currentHouseType ever changes.
        districtFilterFragment?.setActionHouseType(currentHouseType)
        priceFilterFragment?.setActionHouseType(currentHouseType)
        houseTypeFilterFragment?.setActionHouseType(currentHouseType)
        houseAgeFilterFragment?.setActionHouseType(currentHouseType)
        moreFilterFragment?.setActionHouseType(currentHouseType)
        sortTypeFragment?.setActionHouseType(currentHouseType)
    }

    private fun initIntentExtras() {
        intent?.let {
            it.extras?.let { bundle ->
                if (bundle.containsKey("houseName")) {
                    title = bundle.getString("houseName", "")
                }
                if (bundle.containsKey("houseKind")) {
                    // The extra is read as text and parsed through Double, so "3.0" and "3" both
                    // give 3. Text that is not numeric throws NumberFormatException.
                    houseKind = bundle.getString("houseKind", "0").toDouble().toInt()
                }
                if (bundle.containsKey("locationEstateId")) {
                    locationEstateId = bundle.getString("locationEstateId", "")
                }
                if (bundle.containsKey("searchEstateName")) {
                    searchEstateName = bundle.getString("searchEstateName", "")
                }
            }
        }
        // Runs even when the intent has no extras, in which case houseKind is still 0 and
        // getHouseType(0) decides the type.
        currentHouseType = HouseUtils.getHouseType(houseKind)
    }

    /**
     * The shared onClick handles the filter tabs, search, icons and realtime rows; the map, back,
     * channel and resource views get their own lambdas.
     */
    override fun initListener() {
        findViewById<LinearLayout>(R.id.layout_search_text).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_district).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_price).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_house_type).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_more).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_sort).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_house_age).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_house_sort).setOnClickListener(this)
        findViewById<ImageView>(R.id.mImageHeartHouseIn).setOnClickListener(this)
        findViewById<ImageView>(R.id.mImageRankHouseIn).setOnClickListener(this)
        findViewById<ImageView>(R.id.mImageRecommendHouseIn).setOnClickListener(this)

        findViewById<AppCompatImageView>(R.id.iv_map_entrance).setOnClickListener {
            val params = HashMap<String, Any>()
            val houseModuleConfig = DataStoreUtil.getCityHouseConfiguration()
            val showTab = houseModuleConfig?.showTab
            var houseIndex = 1
            // currentHouseType picks its own index when showTab contains it (1→1, 2→3, 3→2).
            // Otherwise the first of 1, 2, 3 present in showTab wins, and a null or unmatched
            // showTab keeps 1. For example, type 2 with showTab [1, 3] sends houseIndex 1.
            if (currentHouseType == 1 && showTab != null && showTab.contains(1)) houseIndex = 1
            else if (currentHouseType == 2 && showTab != null && showTab.contains(2)) houseIndex = 3
            else if (currentHouseType == 3 && showTab != null && showTab.contains(3)) houseIndex = 2
            else if (showTab != null && showTab.contains(1)) houseIndex = 1
            else if (showTab != null && showTab.contains(2)) houseIndex = 3
            else if (showTab != null && showTab.contains(3)) houseIndex = 2
            params["houseIndex"] = houseIndex
            params["houseType"] = currentHouseType
            params["houseListVCIn"] = true
            JumpUtils.jumpToFindHouseOnMap(params)
        }
        findViewById<RelativeLayout>(R.id.btn_back_navi).setOnClickListener {
            // onScrollOver stores isOverScroll in this activity's intent. When it is set, the back
            // button expands the header and scrolls the list to the top instead of leaving.
            if (intent.getBooleanExtra("isOverScroll", false)) {
                findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(true)
                findViewById<FrameLayout>(R.id.house_list_container).apply {
                    findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
                }
            } else
                finish()
        }
        // The adapter's data is cast to ChannelData; the click is tracked with the channel name
        // before JumpUtils.switchChannel opens it.
        channelMenuAdapter?.setOnItemClickListener { adapter, _, position ->
            val channelData = adapter.data[position] as ChannelData
            setChannelClickBuriedpoint(channelData.channelName)
            JumpUtils.switchChannel(this@HouseListNewActivity, channelData)
        }
        for (index in resourceImageViews.indices) {
            findViewById<View>(resourceImageViews[index]).setOnClickListener {
                if (resourceChannelData.size > 0) {
                    // When the view index equals the data size it is shifted down by one. With 3
                    // resources, mImageResource4 (index 3) maps to resourceChannelData[2], which
                    // matches getResource loading the third image into mImageResource4.
                    val realIndex = if (index == resourceChannelData.size) index - 1 else index
                    val data = resourceChannelData[realIndex]
                    setChannelClickBuriedpoint(data.resourceName)
                    JumpUtils.switchChannel(this@HouseListNewActivity, data)
                }
            }
        }
        // Only type 3 wires the city row, the weekly block and the realtime rows to onClick; for
        // other types those clicks do nothing.
        if (currentHouseType == 3) {
            findViewById<LinearLayout>(R.id.mLinearCity).setOnClickListener(this)
            findViewById<ConstraintLayout>(R.id.mLinearWeeklyLeft).setOnClickListener(this)
            findViewById<RelativeLayout>(R.id.mRelativeRealtime1).setOnClickListener(this)
            findViewById<RelativeLayout>(R.id.mRelativeRealtime2).setOnClickListener(this)
            findViewById<RelativeLayout>(R.id.mRelativeRealtime3).setOnClickListener(this)
        }
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        refreshLayout.setOnRefreshListener(this)

    }

    /*
    *  渠道点击事件埋点
    * */
    private fun setChannelClickBuriedpoint(eventName: String?) {
        // pageUrl and pageName both take HouseUtils.getBuriedpointPageName(houseKind).
        val params = HashMap<String, Any?>()
        val pageName = HouseUtils.getBuriedpointPageName(houseKind)
        params["pageUrl"] = pageName
        params["pageName"] = pageName
        params["event"] = "click"
        // Type 1 sends the first event id and every other type sends the second.
        params["eventId"] = if (currentHouseType == 1)
            "AFA42789-F0EF-41DB-B705-0001DF48A6C8" else
            "94D3879B-145A-4104-9FCA-0000B1B21240"
        params["eventName"] = eventName
        BuriedpointUtils.setPointParams(this, params as Map<String, Any>)
    }

    /**
     * Swaps the back icon for a to-top icon while the list is scrolled past its threshold.
     */
    override fun onScrollOver(isOver: Boolean) {
        if (isOver) {
            findViewById<AppCompatImageView>(R.id.iv_navi).setImageResource(R.drawable.src_navi_to_top)
        } else {
            findViewById<AppCompatImageView>(R.id.iv_navi).setImageResource(R.mipmap.ic_back)
        }
        // The activity's intent is used as the holder of this flag; the back button handler in
        // initListener reads it.
        intent.putExtra("isOverScroll", isOver)
    }

    /**
     * Type 1 loads the resource images; all other types load the market weekly data and the
     * information list. getChannelList is the only request that stops the refresh indicator.
     */
    override fun initData() {
        super.initData()
        getTootBarIconConfig()
        getChannelList()
        if (currentHouseType == 1)
            getResource()
        else {
            getCityMarketWeekly()
            getInformationTopList()
        }
    }

    /**
     * Repeats initData's requests and also reloads the house list. The spinner is stopped by
     * getChannelList's success or error handler, not by the list reload.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getTootBarIconConfig()
        getChannelList()
        if (currentHouseType == 1)
            getResource()
        else {
            getCityMarketWeekly()
            getInformationTopList()
        }
        houseListFragment?.refreshHouseList()
    }

    private fun getTootBarIconConfig() {
        val params: java.util.HashMap<String, String> = HashMap()
        // The config key depends on type: type 1 asks for the trade house icons and others for the
        // new house icons. version and jsonType are fixed.
        params["key"] = if (currentHouseType == 1) "appTradeHouseSearchIcon" else "appNewHouseSearchIcon"
        params["version"] = "1.0.0"
        params["jsonType"] = "2"
        runRx(
            NetWorkHelper.instance().createApi(HouseSearchApi::class.java)
                .getSystemDicConfig(params), { channels ->
                if (channels != null) {
                    // All three icons are hidden first and shown again only when a matching
                    // channel is present, so a response without a channel removes the icon that
                    // initView had shown.
                    findViewById<ImageView>(R.id.mImageRankHouseIn).visibility = View.GONE
                    findViewById<ImageView>(R.id.mImageRecommendHouseIn).visibility = View.GONE
                    findViewById<ImageView>(R.id.mImageHeartHouseIn).visibility = View.GONE
                    for (item in channels) {
                        // "榜单" and "心动找房" must match the channel name exactly, while any name
                        // containing "力荐" counts. If several channels match, the last one wins.
                        if (item.channelName == "榜单") {
                            rankChannelData = item
                            findViewById<ImageView>(R.id.mImageRankHouseIn).visibility = View.VISIBLE
                        }
                        if (item.channelName.contains("力荐")) {
                            recommendChannelData = item
                            findViewById<ImageView>(R.id.mImageRecommendHouseIn).visibility = View.VISIBLE
                        }
                        if (item.channelName == "心动找房") {
                            heartChannelData = item
                            findViewById<ImageView>(R.id.mImageHeartHouseIn).visibility = View.VISIBLE
                        }
                    }
                }
            }
        )
    }

    private fun getChannelList() {
        // The link type is "4" for type 1 and "5" otherwise; the second argument to getMineMenu is
        // fixed at "2".
        val infoRelatedLinkType = if (currentHouseType == 1) "4" else "5"
        runRx(
            NetWorkHelper.instance().createApi(MineApi::class.java)
                .getMineMenu(infoRelatedLinkType, "2"), { channels ->
                findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh();
                // An empty or null list hides the grid and its scroll indicator and clears the
                // adapter.
                if (channels.isNullOrEmpty()) {
                    val mRecycleOtherMenu = findViewById<RecyclerView>(R.id.mRecycleOtherMenu)
                    mRecycleOtherMenu.visibility = View.GONE
                    val scrollFrameLayout = findViewById<FrameLayout>(R.id.fl_scroll_bar_container)
                    scrollFrameLayout.visibility = View.GONE
                    channelMenuAdapter?.setList(null)
                } else {
                    val mRecycleOtherMenu = findViewById<RecyclerView>(R.id.mRecycleOtherMenu)
                    mRecycleOtherMenu.visibility = View.VISIBLE
                    val scrollFrameLayout = findViewById<FrameLayout>(R.id.fl_scroll_bar_container)
                    // The indicator track appears only above 10 channels: 11 to 20 channels give a
                    // dp_60 track and more than 20 give a dp_90 track.
                    if (channels.size > 10) {
                        val params = scrollFrameLayout.layoutParams
                        if (channels.size > 20)
                            params.width = scrollFrameLayout.resources.getDimensionPixelSize(R.dimen.dp_90)
                        else
                            params.width = scrollFrameLayout.resources.getDimensionPixelSize(R.dimen.dp_60)
                        scrollFrameLayout.layoutParams = params
                        scrollFrameLayout.visibility = View.VISIBLE
                    } else {
                        scrollFrameLayout.visibility = View.GONE
                    }
                    channelMenuAdapter?.setList(channels)
                    pagingScrollHelper.scrollToPosition(0)
                    // Up to five channels use HorizontalPageLayoutManager(1, 5) and a dp_118
                    // height, while six or more use (2, 5) and dp_246. The cast requires
                    // mRecycleOtherMenu to sit in a LinearLayoutCompat.
                    if (channels.size <= 5) {
                        val params = mRecycleOtherMenu.layoutParams
                        (params as LinearLayoutCompat.LayoutParams).height =
                            resources?.getDimensionPixelOffset(R.dimen.dp_118) ?: 0
                        mRecycleOtherMenu.layoutParams = params
                        mRecycleOtherMenu.layoutManager =
                            HorizontalPageLayoutManager(1, 5)
                    } else {
                        val params = mRecycleOtherMenu.layoutParams
                        (params as LinearLayoutCompat.LayoutParams).height =
                            resources?.getDimensionPixelOffset(R.dimen.dp_246) ?: 0
                        mRecycleOtherMenu.layoutParams = params
                        mRecycleOtherMenu.layoutManager =
                            HorizontalPageLayoutManager(2, 5)
                    }
                }
            }, { _, _ -> findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh();})
    }

    /**
     * Used only for type 1. Stores the resource entries for the image click handlers and loads up
     * to four images with an 8 dp rounded center crop.
     */
    private fun getResource() {
        val params: java.util.HashMap<String, String> = HashMap()
        params["pageType"] = "1"
        params["resourcePlaceType"] = "2"
        params["version"] = "2.6.0"
        params["platform"] = "2"
        runRx(
            NetWorkHelper.instance().createApi(HomeApi::class.java)
                .getResourcePosition(params), { resources ->
                if (resources.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.mLinearResource).visibility = View.GONE
                    // Clearing on an empty response makes the image click handlers, which check
                    // size > 0, do nothing.
                    resourceChannelData.clear()
                } else {
                    findViewById<LinearLayout>(R.id.mLinearResource).visibility = View.VISIBLE
                    resourceChannelData.clear()
                    resourceChannelData.addAll(resources)
                    val options = RequestOptions().transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(8f)))
                        .placeholder(R.drawable.shape_efefef_solid)
                    // Views 3, 4 and the right column are reset to visible before the size switch,
                    // so a later smaller response can hide them again.
                    findViewById<ImageView>(R.id.mImageResource3).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.mImageResource4).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.mLinearRight).visibility = View.VISIBLE
                    // One entry shows only image 1. Two entries fill images 1 and 2. Three entries
                    // fill images 1, 2 and 4 and hide image 3. Four fill all four. With more than
                    // four, no branch loads an image.
                    when (resources.size) {
                        1 -> {
                            Glide.with(this@HouseListNewActivity)
                                .load(resources[0].img)
                                .apply(options)
                                .into(findViewById(R.id.mImageResource1))
                            findViewById<ImageView>(R.id.mImageResource3).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.mLinearRight).visibility = View.GONE
                        }
                        2 -> {
                            Glide.with(this@HouseListNewActivity)
                                .load(resources[0].img)
                                .apply(options)
                                .into(findViewById(R.id.mImageResource1))
                            Glide.with(this@HouseListNewActivity)
                                .load(resources[1].img)
                                .apply(options)
                                .into(findViewById(R.id.mImageResource2))
                            findViewById<ImageView>(R.id.mImageResource3).visibility = View.GONE
                            findViewById<ImageView>(R.id.mImageResource4).visibility = View.GONE
                        }
                        3 -> {
                            Glide.with(this@HouseListNewActivity)
                                .load(resources[0].img)
                                .apply(options)
                                .into(findViewById(R.id.mImageResource1))
                            Glide.with(this@HouseListNewActivity)
                                .load(resources[1].img)
                                .apply(options)
                                .into(findViewById(R.id.mImageResource2))
                            Glide.with(this@HouseListNewActivity)
                                .load(resources[2].img)
                                .apply(options)
                                .into(findViewById(R.id.mImageResource4))
                            findViewById<ImageView>(R.id.mImageResource3).visibility = View.GONE
                        }
                        4 -> {
                            Glide.with(this@HouseListNewActivity)
                                .load(resources[0].img)
                                .apply(options)
                                .into(findViewById(R.id.mImageResource1))
                            Glide.with(this@HouseListNewActivity)
                                .load(resources[1].img)
                                .apply(options)
                                .into(findViewById(R.id.mImageResource2))
                            Glide.with(this@HouseListNewActivity)
                                .load(resources[2].img)
                                .apply(options)
                                .into(findViewById(R.id.mImageResource3))
                            Glide.with(this@HouseListNewActivity)
                                .load(resources[3].img)
                                .apply(options)
                                .into(findViewById(R.id.mImageResource4))
                        }
                    }
                }
            })
    }

    /**
     * On success and on failure the weekly block's foreground is replaced with transparent, so it
     * is cleared even when the request fails.
     */
    private fun getCityMarketWeekly() {
        runRx(NetWorkHelper.instance().createApi(HomeApi::class.java)
            .getCityMarketWeekly(), { data ->
            findViewById<ConstraintLayout>(R.id.mLinearWeeklyLeft).foreground = resources.getDrawable(R.color.transparent,
                resources.newTheme()
            )
            // A null body leaves the weekly texts and trend icons as they were.
            if (data != null) {
                findViewById<TextView>(R.id.mTextWeeklyTime).text = "${data.monday ?: ""}-${data.sunday ?: ""}"
                findViewById<ExcludeFontPaddingTextView>(R.id.mTextTradeSalePrice).text = MUtils.doubleTrans(data.secondAvgPrice)
                // The growth text has "环比" removed and a label prefixed; for example "环比+1.2%"
                // becomes "二手房+1.2%". A null growth leaves only the label.
                findViewById<TextView>(R.id.mTextTradeRatio).text = "二手房${data.secondGrowth?.replace("环比", "") ?: ""}"
                findViewById<ImageView>(R.id.mImageTradeTrend).setImageResource(HouseUtils.getTrendStatusIconRes(data.secondTrend))
                findViewById<ExcludeFontPaddingTextView>(R.id.mTextNewSalePrice).text = MUtils.doubleTrans(data.newHouseAvgPrice)
                findViewById<TextView>(R.id.mTextNewRatio).text = "新房${data.newHouseGrowth?.replace("环比", "") ?: ""}"
                findViewById<ImageView>(R.id.mImageNewTrend).setImageResource(HouseUtils.getTrendStatusIconRes(data.newTrend))
            }
        }, { _, _ ->
            findViewById<ConstraintLayout>(R.id.mLinearWeeklyLeft).foreground = resources.getDrawable(R.color.transparent,
                resources.newTheme()
            )
        })
    }

    private fun getInformationTopList() {
        runRx(NetWorkHelper.instance().createApi(HomeApi::class.java)
            .getInformationTopList(), { data ->
            findViewById<LinearLayout>(R.id.mLinearWeeklyRight).foreground = resources.getDrawable(R.color.transparent,
                resources.newTheme()
            )
            // The stored items are replaced on every success, so row clicks always read the latest
            // response.
            realTimeListData.clear()
            data?.forEachIndexed { i, temp ->
                realTimeListData.add(temp)
                // Each item is stored before this check, so items past the third stay clickable
                // data without being drawn. For non-3 types the view lists are empty and every
                // item skips drawing.
                if (i >= realTimeTitleViews.size || i >= realTimeTagViews.size) return@forEachIndexed
                // Type 1 draws an article and type 2 a video title; other types are stored for
                // clicks but leave the row's previous content.
                when (temp.informationType) {
                    1 -> {
                        temp.articleInfoVO?.let {
                            realTimeTitleViews[i].visibility = View.VISIBLE
                            // An article with no tag hides the tag view and falls back to "-" when
                            // the title is null.
                            if (it.tagF.isNullOrEmpty()) {
                                realTimeTagViews[i].visibility = View.GONE
                                realTimeTitleViews[i].text = it.articleTitle ?: "-"
                            } else {
                                val shapeDrawable = GradientDrawable()
                                shapeDrawable.setColor(Color.parseColor(it.tagColor))
                                shapeDrawable.cornerRadius = 4f
                                realTimeTagViews[i].visibility = View.VISIBLE
                                realTimeTagViews[i].background = shapeDrawable
                                realTimeTagViews[i].text = it.tagF
                                // 前两个占位字透明，给标签留出位置
                                val socialBuilder = SpannableStringBuilder("站位${it.articleTitle}")
                                // The span covers characters 0 to 2, which are the two placeholder
                                // characters. A title "X" becomes "站位X" with its first two
                                // characters invisible, so the title starts after the tag laid
                                // over it.
                                val titleSpan = ForegroundColorSpan(Color.TRANSPARENT)
                                socialBuilder.setSpan(titleSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                realTimeTitleViews[i].text = socialBuilder
                            }
                        }
                    }
                    2 -> {
                        temp.videoInfoVO?.let {
                            realTimeTagViews[i].visibility = View.GONE
                            realTimeTitleViews[i].visibility = View.VISIBLE
                            realTimeTitleViews[i].text = it.videoTitle
                        }
                    }
                }
            }
            // Rows past the item count are hidden only when the response is non-null, has fewer
            // than 3 items and the three rows exist. A null response hides nothing.
            if (data != null && data.size < 3 && realTimeTagViews.size >= 3 && realTimeTitleViews.size >= 3) {
                when (data.size) {
                    0 -> {
                        realTimeTagViews[0].visibility = View.GONE
                        realTimeTitleViews[0].visibility = View.GONE
                        realTimeTagViews[1].visibility = View.GONE
                        realTimeTitleViews[1].visibility = View.GONE
                        realTimeTagViews[2].visibility = View.GONE
                        realTimeTitleViews[2].visibility = View.GONE
                    }
                    1 -> {
                        realTimeTagViews[1].visibility = View.GONE
                        realTimeTitleViews[1].visibility = View.GONE
                        realTimeTagViews[2].visibility = View.GONE
                        realTimeTitleViews[2].visibility = View.GONE
                    }
                    2 -> {
                        realTimeTagViews[2].visibility = View.GONE
                        realTimeTitleViews[2].visibility = View.GONE
                    }
                }
            }
        }, { _, _ ->
            findViewById<LinearLayout>(R.id.mLinearWeeklyRight).foreground = resources.getDrawable(R.color.transparent,
                resources.newTheme()
            )
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_filter_district -> {
                // Each filter tab stores its page index before switchMenu, so
                // changeFilterTabStatus and onChangeShowMenu know which tab the menu belongs to.
                // The header is collapsed so the menu has room.
                currentFilterIndex = 0
                findViewById<DropDownMenu>(R.id.dropdown_menu).switchMenu(0) // 跳转到指定的Tab菜单
                findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(false)
            }
            R.id.btn_filter_price -> {
                currentFilterIndex = 1
                findViewById<DropDownMenu>(R.id.dropdown_menu).switchMenu(1) // 跳转到指定的Tab菜单
                findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(false)
            }
            R.id.btn_filter_house_type -> {
                currentFilterIndex = 2
                findViewById<DropDownMenu>(R.id.dropdown_menu).switchMenu(2) // 跳转到指定的Tab菜单
                findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(false)
            }
            R.id.btn_filter_more -> {
                currentFilterIndex = 3
                findViewById<DropDownMenu>(R.id.dropdown_menu).switchMenu(3) // 跳转到指定的Tab菜单
                findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(false)
            }
            R.id.btn_filter_house_age -> {
                currentFilterIndex = 4
                findViewById<DropDownMenu>(R.id.dropdown_menu).switchMenu(4) // 跳转到指定的Tab菜单
                findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(false)
            }
            // The type 18 sort tab and the regular sort tab open the same sort page, index 5.
            R.id.btn_filter_sort, R.id.btn_filter_house_sort -> {
                currentFilterIndex = 5
                findViewById<DropDownMenu>(R.id.dropdown_menu).switchMenu(5) // 跳转到指定的Tab菜单
                findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(false)
            }
            // The search screen receives houseKind as an Int extra; the drop-down menu is then
            // closed.
            R.id.layout_search_text -> {
                val intent = Intent(this, HouseSearchActivity::class.java)
                intent.putExtra("keyword", keyword)
                intent.putExtra("houseKind", houseKind)
                startActivity(intent)
                findViewById<DropDownMenu>(R.id.dropdown_menu).closeMenu(true)
            }
            R.id.mImageRankHouseIn -> {
                // Nothing happens when the icon config has not supplied this channel.
                rankChannelData?.let {
                    JumpUtils.switchChannel(this@HouseListNewActivity, it)
                }
            }
            R.id.mImageRecommendHouseIn -> {
                recommendChannelData?.let {
                    JumpUtils.switchChannel(this@HouseListNewActivity, it)
                }
            }
            R.id.mImageHeartHouseIn -> {
                heartChannelData?.let {
                    JumpUtils.switchChannel(this@HouseListNewActivity, it)
                    // The heart click is tracked only after a jump, that is only when
                    // heartChannelData exists.
                    BuriedpointUtils.setClickPoint("5CC3878D-9BF9-4437-AD07-B063FA7BE8DA","心动选房",buriedpointPageName)
                }
            }
            // Passes the label's current text so the picker knows the city shown; the result
            // arrives through actionSelectCity.
            R.id.mLinearCity -> {
                startActivity(Intent(
                    this,
                    SelectCityActivity::class.java
                ).putExtra("currentCityName", findViewById<TextView>(R.id.mTextCityName).text.toString()))
            }
            R.id.mLinearWeeklyLeft -> {
                JumpUtils.jumpToAPPUniMini(this, "YOUR_UNI_APP_ID", hashMapOf("path" to "/pages/map/index"))
            }
            // Each row opens the item at its position only when the stored list is long enough;
            // the rows are not tied to what is drawn.
            R.id.mRelativeRealtime1 -> {
                if (realTimeListData.isNotEmpty()) {
                    jumpRealtimeDetail(realTimeListData[0])
                }
            }
            R.id.mRelativeRealtime2 -> {
                if (realTimeListData.size >= 2) {
                    jumpRealtimeDetail(realTimeListData[1])
                }
            }
            R.id.mRelativeRealtime3 -> {
                if (realTimeListData.size >= 3) {
                    jumpRealtimeDetail(realTimeListData[2])
                }
            }
        }
    }

    private fun jumpRealtimeDetail(itemBean: RealTimeItemBean) {
        // Stays "" when no branch matches or the needed info object is null; the tracking event
        // below is still sent in that case.
        var informationId = ""
        when (itemBean.informationType) {
            1 -> {
                itemBean.articleInfoVO?.let {
                    informationId = it.id
                    // An article whose articleSourceType is 3 opens RealTimeArticleDetail with its
                    // id and image. Otherwise an article with a link opens ShareModalShow, and one
                    // with neither opens nothing.
                    if (it.articleSourceType == 3) {
                        val params: HashMap<String, Any?> = HashMap()
                        params["id"] = it.id
                        params["title"] = ""
                        params["articleImg"] = it.titleImg
                        JumpUtils.jumpRNPage("RealTimeArticleDetail", params)
                    } else if (it.articleLink != null) {
                        val params: HashMap<String, Any?> = HashMap()
                        params["url"] = it.articleLink
                        params["title"] = ""
                        params["data"] = it
                        JumpUtils.jumpRNPage("ShareModalShow", params)
                    }
                }
            }
            2 -> {
                itemBean.videoInfoVO?.let {
                    val params: HashMap<String, Any?> = HashMap()
                    params["id"] = it.id
                    informationId = it.id
                    JumpUtils.jumpRNPage("RealTimeVideoDetail", params)
                }
            }
            // Type 3 items, which getInformationTopList never draws, are still opened here through
            // ShareModalShow with the subject URL.
            3 -> {
                itemBean.subjectInfoVO?.let {
                    val params: HashMap<String, Any?> = HashMap()
                    params["url"] = it.subjectUrl
                    params["title"] = ""
                    params["data"] = it
                    informationId = it.id
                    JumpUtils.jumpRNPage("ShareModalShow", params)
                }
            }
        }
        //新房热点资讯点击埋点
        val pointParams = HashMap<String, Any?>()
        // extraInfo is a JSON string built with Gson from one entry, such as {"informationId":""}
        // when nothing matched.
        val pageName = HouseUtils.getBuriedpointPageName(houseKind)
        pointParams["pageUrl"] = pageName
        pointParams["pageName"] = pageName
        pointParams["event"] = "click"
        pointParams["eventId"] = "30d8fda1-f345-4764-8de1-8b74bddd25f4"
        pointParams["eventName"] = "新房热点资讯"
        val extraInfoParams = HashMap<String, Any?>()
        extraInfoParams["informationId"] = informationId
        val extraInfo = Gson().toJson(extraInfoParams)
        pointParams["extraInfo"] = extraInfo
        BuriedpointUtils.setPointParams(this, pointParams as Map<String, Any>)

    }

    /*
    * 切换菜单时更改样式和标题
    * */
    private fun changeFilterTabStatus() {
        // Each tab follows one rule. With a name set, the tab is selected and shows the name, with
        // arrow 1 if the menu is open on it and 2 otherwise. With no name, it shows the default
        // text, is selected only while open on it, and gets arrow 1 or 0.
        if (currentTradeAreaName?.isNotEmpty()!!) {
            findViewById<LinearLayout>(R.id.btn_filter_district).isSelected = true
            findViewById<TextView>(R.id.tv_filter_district).text = currentTradeAreaName
            val arrowImg = findViewById<ImageView>(R.id.iv_filter_district_arrow)
            // Example: district "A..." set and the menu open on tab 0 gives arrow 1; with the menu
            // closed the arrow becomes 2.
            setFilterTabImg(arrowImg, if (currentFilterIndex == 0 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()) 1 else 2)
        } else {
            findViewById<TextView>(R.id.tv_filter_district).setText("区域");
            findViewById<LinearLayout>(R.id.btn_filter_district).isSelected = currentFilterIndex == 0 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()
            val arrowImg = findViewById<ImageView>(R.id.iv_filter_district_arrow)
            setFilterTabImg(arrowImg, if (currentFilterIndex == 0 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()) 1 else 0)
        }
        if (currentPriceName?.isNotEmpty()!!) {
            findViewById<LinearLayout>(R.id.btn_filter_price).isSelected = true
            findViewById<TextView>(R.id.tv_filter_price).text = currentPriceName
            val arrowImg = findViewById<ImageView>(R.id.iv_filter_price_arrow)
            setFilterTabImg(arrowImg, if (currentFilterIndex == 1 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()) 1 else 2)
        } else {
            // The default price text depends on houseKind being 1, not on currentHouseType.
            findViewById<TextView>(R.id.tv_filter_price).text =
                if (houseKind == 1) getString(R.string.filter_rent_amount) else getString(R.string.filter_price)
            findViewById<LinearLayout>(R.id.btn_filter_price).isSelected = currentFilterIndex == 1 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()
            val arrowImg = findViewById<ImageView>(R.id.iv_filter_price_arrow)
            setFilterTabImg(arrowImg, if (currentFilterIndex == 1 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()) 1 else 0)
        }
        if (currentHouseTypeName?.isNotEmpty()!!) {
            findViewById<LinearLayout>(R.id.btn_filter_house_type).isSelected = true
            findViewById<TextView>(R.id.tv_filter_house_type).text = currentHouseTypeName
            val arrowImg = findViewById<ImageView>(R.id.iv_filter_house_type_arrow)
            setFilterTabImg(arrowImg, if (currentFilterIndex == 2 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()) 1 else 2)
        } else {
            findViewById<LinearLayout>(R.id.btn_filter_house_type).isSelected = currentFilterIndex == 2 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()
            findViewById<TextView>(R.id.tv_filter_house_type).text = getString(R.string.filter_room)
            val arrowImg = findViewById<ImageView>(R.id.iv_filter_house_type_arrow)
            setFilterTabImg(arrowImg, if (currentFilterIndex == 2 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()) 1 else 0)
        }
        if (currentMoreName?.isNotEmpty()!!) {
            findViewById<LinearLayout>(R.id.btn_filter_more).isSelected = true
            findViewById<TextView>(R.id.tv_filter_more).text = currentMoreName
            val arrowImg = findViewById<ImageView>(R.id.iv_filter_more_arrow)
            setFilterTabImg(arrowImg, if (currentFilterIndex == 3 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()) 1 else 2)
        } else {
            findViewById<LinearLayout>(R.id.btn_filter_more).isSelected = currentFilterIndex == 3 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()
            findViewById<TextView>(R.id.tv_filter_more).text = getString(R.string.filter_more)
            val arrowImg = findViewById<ImageView>(R.id.iv_filter_more_arrow)
            setFilterTabImg(arrowImg, if (currentFilterIndex == 3 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()) 1 else 0)
        }
        if (currentHouseAgeName?.isNotEmpty()!!) {
            findViewById<LinearLayout>(R.id.btn_filter_house_age).isSelected = true
            findViewById<TextView>(R.id.tv_filter_house_age).text = currentHouseAgeName
            val arrowImg = findViewById<ImageView>(R.id.iv_filter_house_age_arrow)
            setFilterTabImg(arrowImg, if (currentFilterIndex == 4 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()) 1 else 2)
        } else {
            findViewById<LinearLayout>(R.id.btn_filter_house_age).isSelected = currentFilterIndex == 4 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()
            findViewById<TextView>(R.id.tv_filter_house_age).text = getString(R.string.filter_house_age)
            val arrowImg = findViewById<ImageView>(R.id.iv_filter_house_age_arrow)
            setFilterTabImg(arrowImg, if (currentFilterIndex == 4 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()) 1 else 0)
        }
        // Type 18 shows the sort tab with an arrow. Other types only mark btn_filter_sort selected
        // and change neither its text nor an arrow.
        if (currentHouseType == 18) {
            if (currentHouseSortName?.isNotEmpty()!!) {
                findViewById<LinearLayout>(R.id.btn_filter_house_sort).isSelected = true
                val arrowImg = findViewById<ImageView>(R.id.iv_filter_house_sort_arrow)
                setFilterTabImg(arrowImg, if (currentFilterIndex == 5 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()) 1 else 2)
            } else {
                findViewById<LinearLayout>(R.id.btn_filter_house_sort).isSelected =
                    currentFilterIndex == 5 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()
                val arrowImg = findViewById<ImageView>(R.id.iv_filter_house_sort_arrow)
                setFilterTabImg(arrowImg, if (currentFilterIndex == 5 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()) 1 else 0)
            }
        } else {
            if (currentHouseSortName?.isNotEmpty()!!) {
                findViewById<LinearLayout>(R.id.btn_filter_sort).isSelected = true
            } else {
                findViewById<LinearLayout>(R.id.btn_filter_sort).isSelected = currentFilterIndex == 5 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()
            }
        }
    }

    private fun setFilterTabImg(imageView: ImageView, status: Int) {
        // 0 is the idle down arrow, 1 the active up arrow and 2 the active down arrow; any other
        // value leaves the image unchanged.
        when (status) {
            0 -> imageView.setImageResource(R.mipmap.icon_arrow_down_full_default)
            1 -> imageView.setImageResource(R.mipmap.icon_arrow_up_full_active)
            2 -> imageView.setImageResource(R.mipmap.icon_arrow_down_full_active)
        }
    }

    /**
     * 清空所有筛选
     */
    fun resetAllFilter() {
        // Clearing the whole map also drops presets from initFilterData and the sort order, then
        // reloads the list and redraws the tabs.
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
     * 商圈选中回调
     */
    override fun onDistrictFilter(filterType: Int, parentData: DistrictBean?, filterData: List<DistrictBean>?) {
        // A null parent or null list counts as clearing the district. All three district keys are
        // removed together, since only one of area, trade area and subway is kept at a time.
        if (parentData == null || filterData == null) {
            currentTradeAreaName = ""
            filterDataMap.remove("countryAreaId") // 国标区Id
            filterDataMap.remove("tradeAreaIdList") // 商圈Id列表
            filterDataMap.remove("metroIdList") // 地铁Id列表
            // 清空筛选后展开appbarlayout
            findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(true)
        } else {
            // filterType 1 is the subway form; it removes the area keys so subway and area filters
            // never combine.
            if (filterType == 1) {
                var tradeName = ""
                // A parent value of "0" resets the tab text. Otherwise the tab text is set to
                // "<label>号线", but changeFilterTabStatus later shows currentTradeAreaName instead.
                if (parentData.value != "0") {
                    tradeName = String.format("%s号线", parentData.label)
                    findViewById<TextView>(R.id.tv_filter_district).text = String.format("%s号线", parentData.label)
                    findViewById<LinearLayout>(R.id.btn_filter_district).isSelected = true
                    currentTradeAreaName = tradeName
                } else {
                    findViewById<TextView>(R.id.tv_filter_district).text = "区域"
                    findViewById<LinearLayout>(R.id.btn_filter_district).isSelected = true
                    currentTradeAreaName = ""
                }

                // The line's label is stored, and it is the label that onChangeShowMenu passes
                // back when restoring.
                districtSubwayLineId = parentData.label
                val metroIdList: ArrayList<String?> = arrayListOf()
                // With stations A and B ticked, metroIdList holds their values and the tab name
                // becomes "A...". Entries with a null value are skipped.
                if (filterData.isNotEmpty()) {
                    filterData.forEach {
                        it.value?.let { value -> metroIdList.add(value) }
                    }
                    currentTradeAreaName = filterData[0].label ?: ""
                    if (filterData.size > 1) {
                        currentTradeAreaName += "..."
                    }
                    districtSubwaySelDef = false
                } else {
                    // No station ticked means the whole line: every child of the parent is sent,
                    // and the flag stops onChangeShowMenu from restoring them as ticked.
                    districtSubwaySelDef = true
                    parentData.childList?.forEach {
                        it.value?.let { value -> metroIdList.add(value) }
                    }
                }
                filterDataMap["metroIdList"] = metroIdList
                filterDataMap.remove("countryAreaId") // 国标区Id
                filterDataMap.remove("tradeAreaIdList") // 商圈Id列表

                // The subway tracking event carries only metroIdList under pageParams.
                val params = HashMap<String, Any?>()
                params["pageUrl"] = "MetroFilter"
                params["pageName"] = "MetroFilter"
                params["event"] = "filter"
                val pageParams = HashMap<String, Any?>()
                pageParams["metroIdList"] = metroIdList
                params["pageParams"] = pageParams
                BuriedpointUtils.setPointParams(this, params as Map<String, Any>)

            } else if (filterType == 0 || filterType == -1) {

                // In area mode, a non-null value other than "0" becomes countryAreaId. Otherwise
                // the key is removed and the area name is cleared.
                if (parentData.value != null && parentData.value != "0") {
                    findViewById<TextView>(R.id.tv_filter_district).text = parentData.label
                    findViewById<LinearLayout>(R.id.btn_filter_district).isSelected = true
                    filterDataMap["countryAreaId"] = parentData.value
                    currentTradeAreaName = parentData.label ?: ""
                } else {
                    findViewById<TextView>(R.id.tv_filter_district).text = "区域"
                    findViewById<LinearLayout>(R.id.btn_filter_district).isSelected = true
                    filterDataMap.remove("countryAreaId") // 国标区Id
                    currentTradeAreaName = ""
                }

                // Leaving subway mode resets both subway fields, so a later restore does not reuse
                // an old line.
                districtSubwayLineId = null
                districtSubwaySelDef = false

                // Ticked trade areas override the area name with the first label plus "..." when
                // there are more; with none ticked the key is removed.
                if (filterData.isNotEmpty()) {
                    val tradeAreaList: ArrayList<String?> = arrayListOf()
                    filterData.forEach {
                        it.value?.let { value -> tradeAreaList.add(value) }
                    }
                    currentTradeAreaName = filterData[0].label ?: ""
                    if (filterData.size > 1) {
                        currentTradeAreaName += "..."
                    }
                    filterDataMap["tradeAreaIdList"] = tradeAreaList
                } else {
                    filterDataMap.remove("tradeAreaIdList")
                }
                filterDataMap.remove("metroIdList") // 地铁Id列表

                val params = HashMap<String, Any?>()
                params["pageUrl"] = "DistrictFilter"
                params["pageName"] = "DistrictFilter"
                params["event"] = "filter"
                val pageParams = HashMap<String, Any?>()
                // countryAreaId falls back to "" in the tracking event, and tradeAreaIdList is
                // added only when a trade area was kept.
                pageParams["countryAreaId"] = parentData.value ?: ""
                if (filterDataMap.containsKey("tradeAreaIdList")) {
                    pageParams["tradeAreaIdList"] = filterDataMap["tradeAreaIdList"] ?: ""
                }
                params["pageParams"] = pageParams
                BuriedpointUtils.setPointParams(this, params as Map<String, Any>)
            }
        }
        // Stored for every call, including a clear and a filterType outside 1, 0 and -1, for which
        // only this assignment and the reload run.
        this.districtFilterType = filterType
        // The list is filtered with the updated map before the menu closes.
        houseListFragment?.filterHouseList(filterDataMap)
        findViewById<DropDownMenu>(R.id.dropdown_menu).closeMenu(false)
    }

    /**
     * 筛选回调
     */
    override fun onFilterHouse(filterType: String, filterData: Map<String, List<CommonFilterAdapterBean>>?) {
        // A null or empty map clears that tab's keys and label. A filterType not listed here
        // clears nothing but still reloads the list.
        if (filterData.isNullOrEmpty()) {
            when (filterType) {
                "price" -> {
                    currentPriceName = ""
                    // The price key depends on type: 3 uses salePriceRangeList, 2 uses
                    // rentPriceRangeList and others use tradePriceRangeList. The write branch
                    // below and onChangeShowMenu use the same mapping.
                    when (currentHouseType) {
                        3 -> {
                            filterDataMap.remove("salePriceRangeList")
                        }
                        2 -> {
                            filterDataMap.remove("rentPriceRangeList")
                        }
                        else -> {
                            filterDataMap.remove("tradePriceRangeList")
                        }
                    }
                }
                "houseType" -> {
                    currentHouseTypeName = ""
                    filterDataMap.remove("roomList")
                    // Clearing the house type also empties the stored FilterValues so the dialog
                    // restores with nothing ticked.
                    newHouseFilterMap.clear()
                }
                "more" -> {
                    currentMoreName = ""
                    // Clearing "more" removes all seven "more" keys, including any preset added by
                    // initFilterData.
                    clearMoreFilterData()
                }
                "houseAge" -> {
                    currentHouseAgeName = ""
                    filterDataMap.remove("roomList")
                }
            }
            // 清空筛选后展开appbarlayout
            findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(true)
        } else {
            // Only the first entry is checked for the label, taking the label text when present
            // and otherwise the plain text.
            if (filterType == "more") {
                var cName = ""
                var size = 0
                val entry = filterData.entries.iterator()
                if (entry.hasNext()) {
                    val e = entry.next()
                    size = e.value.size
                    cName = if (e.value[0].filterLabelBean != null)
                        e.value[0].filterLabelBean?.text ?: ""
                    else
                        e.value[0].filterBean?.text ?: ""
                }
                // One category with one item shows that item, for example {floor: [x]} shows x's
                // text. Two items or two categories show "更多".
                currentMoreName = if (filterData.size == 1 && size == 1) {
                    cName
                } else {
                    "更多"
                }
                // The "more" keys are removed before the entries are written again, so a category
                // that is no longer chosen drops out of the request.
                clearMoreFilterData()
            }
            // Each entry key writes its own request key: floor→storeyList,
            // houseArea→areaRangeList, houseOrientation→orientationList,
            // decorations→decorationStateList, houseKeeperType→houseKeeperTypeList,
            // houseCharact→featureList, saleState→newHouseStatusList. Label values are converted
            // with toInt().
            filterData.entries.forEach {
                when (it.key) {
                    "floor" -> {
                        //楼层
                        val floorList: ArrayList<Int?> = arrayListOf()
                        it.value.forEach { fil ->
                            fil.filterLabelBean?.value?.let { value -> floorList.add(value.toInt()) }
                        }
                        filterDataMap["storeyList"] = floorList
                    }
                    "price" -> {
                        //价格
                        val priceList: ArrayList<FilterValue> = arrayListOf()
                        it.value.forEach { fil ->
                            fil.filterBean?.value?.let { value -> priceList.add(value) }
                        }
                        // The first choice names the tab, with "..." added when there are more;
                        // for example two ranges starting with "A" show "A...".
                        currentPriceName = it.value[0].filterBean?.text ?: ""
                        if (it.value.size > 1) {
                            currentPriceName += "..."
                        }
                        // If no choice has a value, the old price key stays and no tracking event
                        // is sent.
                        if (priceList.isNotEmpty()) {
                            val params = HashMap<String, Any?>()
                            when (currentHouseType) {
                                3 -> {
                                    filterDataMap["salePriceRangeList"] = priceList
                                    params["salePriceRangeList"] = priceList
                                }
                                2 -> {
                                    filterDataMap["rentPriceRangeList"] = priceList
                                    params["rentPriceRangeList"] = priceList
                                }
                                else -> {
                                    filterDataMap["tradePriceRangeList"] = priceList
                                    params["tradePriceRangeList"] = priceList
                                }
                            }
                            val pointParams = HashMap<String, Any?>()
                            pointParams["pageUrl"] = "PriceFilter"
                            pointParams["pageName"] = "PriceFilter"
                            pointParams["event"] = "filter"
                            pointParams["pageParams"] = params
                            BuriedpointUtils.setPointParams(this, pointParams as Map<String, Any>)
                        }
                    }
                    "houseArea" -> {
                        //面积
                        val areaList: ArrayList<FilterValue> = arrayListOf()
                        it.value.forEach { fil ->
                            fil.filterBean?.value?.let { value -> areaList.add(value) }
                        }
                        filterDataMap["areaRangeList"] = areaList
                    }
                    "houseOrientation" -> {
                        //朝向
                        val orientationList: ArrayList<Int?> = arrayListOf()
                        it.value.forEach { fil ->
                            fil.filterLabelBean?.value?.let { value -> orientationList.add(value.toInt()) }
                        }
                        filterDataMap["orientationList"] = orientationList
                    }
                    "houseType" -> {
                        //房型
                        if (currentHouseType == 3) {
                            // For type 3, roomList is built from each choice's key plus one as
                            // text, while the FilterValues are kept in newHouseFilterMap for the
                            // dialog to restore.
                            val typeList: ArrayList<String?> = arrayListOf()
                            newHouseFilterMap.clear()
                            it.value.forEach { fil ->
                                fil.filterBean?.key?.let { key -> typeList.add((key + 1).toString()) }
                                fil.filterBean?.value?.let { value -> newHouseFilterMap.add(value) }
                            }
                            if (typeList.isNotEmpty()) {
                                filterDataMap["roomList"] = typeList
                            }
                        } else {
                            // Other types send the FilterValues themselves under roomList; an
                            // empty result leaves any previous roomList in place.
                            val typeList: ArrayList<FilterValue> = arrayListOf()
                            it.value.forEach { fil ->
                                fil.filterBean?.value?.let { value -> typeList.add(value) }
                            }
                            if (typeList.isNotEmpty()) {
                                filterDataMap["roomList"] = typeList
                            }
                        }

                        // The tab takes the first choice's text, with "..." added when there are
                        // more choices.
                        currentHouseTypeName = it.value[0].filterBean?.text ?: ""
                        if (it.value.size > 1) {
                            currentHouseTypeName += "..."
                        }
                    }
                    "decorations" -> {
                        //装修状态
                        val decStatusList: ArrayList<Int?> = arrayListOf()
                        it.value.forEach { fil ->
                            fil.filterLabelBean?.value?.let { value -> decStatusList.add(value.toInt()) }
                        }
                        filterDataMap["decorationStateList"] = decStatusList
                    }
                    "houseKeeperType" -> {
                        //房屋属性
                        val keeperTypeList: ArrayList<Int?> = arrayListOf()
                        it.value.forEach { fil ->
                            fil.filterLabelBean?.value?.let { value -> keeperTypeList.add(value.toInt()) }
                        }
                        filterDataMap["houseKeeperTypeList"] = keeperTypeList
                    }
                    "houseAge" -> {
                        //房龄
                        val houseAgeList: ArrayList<FilterValue> = arrayListOf()
                        it.value.forEach { fil ->
                            fil.filterBean?.value?.let { value -> houseAgeList.add(value) }
                        }
                        currentHouseAgeName = it.value[0].filterBean?.text ?: ""
                        if (it.value.size > 1) {
                            currentHouseAgeName += "..."
                        }
                        filterDataMap["roomList"] = houseAgeList
                    }
                    "houseCharact" -> {
                        //房源特色
                        val charactList: ArrayList<Int?> = arrayListOf()
                        it.value.forEach { fil ->
                            fil.filterLabelBean?.value?.let { value -> charactList.add(value.toInt()) }
                        }
                        filterDataMap["featureList"] = charactList
                    }
                    "saleState" -> {
                        //在售状态
                        val saleStateList: ArrayList<Int?> = arrayListOf()
                        it.value.forEach { fil ->
                            fil.filterLabelBean?.value?.let { value -> saleStateList.add(value.toInt()) }
                        }
                        filterDataMap["newHouseStatusList"] = saleStateList
                    }
                }
            }
        }
        houseListFragment?.filterHouseList(filterDataMap)
        findViewById<DropDownMenu>(R.id.dropdown_menu).closeMenu(false)
    }

    /**
     * 清空更多里面的过滤条件
     */
    private fun clearMoreFilterData() {
        // Seven keys are removed. None of them belongs to price, room, district or sort, so those
        // selections survive a "more" change.
        filterDataMap.remove("areaRangeList") // 面积
        filterDataMap.remove("featureList") // 房源特色
        filterDataMap.remove("orientationList") // 朝向
        filterDataMap.remove("storeyList") // 楼层
        filterDataMap.remove("decorationStateList") // 装修状态
        filterDataMap.remove("houseKeeperTypeList") // 房屋属性
        filterDataMap.remove("newHouseStatusList") // 在售状态
    }

    /**
     * 排序回调
     */
    override fun onSortType(filterBean: SortFilterBean) {
        // A seq of -1 means the sort was cleared. Otherwise orderByVO becomes {"type": newValue,
        // "sorting": seq}, replacing any earlier order.
        if (filterBean.seq != -1) {
            val orderByVo = JsonObject()
            orderByVo.addProperty("type", filterBean.newValue)
            orderByVo.addProperty("sorting", filterBean.seq)
            currentHouseSortName = filterBean.text ?: ""
            filterDataMap["orderByVO"] = orderByVo
        } else {
            currentHouseSortName = ""
            filterDataMap.remove("orderByVO")
            // 清空排序后展开appbarlayout
            findViewById<AppBarLayout>(R.id.mAppBar).setExpanded(true)
        }

        houseListFragment?.filterHouseList(filterDataMap)
        findViewById<DropDownMenu>(R.id.dropdown_menu).closeMenu(false)
    }

    /**
     * Runs on each show or hide of the filter menu: it hides the keyboard, redraws the tabs, and
     * allows header drag and pull-to-refresh only while the menu is hidden.
     */
    override fun onChangeShowMenu(isDirectClose: Boolean) {
        KeyboardUtils.hideSoftInput(findViewById<View>(R.id.layout_search_text))
        changeFilterTabStatus()
        // isShowing() is read after the change, so the value matches the menu's new state.
        isScrollAppBar = !findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing()
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableRefresh(isScrollAppBar)
        // Only a direct close resets the open tab's dialog to the applied selection, which
        // discards choices that were never applied. currentFilterIndex picks the dialog.
        if (isDirectClose) {
            when (currentFilterIndex) {
                0 -> {
                    // 区域筛选弹窗关闭后初始化数据
                    var tradeAreaIdList: ArrayList<String> = arrayListOf()
                    // The trade area ids take priority, then station ids unless a whole line was
                    // chosen, and otherwise an empty list is restored.
                    if (filterDataMap.containsKey("tradeAreaIdList")) {
                        tradeAreaIdList = filterDataMap["tradeAreaIdList"] as ArrayList<String>
                    } else if (!districtSubwaySelDef && filterDataMap.containsKey("metroIdList")) {
                        tradeAreaIdList = filterDataMap["metroIdList"] as ArrayList<String>
                    }
                    // The subway form restores by the stored line label; the area form passes
                    // countryAreaId as text.
                    if (districtFilterType == 1) {
                        districtFilterFragment?.resetInitData(districtFilterType, districtSubwayLineId, tradeAreaIdList)
                    } else {
                        districtFilterFragment?.resetInitData(
                            districtFilterType,
                            filterDataMap["countryAreaId"].toString(),
                            tradeAreaIdList
                        )
                    }
                }
                1 -> {
                    // 价格筛选弹窗关闭后初始化数据
                    var priceList: ArrayList<FilterValue>? = null
                    // The key is chosen by currentHouseType as in onFilterHouse. A missing key
                    // restores null, meaning nothing ticked.
                    when (currentHouseType) {
                        3 -> {
                            if (filterDataMap.containsKey("salePriceRangeList")) {
                                priceList = filterDataMap["salePriceRangeList"] as ArrayList<FilterValue>
                            }
                        }
                        2 -> {
                            if (filterDataMap.containsKey("rentPriceRangeList")) {
                                priceList = filterDataMap["rentPriceRangeList"] as ArrayList<FilterValue>
                            }
                        }
                        else -> {
                            if (filterDataMap.containsKey("tradePriceRangeList")) {
                                priceList = filterDataMap["tradePriceRangeList"] as ArrayList<FilterValue>
                            }
                        }
                    }
                    priceFilterFragment?.resetInitData(priceList)
                }
                2 -> {
                    // 房型筛选弹窗关闭后初始化数据
                    var typeList: ArrayList<FilterValue>? = null
                    // For type 3, newHouseFilterMap is restored instead of roomList, because
                    // roomList there holds text ids rather than FilterValues.
                    if (filterDataMap.containsKey("roomList")) {
                        typeList = if (currentHouseType == 3) {
                            newHouseFilterMap
                        } else {
                            filterDataMap["roomList"] as ArrayList<FilterValue>
                        }
                    }
                    houseTypeFilterFragment?.resetInitData(typeList)
                }
                // The "more" dialog receives the whole map and reads its own keys from it.
                3 -> {
                    // 更多筛选弹窗关闭后初始化数据
                    moreFilterFragment?.resetInitData(filterDataMap)
                }
                4 -> {
                    // 房龄筛选弹窗关闭后初始化数据
                    var houseAgeList: ArrayList<FilterValue>? = null
                    if (filterDataMap.containsKey("roomList")) {
                        houseAgeList = filterDataMap["roomList"] as ArrayList<FilterValue>
                    }
                    houseAgeFilterFragment?.resetInitData(houseAgeList)
                }
                // The sort dialog is reset without any stored selection being passed.
                5 -> {
                    // 排序筛选弹窗关闭后初始化数据
                    sortTypeFragment?.resetInitData()
                }
            }
        }
    }

    /*
    *   房源类型
    * */
    fun getCurrentHouseType(): Int {
        // Exposes the value derived in initIntentExtras; before initView runs it is still 0.
        return currentHouseType
    }

    private fun initFilterData(houseKind: Int) {
        // Each listed houseKind adds one fixed list to a "more" key and sets a matching tab label;
        // other kinds leave the map empty. For example, houseKind 9 sets houseKeeperTypeList [3,
        // 4, 5, 7] with the label "更多".
        when (houseKind) {
            3 -> {
                val featList: ArrayList<Int?> = arrayListOf()
                featList.add(10)
                filterDataMap["featureList"] = featList
                currentMoreName = "必选好房"
            }
            16 -> {
                val featList: ArrayList<Int?> = arrayListOf()
                featList.add(15)
                filterDataMap["featureList"] = featList
                currentMoreName = "品质小区"
            }
            4 ->{
                val featList: ArrayList<Int?> = arrayListOf()
                featList.add(9)
                filterDataMap["featureList"] = featList
                currentMoreName = "店长力荐"
            }
            5 ->{
                val featList: ArrayList<Int?> = arrayListOf()
                featList.add(8)
                filterDataMap["featureList"] = featList
                currentMoreName = "VR房源"
            }
            7 ->{
                val featList: ArrayList<Int?> = arrayListOf()
                featList.add(5)
                filterDataMap["featureList"] = featList
                currentMoreName = "新上房源"
            }
            8 ->{
                val propertyList: ArrayList<Int?> = arrayListOf()
                propertyList.add(1)
                filterDataMap["newHouseStatusList"] = propertyList
                currentMoreName = "即将开盘"
            }
            9 ->{
                val propertyList: ArrayList<Int?> = arrayListOf()
                propertyList.add(3)
                propertyList.add(4)
                propertyList.add(5)
                propertyList.add(7)
                filterDataMap["houseKeeperTypeList"] = propertyList
                currentMoreName = "更多"
            }
            10 ->{
                val propertyList: ArrayList<Int?> = arrayListOf()
                propertyList.add(2)
                filterDataMap["houseKeeperTypeList"] = propertyList
                currentMoreName = "别墅"
            }
            11 ->{
                val propertyList: ArrayList<Int?> = arrayListOf()
                propertyList.add(1)
                filterDataMap["houseKeeperTypeList"] = propertyList
                currentMoreName = "住宅"
            }
            12 ->{
                val propertyList: ArrayList<Int?> = arrayListOf()
                propertyList.add(12)
                filterDataMap["houseKeeperTypeList"] = propertyList
                currentMoreName = "人气新房"
            }
            13 ->{
                val featList: ArrayList<Int?> = arrayListOf()
                featList.add(12)
                filterDataMap["featureList"] = featList
                currentMoreName = "低价好房"
            }
            14 ->{
                val featList: ArrayList<Int?> = arrayListOf()
                featList.add(13)
                filterDataMap["featureList"] = featList
                currentMoreName = "7天热销"
            }
            15 ->{
                val featList: ArrayList<Int?> = arrayListOf()
                featList.add(14)
                filterDataMap["featureList"] = featList
                currentMoreName = "本周抢手"
            }
            17 ->{
                val dataStatus: ArrayList<Int?> = arrayListOf()
                dataStatus.add(2)
                filterDataMap["decorationStateList"] = dataStatus
                currentMoreName = "精装"
            }
            20 ->{
                val featList: ArrayList<Int?> = arrayListOf()
                featList.add(11)
                filterDataMap["featureList"] = featList
                currentMoreName = "临近学校"
            }
            19 ->{
                val featList: ArrayList<Int?> = arrayListOf()
                featList.add(16)
                filterDataMap["featureList"] = featList
                currentMoreName = "近地铁"
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no event reaches the activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Sent after a city is picked. The name falls back to "苏州" when null, then the header data and
     * the list are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionSelectCity(event: City) {
        val cityTv = findViewById<TextView>(R.id.mTextCityName)
        // The update is posted to the label's queue, so it runs on the main thread after the
        // current frame, once the view is ready.
        cityTv?.post {
            cityTv.text = event.name ?: "苏州"
            val refreshLayout = findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            onRefresh(refreshLayout)
            houseListFragment?.refreshHouseList()
        }
    }
}
