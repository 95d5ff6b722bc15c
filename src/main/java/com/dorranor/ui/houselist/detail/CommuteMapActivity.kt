/*
 * Shows a commute between a start and an end address on an AMap map view, with a selectable
 * transport mode (bus, drive, walk, ride) and a card that sums up the chosen route. Addresses and
 * coordinates arrive as intent extras: in initView on first launch and in onNewIntent when an
 * existing instance is reused. Each arrival asks the server for a map center and zoom, then adds
 * start and end markers. Switching modes goes through switchTransportationType, which restyles the
 * mode tabs and either redraws a cached PolylineData or fetches one through getPolyline.
 * setPolylineView draws the line, fills the card and caches the route per mode. The map view is
 * forwarded every lifecycle callback.
 */
package com.dorranor.ui.houselist.detail

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.entity.house.PolylineData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HouseDetailApi
import com.dorranor.utils.MUtils
import kotlinx.android.synthetic.main.activity_commute_map.*

class CommuteMapActivity : BaseActivity(), View.OnClickListener {
    // Decides which edit entry is visible: 1 shows only the departure editor, 2 only the
    // destination editor, and any other value hides both.
    private var addressEditType = 2//地址类型 1:起始地址 2:目的地址
    private var houseId = ""
    private var houseType = 0
    private var startAddress = ""
    private var startLng = ""
    private var startLat = ""
    private var endAddress = ""
    private var endLng = ""
    private var endLat = ""

    override fun getContentId(): Int? {
        return R.layout.activity_commute_map
    }

    override fun onContentCreate(savedInstanceState: Bundle?) {
        super.onContentCreate(savedInstanceState)
        // The map view gets the saved state here, before the other forwarded callbacks run.
        mMapView.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The map view is torn down before the base class finishes destroying the activity.
        mMapView.onDestroy()
        super.onDestroy()
    }

    override fun initView() {
        super.initView()
        immersionBar(R.color.white)

        // With no extras at all the field defaults above stay; a missing key falls back to the
        // default given in each call.
        intent.extras?.run {
            addressEditType = getInt("addressEditType", 2)
            houseId = getString("houseId", "")
            houseType = getInt("houseType", 0)
            startAddress = getString("startAddress", "")
            startLng = getString("startLongitude", "")
            startLat = getString("startLatitude", "")
            endAddress = getString("endAddress", "")
            endLng = getString("endLongitude", "")
            endLat = getString("endLatitude", "")
        }

        mTextDeparture.text = startAddress//起始地址
        mTextDestination.text = endAddress//目的地址

        mLayoutDepartureAlter.visibility = if (addressEditType == 1) View.VISIBLE else View.GONE
        mLayoutDestinationAlter.visibility = if (addressEditType == 2) View.VISIBLE else View.GONE

        //隐藏交通卡片布局
        mLayoutTransportCard.visibility = View.GONE

        // The map is set up before the first route request, because drawing goes through aMap and
        // adds nothing while it is null.
        initMap()

        // Called directly rather than through onClick, so the bus route is loaded even though
        // transportationType already starts at 1.
        switchTransportationType(1)
    }

    // Null until initMap runs; every map call in this class goes through a null check, so earlier
    // calls do nothing.
    private var aMap: AMap? = null
    private var uiSettings: UiSettings? = null
    // Fixes the map to a flat, north-up view and hides the built-in controls, so only this
    // screen's own widgets remain.
    private fun initMap() {
        aMap = mMapView.map
        uiSettings = aMap?.uiSettings
        uiSettings?.run {
            isRotateGesturesEnabled = false//禁止旋转手势
            isTiltGesturesEnabled = false//禁止倾斜手势
            isZoomControlsEnabled = false//隐藏默认缩放按钮控件
            setLogoBottomMargin(-100)//隐藏高德地图logo-用于自定义
            isMyLocationButtonEnabled = false//隐藏回到当前定位点按钮
        }
    }

    private var transportationType = 1//1:公交 2:驾车 3:步行 4:骑行
    // Gives only the chosen tab the rounded background, its icon and white text, then shows a
    // route. With isChangeEndAddress true, every cached route is dropped and the chosen mode is
    // fetched again. Otherwise the mode's cached route is drawn if there is one, and fetched if
    // not. The card is hidden first and comes back only when setPolylineView or an empty result
    // fills it. A type outside 1 to 4 removes every highlight and loads nothing.
    private fun switchTransportationType(type: Int, isChangeEndAddress: Boolean? = false) {
        val shapeDrawable = ContextCompat.getDrawable(this, R.drawable.shape_2965af_radius50)
        val white = ColorUtils.getColor(R.color.white)
        val color999999 = ColorUtils.getColor(R.color.color999999)

        //隐藏交通卡片布局
        mLayoutTransportCard.visibility = View.GONE

        // Set before any request, so that getPolyline's callback can drop answers for a mode that
        // is no longer selected.
        transportationType = type

        mLayoutTransportBus.background = if (type == 1) shapeDrawable else null
        mImgTransportBus.visibility = if (type == 1) View.VISIBLE else View.GONE
        mTextTransportBus.setTextColor(if (type == 1) white else color999999)

        mLayoutTransportDrive.background = if (type == 2) shapeDrawable else null
        mImgTransportDrive.visibility = if (type == 2) View.VISIBLE else View.GONE
        mTextTransportDrive.setTextColor(if (type == 2) white else color999999)

        mLayoutTransportWalk.background = if (type == 3) shapeDrawable else null
        mImgTransportWalk.visibility = if (type == 3) View.VISIBLE else View.GONE
        mTextTransportWalk.setTextColor(if (type == 3) white else color999999)

        mLayoutTransportRide.background = if (type == 4) shapeDrawable else null
        mImgTransportRide.visibility = if (type == 4) View.VISIBLE else View.GONE
        mTextTransportRide.setTextColor(if (type == 4) white else color999999)

        //切换数据
        if (isChangeEndAddress == true) {
            //重新查询
            //清空目的地址相关数据
            polylineBusData = null
            polylineDriveData = null
            polylineWalkData = null
            polylineRideData = null
            getPolyline(transportationType)
        } else {
            if (transportationType == 1) {
                if (polylineBusData != null) polylineBusData?.run { setPolylineView(this) }
                else getPolyline(type)
            } else if (transportationType == 2) {
                if (polylineDriveData != null) polylineDriveData?.run { setPolylineView(this) }
                else getPolyline(type)
            } else if (transportationType == 3) {
                if (polylineWalkData != null) polylineWalkData?.run { setPolylineView(this) }
                else getPolyline(type)
            } else if (transportationType == 4) {
                if (polylineRideData != null) polylineRideData?.run { setPolylineView(this) }
                else getPolyline(type)
            }
        }
    }

    override fun initListener() {
        mImageBack.setOnClickListener(this)
        mLayoutDepartureAlter.setOnClickListener(this)
        mLayoutDestinationAlter.setOnClickListener(this)
        mLayoutTransportBus.setOnClickListener(this)
        mLayoutTransportDrive.setOnClickListener(this)
        mLayoutTransportWalk.setOnClickListener(this)
        mLayoutTransportRide.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        // The request uses the coordinates read in initView, so it must run after initView.
        getCenterPoint()
    }

    // Re-reads the same extras as initView when an existing instance gets a new intent, then
    // refreshes the labels, the editor entries, the markers and the route.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.extras?.run {
            addressEditType = getInt("addressEditType", 2)
            houseId = getString("houseId", "")
            houseType = getInt("houseType", 0)
            startAddress = getString("startAddress", "")
            startLng = getString("startLongitude", "")
            startLat = getString("startLatitude", "")
            endAddress = getString("endAddress", "")
            endLng = getString("endLongitude", "")
            endLat = getString("endLatitude", "")
        }

        mTextDeparture.text = startAddress//起始地址
        mTextDestination.text = endAddress//目的地址

        mLayoutDepartureAlter.visibility = if (addressEditType == 1) View.VISIBLE else View.GONE
        mLayoutDestinationAlter.visibility = if (addressEditType == 2) View.VISIBLE else View.GONE

        //清除已绘制的地点marker
        pointMarkerList.run {
            // Old markers are removed from the map and the list is emptied, so the start and end
            // markers added by getCenterPoint do not stack on top of them.
            forEach {
                it.remove()
            }
            clear()
        }

        // The mode then resets to bus. Routes are fetched again only when the destination differs
        // from the snapshot taken on opening an editor; for example, lastEndLat "31.2" against a
        // new endLat "31.3" clears every cache.
        getCenterPoint()

        //获取交通规划(根据[transportationType])
        switchTransportationType(1, lastEndLat != endLat || lastEndLng != endLng)
    }

    // Snapshot of the destination, taken when an address editor is opened. Both values start
    // empty, so a new intent before any editor click counts as a changed destination unless endLat
    // and endLng are empty too.
    private var lastEndLat = ""
    private var lastEndLng = ""

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mImageBack -> finish()
            // Opens CommuteDestinationSetActivity with the current start address, its coordinates
            // and isEdit true; the departure branch below passes the end address with isEdit false
            // instead.
            R.id.mLayoutDestinationAlter -> {
                //地址类型 1:起始地址 2:目的地址
                val bundle = Bundle()
                bundle.putString("houseId", houseId)
                bundle.putInt("houseType", houseType)
                bundle.putBoolean("isEdit", true)//是否编辑
                bundle.putString("startAddress", startAddress)
                bundle.putString("startLongitude", startLng)
                bundle.putString("startLatitude", startLat)
                ActivityUtils.startActivity(
                    bundle,
                    CommuteDestinationSetActivity::class.java
                )

                // Taken as the editor opens, while endLat and endLng still hold the old
                // destination.
                lastEndLat = endLat
                lastEndLng = endLng
            }
            R.id.mLayoutDepartureAlter -> {
                //地址类型 1:起始地址 2:目的地址
                val bundle = Bundle()
                bundle.putString("houseId", houseId)
                bundle.putInt("houseType", houseType)
                bundle.putBoolean("isEdit", false)//是否编辑
                bundle.putString("endAddress", endAddress)
                bundle.putString("endLongitude", endLng)
                bundle.putString("endLatitude", endLat)
                ActivityUtils.startActivity(
                    bundle,
                    CommuteDestinationSetActivity::class.java
                )

                lastEndLat = endLat
                lastEndLng = endLng
            }
            R.id.mLayoutTransportBus -> {
                // Tapping the tab that is already selected restyles and reloads nothing.
                if (transportationType != 1) switchTransportationType(1)
            }
            R.id.mLayoutTransportDrive -> {
                if (transportationType != 2) switchTransportationType(2)
            }
            R.id.mLayoutTransportWalk -> {
                if (transportationType != 3) switchTransportationType(3)
            }
            R.id.mLayoutTransportRide -> {
                if (transportationType != 4) switchTransportationType(4)
            }
        }
    }

    //路线数据缓存
    private var polylineBusData: PolylineData? = null//公交
    // One cached route per mode; setPolylineView fills these, and switchTransportationType clears
    // them when the destination changes.
    private var polylineDriveData: PolylineData? = null//驾车
    private var polylineWalkData: PolylineData? = null//步行
    private var polylineRideData: PolylineData? = null//骑行

    //请求中心点信息
    private var zoomLevel = 10.6f//地图默认缩放级别
    // Fallback center, kept whenever the server's centerLocation does not split into exactly two
    // parts.
    private var centerLng = "120.585316"
    private var centerLat = "31.298886"

    // Sends start and end as "lng,lat" strings. The answer sets zoom and center, then the camera
    // moves and the start marker (type 1) and end marker (type 2) are added. A null answer moves
    // and draws nothing.
    private fun getCenterPoint() {
        val paramsMap: MutableMap<String, Any> = HashMap()
        //起点与终点
        paramsMap["beginLocation"] = "$startLng,$startLat"
        paramsMap["endLocation"] = "$endLng,$endLat"

        val subscribe = NetWorkHelper.instance().createApi(HouseDetailApi::class.java)
            .getCommuteCenterPoint(paramsMap)
        // Zoom falls linearly with distance: a distance of 0 gives 13.545, and 20000 gives 13.545
        // − 1.77 = 11.775.
        runRx(subscribe, { t ->
            t?.run {
                //缩放级别
                zoomLevel = (distance * -0.0000885 + 13.545).toFloat()
                //中心点
                val splitList = centerLocation.split(",")
                // The server's center is read longitude first, then latitude; for example,
                // "120.6,31.3" gives lng "120.6" and lat "31.3".
                if (splitList.size == 2) {
                    centerLng = splitList[0]
                    centerLat = splitList[1]
                }

                //地图移动
                changeMapCenter(centerLat, centerLng, zoomLevel)

                //地图起点、重点markerMap
                drawPointMarker(startLat, startLng, 1)
                drawPointMarker(endLat, endLng, 2)
            }
        })
    }

    //绘制规划路线
    private var pointMarkerList = ArrayList<Marker>()//点marker
    private var polylineMarker: Polyline? = null//线polyline
    // Fetches routes for one mode to the current destination. An answer for any kind other than
    // the current transportationType is ignored, so a slow reply cannot overwrite a tab the user
    // has since left. An empty list shows a no-plan card (bus wording for kind 1), removes the
    // drawn line and caches nothing, so the next visit to that tab asks again. Otherwise only the
    // first route is used.
    private fun getPolyline(kind: Int) {
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["houseId"] = houseId
        paramsMap["houseType"] = houseType
        paramsMap["kind"] = kind
        paramsMap["endAddress"] = endAddress
        paramsMap["endLocation"] = "$endLng,$endLat"

        val subscribe = NetWorkHelper.instance().createApi(HouseDetailApi::class.java)
            .getCommutePolyline(paramsMap)
        runRx(subscribe, { t ->
            if (kind == transportationType) t?.run {
                if (isEmpty()) {
                    //暂无方案
                    mTextTransportWay.text = if (kind == 1) "暂无公交方案" else "暂无方案"
                    mTextTransportCost.text = ""

                    //清除已绘制的polyline
                    polylineMarker?.remove()

                    //显示交通卡片布局
                    mLayoutTransportCard.visibility = View.VISIBLE
                } else {
                    //默认取第一条规划信息
                    setPolylineView(this[0])
                }
            }
        })
    }

    // Caches the route under the current mode, so transportationType must already be set to the
    // mode the data belongs to. Draws stepList as one line, parsing its latitude and longitude
    // strings; a null list draws an empty line. For bus, the title joins busLineList with " ➟ ",
    // so ["A", "B"] gives "A ➟ B"; other modes get a fixed title.
    private fun setPolylineView(model: PolylineData) {
        val polylineList = ArrayList<LatLng>()

        //缓存当前交通方式的路线数据
        if (transportationType == 1) polylineBusData = model
        else if (transportationType == 2) polylineDriveData = model
        else if (transportationType == 3) polylineWalkData = model
        else if (transportationType == 4) polylineRideData = model

        //显示交通卡片布局
        mLayoutTransportCard.visibility = View.VISIBLE

        //绘制路线
        model.stepList?.run {
            forEach {
                //latitude//纬度
                //longitude//经度
                val latLng = LatLng(it.latitude.toDouble(), it.longitude.toDouble())
                polylineList.add(latLng)
            }
        }
        drawPolyline(polylineList)

        //交通方案-公交方案
        val title =
            if (transportationType == 1) {
                if (model.busLineList.isNotEmpty()) {
                    val builder = StringBuilder()
                    model.busLineList.forEach {
                        if (builder.isNotEmpty()) builder.append(" ➟ ")
                        builder.append(it)
                    }
                    builder.toString()
                } else "暂无公交方案"
            } else "方案1"
        mTextTransportWay.text = title

        //预估时费
        //42分钟·6站.步行588m
        var timeFee = MUtils.secondFormatMinuteHour(model.duration)
        // The station count is added only when positive, and the walking label only for bus; other
        // modes get a bare dot before the distance. Driving also appends the light count, so 5
        // lights add "·5个红绿灯".
        if (transportationType == 1 && model.busStation > 0) {
            timeFee += "·${model.busStation}站"
        }
        if (transportationType == 1) {
            timeFee += ".步行"
        } else {
            timeFee += "."
        }
        timeFee += MUtils.metreFormatMetreKiloMetre(model.distance)//千米/米的转换
        if (transportationType == 2) timeFee += "·${model.trafficLights}个红绿灯"//驾车，增加红绿灯数量

        mTextTransportCost.text = timeFee
    }

    /**地图移动
     * @param zoomLevel 地图缩放级别[(0-20)/(默认/0)]*/
    private fun changeMapCenter(lat: String, lng: String, zoomLevel: Float) {
        /**中心点动画*/
        if (aMap != null) aMap!!.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(lat.toDouble(), lng.toDouble()),
                    zoomLevel,
                    0F, 0F
                )
            )
        )
    }

    /**绘制地点点Marker*/
    private fun drawPointMarker(lat: String, lng: String, type: Int) {
        // Inflates the marker layout, uses the origin image for type 1 and the destination image
        // for any other type, renders it to a bitmap and adds the marker. The marker goes into
        // pointMarkerList only if the map returned one, which lets onNewIntent remove it later.
        val markerLayout =
            LayoutInflater.from(this).inflate(R.layout.map_marker_location, null)
        val imgMarker = markerLayout.findViewById<ImageView>(R.id.mImgMarker)
        val draw =
            if (type == 1) R.drawable.src_images_house_commute_origin
            else R.drawable.src_images_house_commute_destination
        imgMarker.setImageResource(draw)
        val markerBitmap = convertViewToBitmap(markerLayout)

        val options: MarkerOptions = MarkerOptions()
            .position(LatLng(lat.toDouble(), lng.toDouble()))
            .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
            .draggable(false)

        //marker生成后回收bitmap
        if (markerBitmap != null) markerBitmap.recycle()

        val pointMarker = aMap?.addMarker(options)
        if (pointMarker != null) pointMarkerList.add(pointMarker)
    }

    /**绘制路线*/
    private fun drawPolyline(latLngList: List<LatLng?>?) {
        //清除已绘制的polyline
        polylineMarker?.remove()

        val mColorTexture = R.color.color2965AF
        val mWidth = 10f
        val mZIndex = 3f
        val isGeodesic = false
        val isDottedLine = false
        val isUseTexture = false
        val options: PolylineOptions = PolylineOptions()
            .addAll(latLngList)
            .color(ColorUtils.getColor(mColorTexture))
            .useGradient(isUseTexture)
            .geodesic(isGeodesic)// 绘制大地线
            .setDottedLine(isDottedLine)// 设置虚线
            .width(mWidth)
            .zIndex(mZIndex)

        // Only one route line exists at a time, because the previous one is removed before this is
        // added; with a null map the reference becomes null.
        polylineMarker = aMap?.addPolyline(options)
    }

    //将view转换成bitmap
    private fun convertViewToBitmap(view: View): Bitmap? {
        // Measures with UNSPECIFIED so the detached view takes its natural size, then lays it out
        // at that size and renders it through the drawing cache; without these two steps it would
        // have zero size.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.buildDrawingCache()
        return view.drawingCache
    }
}
