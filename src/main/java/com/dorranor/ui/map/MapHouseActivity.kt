/*
 * Hosts a map screen that shows housing listings as markers at three zoom-dependent levels, plus
 * optional school markers with boundary polygons, a filter bar and a bottom sheet of listings.
 * returnSearchType turns the current zoom and house type into level 1, 2 or 3. When a camera move
 * finishes, onCameraChangeFinish swaps which per-level marker maps are visible and records the
 * visible corners. After a 200 ms debounce through mHandler, getHouseMap sends those corners with
 * the filters and draws only beans whose ids are new. At startup, initMap runs the permission and
 * location chain, which ends in setMapInitData with the user's city or a stored or default one;
 * getShowSchoolBtn does nothing until that has set cityCode. Tapping a level-three marker makes it
 * the single selection held in currentHouseMarkerData or currentSchoolMarkerData, redrawing old
 * and new markers and opening the sheet or school card, and map taps or closing the sheet undo
 * this.
 */
package com.dorranor.ui.map

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.base.BaseFragment
import com.dorranor.entity.CommonFilterAdapterBean
import com.dorranor.entity.FilterValue
import com.dorranor.entity.HouseMarkerBean
import com.dorranor.entity.PositionBean
import com.dorranor.entity.SchoolMarkerBean
import com.dorranor.entity.home.CityData
import com.dorranor.entity.home.MapConfigData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HomeApi
import com.dorranor.net.api.MapHouseAPi
import com.dorranor.ui.filterdialog.HouseTypeFilterFragment
import com.dorranor.ui.filterdialog.MoreFilterFragment
import com.dorranor.ui.filterdialog.OnFilterHouseListener
import com.dorranor.ui.filterdialog.PriceFilterFragment
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JRPermissionUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.RNDataStoreUtil
import com.dorranor.widget.DropDownMenu
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_map_house.*

class MapHouseActivity : BaseActivity(), View.OnClickListener, OnFilterHouseListener,
    DropDownMenu.OnDropDownMenuListener, HouseListBottomSheetDialog.OnBottomSheetDismissListener {
    // The map taken from mMapView in initMap; every use goes through a safe call, so anything run
    // before initMap or without a map simply does nothing.
    private var aMap: AMap? = null
    private var myLocationStyle: MyLocationStyle? = null
    // Gesture and control settings for aMap, configured once in initMap.
    private var uiSettings: UiSettings? = null

    //地图页的房源类型 1：二手房；2：租房；3：新房
    internal var houseType = 1
    // House type requested by the launching intent; it stays 0 when the intent has no extras, and
    // mapConfig honours it only when the server's tab list contains it.
    private var initHouseType = 0
    // School layer switch: getSchoolMap returns at once while it is false. It starts true,
    // getShowSchoolBtn overwrites it with whether the school button is shown, and the school
    // button flips it.
    private var isSelectSchool = true
    private var filterType = 0
    private var isLoadingMarker = false

    private var searchType = 0
    // Four corner points sent as the query area of each house request. setMapInitData fills them
    // with a square around the city centre, and every finished camera move replaces them with the
    // visible region's corners.
    private val geoPointDTOList = arrayListOf<PositionBean>()
    // Filter values sent with every house request; onFilterHouse clears before adding, so each
    // list holds at most one value, and filterDataToReset empties them on a house-type switch.
    private val areas = arrayListOf<FilterValue>()
    private val prices = arrayListOf<FilterValue>()
    private val rooms = arrayListOf<FilterValue>()
    // Empty until setMapInitData copies the city's code; getShowSchoolBtn and noLocationPermission
    // treat empty as the map not being set up yet.
    private var cityCode = ""
    // City centre from the last setMapInitData call, sent with house requests; panning does not
    // change it, unlike centerLat and centerLng.
    private var latitude = ""
    private var longitude = ""

    //默认边角点
    private val delta = 0.51

    //默认缩放等级
    internal var zoomLevel: Float = 10f

    // Last camera target, or the city centre written by setMapInitData. Empty strings mean the map
    // has never been centred, which the location fallbacks check before calling
    // useDefaultCityInitMap; getSchoolMap sends these as its query point.
    private var centerLng = ""
    private var centerLat = ""
    // Drawn house markers per search level, keyed by bean id, with null ids becoming an empty key.
    // A present key means the marker is already on the map, so getHouseMap skips that bean;
    // removeAllHouseMarker removes and clears all three maps.
    private val levelOneMarkerMap = hashMapOf<String, Marker?>()
    private val levelTwoMarkerMap = hashMapOf<String, Marker?>()
    private val levelThreeMarkerMap = hashMapOf<String, Marker?>()
    // School markers keyed by id, filled only by drawSchoolMarker at level three; a key may hold
    // null when aMap was missing, and that key still blocks a redraw.
    private val schoolMarkerMap = hashMapOf<String, Marker?>()
    // Ids of markers the user has selected, one list per house type plus one for schools.
    // removeAllHouseMarker does not clear them, so a marker redrawn after a refetch or a type
    // switch still gets the visited style.
    private val clickedMarkerTradeArr = arrayListOf<String>()
    private val clickedMarkerNewArr = arrayListOf<String>()
    private val clickedMarkerRentArr = arrayListOf<String>()
    private val clickedMarkerSchoolArr = arrayListOf<String>()
    // Boundary polygons per school id, created once by drawPolygon and afterwards only shown or
    // hidden through polygonVisible.
    private val schoolPolygonsMap = hashMapOf<String?, MutableList<Polygon?>>()
    // The currently selected level-three house or school. changeMarkerState leaves at most one of
    // the two set, and the draw methods compare ids with it to choose the highlighted style over
    // the visited one.
    private var currentHouseMarkerData: HouseMarkerBean? = null
    private var currentSchoolMarkerData: SchoolMarkerBean? = null

    // User location as strings; "0" means no fix yet, which setLocationIcon and the location
    // button check before using them.
    internal var latitudeLocation = "0"
    internal var longitudeLocation = "0"
    // Set just before sending the user to the app settings or the location settings; onResume
    // reacts to each flag once and clears it.
    private var isToSetting = false
    private var isToLocationSetting = false
    // When true, the next successful house response draws the location marker, and setLocationIcon
    // resets it to false. It starts true, so the first response draws the marker.
    internal var clickLocationBtn = true
    // The only location marker; setLocationIcon removes the previous one before adding a new one.
    private var locationMarker: Marker? = null

    // Labels of the chosen price, room and area filters, shown on the filter tabs and passed to
    // the bottom sheet; an empty label means that filter is unset.
    private var currentPriceName = ""
    private var currentHouseTypeName = ""
    private var currentAreaName = ""
    // Filter tab opened last: 0 price, 1 house type, 2 area, matching the order of fragments given
    // to dropdown_menu; it is -1 before any tab is tapped.
    private var currentFilterIndex = -1

    // Committed filter values keyed tradePrice, room and area. onChangeShowMenu restores each
    // fragment from it when a menu closes, and it goes to the bottom sheet with each dialog.
    private val filterDataMap = hashMapOf<String, FilterValue>()
    private var priceFilterFragment: PriceFilterFragment? = null
    private var areaFilterFragment: MoreFilterFragment? = null
    private var houseTypeFilterFragment: HouseTypeFilterFragment? = null
    private var houseListBottomSheetDialog: HouseListBottomSheetDialog? = null

    fun getDelta(): Double {
        return delta
    }

    override fun getContentId(): Int? {
        return R.layout.activity_map_house
    }

    // Forwards the saved state to the MapView, which needs its own onCreate before the map it
    // hosts is used.
    override fun onContentCreate(savedInstanceState: Bundle?) {
        mMapView.onCreate(savedInstanceState)
    }

    // The intent's house type is read before initMap starts the location chain, because that chain
    // can reach mapConfig, which reads initHouseType. The bottom sheet is bound to the
    // mHouseListBottomSheet view and reports dismissal back through onBottomSheetDismiss.
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).transparentNavigationBar().init()

        // A missing key in present extras gives 1; with no extras at all, initHouseType stays 0.
        intent.extras?.let {
            initHouseType = it.getInt("houseType", 1)
        }
        initMap()
        toMapListener()
        setFilterPopup()
        houseListBottomSheetDialog = HouseListBottomSheetDialog(this, supportFragmentManager,lifecycle)
        houseListBottomSheetDialog?.initView(mHouseListBottomSheet)
        houseListBottomSheetDialog?.setOnBottomSheetDismissListener(this)
    }

    // Marks the trade tab selected to match houseType's starting value of 1, because
    // changeHouseType(1) would return early and never style it.
    override fun initData() {
        mTextTradeHouse.isSelected = true

    }

    /**
     * 初始化地图
     */
    private fun initMap() {
        // Turns off rotation and tilt, which matches the zero bearing and tilt that
        // changeMapCenter sets, and hides the built-in zoom and location buttons because the
        // layout has its own location control.
        aMap = mMapView.map
        uiSettings = aMap?.uiSettings
        uiSettings?.isRotateGesturesEnabled = false
        uiSettings?.isTiltGesturesEnabled = false
        uiSettings?.isZoomControlsEnabled = false
        uiSettings?.setLogoBottomMargin(-100);//隐藏logo
        uiSettings?.isMyLocationButtonEnabled = false
        // Starts the permission, service and location chain that ends in setMapInitData with
        // either the user's city or a stored or default one.
        checkLocation()
    }

    private fun setFilterPopup() {
        // The list order fixes the tab indices: price 0, house type 1, area 2. onClick passes
        // those indices to switchMenu and onChangeShowMenu uses them to pick the fragment to
        // restore, so reordering here breaks both.
        val filterList = arrayListOf<BaseFragment?>()
        // Price, room and area pickers are all single choice, which matches the one-value lists
        // the activity keeps for each filter.
        priceFilterFragment = PriceFilterFragment().apply {

            isSingleChoice = true
            isCustomPrice = false
        }
        filterList.add(priceFilterFragment)
        houseTypeFilterFragment = HouseTypeFilterFragment().apply {
            isSingleChoice = true
        }
        filterList.add(houseTypeFilterFragment)

        areaFilterFragment = MoreFilterFragment().apply {
            isSingleChoice = true
            setFilterMode("houseArea")
        }
        filterList.add(areaFilterFragment)
        // Gives the fragments the current house type before the menu is built; changeHouseType
        // repeats this on each switch.
        setFilterDialogHouseType()
        dropdown_menu.setDropDownMenu(filterList, supportFragmentManager)
        dropdown_menu.setOnDropDownMenuListener(this)
        // Writes the initial tab labels and arrows while no filter is set.
        changeFilterTabStatus()
    }

    /**
     * 设置搜索房源类型
     */
    private fun setFilterDialogHouseType(){
        // Each fragment receives houseType so its options follow the active kind of listing;
        // filterDataToReset sends it to the price fragment once more.
        priceFilterFragment?.setActionHouseType(houseType)
        houseTypeFilterFragment?.setActionHouseType(houseType)
        areaFilterFragment?.setActionHouseType(houseType)
    }

    // Fetches which listing tabs the map may show. It changes anything only when isShow is true
    // and showTab is non-empty: all three tabs are hidden, a house type is chosen, and then each
    // listed type's tab is shown again.
    internal fun mapConfig() {
        val showTab = NetWorkHelper.instance().createApi(HomeApi::class.java).getMapSet()
        runRx<MapConfigData>(showTab, {
            it?.let {
                if (it.isShow == true) {
                    val typeList = it.showTab
                    if (typeList?.isNotEmpty() == true) {
                        //默认全部改成不显示,有权限再打开
                        mTextTradeHouse.visibility = View.GONE
                        mTextNewHouse.visibility = View.GONE
                        mTextRentHouse.visibility = View.GONE
                        //默认选中第一个
                        if (initHouseType > 0 && typeList.contains(initHouseType)) {
                            // Keeps the intent's type when the server allows it, else takes the
                            // first listed type. Example: initHouseType 3 with showTab [1, 2]
                            // selects type 1. changeHouseType does nothing when the type is
                            // already active.
                            changeHouseType(initHouseType)
                        } else {
                            changeHouseType(typeList[0])
                        }
                        // Type codes map to tabs as 1 trade, 2 rent, 3 new; other codes are
                        // ignored, which leaves their tab hidden.
                        typeList.forEach { type ->
                            when (type) {
                                1 -> {
                                    mTextTradeHouse.visibility = View.VISIBLE
                                }
                                2 -> {
                                    mTextRentHouse.visibility = View.VISIBLE
                                }
                                3 -> {
                                    mTextNewHouse.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     *获取配置是否显示学校开关
     */
    internal fun getShowSchoolBtn() {
        // Needs the cityCode set by setMapInitData; before that the call is skipped.
        if (cityCode.isNotEmpty()) {
            runRx<Boolean>(NetWorkHelper.instance().createApi(MapHouseAPi::class.java).getShowSchoolBtn(cityCode),
                {
                    it?.let {
                        // The server answer sets both the button's visibility and the school layer
                        // switch, so a hidden button also means getSchoolMap loads nothing.
                        mLinearSchool.visibility = if (it) View.VISIBLE else View.GONE
                        isSelectSchool = it
                    }

                })
        }
    }

    /**
     * 通过接口查询房源信息
     */
    private fun getHouseMap(isLoadSchoolData: Boolean = true) {
        // Builds the request from the current filters, city, visible corners and derived search
        // level; the corners come from the last finished camera move or from setMapInitData.
        val params = hashMapOf<String, Any>()
        params["areas"] = areas
        params["cityCode"] = cityCode.toString()
        params["geoPointDTOList"] = geoPointDTOList
        params["houseType"] = houseType
        params["latitude"] = latitude.toString()
        params["longitude"] = longitude.toString()
        params["prices"] = prices
        params["rooms"] = rooms
        params["searchType"] = returnSearchType(zoomLevel, houseType)
        // Snapshots houseType and zoomLevel as shadowing locals. Inside the callback the bare
        // names mean these request-time values, while this.houseType and this.zoomLevel mean the
        // live ones.
        val houseType = houseType
        val zoomLevel = zoomLevel
        val houseMap = NetWorkHelper.instance().createApi(MapHouseAPi::class.java).getHouseMap(params)
        runRx<MutableList<HouseMarkerBean>>(houseMap, {
            val nowHouseType = houseType
            val responseSearchType = returnSearchType(zoomLevel, nowHouseType)
            val nowSearchType = returnSearchType(this.zoomLevel, this.houseType)
            var houseNum = 0
            // Drops a response that no longer fits the map. Example: a trade request is sent at
            // zoom 12 (level 1) and the user zooms to 13 before it returns; level 1 is not level
            // 2, so no markers are drawn and the tip stays hidden. The school and location steps
            // below still run.
            if (it?.isNotEmpty() == true && nowHouseType == this.houseType && responseSearchType == nowSearchType) {
                // houseNum sums every bean's count, including beans that are not drawn; a null
                // count counts as 0.
                it.forEach { houseBean ->
                    houseNum += Integer.parseInt(houseBean.num ?: "0")
                    // At level 1 beans are drawn even with a zero count, while at levels 2 and 3
                    // only beans with a positive count get a marker. Ids already in the live
                    // level's map are skipped, so panning adds only new markers.
                    if (Integer.parseInt(houseBean.num ?: "0") > 0 || nowSearchType == 1) {
                        when (nowSearchType) {
                            1 -> {
                                if (!levelOneMarkerMap.containsKey(houseBean.id)) {
                                    drawHouseMarker(houseBean)
                                }
                            }
                            2 -> {
                                if (!levelTwoMarkerMap.containsKey(houseBean.id)) {
                                    drawHouseMarker(houseBean)
                                }
                            }
                            3 -> {
                                if (!levelThreeMarkerMap.containsKey(houseBean.id)) {
                                    drawHouseMarker(houseBean)
                                }
                            }
                        }

                    }
                }
                // Reached only with a non-empty, current response; showHouseTip itself leaves the
                // tip alone for a total of 0.
                showHouseTip(houseNum)
            }
            // Schools load only at level 3 and only when the caller allows it; onFilterHouse
            // passes false because it keeps the existing school markers.
            if (returnSearchType(this.zoomLevel, this.houseType) == 3 && isLoadSchoolData) {
                getSchoolMap()
            }
            // clickLocationBtn is true at start and after the location button or a fix, so the
            // location marker is redrawn once after such a move.
            if (clickLocationBtn) {
                setLocationIcon()
            }
        }, { code, msg ->
            if (returnSearchType(this.zoomLevel, this.houseType) == 3 && isLoadSchoolData) {
                getSchoolMap()
            }
        })
    }

    private fun getSchoolMap() {
        // Nothing is fetched while the school layer is off.
        if (!isSelectSchool) {
            return
        }
        // Schools are queried around the last camera centre rather than by the visible corners,
        // with fixed proportion, type and searchType values.
        val schoolMap = HashMap<String, Any>()
        schoolMap["cityCode"] = cityCode
        schoolMap["latitude"] = centerLat
        schoolMap["longitude"] = centerLng
        schoolMap["proportion"] = 14
        schoolMap["type"] = 2
        schoolMap["searchType"] = 0
        val response = NetWorkHelper.instance().createApi(MapHouseAPi::class.java).getSchoolMap(schoolMap)
        runRx<MutableList<SchoolMarkerBean>?>(response, {
            if (it?.isNotEmpty() == true) {
                // Only schools whose id is not yet in schoolMarkerMap are drawn, and
                // drawSchoolMarker itself draws nothing below level 3.
                it.forEach { schoolBean ->
                    if (!schoolMarkerMap.containsKey(schoolBean.id)) {
                        drawSchoolMarker(schoolBean)
                    }
                }
            }
        })
    }
    /**
     * 绘制房源Marker
     */
    private fun drawHouseMarker(item: HouseMarkerBean,drawLevel: Int = 0) {
        // drawLevel 0 draws for the live search level. drawLevel 3 forces the compact level-three
        // look and storage in levelThreeMarkerMap even when the live level is 1 or 2, which the
        // zoom-out paths and the school toggle need when they redraw a selected marker before
        // hiding level three.
        val nowSearchType = returnSearchType(zoomLevel, houseType)
        val dialogView: View = when (nowSearchType) {
            1,2 -> {
                // Levels 1 and 2 use a bubble with a title and a subtitle unless drawLevel is 3;
                // level 3 uses the compact single-line marker.
                if(drawLevel<=2){
                    val name = item.name?:""
                    // Names longer than five characters get the alternate bubble layout, for
                    // example a six-character district name.
                    if (name.length > 5) {
                        LayoutInflater.from(this)
                            .inflate(R.layout.custom_info_window_new, null)
                    } else {
                        LayoutInflater.from(this).inflate(R.layout.custom_info_window, null)
                    }
                }else{
                    LayoutInflater.from(this).inflate(R.layout.custom_info_marker, null)
                }
            }
            else -> {
                LayoutInflater.from(this).inflate(R.layout.custom_info_marker, null)
            }
        }

        val title: TextView
        val snippet: TextView
        val subTitle: String
        when (nowSearchType) {
            1,2 -> {
                if(drawLevel<=2){
                    title = dialogView.findViewById(R.id.title)
                    snippet = dialogView.findViewById(R.id.snippet)
                    title.text = item.name ?: ""
                    // Subtitle by house type: trade shows the price with 万, rent shows the count
                    // with 套, and new houses show the count with 个 at level 1, with 暂无 replacing a
                    // missing value. For new houses returnSearchType yields only levels 1 and 3,
                    // so this path sees level 1.
                    subTitle = when (houseType) {
                        1 -> {
                            when (nowSearchType) {
                                1 -> {
                                    // At level 1 a trade area with no listings shows 暂无 even when
                                    // a price is present; at level 2 only the price decides.
                                    if(item.num.isNullOrEmpty() || item.num=="0"){
                                        "暂无"
                                    }else{
                                        // MUtils.doubleTrans returning "0" marks a zero price,
                                        // which shows 暂无; otherwise doubleTransOne formats the
                                        // number that is shown.
                                        if(MUtils.doubleTrans(item.price?:"0.0") != "0"){
                                            "${MUtils.doubleTransOne(item.price?:"0.0")}万"
                                        }else{
                                            "暂无"
                                        }
                                    }
                                }
                                else -> {
                                    if(MUtils.doubleTrans(item.price?:"0.0") != "0"){
                                        "${MUtils.doubleTransOne(item.price?:"0.0")}万"
                                    }else{
                                        "暂无"
                                    }
                                }
                            }
                        }
                        // Integer.parseInt turns the count into a number, so a count such as "007"
                        // shows as 7套.
                        2 -> {
                            if(item.num.isNullOrEmpty()){
                                "暂无"
                            }else{
                                "${Integer.parseInt(item.num)}套"
                            }
                        }
                        3 -> {
                            when (nowSearchType) {
                                1 -> {
                                    if(item.num.isNullOrEmpty()){
                                        "暂无"
                                    }else{
                                        "${Integer.parseInt(item.num)}个"
                                    }
                                }
                                else -> {
                                    ""
                                }
                            }
                        }
                        else ->{
                            ""
                        }
                    }
                    if (nowSearchType == 1) {
                        snippet.text =  subTitle
                    }else{
                        snippet.text =  subTitle
                    }
                }else{
                    // drawLevel 3 outside level 3 builds the same compact marker as the
                    // level-three branch below, with the school flag view hidden for houses.
                    snippet = dialogView.findViewById(R.id.mTextSchoolFlag)
                    title = dialogView.findViewById(R.id.title)
                    snippet.visibility = View.GONE
                    var infoStr = ""
                    // Compact labels: trade is "name  price万  (n套)", rent is "name  (n套)", new is
                    // "name  price万起". Example: a rent bean named A with num "12" gives "A
                    // (12套)". Other house types leave the label empty.
                    when (houseType) {
                        1 -> {
                            infoStr =
                                "${item.name ?: ""}  ${if(MUtils.doubleTrans(item.price?:"0.0") != "0") "${MUtils.doubleTransOne(item.price?:"0.0")}万" else "暂无"}  (${item.num}套)"
                        }
                        2 -> {
                            infoStr =
                                "${item.name ?: ""}  (${item.num}套)"
                        }
                        3 -> {
                            infoStr =
                                "${item.name ?: ""}  ${if(MUtils.doubleTrans(item.price?:"0.0") != "0") "${MUtils.doubleTransOne(item.price?:"0.0")}万起" else "暂无"}"
                        }
                    }
                    // A selected bean gets white text. The current selection gets the highlighted
                    // background and pointer, and any other selected bean gets the visited ones.
                    // Its id is then recorded, at most once, in the list for the active house
                    // type.
                    if(item.isSelected){
                        title.setTextColor(ColorUtils.getColor(R.color.white))
                        if(currentHouseMarkerData != null && currentHouseMarkerData?.id == item.id){
                            dialogView.findViewById<LinearLayout>(R.id.mLinearContent).setBackgroundResource(R.drawable.shape_ff6010_raidus24)
                            dialogView.findViewById<View>(R.id.mView).setBackgroundResource(R.drawable.triangle_map_select)
                        }else{
                            dialogView.findViewById<LinearLayout>(R.id.mLinearContent).setBackgroundResource(R.drawable.shape_a6c2e5_radius24)
                            dialogView.findViewById<View>(R.id.mView).setBackgroundResource(R.drawable.triangle_map_selected)
                        }
                        when (houseType) {
                            1 -> {
                                if(item.id?:"" !in clickedMarkerTradeArr){
                                    clickedMarkerTradeArr.add(item.id?:"")
                                }
                            }
                            2 -> {
                                if(item.id?:"" !in clickedMarkerRentArr){
                                    clickedMarkerRentArr.add(item.id?:"")
                                }
                            }
                            3 -> {
                                if(item.id?:"" !in clickedMarkerNewArr){
                                    clickedMarkerNewArr.add(item.id?:"")
                                }
                            }
                        }
                    }else{
                        // An unselected bean whose id was recorded earlier, such as one fetched
                        // again after a zoom, still gets the visited look.
                        when (houseType) {
                            1 -> {
                                if(item.id in clickedMarkerTradeArr){
                                    title.setTextColor(ColorUtils.getColor(R.color.white))
                                    dialogView.findViewById<LinearLayout>(R.id.mLinearContent).setBackgroundResource(R.drawable.shape_a6c2e5_radius24)
                                    dialogView.findViewById<View>(R.id.mView).setBackgroundResource(R.drawable.triangle_map_selected)
                                }
                            }
                            2 -> {
                                if(item.id in clickedMarkerRentArr){
                                    title.setTextColor(ColorUtils.getColor(R.color.white))
                                    dialogView.findViewById<LinearLayout>(R.id.mLinearContent).setBackgroundResource(R.drawable.shape_a6c2e5_radius24)
                                    dialogView.findViewById<View>(R.id.mView).setBackgroundResource(R.drawable.triangle_map_selected)
                                }
                            }
                            3 -> {
                                if(item.id in clickedMarkerNewArr){
                                    title.setTextColor(ColorUtils.getColor(R.color.white))
                                    dialogView.findViewById<LinearLayout>(R.id.mLinearContent).setBackgroundResource(R.drawable.shape_a6c2e5_radius24)
                                    dialogView.findViewById<View>(R.id.mView).setBackgroundResource(R.drawable.triangle_map_selected)
                                }
                            }
                        }
                    }
                    title.text = infoStr
                }

            }
            else -> {
                // Level-three markers use the compact layout with the same label and styling rules
                // as the drawLevel 3 branch above.
                title = dialogView.findViewById(R.id.title)
                snippet = dialogView.findViewById(R.id.mTextSchoolFlag)
                snippet.visibility = View.GONE
                var infoStr = ""
                when (houseType) {
                    1 -> {
                        infoStr =
                            "${item.name ?: ""}  ${if(MUtils.doubleTrans(item.price?:"0.0") != "0") "${MUtils.doubleTransOne(item.price?:"0.0")}万" else "暂无"}  (${item.num}套)"
                    }
                    2 -> {
                        infoStr =
                            "${item.name ?: ""}  (${item.num}套)"
                    }
                    3 -> {
                        infoStr =
                            "${item.name ?: ""}  ${if(MUtils.doubleTrans(item.price?:"0.0") != "0") "${MUtils.doubleTransOne(item.price?:"0.0")}万起" else "暂无"}"
                    }
                }
                if(item.isSelected){
                    title.setTextColor(ColorUtils.getColor(R.color.white))
                    if(currentHouseMarkerData != null && currentHouseMarkerData?.id == item.id){
                        dialogView.findViewById<LinearLayout>(R.id.mLinearContent).setBackgroundResource(R.drawable.shape_ff6010_raidus24)
                        dialogView.findViewById<View>(R.id.mView).setBackgroundResource(R.drawable.triangle_map_select)
                    }else{
                        dialogView.findViewById<LinearLayout>(R.id.mLinearContent).setBackgroundResource(R.drawable.shape_a6c2e5_radius24)
                        dialogView.findViewById<View>(R.id.mView).setBackgroundResource(R.drawable.triangle_map_selected)
                    }
                    when (houseType) {
                        1 -> {
                            if(item.id?:"" !in clickedMarkerTradeArr){
                                clickedMarkerTradeArr.add(item.id?:"")
                            }
                        }
                        2 -> {
                            if(item.id?:"" !in clickedMarkerRentArr){
                                clickedMarkerRentArr.add(item.id?:"")
                            }
                        }
                        3 -> {
                            if(item.id?:"" !in clickedMarkerNewArr){
                                clickedMarkerNewArr.add(item.id?:"")
                            }
                        }
                    }
                }else{
                    when (houseType) {
                        1 -> {
                            if(item.id in clickedMarkerTradeArr){
                                title.setTextColor(ColorUtils.getColor(R.color.white))
                                dialogView.findViewById<LinearLayout>(R.id.mLinearContent).setBackgroundResource(R.drawable.shape_a6c2e5_radius24)
                                dialogView.findViewById<View>(R.id.mView).setBackgroundResource(R.drawable.triangle_map_selected)
                            }
                        }
                        2 -> {
                            if(item.id in clickedMarkerRentArr){
                                title.setTextColor(ColorUtils.getColor(R.color.white))
                                dialogView.findViewById<LinearLayout>(R.id.mLinearContent).setBackgroundResource(R.drawable.shape_a6c2e5_radius24)
                                dialogView.findViewById<View>(R.id.mView).setBackgroundResource(R.drawable.triangle_map_selected)
                            }
                        }
                        3 -> {
                            if(item.id in clickedMarkerNewArr){
                                title.setTextColor(ColorUtils.getColor(R.color.white))
                                dialogView.findViewById<LinearLayout>(R.id.mLinearContent).setBackgroundResource(R.drawable.shape_a6c2e5_radius24)
                                dialogView.findViewById<View>(R.id.mView).setBackgroundResource(R.drawable.triangle_map_selected)
                            }
                        }
                    }
                }
                title.text = infoStr
            }
        }
        // The inflated view is rendered to a bitmap and used as the marker icon at the bean's
        // coordinates, which must parse as doubles.
        val bitmap = convertViewToBitmap(dialogView)
        val markerOption = MarkerOptions()
            .position(LatLng(item.latitude.toDouble(), item.longitude.toDouble()))
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            .draggable(false)
        val marker = aMap?.addMarker(markerOption)
        // The bitmap is recycled only after addMarker has used the descriptor built from it.
        bitmap?.recycle()
        // Attaching the bean lets the marker click handler and the redraw paths read it back from
        // the marker.
        marker?.setObject(item)
        // Storage follows the level: level 1 or 2 with drawLevel 0 go to their own maps, and level
        // 3 or any drawLevel 3 call goes to levelThreeMarkerMap. Example: level 2 with drawLevel 3
        // lands in levelThreeMarkerMap. A call at level 1 or 2 with another drawLevel stores
        // nothing.
        if (nowSearchType == 1&&drawLevel==0) {
            levelOneMarkerMap[item.id ?: ""] = marker
        } else if (nowSearchType == 2&&drawLevel==0) {
            levelTwoMarkerMap[item.id ?: ""] = marker
        } else if(nowSearchType == 3||drawLevel==3){
            levelThreeMarkerMap[item.id ?: ""] = marker
        }
    }
     /**
     * 绘制学校Marker
     */
    private fun drawSchoolMarker(item: SchoolMarkerBean,drawLevel: Int = 0) {
        // Draws only at level 3 or with drawLevel 3; any other call returns without a marker. The
        // layout is the compact one, with the school flag shown.
        val nowSearchType = returnSearchType(zoomLevel, houseType)
        if(nowSearchType==3||drawLevel==3){
            val inflater = LayoutInflater.from(this)
            val dialogView: View = inflater.inflate(R.layout.custom_info_marker, null)
            val title: TextView = dialogView.findViewById(R.id.title)
            val snippet: TextView = dialogView.findViewById(R.id.mTextSchoolFlag)
            snippet.visibility = View.VISIBLE
            // Same selection rules as house markers, with the flag text colour following the
            // background: highlighted for the current school, visited for other selected or
            // recorded schools.
            if(item.isSelected){
                title.setTextColor(ColorUtils.getColor(R.color.white))
                if(currentSchoolMarkerData != null && currentSchoolMarkerData?.id == item.id){
                    snippet.setTextColor(ColorUtils.getColor(R.color.colorFF6010))
                    dialogView.findViewById<LinearLayout>(R.id.mLinearContent).setBackgroundResource(R.drawable.shape_ff6010_raidus24)
                    dialogView.findViewById<View>(R.id.mView).setBackgroundResource(R.drawable.triangle_map_select)
                }else{
                    snippet.setTextColor(ColorUtils.getColor(R.color.colorA6C2E5))
                    dialogView.findViewById<LinearLayout>(R.id.mLinearContent).setBackgroundResource(R.drawable.shape_a6c2e5_radius24)
                    dialogView.findViewById<View>(R.id.mView).setBackgroundResource(R.drawable.triangle_map_selected)
                }
                if (item.id?:"" !in clickedMarkerSchoolArr) {
                    clickedMarkerSchoolArr.add(item.id ?: "")
                }
            }else{
                if(item.id in clickedMarkerSchoolArr){
                    snippet.setTextColor(ColorUtils.getColor(R.color.colorA6C2E5))
                    title.setTextColor(ColorUtils.getColor(R.color.white))
                    dialogView.findViewById<LinearLayout>(R.id.mLinearContent).setBackgroundResource(R.drawable.shape_a6c2e5_radius24)
                    dialogView.findViewById<View>(R.id.mView).setBackgroundResource(R.drawable.triangle_map_selected)
                }
            }
            // A missing school name shows 暂无数据.
            title.text = item.schoolName ?: "暂无数据"
            val bitmap = convertViewToBitmap(dialogView)
            val markerOption = MarkerOptions()
                .position(LatLng(item.gcjLatitude.toDouble(), item.gcjLongitude.toDouble()))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .draggable(false)
            // Without a map no marker is made, but the null still goes into schoolMarkerMap below.
            val marker = if (aMap != null) {
                aMap?.addMarker(markerOption)
            } else null
            bitmap?.recycle()
            marker?.setObject(item)
            schoolMarkerMap[item.id ?: ""] = marker
        }

    }
    // Renders a detached view to a bitmap. The view is measured with unspecified specs so it takes
    // its natural size, laid out at that size, and its drawing cache is returned, which may be
    // null.
    fun convertViewToBitmap(view: View): Bitmap? {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.buildDrawingCache()
        return view.drawingCache
    }

    // The three filter tabs are found by id rather than through the synthetic view bindings used
    // elsewhere.
    override fun initListener() {
        mImageBack.setOnClickListener(this)
        mTextTradeHouse.setOnClickListener(this)
        mTextNewHouse.setOnClickListener(this)
        mTextRentHouse.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_price).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_house_type).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_more).setOnClickListener(this)
        mLinearLocation.setOnClickListener(this)
        mLinearSchool.setOnClickListener(this)
    }

    // Tab clicks map to house types as trade 1, new 3, rent 2; changeHouseType ignores the one
    // already active.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mImageBack -> {
                finish()
            }
            R.id.mTextTradeHouse -> {
                changeHouseType(1)
            }
            R.id.mTextNewHouse -> {
                changeHouseType(3)
            }
            R.id.mTextRentHouse -> {
                changeHouseType(2)
            }
            // Remembers the tab index before switching the menu, so onChangeShowMenu and
            // changeFilterTabStatus know which tab is open.
            R.id.btn_filter_price ->{
                currentFilterIndex = 0
                dropdown_menu.switchMenu(currentFilterIndex)
            }
            R.id.btn_filter_house_type ->{
                currentFilterIndex = 1
                dropdown_menu.switchMenu(currentFilterIndex)
            }
            R.id.btn_filter_more ->{
                currentFilterIndex = 2
                dropdown_menu.switchMenu(currentFilterIndex)
            }
            // With a fix, where both coordinates are non-zero, the map animates to it at zoom 16
            // and clickLocationBtn makes the next house response redraw the location marker.
            // Without a fix, the full permission and location check runs again as a manual
            // request.
            R.id.mLinearLocation -> {
                //记录用户已经手动点过定位按钮
                if (latitudeLocation.toDouble() != 0.0 && longitudeLocation.toDouble() != 0.0) {
                    clickLocationBtn = true
                    changeMapCenter(latitudeLocation, longitudeLocation, 16f)
                } else {
                    checkLocation(true)
                }

            }
            R.id.mLinearSchool -> {
                // Flips the school layer, shows a toast when it turns on, and restyles the button.
                // What follows depends on the live search level; level 2 needs nothing more.
                isSelectSchool = !isSelectSchool
                if (isSelectSchool) {
                    showNormal("已为您在地图上标出学校")
                }
                mImageSchool.setImageResource(if (isSelectSchool) R.mipmap.map_school_select_btn else R.mipmap.map_school_btn)
                mTextSchool.setTextColor(ColorUtils.getColor(if (isSelectSchool) R.color.color2965AF else R.color.color333333))
                val mNextSearchType = returnSearchType(zoomLevel, houseType)
                when (mNextSearchType) {
                    1 -> {
                        if (isSelectSchool) {
                            // At level 1, turning schools on moves to the stored city's centre, or
                            // the current centre if none is stored, at zoom 15. That is level 3
                            // for every house type, so the move's house request then loads
                            // schools.
                            val cityData = DataStoreUtil.getCityData()
                            val preLatitude = cityData?.latitude?.toString() ?: centerLat
                            val preLongtitude = cityData?.longitude?.toString() ?: centerLng
                            changeMapCenter(preLatitude, preLongtitude, 15f)
                        }
                    }
                    3 -> {
                        // At level 3, turning schools off while a school with polygons is selected
                        // hides its polygons, clears the selection and redraws it unselected with
                        // drawLevel 3; the loop below then hides it with the rest.
                        if (currentSchoolMarkerData != null && schoolPolygonsMap.containsKey(currentSchoolMarkerData?.id) && !isSelectSchool) {
                            val marker = schoolMarkerMap[currentSchoolMarkerData?.id]
                            val schoolMarkerBean = marker?.`object` as SchoolMarkerBean
                            marker?.remove()
                            polygonVisible(currentSchoolMarkerData, false)
                            currentSchoolMarkerData = null
                            drawSchoolMarker(schoolMarkerBean,3)
                        }
                        //按开关状态显示或隐藏学校标记
                        for (marker in schoolMarkerMap.values) {
                            marker?.isVisible = isSelectSchool
                        }
                        // Turning schools on fetches any that are not yet drawn; either way the
                        // school card closes and the top bar returns.
                        if (isSelectSchool) {
                            getSchoolMap()
                        }
                        mCardSchoolInfo.visibility = View.GONE
                        mLinearTop.visibility = View.VISIBLE
                    }
                }

            }
        }
    }

    // Main-thread handler: message 0 hides the house count tip and message 1 runs getHouseMap.
    // Callers remove pending messages of a kind before posting, so only the latest timer fires.
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    mTextHouseTipNum.visibility = View.GONE
                }
                1 -> {
                    getHouseMap()
                }
            }
        }
    }

    /**
     * 切换房源类型
     */
    internal fun changeHouseType(housetype: Int) {
        // Returns early when the type is unchanged, so styling, clearing and refetching happen
        // only on a real switch.
        if (housetype == houseType) {
            return
        }
        houseType = housetype
        setFilterDialogHouseType()
        // Each tab is selected, blue and bold only when it matches the new type, and grey and
        // normal otherwise.
        mTextTradeHouse.isSelected = houseType == 1
        mTextTradeHouse.setTextColor(
            ColorUtils.getColor(
                if (houseType == 1) R.color.color2965AF else R.color.color666666
            )
        )
        val isTradeBold = houseType == 1
        mTextTradeHouse.typeface = Typeface.defaultFromStyle(if (isTradeBold) Typeface.BOLD else Typeface.NORMAL)
        mTextNewHouse.isSelected = houseType == 3
        mTextNewHouse.setTextColor(ColorUtils.getColor(if (houseType == 3) R.color.color2965AF else R.color.color666666))
        val isNewBold = houseType == 3
        mTextNewHouse.typeface = Typeface.defaultFromStyle(if (isNewBold) Typeface.BOLD else Typeface.NORMAL)
        mTextRentHouse.isSelected = houseType == 2
        mTextRentHouse.setTextColor(
            ColorUtils.getColor(
                if (houseType != 2) R.color.color666666 else R.color.color2965AF
            )
        )
        val isRentBold = houseType == 2
        mTextRentHouse.typeface = Typeface.defaultFromStyle(if (isRentBold) Typeface.BOLD else Typeface.NORMAL)
        // A switch drops the selection, every house and school marker, the open menu and all
        // filters before fetching, because markers and filters of one type do not apply to
        // another.
        currentHouseMarkerData = null
        removeAllHouseMarker()
        dropdown_menu.closeMenu(true)
        filterDataToReset()
        changeFilterTabStatus()
        // Cancels a pending debounced fetch so that only the direct call below runs.
        mHandler.removeMessages(1)
        getHouseMap()
    }

    /**
     * 清除地图标记
     */
    private fun removeAllHouseMarker(isClearSchoolMarker: Boolean = true) {
        // Removes markers from the map and empties the level maps so later responses redraw them.
        // School markers are kept when isClearSchoolMarker is false, as onFilterHouse does.
        for (marker in levelOneMarkerMap.values) {
            marker?.remove()
        }
        for (marker in levelTwoMarkerMap.values) {
            marker?.remove()
        }
        for (marker in levelThreeMarkerMap.values) {
            marker?.remove()
        }
        levelOneMarkerMap.clear()
        levelTwoMarkerMap.clear()
        levelThreeMarkerMap.clear()
        if(isClearSchoolMarker){
            for (marker in schoolMarkerMap.values) {
                marker?.remove()
            }
            schoolMarkerMap.clear()
        }

    }

    /**
     * 返回地图操作类型
     * 根据地图缩放等级和房源类型，返回对应的搜索层级
     */
    private fun returnSearchType(mapZoomLevel: Float, houseType: Int): Int {
        // Zoom below 12.8 is level 1. Trade and rent from 12.8 to 14.6 inclusive are level 2, and
        // anything higher, or new houses from 12.8 up, is level 3. Example: zoom 14 gives 2 for
        // rent but 3 for new houses, and zoom 15 gives 3 for all.
        return if (mapZoomLevel < 12.8) {
            1
        } else {
            when {
                houseType != 3 && mapZoomLevel <= 14.6 ->
                    2
                else -> 3
            }
        }
    }

    /**
     * 地图相关监听
     */
    private fun toMapListener() {
        // Only the end of a camera move matters here: it swaps the visible marker layers, records
        // the visible area and schedules a fetch.
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition?) {

            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                Log.d("chh", "zoom:${cameraPosition?.zoom}")
                //缩放地图等级
                val originSearchType = returnSearchType(zoomLevel, houseType)
                val target = cameraPosition?.target
                zoomLevel = cameraPosition?.zoom ?: 10f
                val nextSearchType = returnSearchType(zoomLevel, houseType)
                if (originSearchType != nextSearchType) {
                    // Zooming in only hides the lower layers and shows the deeper ones. The layer
                    // maps keep their markers, so zooming back out shows them again without a
                    // refetch.
                    if (originSearchType == 1 && nextSearchType == 2) {
                        for (marker in levelOneMarkerMap.values) {
                            marker?.isVisible = false
                        }
                        for (marker in levelTwoMarkerMap.values) {
                            marker?.isVisible = true
                        }

                    } else if (originSearchType == 1 && nextSearchType == 3) {
                        for (marker in levelOneMarkerMap.values) {
                            marker?.isVisible = false
                        }
                        for (marker in levelTwoMarkerMap.values) {
                            marker?.isVisible = false
                        }
                        for (marker in levelThreeMarkerMap.values) {
                            marker?.isVisible = true
                        }
                        //显示学校标记
                        if(isSelectSchool){
                            for (marker in schoolMarkerMap.values) {
                                marker?.isVisible = true
                            }
                        }
                    }  else if(originSearchType == 2 && nextSearchType == 3){
                        for (marker in levelTwoMarkerMap.values) {
                            marker?.isVisible = false
                        }
                        for (marker in levelThreeMarkerMap.values) {
                            marker?.isVisible = true
                        }
                        //显示学校标记
                        if(isSelectSchool){
                            for (marker in schoolMarkerMap.values) {
                                marker?.isVisible = true
                            }
                        }
                    } else if (originSearchType == 2 && nextSearchType == 1) {
                        for (marker in levelOneMarkerMap.values) {
                            marker?.isVisible = true
                        }
                        for (marker in levelTwoMarkerMap.values) {
                            marker?.isVisible = false
                        }
                    } else if (originSearchType == 3 && nextSearchType == 2) {
                        // Zooming out of level 3 first redraws a selected house unselected with
                        // drawLevel 3, so it stays in levelThreeMarkerMap with level-three looks.
                        // It then closes the school card and sheet, and only after that hides
                        // level three, which also hides the redrawn marker.
                        if(currentHouseMarkerData != null){
                            val marker = levelThreeMarkerMap[currentHouseMarkerData?.id]
                            val houseMarker = marker?.`object` as HouseMarkerBean
                            marker?.remove()
                            currentHouseMarkerData = null
                            drawHouseMarker(houseMarker,3)
                        }
                        // A selected school is handled the same way, with its polygons hidden.
                        if(currentSchoolMarkerData != null){
                            val marker = schoolMarkerMap[currentSchoolMarkerData?.id]
                            val schoolMarker = marker?.`object` as SchoolMarkerBean
                            marker?.remove()
                            polygonVisible(currentSchoolMarkerData,false)
                            currentSchoolMarkerData = null
                            drawSchoolMarker(schoolMarker,3)
                        }
                        mCardSchoolInfo.visibility = View.GONE
                        mLinearTop.visibility = View.VISIBLE
                        houseListBottomSheetDialog?.dismissDialog()
                        for (marker in levelTwoMarkerMap.values) {
                            marker?.isVisible = true
                        }
                        for (marker in levelThreeMarkerMap.values) {
                            marker?.isVisible = false
                        }
                        //隐藏学校标记
                        if(isSelectSchool){
                            for (marker in schoolMarkerMap.values) {
                                marker?.isVisible = false
                            }
                        }
                    } else if (originSearchType == 3 && nextSearchType == 1) {
                        // Same clean-up as the step from 3 to 2, after which only level one stays
                        // visible.
                        if(currentHouseMarkerData != null){
                            val marker = levelThreeMarkerMap[currentHouseMarkerData?.id]
                            val houseMarker = marker?.`object` as HouseMarkerBean
                            marker?.remove()
                            currentHouseMarkerData = null
                            drawHouseMarker(houseMarker,3)
                        }
                        if(currentSchoolMarkerData != null){
                            val marker = schoolMarkerMap[currentSchoolMarkerData?.id]
                            val schoolMarker = marker?.`object` as SchoolMarkerBean
                            marker?.remove()
                            polygonVisible(currentSchoolMarkerData,false)
                            currentSchoolMarkerData = null
                            drawSchoolMarker(schoolMarker,3)
                        }
                        mCardSchoolInfo.visibility = View.GONE
                        mLinearTop.visibility = View.VISIBLE
                        houseListBottomSheetDialog?.dismissDialog()
                        for (marker in levelTwoMarkerMap.values) {
                            marker?.isVisible = false
                        }
                        for (marker in levelThreeMarkerMap.values) {
                            marker?.isVisible = false
                        }
                        for (marker in levelOneMarkerMap.values) {
                            marker?.isVisible = true
                        }
                        //隐藏学校标记
                        if(isSelectSchool){
                            for (marker in schoolMarkerMap.values) {
                                marker?.isVisible = false
                            }
                        }
                    }
                }
                // The visible region's four corners become the next query area in the order
                // far-left, near-left, near-right, far-right. A missing target becomes 0.0, and a
                // missing region puts the text null into the corner strings.
                val visibleRegion = aMap?.projection?.visibleRegion
                geoPointDTOList.clear()
                centerLat = "${target?.latitude ?: 0.0}"
                centerLng = "${target?.longitude ?: 0.0}"
                geoPointDTOList.add(PositionBean("${visibleRegion?.farLeft?.latitude}", "${visibleRegion?.farLeft?.longitude}"))
                geoPointDTOList.add(PositionBean("${visibleRegion?.nearLeft?.latitude}", "${visibleRegion?.nearLeft?.longitude}"))
                geoPointDTOList.add(PositionBean("${visibleRegion?.nearRight?.latitude}", "${visibleRegion?.nearRight?.longitude}"))
                geoPointDTOList.add(
                    PositionBean(
                        "${visibleRegion?.farRight?.latitude}", "${visibleRegion?.farRight?.longitude}"
                    )
                )
                // Debounces fetching: each finished move cancels the pending request and schedules
                // a new one 200 ms later, so a quick series of moves sends one request.
                mHandler.removeMessages(1)
                mHandler.sendEmptyMessageDelayed(1, 200)
            }
        })
        // Marker taps drill down by level. Level 1 zooms to 14 at the bean's next coordinates, or
        // at its own when those are missing or "0". Level 2 zooms to 16 the same way, but to 14 on
        // its own coordinates. Level 3 selects the marker.
        aMap?.setOnMarkerClickListener(AMap.OnMarkerClickListener {
            val nowSearchType = returnSearchType(zoomLevel, houseType)
            when(nowSearchType){
                1 ->{
                    if(it.getObject() is HouseMarkerBean){
                        val houseMarker = it.getObject() as HouseMarkerBean
                        // Example: a trade area at level 1 with next coordinates set moves to zoom
                        // 14, which is level 2 for trade and level 3 for new houses.
                        if((houseMarker.nextLatitude?:"0")!="0"&&(houseMarker.nextLongitude?:"0")!="0"){
                            changeMapCenter(houseMarker.nextLatitude?:"0",houseMarker.nextLongitude?:"0",14f)
                        }else if((houseMarker.latitude?:"0")!="0"&&(houseMarker.longitude?:"0")!="0"){
                            changeMapCenter(houseMarker.latitude?:"0",houseMarker.longitude?:"0",14f)
                        }
                    }
                }
                2 ->{
                    if(it.getObject() is HouseMarkerBean){
                        val houseMarker = it.getObject() as HouseMarkerBean
                        if((houseMarker.nextLatitude?:"0")!="0"&&(houseMarker.nextLongitude?:"0")!="0"){
                            changeMapCenter(houseMarker.nextLatitude?:"0",houseMarker.nextLongitude?:"0",16f)
                        }else if((houseMarker.latitude?:"0")!="0"&&(houseMarker.longitude?:"0")!="0"){
                            changeMapCenter(houseMarker.latitude?:"0",houseMarker.longitude?:"0",14f)
                        }
                    }
                }
                3 ->{
                    changeMarkerState(it)

                }
            }
            // Returning true marks the tap as handled by this listener.
            true
        })
        // Tapping empty map clears the selection and closes the listing sheet.
        aMap?.addOnMapClickListener {
            cancelMarkerSelect()
            houseListBottomSheetDialog?.dismissDialog()
        }
    }

    // Undoes the selection: the selected marker is removed, the current reference is cleared first
    // so the redraw picks the visited style, and the bean is redrawn at drawLevel 0. Schools also
    // hide their polygons, and the school card closes in every case.
    private fun cancelMarkerSelect(){
        if(currentHouseMarkerData != null){
            val marker = levelThreeMarkerMap[currentHouseMarkerData?.id]
            marker?.remove()
            currentHouseMarkerData = null
            val houseMarker = marker?.`object` as HouseMarkerBean
            drawHouseMarker(houseMarker,0)
        }
        if(currentSchoolMarkerData != null){
            val marker = schoolMarkerMap[currentSchoolMarkerData?.id]
            marker?.remove()
            polygonVisible(currentSchoolMarkerData,false)
            currentSchoolMarkerData = null
            val schoolMarker = marker?.`object` as SchoolMarkerBean
            drawSchoolMarker(schoolMarker,0)
        }
        mCardSchoolInfo.visibility = View.GONE
        mLinearTop.visibility = View.VISIBLE
    }

    // Closing the sheet by any means also clears the marker selection.
    override fun onBottomSheetDismiss() {
        cancelMarkerSelect()
    }

    // Selects a level-three marker; tapping the current selection does nothing. Otherwise the
    // previous selection of either kind is redrawn, the tapped marker is redrawn highlighted, the
    // matching sheet or card opens, and the camera centres on it at the same zoom.
    private fun changeMarkerState(marker: Marker?){
        //如果点击的是当前所选标签,不进行任何操作
        if(marker?.`object` is HouseMarkerBean){
            val houseMarker = marker.`object` as HouseMarkerBean
            if(currentHouseMarkerData != null && currentHouseMarkerData?.id == houseMarker.id){
                return
            }
           // isSelected stays true on the bean, so later redraws keep it in the visited style.
           houseMarker.isSelected = true
            if(currentHouseMarkerData==null){
            }else{
                // When a house was selected before, the new bean becomes current before the old
                // one is redrawn, so the old marker compares unequal and gets the visited look.
                val preHouseMarker = levelThreeMarkerMap[currentHouseMarkerData?.id]
                preHouseMarker?.remove()
                currentHouseMarkerData = houseMarker
                val houseMarker = preHouseMarker?.`object` as HouseMarkerBean
                drawHouseMarker(houseMarker,0)
            }
            if(currentSchoolMarkerData==null){

            }else{
                // A previously selected school is deselected and redrawn, with its polygons
                // hidden.
                val preSchoolMarker = schoolMarkerMap[currentSchoolMarkerData?.id]
                preSchoolMarker?.remove()
                polygonVisible(currentSchoolMarkerData,false)
                currentSchoolMarkerData = null
                val schoolMarker = preSchoolMarker?.`object` as SchoolMarkerBean
                drawSchoolMarker(schoolMarker,0)
            }
           // Covers the case with no previous house, so the tapped bean is current before it is
           // redrawn highlighted.
           if(currentHouseMarkerData==null){
               currentHouseMarkerData = houseMarker
           }
            // The tapped marker is replaced rather than restyled, because its icon is a fixed
            // bitmap.
            marker.remove()
            drawHouseMarker(houseMarker,0)
            // Opens the sheet with the current house type and committed filters, hiding the top
            // bar and the school card.
            houseListBottomSheetDialog?.showHouseDialog(houseType,houseMarker,filterDataMap,currentPriceName,currentHouseTypeName,currentAreaName)
            mLinearTop.visibility = View.GONE
            mCardSchoolInfo.visibility = View.GONE
            changeMapCenter(houseMarker.latitude ?: "0", houseMarker.longitude ?: "0", zoomLevel)
        }else if(marker?.`object` is SchoolMarkerBean){
            // School taps mirror the house path, and also fill the school card and show the
            // school's boundary polygons.
            val schoolMarker = marker.`object` as SchoolMarkerBean
            if(currentSchoolMarkerData != null && currentSchoolMarkerData?.id == schoolMarker.id){
                return
            }
            schoolMarker.isSelected = true
            if(currentHouseMarkerData==null){

            }else{
                val preHouseMarker = levelThreeMarkerMap[currentHouseMarkerData?.id]
                preHouseMarker?.remove()
                currentHouseMarkerData = null
                val houseMarker = preHouseMarker?.`object` as HouseMarkerBean
                drawHouseMarker(houseMarker,0)
            }
            if(currentSchoolMarkerData==null){
            }else{
                val preSchoolMarker = schoolMarkerMap[currentSchoolMarkerData?.id]
                preSchoolMarker?.remove()
                polygonVisible(currentSchoolMarkerData,false)
                // As with houses, the new school becomes current before the previous one is
                // redrawn, so the previous one gets the visited look.
                currentSchoolMarkerData = schoolMarker
                val schoolMarker = preSchoolMarker?.`object` as SchoolMarkerBean
                drawSchoolMarker(schoolMarker,0)
            }
            if(currentSchoolMarkerData==null){
                currentSchoolMarkerData = schoolMarker
            }
            marker.remove()
            drawSchoolMarker(schoolMarker,0)
            houseListBottomSheetDialog?.showSchoolDialog(houseType,schoolMarker,filterDataMap,currentPriceName,currentHouseTypeName,currentAreaName)
            setSchoolInfoData(schoolMarker)
            // Polygons are built on the first selection and reused after that.
            if(schoolPolygonsMap.containsKey(schoolMarker.id)){
                polygonVisible(schoolMarker, true)
            }else{
                drawPolygon(schoolMarker)
            }
            changeMapCenter(schoolMarker.gcjLatitude ?: "0", schoolMarker.gcjLongitude ?: "0", zoomLevel)

        }
    }
    // Fills the school card. searchType 2 shows the 小学 badge and any other value shows 初中. A 公办 or
    // 民办 type adds its image badge after the name, scaled to the dp_48 by dp_28 size, and a
    // missing address or scope shows 暂无数据.
    private fun setSchoolInfoData(item: SchoolMarkerBean){
        mLinearTop.visibility = View.GONE
        mCardSchoolInfo.visibility = View.VISIBLE
        mTextSchoolLevel.text = if (item.searchType == 2) "小学" else "初中"
        mTextSchoolLevel.setBackgroundResource(if (item.searchType == 2) R.drawable.shape_f4641d_radius50 else R.drawable.shape_2965af_radius50)
        if (item.type == "公办" || item.type == "民办") {
            SpanUtils.with(mTextSchoolName).append("${item.schoolName ?: ""} ").appendImage(
                ImageUtils.scale(ImageUtils.getBitmap(if (item.type == "公办") R.mipmap.map_school_gb else R.mipmap.map_school_mb), resources.getDimensionPixelSize(R.dimen.dp_48), resources.getDimensionPixelSize(R.dimen.dp_28)), SpanUtils.ALIGN_CENTER
            ).create()
        } else {
            SpanUtils.with(mTextSchoolName).append("${item.schoolName ?: ""} ").create()
        }
        mTextSchoolAddress.text = "地址：${if (item.address.isNullOrEmpty()) "暂无数据" else "${item.address}"}"
        SpanUtils.with(mTextSchoolInfo).append("施教范围：").setBold().append(if (item.scope.isNullOrEmpty()) "暂无数据" else "${item.scope}").setForegroundColor(ColorUtils.getColor(R.color.color666666))
            .create()
    }
    // Draws a school's boundary as one polygon per border string; nothing is stored for a null
    // bean or an empty border list.
    private fun drawPolygon(item: SchoolMarkerBean?){
        if(item!=null&&!item.gcjBorders.isNullOrEmpty()){
            val polygons = mutableListOf<Polygon?>()
            item.gcjBorders?.forEach {
                val polygonOption = PolygonOptions()
                val latLngList = mutableListOf<LatLng>()
                // Each border is semicolon-separated "lng,lat" pairs, so index 1 is latitude.
                // Example: "120.1,30.2;120.3,30.4" gives LatLng(30.2, 120.1) and LatLng(30.4,
                // 120.3). Pieces without exactly one comma are skipped.
                val borders = it.split(";")
                borders.forEach { latLng ->
                    val list = latLng.split(",")
                    if (list.isNotEmpty() && list.size == 2) {
                        latLngList.add(LatLng(list[1].toDouble(), list[0].toDouble()))
                    }
                }
                polygonOption.addAll(latLngList).strokeWidth(5f)
                    .strokeColor(ColorUtils.getColor(R.color.colorFF6010))
                        .fillColor( ColorUtils.getColor(R.color.color33FF6010))
                        polygons.add(aMap?.addPolygon(polygonOption))

            }
            // Stored by school id so the next selection only toggles visibility; a failed
            // addPolygon adds null to the list.
            schoolPolygonsMap[item.id]=polygons
        }
    }
    // Shows or hides every stored polygon of the school; a school without stored polygons is
    // ignored.
    private fun polygonVisible(item: SchoolMarkerBean?,isVisible: Boolean){
        if(schoolPolygonsMap.containsKey(item?.id)){
            val polygons = schoolPolygonsMap[item?.id]
            if(polygons!=null){
                for (polygon in polygons){
                    polygon?.isVisible = isVisible
                }
            }

        }
    }
    // Animates to the point with north up and no tilt; both strings must parse as doubles. The
    // move ends in onCameraChangeFinish, which fetches for the new area.
    internal fun changeMapCenter(lat: String, lng: String, zoomLevel: Float) {
        aMap?.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(lat.toDouble(), lng.toDouble()), zoomLevel, 0f, 0f
                )
            )
        )
    }

    // Animates only the zoom and keeps the current centre.
    private fun changeMapZoomLevel(zoomLevel: Float) {
        aMap?.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel))
    }

    // Shows the number of listings in view, using 楼盘 for new houses and 房源 otherwise, and hides it
    // 3 seconds later; a new count restarts the timer. A count of zero leaves the tip as it is.
    private fun showHouseTip(num: Int) {
        if (num > 0) {
            mTextHouseTipNum.visibility = View.VISIBLE
            mTextHouseTipNum.text = "当前可视范围内有${num}套${if (houseType == 3) "楼盘" else "房源"}"
            mHandler.removeMessages(0)
            mHandler.sendEmptyMessageDelayed(0, 3000)
        }
    }

    // Draws the location marker at the last fix, and clears the clickLocationBtn request even when
    // there is no fix yet.
    private fun setLocationIcon() {
        clickLocationBtn = false
        if (latitudeLocation != "0" && longitudeLocation != "0") {
            if (locationMarker != null) {
                locationMarker?.remove()
                locationMarker = null
            }
            val locationView = LayoutInflater.from(this).inflate(R.layout.map_marker_location, null)
            val bitmap = convertViewToBitmap(locationView)
            val markerOption = MarkerOptions()
                .position(LatLng(latitudeLocation.toDouble(), longitudeLocation.toDouble()))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .draggable(false)
            locationMarker = aMap?.addMarker(markerOption)
            bitmap?.recycle()
        }
    }

    /**
     * 检查定位权限、定位服务是否开启
     */
    private fun checkLocation(isClickLocation: Boolean = false) {
        // With permission granted, it checks the location service and then either reads the
        // location or asks to enable the service. With permission missing, canApplyPermission
        // decides whether to ask.
        if(JRPermissionUtils.checkLocationPermission()){
            JRPermissionUtils.checkLocationService(this){
                if(it){
                    haveLocationPermission(isClickLocation)
                }else{
                    noLocationService()
                }
            }
        }else{
            canApplyPermission()
        }
    }

    /**
     * 申请定位权限
     */
    private fun canApplyPermission(){
        // Asks for permission only when the stored flag allows it. After a grant the service check
        // runs as in checkLocation, but as an automatic request; a denial or a disallowed request
        // goes to noLocationPermission.
        if(DataStoreUtil.getApplyPermission()){
            JRPermissionUtils.requestLocationPermission(this,{
                JRPermissionUtils.checkLocationService(this){ isServiceOpen ->
                    if(isServiceOpen){
                        haveLocationPermission()
                    }else{
                        noLocationService()
                    }
                }
            },{noLocationPermission()})
        }else{
            noLocationPermission()
        }
    }

    /**
     * 无定位服务
     */
    internal fun noLocationService(){
        // Asks the user to turn on location. Agreeing sets isToLocationSetting and opens the
        // settings screen, which onResume handles on return; declining sets up the stored or
        // default city unless the map is already centred.
        JRPermissionUtils.openLocationService(this,{
            isToLocationSetting = true
            JRPermissionUtils.goToOpenLocationService(this,1001)
        },{
            if (centerLng.isEmpty() || centerLat.isEmpty()) {
                useDefaultCityInitMap()
            }
        })
    }

    /**
     * 有定位权限
     */
    internal fun haveLocationPermission(isClickLocation: Boolean = false){
        // Reads the location, where errorCode 0 means success. A failure falls back to the stored
        // or default city only when the map has not been centred.
        JRPermissionUtils.getLocationInfo(this,{
            if(it.errorCode==0){
                val cityName = it.city
                // The callback runs only when a city name is present. Without stored city data,
                // the default city sets the map up.
                getCityData(cityName,{ isChangeCity ->
                    latitudeLocation = it.latitude.toString()
                    longitudeLocation = it.longitude.toString()
                    // Every changeCallback call in getCityData passes false, so after the city is
                    // handled the map centres on the user at zoom 16 and clickLocationBtn asks for
                    // the location marker.
                    if (!isChangeCity) {
                        clickLocationBtn = true
                        changeMapCenter(latitudeLocation, longitudeLocation, 16f)
                    }
                },isClickLocation)
                Log.d(
                    "chh",
                    "locationName:${it.city} locationCode:${it.cityCode} adCode:${it.adCode} aoiName:${it.aoiName}"
                )
            }else{
                if (centerLng.isEmpty() || centerLat.isEmpty()) {
                    useDefaultCityInitMap()
                }
            }
        })
    }

    /**
     * 无定位权限
     */
    private fun noLocationPermission(){
        // If no city is set up yet, a stored city initialises the map, the school button and the
        // tab config; without a stored city the map waits for the dialog's outcome.
        if (cityCode.isEmpty()) {
            val cityData = DataStoreUtil.getCityData()
            cityData?.let {
                setMapInitData(it)
                getShowSchoolBtn()
                mapConfig()
            }
        }
        // Offers the app settings. Agreeing sets isToSetting for onResume; declining falls back to
        // the default city when no centre exists.
        JRPermissionUtils.openSettingForMap({
            isToSetting = true
            PermissionUtils.launchAppDetailsSettings()
        },{
            if (centerLng.isEmpty() || centerLat.isEmpty()) {
                useDefaultCityInitMap()
            }
        })
    }

    /**
     * 使用已存城市或默认城市初始化地图
     */
    private fun useDefaultCityInitMap(){
        // Uses the stored city, or the default one when none is stored.
        var cityData = DataStoreUtil.getCityData()
        if (cityData == null) {
            cityData = DataStoreUtil.getDefaultCityData()
        }
        cityData?.let {
            setMapInitData(it)
            // templateType 1 offers the trade and rent tabs and selects trade; any other value
            // hides them and selects new houses. mapConfig, called next, may replace this tab set
            // once its response arrives.
            if(it.templateType==1){
                mTextTradeHouse.visibility = View.VISIBLE
                mTextRentHouse.visibility = View.VISIBLE
                changeHouseType(1)
            }else{
                mTextTradeHouse.visibility = View.GONE
                mTextRentHouse.visibility = View.GONE
                changeHouseType(3)
            }
            getShowSchoolBtn()
            mapConfig()
        }
    }
    // Sets the city, a starting query square and the centre, then animates there at the current
    // zoom. Example: centre 30.0, 120.0 with delta 0.51 gives corners (29.49, 120.51), (29.49,
    // 119.49), (30.51, 119.49), (30.51, 120.51), up to floating-point digits in the strings. The
    // finished camera move then replaces the square with the real visible region.
    internal fun setMapInitData(cityData: CityData){
        geoPointDTOList.clear()
        geoPointDTOList.add(
            PositionBean(
                (cityData.latitude - delta).toString(),
                (cityData.longitude + delta).toString()
            )
        )
        geoPointDTOList.add(
            PositionBean(
                (cityData.latitude - delta).toString(),
                (cityData.longitude - delta).toString()
            )
        )
        geoPointDTOList.add(
            PositionBean(
                (cityData.latitude + delta).toString(),
                (cityData.longitude - delta).toString()
            )
        )
        geoPointDTOList.add(
            PositionBean(
                (cityData.latitude + delta).toString(),
                (cityData.longitude + delta).toString()
            )
        )
        // From here on, a non-empty cityCode marks the map as set up for getShowSchoolBtn and
        // noLocationPermission.
        cityCode = cityData.cityCode
        latitude = cityData.latitude.toString()
        longitude = cityData.longitude.toString()
        centerLat = cityData.latitude.toString()
        centerLng = cityData.longitude.toString()
        changeMapCenter(centerLat, centerLng,zoomLevel)
    }

    // Compares a located city name with the stored or default city and then calls changeCallback;
    // a null name does nothing, and the callback never runs.
    fun getCityData(cityName:String?,changeCallback: (Boolean) -> Unit, isClickLocation: Boolean = false){
        if(cityName!=null){
            (DataStoreUtil.getCityData() ?: DataStoreUtil.getDefaultCityData()).let {
                //非手动定位或尚无中心点时，用此城市数据设置地图
                if (!isClickLocation || (centerLat.isEmpty() && centerLng.isEmpty())) {
                    // Setting the city recentres the map, so a manual location request that
                    // already has a centre skips it and keeps the view.
                    setMapInitData(it)
                    mapConfig()
                    changeHouseType(houseType)
                }
                //定位城市与此城市不同
                if (it.cityName != cityName&&(DataStoreUtil.getSwitchLocationCityRemind()||isClickLocation)) {
                    // When the located city differs and the remind setting is on or the request
                    // was manual, the home city list is fetched with a fixed version parameter.
                    // Success and failure both end in changeCallback(false).
                    val apiType = HashMap<String, String>()
                    apiType["version"] = "2.6.0"
                    runRx(NetWorkHelper.instance().createApi(HomeApi::class.java).getHomeCityList(apiType),{
                        changeCallback(false)
                    }, { code, msg ->
                        changeCallback(false)
                    })
                }else{
                    // Same city, or no reminder due: continue at once.
                    changeCallback(false)
                }
            }
        }
    }

    // Keeps the tab bar in step with the menu and hides the keyboard. When a menu closes, the
    // fragment for the tab opened last is reset to its committed value in filterDataMap, or
    // cleared, so picks made without confirming do not linger.
    override fun onChangeShowMenu(isClose: Boolean) {
        Log.d("chh","onChangeShowMenu: $isClose")
        KeyboardUtils.hideSoftInput(layout_filter_bar)
        changeFilterTabStatus()
         if(isClose){
             when(currentFilterIndex){
                 0 ->{
                     //价格筛选还原
                     if(filterDataMap.containsKey("tradePrice")){
                         val priceTitleList = arrayListOf<FilterValue>()
                         filterDataMap["tradePrice"]?.let { priceTitleList.add(it) }
                         priceFilterFragment?.resetInitData(priceTitleList)
                     }else{
                         priceFilterFragment?.resetInitData(null)
                     }
                 }
                 1 ->{
                     if(filterDataMap.containsKey("room")){
                         val priceTitleList = arrayListOf<FilterValue>()
                         filterDataMap["room"]?.let { priceTitleList.add(it) }
                         houseTypeFilterFragment?.resetInitData(priceTitleList)
                     }else{
                         houseTypeFilterFragment?.resetInitData(null)
                     }
                 }
                 2 ->{
                     // The area fragment takes a map holding the list under areaRangeList instead
                     // of a bare list.
                     if(filterDataMap.containsKey("area")){
                         val titleMap = hashMapOf<String, Any>()
                         val priceTitleList = arrayListOf<FilterValue>()
                         filterDataMap["area"]?.let { priceTitleList.add(it) }
                         titleMap["areaRangeList"] = priceTitleList
                         areaFilterFragment?.resetInitData(titleMap)
                     }else{
                         areaFilterFragment?.resetInitData(null)
                     }
                 }
             }
         }

    }

    // Applies a confirmed filter. Non-empty data sets the value for each key it contains, while
    // empty or null data clears the filter named by filterType, where "more" means area. Markers
    // are then rebuilt under the new filters.
    override fun onFilterHouse(filterType: String, filterData: Map<String, List<CommonFilterAdapterBean>>?) {
        Log.d("chh","onFilterHouse filterType: $filterType  filterData:${filterData?.size }")
        if(filterData!=null && filterData.isNotEmpty()){
            filterData.forEach {
                when (it.key) {
                    "price" -> {
                        // Each bean with a value overwrites the one before it, so the last one
                        // wins, while the tab label comes from the first bean's text.
                        it.value.let { commonFilterAdapterBeans ->
                            commonFilterAdapterBeans.forEach { bean ->
                                bean.filterBean?.let { filterBean ->
                                    filterBean.value?.let { value ->
                                        filterDataMap["tradePrice"] = value
                                        prices.clear()
                                        prices.add(value)
                                    }
                                }
                            }
                            currentPriceName = commonFilterAdapterBeans[0].filterBean?.text ?:""
                        }
                    }
                    "houseType" -> {
                        it.value.let { commonFilterAdapterBeans ->
                            commonFilterAdapterBeans.forEach { commonBean ->
                                commonBean.filterBean?.let { filterBean ->
                                    filterBean.value?.let { value ->
                                        filterDataMap["room"] = value
                                        rooms.clear()
                                        rooms.add(value)
                                    }
                                }
                            }
                            currentHouseTypeName = commonFilterAdapterBeans[0].filterBean?.text ?:""
                        }
                    }
                    "houseArea" -> {
                        it.value.let { commonFilterAdapterBeans ->
                            commonFilterAdapterBeans.forEach { commonBean ->
                                commonBean.filterBean?.let { filterBean ->
                                    filterBean.value?.let { value ->
                                        filterDataMap["area"] = value
                                        areas.clear()
                                        areas.add(value)
                                    }
                                }
                            }
                            currentAreaName = commonFilterAdapterBeans[0].filterBean?.text ?:""
                        }
                    }
                }
            }

        }else{
            when(filterType) {
                "price" ->{
                    currentPriceName = ""
                    filterDataMap.remove("tradePrice")
                    prices.clear()
                }
                "houseType" ->{
                    currentHouseTypeName = ""
                    filterDataMap.remove("room")
                    rooms.clear()
                }
                "more" ->{
                    currentAreaName = ""
                    filterDataMap.remove("area")
                    areas.clear()
                }
            }
        }
        // House markers are cleared so every bean is redrawn under the new filters. School markers
        // stay, and getHouseMap(false) does not refetch them. A pending debounced fetch is
        // cancelled first.
        removeAllHouseMarker(false)
        mHandler.removeMessages(1)
        getHouseMap(false)
        dropdown_menu.closeMenu(false)
    }

    // Arrow states: 0 is the default down arrow, 1 the active up arrow for the open tab, and 2 the
    // active down arrow for a filter that is set but closed.
    private fun setFilterTabImg(imageView: ImageView,status:Int){
        when(status){
            0 ->{
                imageView.setImageResource(R.mipmap.icon_arrow_down_full_default)
            }
            1 ->{
                imageView.setImageResource(R.mipmap.icon_arrow_up_full_active)
            }
            2 ->{
                imageView.setImageResource(R.mipmap.icon_arrow_down_full_active)
            }
        }
    }

    // For each tab, a set filter shows its label and stays selected, with an up arrow while its
    // menu is open; an unset one shows the default title and is selected only while open. Example:
    // price unset with the price menu open gives selected and arrow 1. The price title uses the
    // rent text for house type 2.
    private fun changeFilterTabStatus(){
        if(currentPriceName.isNotEmpty()){
            findViewById<LinearLayout>(R.id.btn_filter_price).isSelected = true
            findViewById<TextView>(R.id.tv_filter_price).text = currentPriceName
            val imageView = findViewById<ImageView>(R.id.iv_filter_price_arrow)
            setFilterTabImg(imageView,if(currentFilterIndex==0&&dropdown_menu.isShowing)1 else 2)
        }else{
            findViewById<TextView>(R.id.tv_filter_price).text = getString(if (houseType == 2) R.string.filter_rent_amount else R.string.filter_price)
            findViewById<LinearLayout>(R.id.btn_filter_price).isSelected = currentFilterIndex==0&&dropdown_menu.isShowing
            val imageView = findViewById<ImageView>(R.id.iv_filter_price_arrow)
            setFilterTabImg(imageView,if(currentFilterIndex==0&&dropdown_menu.isShowing)1 else 0)
        }
        if(currentHouseTypeName.isNotEmpty()){
            findViewById<LinearLayout>(R.id.btn_filter_house_type).isSelected = true
            findViewById<TextView>(R.id.tv_filter_house_type).text = currentHouseTypeName
            val imageView = findViewById<ImageView>(R.id.iv_filter_house_type_arrow)
            setFilterTabImg(imageView,if(currentFilterIndex==1&&dropdown_menu.isShowing)1 else 2)
        }else{
            findViewById<LinearLayout>(R.id.btn_filter_house_type).isSelected = currentFilterIndex==1&&dropdown_menu.isShowing
            findViewById<TextView>(R.id.tv_filter_house_type).text = getString(R.string.filter_room)
            val imageView = findViewById<ImageView>(R.id.iv_filter_house_type_arrow)
            setFilterTabImg(imageView,if(currentFilterIndex==1&&dropdown_menu.isShowing)1 else 0)
        }
        if(currentAreaName.isNotEmpty()){
            findViewById<LinearLayout>(R.id.btn_filter_more).isSelected = true
            findViewById<TextView>(R.id.tv_filter_more).text = currentAreaName
            val imageView = findViewById<ImageView>(R.id.iv_filter_more_arrow)
            setFilterTabImg(imageView,if(currentFilterIndex==2&&dropdown_menu.isShowing)1 else 2)
        }else{
            findViewById<LinearLayout>(R.id.btn_filter_more).isSelected = currentFilterIndex==2&&dropdown_menu.isShowing
            findViewById<TextView>(R.id.tv_filter_more).text = getString(R.string.house_area)
            val imageView = findViewById<ImageView>(R.id.iv_filter_more_arrow)
            setFilterTabImg(imageView,if(currentFilterIndex==2&&dropdown_menu.isShowing)1 else 0)
        }
    }
    /**
     * 房源筛选数据清空
     */
    private fun filterDataToReset(){
        // Clears every filter value, label and committed entry; only the price fragment is told
        // the house type again here.
        rooms.clear()
        prices.clear()
        areas.clear()

        filterDataMap.clear()
        currentPriceName = ""
        currentHouseTypeName = ""
        currentAreaName = ""
        priceFilterFragment?.setActionHouseType(houseType)
    }
    // The MapView keeps its own state and receives each lifecycle call from the activity, here and
    // in onResume, onPause and onDestroy.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        //埋点
        buriedpointPageName = "FindHouseOnMap"
        // Tracking page names are set before the superclass resumes, and this page's name is saved
        // under LEAVEPAGENAME.
        prevPageName = MainApplication.buriedpointPrevPageName
        MainApplication.buriedpointPrevPageName = "FindHouseOnMap"
        RNDataStoreUtil.save("LEAVEPAGENAME", buriedpointPageName)
        super.onResume()
        mMapView.onResume()
        // Back from the app settings: if permission is now granted, location runs as a manual
        // request; otherwise the default city is used when the map has no centre. The flag is then
        // cleared so this happens once.
        if (isToSetting) {
            val isPermissionGranted = JRPermissionUtils.checkLocationPermission()
            if (isPermissionGranted) {
                haveLocationPermission(true)
            } else {
                 if (centerLng.isEmpty() || centerLat.isEmpty()) {
                     useDefaultCityInitMap()
                 }
            }
            isToSetting = false
        }
        // Back from the location settings, handled the same way but based on the service state.
        if(isToLocationSetting){
            JRPermissionUtils.checkLocationService(this){
                if(it){
                    haveLocationPermission(true)
                }else{
                    if (centerLng.isEmpty() || centerLat.isEmpty()) {
                        useDefaultCityInitMap()
                    }
                }
            }
            isToLocationSetting = false
        }
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    // Pending tip and fetch messages are removed so that no getHouseMap runs after the activity is
    // gone.
    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        mMapView.onDestroy()

    }
}
