/*
 * Hosts a filterable house list: a HouseListFragment shows the results, and a DropDownMenu holds
 * six filter panels whose indices 0 to 5 come from the order they are added in initView. Each
 * panel reports its choice through a listener callback. The callback writes request parameters
 * into the shared filterDataMap, updates the tab label strings, passes the whole map to
 * houseListFragment.filterHouseList and closes the menu. When a panel is closed directly,
 * onChangeShowMenu reads the map back into that panel so it shows the filters that are applied.
 * The house kind taken from the intent decides the search hint, which tabs are visible and which
 * preset filter goes into the map at start.
 */
package com.dorranor.ui.houselist

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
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
import com.dorranor.widget.DropDownMenu
import com.google.gson.JsonObject
import kotlinx.android.synthetic.main.activity_house_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One activity implements every filter panel's listener, the list's scroll listener and the menu's
 * listener, so all filter state passes through the fields below and no panel holds the applied
 * filters itself.
 */
class HouseListActivity : BaseActivity(),
        View.OnClickListener, HouseListFragment.OnListScrollListener, DropDownMenu.OnDropDownMenuListener,
        DistrictFilterFragment.OnDistrictFilterListener, OnFilterHouseListener, SortTypeFragment.OnSortTypeListener {

    /**
     * Read from the intent as a string and converted to an Int; 0 when the extra is absent. It
     * selects the preset in initFilterData, hides the district tab for 6 and 21, and is the input
     * HouseUtils.getHouseType maps to currentHouseType.
     */
    private var houseKind = 0   //房源类型
    //房源列表
    private var houseListFragment: HouseListFragment? = null

    //区域
    private var districtFilterFragment: DistrictFilterFragment? = null

    //价格
    private var priceFilterFragment: PriceFilterFragment? = null

    //房型
    private var houseTypeFilterFragment: HouseTypeFilterFragment? = null

    //更多
    private var moreFilterFragment: MoreFilterFragment? = null

    //排序
    private var sortTypeFragment: SortTypeFragment? = null

    /**
     * Panel at menu index 4; its tab is visible only when currentHouseType is 18.
     */
    private var houseAgeFilterFragment: HouseAgeFilterFragment? = null

    /**
     * The current*Name fields hold the tab text for each applied filter. An empty string means
     * nothing is applied, so changeFilterTabStatus shows the default label and an unselected tab.
     * With several picks the text is the first label plus "...", e.g. picks A and B give "A...".
     */
    private var currentTradeAreaName = ""
    private var currentPriceName = ""
    private var currentHouseTypeName = ""
    private var currentHouseAgeName = ""
    private var currentMoreName = ""
    private var currentHouseSortName = ""
    private var keyword = ""

    /**
     * Derived once in initIntentExtras and readable from outside. The values 1, 2, 3 and 18 change
     * the search hint, the price parameter key and which tabs show.
     */
    var currentHouseType = 0
        private set
    /**
     * Index of the last tab the user opened, matching the DropDownMenu index; -1 until any tab is
     * clicked. Both sort buttons set 5. onChangeShowMenu uses it to pick which panel to restore.
     */
    private var currentFilterIndex = -1
    /**
     * Passed unchanged to HouseListFragment through its arguments bundle, together with
     * searchEstateName.
     */
    private var locationEstateId = ""

    private var searchEstateName = ""
    private var title = ""
    /**
     * Last filterType received in onDistrictFilter, also stored when the callback cleared the
     * location. onChangeShowMenu checks it for 1 to decide whether to restore the panel with the
     * subway line or the countryAreaId.
     */
    private var districtFilterType = -1 //区域筛选类型，1为地铁线
    private var districtSubwayLineId: String? = null //地铁线Id
    /**
     * True when a subway line was chosen with no station, so metroIdList holds every station of
     * the line. In that case the restore step does not pass those stations back as individual
     * selections.
     */
    private var districtSubwaySelDef = false  //地铁线默认状态
    /**
     * Request parameters keyed by server field name. It is the only filter state handed to the
     * list fragment, and the restore step reads it back with unchecked casts, so each key must
     * keep the list type written by the callbacks.
     */
    var filterDataMap: HashMap<String, Any> = HashMap()
    /**
     * Used for new houses (type 3) only. There roomList holds strings, so the selected FilterValue
     * objects are kept here to give back to the room-type panel on restore.
     */
    private var newHouseFilterMap: ArrayList<FilterValue> = ArrayList()

    /**
     * Called on the main thread for every EventData posted while registered between initView and
     * onDestroy. Only the "closeHousePage" action finishes this screen; other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventData) {
        if (event.action == "closeHousePage") {
            this@HouseListActivity.finish()
        }
    }

    override fun getContentId(): Int? {
        return R.layout.activity_house_list
    }

    /**
     * Order matters here. initIntentExtras must run first because the hint, the panels' house type
     * and the tab visibility all read currentHouseType. initFilterData must run before
     * changeFilterTabStatus so a preset's label appears on its tab.
     */
    override fun initView() {
        super.initView()
        //注册事件
        EventBus.getDefault().register(this)
        immersionBar(R.color.white)
        initIntentExtras()
        when (currentHouseType) {
            1 -> tv_house_list_search.hint = getString(R.string.search_secondary)
            2 -> tv_house_list_search.hint = getString(R.string.search_rent_house)
            3 -> tv_house_list_search.hint = getString(R.string.search_new_house)
            18 -> tv_house_list_search.hint = getString(R.string.search_estate)
        }
        // The add order defines the menu indices: district 0, price 1, room type 2, more 3, house
        // age 4, sort 5. onClick and onChangeShowMenu rely on these numbers.
        val list: MutableList<BaseFragment> = ArrayList()
        districtFilterFragment = DistrictFilterFragment()
        list.add(districtFilterFragment!!)

        priceFilterFragment = PriceFilterFragment()
        list.add(priceFilterFragment!!)

        houseTypeFilterFragment = HouseTypeFilterFragment()
        list.add(houseTypeFilterFragment!!)

        moreFilterFragment = MoreFilterFragment()
        list.add(moreFilterFragment!!)

        houseAgeFilterFragment = HouseAgeFilterFragment()
        list.add(houseAgeFilterFragment!!)


        sortTypeFragment = SortTypeFragment()
        list.add(sortTypeFragment!!)

        // Called after all six panels exist; the safe calls would quietly skip any panel that was
        // still null.
        setFilterDialogHouseType()   //各筛选弹窗设置房源类型

        dropdown_menu.setDropDownMenu(list, supportFragmentManager)
        dropdown_menu.setOnDropDownMenuListener(this)
        initFilterData() //设置筛选默认项
        changeFilterTabStatus() //筛选title样式变更

        houseListFragment = HouseListFragment()
        val bundle = Bundle()
        bundle.putInt("houseKind", houseKind)
        bundle.putString("locationEstateId", locationEstateId)
        bundle.putString("searchEstateName", searchEstateName)
        // Both same-estate extras are forwarded only when "isSameEstate" is present; otherwise the
        // fragment gets neither.
        intent.extras?.let {
            if (it.containsKey("isSameEstate")) {
                bundle.putString("filterHouseId", it.getString("filterHouseId"))
                bundle.putBoolean("isSameEstate", it.getBoolean("isSameEstate"))
            }
        }
        houseListFragment?.arguments = bundle

        val ft = supportFragmentManager.beginTransaction()
        // The list fragment is added to the container only here, so a second initView call would
        // add a second instance.
        ft.add(R.id.house_list_container, houseListFragment!!).show(houseListFragment!!).commit()

        //houseKind为6、21时隐藏区域筛选
        btn_filter_district.visibility = if (houseKind == 6 || houseKind == 21) View.GONE else View.VISIBLE
        // Type 18 swaps tab sets: room type, more and the general sort tab are hidden, the
        // house-age and house-sort tabs are shown, and the heart-house entry is hidden.
        btn_filter_house_type.visibility = if (currentHouseType == 18) View.GONE else View.VISIBLE
        btn_filter_more.visibility = if (currentHouseType == 18) View.GONE else View.VISIBLE
        btn_filter_sort.visibility = if (currentHouseType == 18) View.GONE else View.VISIBLE
        btn_filter_house_age.visibility = if (currentHouseType == 18) View.VISIBLE else View.GONE
        btn_filter_house_sort.visibility = if (currentHouseType == 18) View.VISIBLE else View.GONE
        mImageHeartHouseIn.visibility = if (currentHouseType == 18) View.GONE else View.VISIBLE
    }

    /**
     * Gives every panel the same currentHouseType so each can load the options for that type; it
     * must run after initIntentExtras.
     */
    private fun setFilterDialogHouseType() {
        //设置房源类型
        districtFilterFragment?.setActionHouseType(currentHouseType)
        priceFilterFragment?.setActionHouseType(currentHouseType)
        houseTypeFilterFragment?.setActionHouseType(currentHouseType)
        houseAgeFilterFragment?.setActionHouseType(currentHouseType)
        moreFilterFragment?.setActionHouseType(currentHouseType)
        sortTypeFragment?.setActionHouseType(currentHouseType)
    }

    private fun initIntentExtras() {
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                if (bundle.containsKey("houseName")) {
                    title = bundle.getString("houseName", "")
                }
                if (bundle.containsKey("houseKind")) {
                    houseKind = bundle.getString("houseKind", "0").toDouble().toInt()
                }
                if (bundle.containsKey("locationEstateId")) {
                    locationEstateId = bundle.getString("locationEstateId", "")
                }
                if (bundle.containsKey("searchEstateName")) {
                    searchEstateName = bundle.getString("searchEstateName", "")
                }
                Log.d("houseKind", "initView: $houseKind")
            }
        }
        currentHouseType = HouseUtils.getHouseType(houseKind)
    }

    /**
     * The filter tabs, search bar and heart-house entry share onClick; the map and back buttons
     * use their own lambdas.
     */
    override fun initListener() {
        layout_search_text.setOnClickListener(this)
        btn_filter_district.setOnClickListener(this)
        btn_filter_price.setOnClickListener(this)
        btn_filter_house_type.setOnClickListener(this)
        btn_filter_more.setOnClickListener(this)
        btn_filter_sort.setOnClickListener(this)
        btn_filter_house_age.setOnClickListener(this)
        btn_filter_house_sort.setOnClickListener(this)
        mImageHeartHouseIn.setOnClickListener(this)
        // Builds the parameters for the map search screen from the city configuration held in
        // DataStoreUtil.
        iv_map_entrance.setOnClickListener {
            val infoMap = HashMap<String, Any>()
            //地图找房tab：优先当前房源类型，否则依次为类型1、2、3
            val houseDependencies = DataStoreUtil.cityHouseConfiguration

            val showTab = houseDependencies?.showTab
            // Tab choice: type 1 maps to 1, type 2 to 3 and type 3 to 2 when that type is in
            // showTab. Otherwise it falls back to the first of 1, 2, 3 that showTab contains, and
            // to 1 if none does or showTab is null. Example: type 2 with showTab [1,3] gives 1.
            val houseIndex = if (this.currentHouseType == 1 && showTab?.contains(1) == true) {
                1
            } else if (this.currentHouseType == 2 && showTab?.contains(2) == true) {
                3
            } else if (this.currentHouseType == 3 && showTab?.contains(3) == true) {
                2
            } else if (showTab?.contains(1) == true) {
                1
            } else if (showTab?.contains(2) == true) {
                3
            } else if (showTab?.contains(3) == true) {
                2
            } else {
                1
            }
            infoMap["houseIndex"] = houseIndex
            infoMap["houseType"] = this.currentHouseType
            infoMap["houseListVCIn"] = true
            JumpUtils.jumpToFindHouseOnMap(infoMap)
        }
        // The button has two roles. After onScrollOver has stored true in this activity's own
        // intent, it scrolls the list back to the top; otherwise it closes the screen.
        iv_navi.setOnClickListener {
            if (intent.getBooleanExtra("isOverScroll", false)) {
                // Finds the RecyclerView inside the list fragment's container by its id rather
                // than through the fragment.
                house_list_container.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
            } else {
                finish()
            }
        }
    }

    /**
     * Each tab stores its menu index in currentFilterIndex before switchMenu, so the later
     * onChangeShowMenu knows which panel was involved.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens search with the current keyword and houseKind, then closes any open filter
            // panel, passing true as the close flag.
            R.id.layout_search_text -> {
                val intent = Intent(this, HouseSearchActivity::class.java)
                intent.putExtra("keyword", keyword)
                intent.putExtra("houseKind", houseKind)
                startActivity(intent)
                dropdown_menu.closeMenu(true)
            }
            R.id.btn_filter_district -> {
                currentFilterIndex = 0
                dropdown_menu.switchMenu(0)
            }
            R.id.btn_filter_house_age -> {
                currentFilterIndex = 4
                dropdown_menu.switchMenu(4)
            }

            R.id.btn_filter_price -> {
                currentFilterIndex = 1
                dropdown_menu.switchMenu(1)
            }
            R.id.btn_filter_house_type -> {
                currentFilterIndex = 2
                dropdown_menu.switchMenu(2)
            }
            R.id.btn_filter_more -> {
                currentFilterIndex = 3
                dropdown_menu.switchMenu(3)
            }
            R.id.btn_filter_sort -> {
                currentFilterIndex = 5
                dropdown_menu.switchMenu(5)
            }
            // Shares index 5 with btn_filter_sort; only one of the two is visible, depending on
            // whether the type is 18.
            R.id.btn_filter_house_sort -> {
                currentFilterIndex = 5
                dropdown_menu.switchMenu(5)
            }
            // Opens the heart-house screen for the current type and records a click event.
            R.id.mImageHeartHouseIn -> {
                val bundle = Bundle()
                bundle.putInt("houseType", currentHouseType)
                ActivityUtils.startActivity(bundle, HeartHouseActivity::class.java)
                BuriedpointUtils.setClickPoint("5CC3878D-9BF9-4437-AD07-B063FA7BE8DA", "心动选房", buriedpointPageName)
            }
        }
    }

    /**
     * Called by HouseListFragment as the list scrolls. The icon is swapped and the flag is stored
     * in the activity intent's extras, which is where iv_navi's click handler reads it.
     */
    override fun onScrollOver(isOver: Boolean) {
        if (isOver) {
            iv_navi.setImageResource(R.drawable.src_navi_to_top)
        } else {
            iv_navi.setImageResource(R.mipmap.ic_back)
        }
        intent.putExtra("isOverScroll", isOver)
    }

    /**
     * For each tab the arrow status is 1 while that tab's panel is open, 2 when a value is applied
     * and the panel is closed, and 0 otherwise. The tab is selected when a value is applied or its
     * panel is open. Example: price applied with the district panel open gives price 2 and
     * district 1.
     */
    private fun changeFilterTabStatus() {
        if (currentTradeAreaName.isNotEmpty()) {
            btn_filter_district.isSelected = true
            tv_filter_district.text = currentTradeAreaName
            setFilterTabImg(iv_filter_district_arrow, if (currentFilterIndex == 0 && dropdown_menu.isShowing) 1 else 2)
        } else {
            tv_filter_district.text = "区域"
            btn_filter_district.isSelected = currentFilterIndex == 0 && dropdown_menu.isShowing
            setFilterTabImg(iv_filter_district_arrow, if (currentFilterIndex == 0 && dropdown_menu.isShowing) 1 else 0)

        }
        if (currentPriceName.isNotEmpty()) {
            btn_filter_price.isSelected = true
            tv_filter_price.text = currentPriceName
            setFilterTabImg(iv_filter_price_arrow, if (currentFilterIndex == 1 && dropdown_menu.isShowing) 1 else 2)
        } else {
            // With no price chosen the label depends on houseKind being 1, not on
            // currentHouseType.
            tv_filter_price.text = getString(if (houseKind == 1) R.string.filter_rent_amount else R.string.filter_price)
            btn_filter_price.isSelected = currentFilterIndex == 1 && dropdown_menu.isShowing
            setFilterTabImg(iv_filter_price_arrow, if (currentFilterIndex == 1 && dropdown_menu.isShowing) 1 else 0)
        }
        if (currentHouseTypeName.isNotEmpty()) {
            btn_filter_house_type.isSelected = true
            tv_filter_house_type.text = currentHouseTypeName
            setFilterTabImg(iv_filter_house_type_arrow, if (currentFilterIndex == 2 && dropdown_menu.isShowing) 1 else 2)
        } else {
            btn_filter_house_type.isSelected = currentFilterIndex == 2 && dropdown_menu.isShowing
            tv_filter_house_type.text = getString(R.string.filter_room)
            setFilterTabImg(iv_filter_house_type_arrow, if (currentFilterIndex == 2 && dropdown_menu.isShowing) 1 else 0)

        }
        if (currentMoreName.isNotEmpty()) {
            btn_filter_more.isSelected = true
            tv_filter_more.text = currentMoreName
            setFilterTabImg(iv_filter_more_arrow, if (currentFilterIndex == 3 && dropdown_menu.isShowing) 1 else 2)
        } else {
            btn_filter_more.isSelected = currentFilterIndex == 3 && dropdown_menu.isShowing
            tv_filter_more.text = getString(R.string.filter_more)
            setFilterTabImg(iv_filter_more_arrow, if (currentFilterIndex == 3 && dropdown_menu.isShowing) 1 else 0)

        }
        if (currentHouseAgeName.isNotEmpty()) {
            btn_filter_house_age.isSelected = true
            tv_filter_house_age.text = currentHouseAgeName
            setFilterTabImg(iv_filter_house_age_arrow, if (currentFilterIndex == 4 && dropdown_menu.isShowing) 1 else 2)
        } else {
            btn_filter_house_age.isSelected = currentFilterIndex == 4 && dropdown_menu.isShowing
            tv_filter_house_age.text = getString(R.string.filter_house_age)
            setFilterTabImg(iv_filter_house_age_arrow, if (currentFilterIndex == 4 && dropdown_menu.isShowing) 1 else 0)

        }
        // Sort tabs never change their text. Type 18 updates the house-sort tab's selection and
        // arrow; other types update only the general sort tab's selection.
        if (currentHouseType == 18) {
            if (currentHouseSortName.isNotEmpty()) {
                btn_filter_house_sort.isSelected = true
                setFilterTabImg(iv_filter_house_sort_arrow, if (currentFilterIndex != 5 || !dropdown_menu.isShowing) 2 else 1)
            } else {
                btn_filter_house_sort.isSelected = currentFilterIndex == 5 && dropdown_menu.isShowing
                setFilterTabImg(iv_filter_house_sort_arrow, if (currentFilterIndex == 5 && dropdown_menu.isShowing) 1 else 0)
            }
        } else {
            if (currentHouseSortName.isNotEmpty()) {
                btn_filter_sort.isSelected = true
            } else {
                btn_filter_sort.isSelected = currentFilterIndex == 5 && dropdown_menu.isShowing
            }
        }
    }

    //1表示正在展示状态，2表示未展开状态
    private fun setFilterTabImg(imageView: ImageView, status: Int) {
        when (status) {
            1 -> imageView.setImageResource(R.mipmap.icon_arrow_up_full_active)
            2 -> imageView.setImageResource(R.mipmap.icon_arrow_down_full_active)
            0 -> imageView.setImageResource(R.mipmap.icon_arrow_down_full_default)
        }
    }

    /**
     * Clears the whole map, including any preset from initFilterData and the sort order, empties
     * every tab label, reloads the list with the empty map and redraws the tabs.
     */
    fun resetAllFilter() {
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
     * A null parent or null list clears all three location keys. filterType 1 means subway and 0
     * or -1 means district. Any other type changes no keys but is still recorded, and the list is
     * still reloaded.
     */
    override fun onDistrictFilter(filterType: Int, parentData: DistrictBean?, filterData: List<DistrictBean>?) {
        if (parentData != null && filterData != null) {
            when (filterType) {
                1 -> { //地铁线
                    // A parent value of "0" sets the default tab text instead of a line name; in
                    // both branches the tab is marked selected.
                    if (parentData.value != "0") {
                        currentTradeAreaName = String.format("%s号线", parentData.label)
                        tv_filter_district.text = String.format("%s号线", parentData.label)
                        btn_filter_district.isSelected = true
                    } else {
                        currentTradeAreaName = ""
                        tv_filter_district.text = "区域"
                        btn_filter_district.isSelected = true
                    }
                    // The line's label is stored as the line id, and it is what the restore step
                    // passes back to the panel.
                    districtSubwayLineId = parentData.label
                    val metroList = ArrayList<String>()
                    // With stations chosen, their values form the metro list and the label becomes
                    // the first station, plus "..." when there are more. With none chosen, every
                    // child station of the line is sent and districtSubwaySelDef is set.
                    if (filterData.isNotEmpty()) {
                        for (stationBean in filterData) {
                            stationBean.value?.let { metroList.add(it) }
                        }
                        currentTradeAreaName = filterData[0].label ?: ""
                        if (filterData.size > 1) {
                            currentTradeAreaName = "$currentTradeAreaName..."
                        }
                        districtSubwaySelDef = false
                    } else {
                        districtSubwaySelDef = true
                        if (parentData.childList != null) {
                            parentData.childList?.let {
                                for (stationBean in it) {
                                    stationBean.value?.let { station -> metroList.add(station) }
                                }
                            }
                        }
                    }
                    //重置商圈参数
                    filterDataMap["metroIdList"] = metroList
                    // Subway and district filters exclude each other: setting metroIdList drops
                    // both district keys, and the district branch drops metroIdList.
                    filterDataMap.remove("countryAreaId")
                    filterDataMap.remove("tradeAreaIdList")

                    //埋点
                    val customParams: HashMap<String, Any> = HashMap()
                    customParams["pageUrl"] = "MetroFilter"
                    customParams["pageName"] = "MetroFilter"
                    customParams["event"] = "filter"  //固定字段
                    val pageParams: HashMap<String, Any> = HashMap()
                    pageParams["metroIdList"] = metroList
                    customParams["pageParams"] = pageParams
                    BuriedpointUtils.setPointParams(this, customParams)
                }
                0, -1 -> {
                    // A non-null value other than "0" becomes countryAreaId and the tab text.
                    // Otherwise the key is removed and the default text shown.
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
                    //重置地铁线参数
                    districtSubwayLineId = null
                    districtSubwaySelDef = false
                    // Chosen trade areas replace the district label with the first area name, plus
                    // "..." for more. An empty list removes tradeAreaIdList so an earlier choice
                    // does not stay applied.
                    if (filterData.isNotEmpty()) {
                        val businessAreaList = ArrayList<String>()
                        for (districtBean in filterData) {
                            districtBean.value?.let { businessAreaList.add(it) }
                        }
                        currentTradeAreaName = filterData[0].label ?: ""
                        if (filterData.size > 1) {
                            currentTradeAreaName = "$currentTradeAreaName..."
                        }
                        filterDataMap["tradeAreaIdList"] = businessAreaList
                    } else {
                        filterDataMap.remove("tradeAreaIdList")
                    }
                    filterDataMap.remove("metroIdList")
                    //埋点
                    val customParams: HashMap<String, Any> = HashMap()
                    customParams["pageUrl"] = "DistrictFilter"
                    customParams["pageName"] = "DistrictFilter"
                    customParams["event"] = "filter"  //固定字段
                    val pageParams: HashMap<String, Any> = HashMap()
                    // The district id is always tracked, "" when null; trade areas are added only
                    // when that key is set.
                    pageParams["countryAreaId"] = parentData.value ?: ""
                    if (filterDataMap.containsKey("tradeAreaIdList")) {
                        pageParams["tradeAreaIdList"] = filterDataMap["tradeAreaIdList"] ?: ""
                    }
                    customParams["pageParams"] = pageParams
                    BuriedpointUtils.setPointParams(this, customParams)
                }
            }
        } else {
            currentTradeAreaName = ""
            filterDataMap.remove("countryAreaId")
            filterDataMap.remove("tradeAreaIdList")
            filterDataMap.remove("metroIdList")
        }
        districtFilterType = filterType

        houseListFragment?.filterHouseList(filterDataMap)
        dropdown_menu.closeMenu(false)
    }

    /**
     * A non-empty map applies each key it contains. A null or empty map clears only the keys
     * belonging to filterType. Each list in the map must be non-empty, because index 0 is read
     * directly for the labels.
     */
    override fun onFilterHouse(filterType: String, filterData: Map<String, List<CommonFilterAdapterBean>>?) {
        if (filterData != null && filterData.isNotEmpty()) {
            if (filterType == "more") {
                // Only the first entry is inspected because of the break. One key with one pick
                // shows that pick's text, otherwise a fixed label. Example: {floor:[x]} shows x's
                // text; {floor:[x], decorations:[y]} shows the fixed label.
                var count = 0
                var customNameM = ""
                for (entry in filterData) {
                    count = entry.value.size
                    customNameM = if (entry.value[0].filterLabelBean != null) {
                        entry.value[0].filterLabelBean?.text ?: ""
                    } else {
                        entry.value[0].filterBean?.text ?: ""
                    }
                    break
                }
                currentMoreName = if (filterData.size == 1 && count == 1) customNameM else "更多"
                // All "more" keys are removed before the entries are applied, so options the user
                // unticked do not stay in the map.
                clearMoreFilterData()
            }
            for (entry in filterData) {
                when (entry.key) {
                    "price" -> {
                        // The parameter key depends on the type: 3 uses salePriceRangeList, 2 uses
                        // rentPriceRangeList, and any other type uses tradePriceRangeList.
                        // onChangeShowMenu reads the same key back.
                        val tradePriceRange = ArrayList<FilterValue>()
                        for (commonFilterBean in entry.value) {
                            commonFilterBean.filterBean?.value?.let { tradePriceRange.add(it) }
                        }
                        currentPriceName = entry.value[0].filterBean?.text ?: ""
                        if (entry.value.size > 1) {
                            currentPriceName = "$currentPriceName..."
                        }
                        // If no chosen item had a value, nothing is written and no tracking is
                        // sent, but the label is still set.
                        if (tradePriceRange.isNotEmpty()) {
                            val customParams: HashMap<String, Any> = HashMap()
                            if (currentHouseType == 3) {
                                filterDataMap["salePriceRangeList"] = tradePriceRange
                                customParams["salePriceRangeList"] = tradePriceRange
                            } else if (currentHouseType == 2) {
                                filterDataMap["rentPriceRangeList"] = tradePriceRange
                                customParams["rentPriceRangeList"] = tradePriceRange
                            } else {
                                filterDataMap["tradePriceRangeList"] = tradePriceRange
                                customParams["tradePriceRangeList"] = tradePriceRange
                            }
                            //埋点
                            val customTotalParams: HashMap<String, Any> = HashMap()
                            customTotalParams["pageUrl"] = "PriceFilter"
                            customTotalParams["pageName"] = "PriceFilter"
                            customTotalParams["event"] = "filter"  //固定字段
                            customTotalParams["pageParams"] = customParams
                            BuriedpointUtils.setPointParams(this, customTotalParams)
                        }
                    }
                    "houseType" -> {
                        // For new houses the server gets each option's key plus one as a string,
                        // e.g. keys 0 and 2 give ["1","3"]. The FilterValues are kept in
                        // newHouseFilterMap for restoring. If no room is collected, roomList is
                        // left as it was.
                        if (currentHouseType == 3) {
                            val rooms = ArrayList<String>()
                            newHouseFilterMap.clear()
                            for (commonFilterBean in entry.value) {
                                commonFilterBean.filterBean?.key?.let { rooms.add((it + 1).toString()) }
                                commonFilterBean.filterBean?.value?.let { newHouseFilterMap.add(it) }
                            }
                            if (rooms.isNotEmpty()) {
                                filterDataMap["roomList"] = rooms
                            }
                        } else {
                            val rooms = ArrayList<FilterValue>()
                            for (commonFilterBean in entry.value) {
                                commonFilterBean.filterBean?.value?.let { rooms.add(it) }
                            }
                            if (rooms.isNotEmpty()) {
                                filterDataMap["roomList"] = rooms
                            }
                        }
                        currentHouseTypeName = entry.value[0].filterBean?.text ?: ""
                        if (entry.value.size > 1) {
                            currentHouseTypeName = "$currentHouseTypeName..."
                        }
                    }
                    "decorations" -> {
                        // The remaining "more" options each map one key to a list of the
                        // filterLabelBean Int values; their earlier values were already cleared by
                        // clearMoreFilterData.
                        val decorationStateList = ArrayList<Int>()
                        for (commonFilterBean in entry.value) {
                            commonFilterBean.filterLabelBean?.value?.let { decorationStateList.add(it) }
                        }
                        filterDataMap["decorationStateList"] = decorationStateList
                    }
                    "houseOrientation" -> {
                        val orientationList = ArrayList<Int>()
                        for (commonFilterBean in entry.value) {
                            commonFilterBean.filterLabelBean?.value?.let { orientationList.add(it) }
                        }
                        filterDataMap["orientationList"] = orientationList
                    }
                    "floor" -> {
                        val storeyList = ArrayList<Int>()
                        for (commonFilterBean in entry.value) {
                            commonFilterBean.filterLabelBean?.value?.let { storeyList.add(it) }
                        }
                        filterDataMap["storeyList"] = storeyList
                    }
                    "houseAge" -> {
                        // House-age values are stored under the roomList key, and restoring panel
                        // 4 reads that same key.
                        val houseAgeList = ArrayList<FilterValue>()
                        for (commonFilterBean in entry.value) {
                            commonFilterBean.filterBean?.value?.let { houseAgeList.add(it) }
                        }
                        currentHouseAgeName = entry.value[0].filterBean?.text ?: ""
                        if (entry.value.size > 1) {
                            currentHouseAgeName = "$currentHouseAgeName..."
                        }
                        filterDataMap["roomList"] = houseAgeList
                    }
                    "houseArea" -> {
                        val areaRangeList = ArrayList<FilterValue>()
                        for (commonFilterBean in entry.value) {
                            commonFilterBean.filterBean?.value?.let { areaRangeList.add(it) }
                        }
                        filterDataMap["areaRangeList"] = areaRangeList
                    }
                    "houseKeeperType" -> {
                        val houseKeeperTypeList = ArrayList<Int>()
                        for (commonFilterBean in entry.value) {
                            commonFilterBean.filterLabelBean?.value?.let { houseKeeperTypeList.add(it) }
                        }
                        filterDataMap["houseKeeperTypeList"] = houseKeeperTypeList
                    }
                    "houseCharact" -> {
                        val houseCharactList = ArrayList<Int>()
                        for (commonFilterBean in entry.value) {
                            commonFilterBean.filterLabelBean?.value?.let { houseCharactList.add(it) }
                        }
                        filterDataMap["featureList"] = houseCharactList
                    }
                    "saleState" -> {
                        val saleStateList = ArrayList<Int>()
                        for (commonFilterBean in entry.value) {
                            commonFilterBean.filterLabelBean?.value?.let { saleStateList.add(it) }
                        }
                        filterDataMap["newHouseStatusList"] = saleStateList
                    }
                }
            }
        } else {
            // Clearing one panel removes only its own keys and label; the price key removed again
            // follows currentHouseType.
            when (filterType) {
                "price" -> {
                    currentPriceName = ""
                    if (currentHouseType == 3) {
                        filterDataMap.remove("salePriceRangeList")
                    } else if (currentHouseType == 2) {
                        filterDataMap.remove("rentPriceRangeList")
                    } else {
                        filterDataMap.remove("tradePriceRangeList")
                    }
                }
                "houseType" -> {
                    currentHouseTypeName = ""
                    filterDataMap.remove("roomList")
                    newHouseFilterMap.clear()
                }
                "houseAge" -> {
                    currentHouseAgeName = ""
                    filterDataMap.remove("roomList")
                }
                "more" -> {
                    currentMoreName = ""
                    clearMoreFilterData()
                }
            }
        }
        // Every path, including the clearing one, ends by reloading the list with the full map and
        // closing the menu with false.
        houseListFragment?.filterHouseList(filterDataMap)
        dropdown_menu.closeMenu(false)
    }

    /**
     * Removes the seven keys that the "more" panel writes. Several of them also carry the
     * initFilterData presets, so clearing or resubmitting "more" drops a preset as well.
     */
    private fun clearMoreFilterData() {
        filterDataMap.remove("areaRangeList")
        filterDataMap.remove("featureList")
        filterDataMap.remove("orientationList")
        filterDataMap.remove("storeyList")
        filterDataMap.remove("decorationStateList")
        filterDataMap.remove("houseKeeperTypeList")
        filterDataMap.remove("newHouseStatusList")
    }

    /**
     * A seq of -1 removes the sort order; any other seq, including null, sends orderByVO. Example:
     * seq 1 gives {"type": newValue, "sorting": 1}; with a null seq Gson stores JsonNull for
     * sorting.
     */
    override fun onSortType(filterBean: SortFilterBean) {
        if (filterBean.seq == null || filterBean.seq != -1) {
            val orderByVO = JsonObject()
            orderByVO.addProperty("type", filterBean.newValue)
            orderByVO.addProperty("sorting", filterBean.seq)
            currentHouseSortName = filterBean.text ?: ""
            filterDataMap["orderByVO"] = orderByVO
        } else {
            currentHouseSortName = ""
            filterDataMap.remove("orderByVO")
        }
        houseListFragment?.filterHouseList(filterDataMap)
        dropdown_menu.closeMenu(false)
    }

    /**
     * Runs whenever the menu opens or closes. When the menu is closed directly, the last opened
     * panel is reloaded from filterDataMap, so choices the user did not submit are replaced by the
     * applied ones.
     */
    override fun onChangeShowMenu(isDirectClose: Boolean) {
        KeyboardUtils.hideSoftInput(layout_search_text)
        changeFilterTabStatus()
        if (isDirectClose) {
            when (currentFilterIndex) {
                0 -> {
                    var districtList = ArrayList<String>()
                    // Trade areas take priority. Metro stations are passed only when the user
                    // picked specific ones, not when the whole line was sent by default. The casts
                    // assume the ArrayList<String> values written in onDistrictFilter.
                    if (filterDataMap.containsKey("tradeAreaIdList")) {
                        districtList = filterDataMap["tradeAreaIdList"] as ArrayList<String>
                    } else if (!districtSubwaySelDef && filterDataMap.containsKey("metroIdList")) {
                        districtList = filterDataMap["metroIdList"] as ArrayList<String>
                    }
                    if (districtFilterType == 1) {
                        districtFilterFragment?.resetInitData(districtFilterType, districtSubwayLineId, districtList)
                    } else {
                        // When countryAreaId is absent, calling toString on the null value passes
                        // the string "null".
                        districtFilterFragment?.resetInitData(districtFilterType, filterDataMap["countryAreaId"].toString(), districtList)
                    }
                }
                1 -> {
                    var priceList: ArrayList<FilterValue>? = null
                    if (currentHouseType == 3) {
                        if (filterDataMap.containsKey("salePriceRangeList")) {
                            priceList = filterDataMap["salePriceRangeList"] as ArrayList<FilterValue>
                        }
                    } else if (currentHouseType == 2) {
                        if (filterDataMap.containsKey("rentPriceRangeList")) {
                            priceList = filterDataMap["rentPriceRangeList"] as ArrayList<FilterValue>
                        }
                    } else {
                        if (filterDataMap.containsKey("tradePriceRangeList")) {
                            priceList = filterDataMap["tradePriceRangeList"] as ArrayList<FilterValue>
                        }
                    }
                    priceFilterFragment?.resetInitData(priceList)
                }
                // For type 3, roomList holds strings, so the kept FilterValue list is passed
                // instead; without a roomList key the panel receives null.
                2 -> {
                    var rooms: ArrayList<FilterValue>? = null
                    if (filterDataMap.containsKey("roomList")) {
                        if (currentHouseType == 3) {
                            rooms = newHouseFilterMap
                        } else {
                            rooms = filterDataMap["roomList"] as ArrayList<FilterValue>
                        }
                    }
                    houseTypeFilterFragment?.resetInitData(rooms)
                }
                // The "more" panel gets the whole map and reads its own keys.
                3 -> {
                    moreFilterFragment?.resetInitData(filterDataMap)
                }
                4 -> {
                    var areaList: ArrayList<FilterValue>? = null
                    if (filterDataMap.containsKey("roomList")) {
                        areaList = filterDataMap["roomList"] as ArrayList<FilterValue>
                    }
                    houseAgeFilterFragment?.resetInitData(areaList)
                }
                // The sort panel is reset without any data from the map.
                5 -> {
                    sortTypeFragment?.resetInitData()
                }
            }
        }
    }

    /**
     * Presets a single "more" filter chosen by houseKind, writing one list and a fixed tab label.
     * Kinds not listed here leave the map empty. These keys are the same ones the "more" panel
     * writes, so its later callbacks can replace them.
     */
    private fun initFilterData() {
        when (houseKind) {
            3 -> {
                val featureList = ArrayList<Int>()
                featureList.add(10)
                filterDataMap["featureList"] = featureList
                currentMoreName = "必选好房"
            }
            4 -> {
                val featureList = ArrayList<Int>()
                featureList.add(9)
                filterDataMap["featureList"] = featureList
                currentMoreName = "店长力荐"
            }
            5 -> {
                val featureList = ArrayList<Int>()
                featureList.add(8)
                filterDataMap["featureList"] = featureList
                currentMoreName = "VR房源"
            }
            7 -> {
                val featureList = ArrayList<Int>()
                featureList.add(5)
                filterDataMap["featureList"] = featureList
                currentMoreName = "新上房源"
            }
            8 -> {
                val openingSoonList = ArrayList<Int>()
                openingSoonList.add(1)
                filterDataMap["newHouseStatusList"] = openingSoonList
                currentMoreName = "即将开盘"
            }
            9 -> {
                val houseKeeperTypeList = ArrayList<Int>()
                houseKeeperTypeList.add(3)
                houseKeeperTypeList.add(4)
                houseKeeperTypeList.add(5)
                houseKeeperTypeList.add(7)
                filterDataMap["houseKeeperTypeList"] = houseKeeperTypeList
                currentMoreName = "更多"
            }
            10 -> {
                val apartmentTypeList = ArrayList<Int>()
                apartmentTypeList.add(2)
                filterDataMap["houseKeeperTypeList"] = apartmentTypeList
                currentMoreName = "别墅"
            }
            11 -> {
                val dormTypeList = ArrayList<Int>()
                dormTypeList.add(1)
                filterDataMap["houseKeeperTypeList"] = dormTypeList
                currentMoreName = "住宅"
            }
            12 -> {
                val houseKeeperTypeList = ArrayList<Int>()
                houseKeeperTypeList.add(12)
                filterDataMap["houseKeeperTypeList"] = houseKeeperTypeList
                currentMoreName = "人气新房"
            }
            13 -> {
                val charactList = ArrayList<Int>()
                charactList.add(12)
                filterDataMap["featureList"] = charactList
                currentMoreName = "低价好房"
            }
            14 -> {
                val hotTopList = ArrayList<Int>()
                hotTopList.add(13)
                filterDataMap["featureList"] = hotTopList
                currentMoreName = "7天热销"
            }
            15 -> {
                val weekActivityList = ArrayList<Int>()
                weekActivityList.add(14)
                filterDataMap["featureList"] = weekActivityList
                currentMoreName = "本周抢手"
            }
            16 -> {
                val smallAreaList = ArrayList<Int>()
                smallAreaList.add(15)
                filterDataMap["featureList"] = smallAreaList
                currentMoreName = "品质小区"
            }
            17 -> {
                val storeyList = ArrayList<Int>()
                storeyList.add(2)
                filterDataMap["decorationStateList"] = storeyList
                currentMoreName = "精装"
            }
            19 -> {
                val subwayList = ArrayList<Int>()
                subwayList.add(16)
                filterDataMap["featureList"] = subwayList
                currentMoreName = "近地铁"
            }
            20 -> {
                val schoolList = ArrayList<Int>()
                schoolList.add(11)
                filterDataMap["featureList"] = schoolList
                currentMoreName = "临近学校"
            }
        }
    }

    /**
     * Unregisters before super.onDestroy, matching the registration in initView, so no further
     * closeHousePage events reach a destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
