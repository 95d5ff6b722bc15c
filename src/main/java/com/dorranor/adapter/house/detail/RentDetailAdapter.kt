/*
 * Renders a rental house detail screen as one list whose rows are ten fixed kinds, numbered 0 to
 * 9. Each row's payload comes from fields of RentDetailMultiData. convert() switches on the view
 * type and fills that row's layout. Rows holding lists build their own inner RecyclerView and
 * adapter on every bind. State that outlives a single bind is: the banner fragment, created once;
 * roleShare, read when booking is tapped and replaceable through setBroker(); and
 * onChildClickListener, which the broker list forwards to. Any exception thrown while binding is
 * caught and printed, so a row whose payload has the wrong type is left partly filled instead of
 * ending the app.
 */
package com.dorranor.adapter.house.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.adapter.home.TabHouseMultiAdapter
import com.dorranor.base.MapKeys
import com.dorranor.data.model.ShortVideo
import com.dorranor.entity.home.HouseItemMultiData
import com.dorranor.entity.house.CommuteInfo
import com.dorranor.entity.house.HouseDetailData
import com.dorranor.entity.house.HouseEstate
import com.dorranor.entity.house.RecommendBroker
import com.dorranor.entity.house.RentDetailMultiData
import com.dorranor.ui.houselist.HouseListActivity
import com.dorranor.ui.houselist.detail.CommuteDestinationSetActivity
import com.dorranor.ui.houselist.detail.CommuteMapActivity
import com.dorranor.ui.houselist.detail.HouseBannerFragment
import com.dorranor.ui.houselist.detail.view.RentHouseConfigView
import com.dorranor.ui.user.VideoPlayerActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import mehdi.sakout.fancybuttons.FancyButton

/**
 * Adapter for the rent detail list. fragmentManager runs the banner fragment transactions.
 * roleShare is handed to the booking page when that button is tapped. callIMLister receives the
 * question text of a tapped consultation entry, or an empty string when the general question area
 * is tapped.
 */
class RentDetailAdapter(
    private val fragmentManager: FragmentManager,
    private var roleShare: RecommendBroker? = null,
    private val callIMLister: (str: String) -> Unit
) :
    BaseMultiItemQuickAdapter<RentDetailMultiData, BaseViewHolder>(null) {

    /**
     * Created on the first bind of row type 0 and kept for the adapter's lifetime. Later binds
     * only show it again, so they never pass it a new image list.
     */
    private var houseBannerFragment: HouseBannerFragment? = null
    /**
     * The property setter would have the same JVM signature as the explicit
     * setOnChildClickListener() below, so it gets another JVM name to avoid the clash.
     */
    @set:JvmName("assignOnChildClickListener")
    var onChildClickListener: BaseRecBrokerAdapter.OnChildViewClickListener? = null
    // The detail screens set it with this call.
    fun setOnChildClickListener(listener: BaseRecBrokerAdapter.OnChildViewClickListener?) { onChildClickListener = listener }

    /**
     * Each number maps a row type to its layout, and convert() switches on the same numbers. A new
     * row kind needs an entry in both places.
     */
    init {
        addItemType(0, R.layout.layout_house_detail_banner)
        addItemType(1, R.layout.layout_house_detail_rent_info)
        addItemType(2, R.layout.layout_house_detail_rent_config)
        addItemType(
            3,
            R.layout.layout_house_detail_hot_consultation
        )
        addItemType(4, R.layout.layout_house_detail_commuter_card)
        addItemType(5, R.layout.layout_house_detail_peripheral)
        addItemType(6, R.layout.layout_house_detail_recomment_agent)
        addItemType(7, R.layout.layout_house_detail_same_district)
        addItemType(8, R.layout.layout_house_detail_recomment_list)
        addItemType(9, R.layout.layout_house_video_interpretation)
    }


    /**
     * Binds one row. The two local functions capture helper and item for the current bind. The
     * when block picks the binding by view type. Every listener set here reads data at tap time
     * from the objects captured during this bind.
     */
    override fun convert(helper: BaseViewHolder, item: RentDetailMultiData) {
        // Binds the consultation row. Tapping the general question area calls callIMLister with an
        // empty string and no login check. Tapping a listed question sends that question's text,
        // but only if a token is stored; otherwise it opens the login page.
        fun showQuestion() {
            helper.getView<View>(R.id.mLinearQuestion).setOnClickListener {
                callIMLister.invoke("")
            }
            // When consultData is null, the grid is left as it was, and no new adapter is
            // attached.
            if (item.consultData != null) {
                val recyclerView = helper.getView<RecyclerView>(R.id.mRecycleConsultation)
                // A fresh two-column grid manager and adapter are created on each bind, replacing
                // whatever a recycled holder carried.
                recyclerView.layoutManager =
                    GridLayoutManager(context, 2)
                val rentDetailConsultationAdapter =
                    HouseDetailConsultationAdapter(R.layout.item_house_detail_consultation)
                recyclerView.adapter = rentDetailConsultationAdapter
                rentDetailConsultationAdapter.setList(item.consultData)
                rentDetailConsultationAdapter.setOnItemClickListener { _, _, position ->
                    if (DataStoreUtil.hasToken()) {
                        val info =
                            rentDetailConsultationAdapter.data[position]

                        callIMLister.invoke(info.question)
                    } else {
                        JumpUtils.jumpToLoginPage()
                    }

                }
            }
        }

        // Binds the commute row from itemData, which must be a CommuteInfo. A payload of another
        // type throws ClassCastException, which the outer try catches. A null payload leaves the
        // row untouched.
        fun showCommute() {
            item.itemData?.let {
                val info = it as CommuteInfo
                val mStartAddress =
                    if (info.estateName.isNullOrEmpty()) "" else "从【${info.estateName}】出发"
                val hasEndAddress = !info.endAddress.isNullOrEmpty()

                // setGone(id, true) hides the view. So a known end address hides the "no
                // destination" layout and shows the "has destination" one, and the reverse when
                // there is none. Both departure views get the same label, so whichever layout is
                // visible shows it.
                helper.setGone(R.id.mLayoutNoDestination, hasEndAddress)
                    .setGone(R.id.mLayoutHasDestination, !hasEndAddress)
                    .setText(R.id.mTextDeparture, mStartAddress)
                    .setText(R.id.mTextDeparture2, mStartAddress)
                    .setText(R.id.mTextDestinationAddress2, info.endAddress ?: "")
                    .setText(
                        R.id.mTextPublicTime,
                        if (info.publicTotal == 0) "暂无" else MUtils.secondFormatMinuteHour(info.publicTotal)
                    )
                    .setText(
                        R.id.mTextDriveTime,
                        MUtils.secondFormatMinuteHour(info.drivingTotal)
                    )
                    .setText(
                        R.id.mTextWalkTime,
                        MUtils.secondFormatMinuteHour(info.walkingTotal)
                    )
                // A click listener is attached only to the layout that is visible. With a
                // destination, a logged-in user opens the map page with both ends' coordinates.
                // Without one, the user opens the destination setup page with isEdit false and
                // only the start point. Logged-out users go to login in both cases.
                if (hasEndAddress) {
                    helper.getView<ConstraintLayout>(R.id.mLayoutHasDestination).setOnClickListener {
                        if (DataStoreUtil.hasToken()) {
                            ActivityUtils.startActivity(
                                Bundle().apply {
                                    putString("houseId", info.houseId)
                                    putInt("houseType", 2)
                                    putString("startAddress", info.estateName ?: "")
                                    putString("startLongitude", info.estateLongitude)
                                    putString("startLatitude", info.estateLatitude)
                                    putString("endAddress", info.endAddress)
                                    putString("endLongitude", info.endLongitude)
                                    putString("endLatitude", info.endLatitude)
                                },
                                CommuteMapActivity::class.java
                            )
                        } else {
                            JumpUtils.jumpToLoginPage()
                        }
                    }
                } else {
                    helper.getView<ConstraintLayout>(R.id.mLayoutNoDestination).setOnClickListener {
                        if (DataStoreUtil.hasToken()) {
                            ActivityUtils.startActivity(
                                Bundle().apply {
                                    putString("houseId", info.houseId)
                                    putInt("houseType", 2)
                                    putBoolean("isEdit", false)
                                    putString("startAddress", info.estateName ?: "")
                                    putString("startLongitude", info.estateLongitude)
                                    putString("startLatitude", info.estateLatitude)
                                },
                                CommuteDestinationSetActivity::class.java
                            )
                        } else {
                            JumpUtils.jumpToLoginPage()
                        }
                    }
                }
            }
        }

        // Wraps all binding so a cast or parse failure in one row only leaves that row incomplete.
        try {
            when (helper.itemViewType) {
                0 -> {
                    // The banner row's payload must be HouseDetailData; its allImgList seeds the
                    // fragment.
                    val data = item.itemData as HouseDetailData
                    val beginTransaction = fragmentManager.beginTransaction()

                    // The banner container height is three quarters of the screen width. For
                    // example, a 1080 px wide screen gives 810 px, a 4:3 frame.
                    helper.getView<FrameLayout>(R.id.mLayoutHouseBanner).layoutParams =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            (ScreenUtils.getScreenWidth() * 0.75).toInt()
                        )

                    // The fragment is added into the container only once and is shown on later
                    // binds. Either branch commits the transaction begun above.
                    if (houseBannerFragment == null) {
                        houseBannerFragment = HouseBannerFragment(data.allImgList)
                            .also {
                                // The fragment is added with its simple class name as the tag.
                                beginTransaction.add(
                                    R.id.mLayoutHouseBanner,
                                    it,
                                    HouseBannerFragment::class.java.simpleName
                                ).commit()
                            }
                    } else {
                        beginTransaction.show(houseBannerFragment!!).commit()
                    }
                }
                1 -> {
                    val houseDetail = item.houseDetail

                    // A null, empty or "0" price shows the pending-price text at sp_40 with an
                    // empty unit. Otherwise the price is shown at sp_48 and the monthly unit at
                    // sp_24. For example, "3500" renders as a large 3500 followed by a smaller
                    // unit. Each setFontSize applies to the segment appended just before it.
                    SpanUtils.with(helper.getView(R.id.mTextHouseMoney))
                        .append(if (houseDetail?.cellPrice.isNullOrEmpty() || houseDetail?.cellPrice == "0") "价格待定" else houseDetail?.cellPrice.toString())
                        .setFontSize(context.resources.getDimensionPixelSize(if (houseDetail?.cellPrice.isNullOrEmpty() || houseDetail?.cellPrice == "0") R.dimen.sp_40 else R.dimen.sp_48))
                        .append(if (houseDetail?.cellPrice.isNullOrEmpty() || houseDetail?.cellPrice == "0") "" else "元/月")
                        .setFontSize(context.resources.getDimensionPixelSize(R.dimen.sp_24))
                        .create()

                    helper.setText(R.id.mTextTitle, "${houseDetail?.houseName}")


                    // Only the first three entries are used, in order: room type, area and
                    // orientation, each shown as bold content over a grey caption. Extra entries
                    // are ignored, and any missing ones leave their view unchanged.
                    houseDetail?.roomDescArr?.forEachIndexed { index, roomDescArr ->
                        when (index) {
                            0 -> {
                                SpanUtils.with(helper.getView(R.id.mTextRoomType))
                                    .append("${roomDescArr.content ?: ""}\n")
                                    .setBold()
                                    .append("${roomDescArr.title ?: ""}")
                                    .setFontSize(context.resources.getDimensionPixelSize(R.dimen.sp_24))
                                    .setForegroundColor(ColorUtils.getColor(R.color.color999999))
                                    .create()
                            }
                            1 -> {
                                // The m² unit is appended only when the content is present and is
                                // not the no-data text. For example, content "89" renders "89m²"
                                // over the fixed area caption. Unlike the other two views, the
                                // caption here ignores the entry's title.
                                SpanUtils.with(helper.getView(R.id.mTextAreaType))
                                    .append(roomDescArr.content ?: "")
                                    .setBold()
                                    .append("${if(roomDescArr.content.isNullOrEmpty() || roomDescArr.content == "暂无数据") "" else "m²"}\n")
                                    .setFontSize(context.resources.getDimensionPixelSize(R.dimen.sp_32))
                                    .setBold()
                                    .append("建筑面积")
                                    .setFontSize(context.resources.getDimensionPixelSize(R.dimen.sp_24))
                                    .setForegroundColor(ColorUtils.getColor(R.color.color999999))
                                    .create()
                            }
                            2 -> {
                                SpanUtils.with(helper.getView(R.id.mTextOrientation))
                                    .append("${roomDescArr.content ?: ""}\n")
                                    .setBold()
                                    .append("${roomDescArr.title ?: ""}")
                                    .setFontSize(context.resources.getDimensionPixelSize(R.dimen.sp_24))
                                    .setForegroundColor(ColorUtils.getColor(R.color.color999999))
                                    .create()
                            }
                        }
                    }

                    //标签
                    setTags(helper, houseDetail)

                    // Lists houseDescArr in a vertical inner list. A null array shows an empty
                    // list.
                    val mRecycleHouseInfo =
                        helper.getView<RecyclerView>(R.id.mRecycleHouseInfo)

                    mRecycleHouseInfo.layoutManager = LinearLayoutManager(context)
                    val baseAdapter =
                        RentBaseInfoAdapter(R.layout.item_rent_detail_info)
                    mRecycleHouseInfo.adapter = baseAdapter
                    baseAdapter.setList(
                        houseDetail?.houseDescArr ?: arrayListOf()
                    )

                    // The booking tap passes the fixed kind "2", the house id and name (each
                    // defaulting to empty), and roleShare. roleShare is read at tap time, so a
                    // later setBroker() call still reaches this button without a rebind.
                    helper.getView<LinearLayout>(R.id.mLinearBookingHouse)?.setOnClickListener {
                        val houseId = houseDetail?.houseId ?: ""
                        val houseName = houseDetail?.houseName ?: ""

                        JumpUtils.jumpToBookingHome(
                            "2",
                            houseId,
                            houseName,
                            roleShare
                        )
                    }
                }

                // The payload is cast to a list of strings, and the row's root view must itself be
                // a RentHouseConfigView. If either cast fails, the outer catch stops the bind. A
                // null payload skips the row.
                2 -> {
                    item.itemData?.let {
                        val configData = it as List<String>
                        val rentHouseConfigView: RentHouseConfigView = helper.itemView
                                as RentHouseConfigView
                        rentHouseConfigView.setInfrastructure(configData)
                    }
                }

                3 -> showQuestion()

                4 -> {
                    showCommute()
                }

                5 -> {
                    // With no surroundings data, the return leaves convert() entirely, so none of
                    // this row is bound.
                    val houseAroundData = item.houseAroundData ?: return
                    helper.setText(
                        R.id.mTextAreaName,
                        "${item.houseDetail?.estateInfo?.countryAreaName ?: "暂无数据"}"
                    )
                    helper.setText(
                        R.id.mTextDistrictName,
                        "${item.houseDetail?.estateInfo?.tradeAreaName ?: "暂无数据"}"
                    )
                    // Loads the static map image center-cropped with dp_8 rounded corners, showing
                    // the placeholder shape until it arrives.
                    Glide.with(context)
                        .load(houseAroundData.staticMap)
                        .apply(
                            RequestOptions().transform(
                                CenterCrop(),
                                RoundedCorners(context.resources.getDimension(R.dimen.dp_8).toInt())
                            ).placeholder(R.drawable.shape_f8f8f8_radius8)
                        ).into(helper.getView<ImageView>(R.id.mImageStaticMap))
                    // Tapping the map opens the surroundings page. It passes fixed kind "2", the
                    // house id, the estate name as title, and a nested location map. Latitude and
                    // longitude come from the estate when present, else from the stored city data,
                    // else 0.0.
                    helper.getView<ImageView>(R.id.mImageStaticMap).setOnClickListener {
                        val params = HashMap<String, Any>().apply {
                            this["houseType"] = "2"
                            this["houseId"] = item.houseDetail?.houseId ?: ""
                            this["title"] = item.houseDetail?.locationEstateName ?: ""
                        }

                        val location = HashMap<String, Any>().apply {
                            this["estateId"] = item.houseDetail?.estateId ?: ""
                            this["latitude"] = if (item.houseDetail?.estateInfo?.latitude.isNullOrEmpty()) {
                                DataStoreUtil.cityData?.latitude ?: 0.0
                            } else {
                                item.houseDetail?.estateInfo?.latitude?.toDouble() ?: 0.0
                            }
                            this["longitude"] = if (item.houseDetail?.estateInfo?.longitude.isNullOrEmpty()) {
                                DataStoreUtil.cityData?.longitude ?: 0.0
                            } else {
                                item.houseDetail?.estateInfo?.longitude?.toDouble() ?: 0.0
                            }
                        }
                        params["location"] = location
                        JumpUtils.jumpRNPage("HouseAround", params)
                    }

                    // The info area opens the same page with the same parameters as the map tap,
                    // still without a chosen tab.
                    helper.getView<LinearLayout>(R.id.mLinearInfo).setOnClickListener {
                        val params = HashMap<String, Any>().apply {
                            this["houseType"] = "2"
                            this["houseId"] = item.houseDetail?.houseId ?: ""
                            this["title"] = item.houseDetail?.locationEstateName ?: ""
                        }

                        val location = HashMap<String, Any>().apply {
                            this["estateId"] = item.houseDetail?.estateId ?: ""
                            this["latitude"] = if (item.houseDetail?.estateInfo?.latitude.isNullOrEmpty()) {
                                DataStoreUtil.cityData?.latitude ?: 0.0
                            } else {
                                item.houseDetail?.estateInfo?.latitude?.toDouble() ?: 0.0
                            }
                            this["longitude"] = if (item.houseDetail?.estateInfo?.longitude.isNullOrEmpty()) {
                                DataStoreUtil.cityData?.longitude ?: 0.0
                            } else {
                                item.houseDetail?.estateInfo?.longitude?.toDouble() ?: 0.0
                            }
                        }
                        params["location"] = location
                        JumpUtils.jumpRNPage("HouseAround", params)
                    }

                    // The tab strip is rebuilt from scratch on each bind, so repeated binds never
                    // accumulate tabs.
                    val linearTables = helper.getView<LinearLayout>(R.id.mLinearTables)
                    linearTables.removeAllViews()

                    // Without tabs, the return ends the bind and leaves the address list as it
                    // was.
                    val houseTabs = houseAroundData.houseAroundTab ?: return
                    houseTabs.forEachIndexed { index, aroundTab ->
                        val tabView = LayoutInflater.from(context)
                            .inflate(R.layout.layout_peripheral_tab, linearTables, false)
                        tabView.findViewById<TextView>(R.id.mTextTabName).apply {
                            text = "${aroundTab.typeName}"
                            // The selected tab is the one whose typeCode string equals the data's
                            // aroundTabIndex. It gets the highlight color, bold text and a visible
                            // indicator; the others keep the indicator's space but hide it.
                            val isCurrentTab = houseAroundData.aroundTabIndex == aroundTab.typeCode
                            setTextColor(
                                ColorUtils.getColor(
                                    if (isCurrentTab) R.color.color2965AF
                                    else R.color.color333333
                                )
                            )
                            typeface = Typeface.defaultFromStyle(
                                if (isCurrentTab) Typeface.BOLD else Typeface.NORMAL
                            )

                            tabView.findViewById<View>(R.id.mViewTabIndicator).visibility =
                                if (isCurrentTab) View.VISIBLE else View.INVISIBLE
                        }
                        val relativeTab = tabView.findViewById<RelativeLayout>(R.id.mRelativeTab)
                        // The tab's code is stored in its tag. A tap writes the code back into the
                        // data object and rebinds only this row, which rebuilds the tabs and the
                        // address list for the new selection. Because the choice lives in the data
                        // object, it survives view recycling.
                        relativeTab.tag = aroundTab.typeCode
                        relativeTab.setOnClickListener {
                            houseAroundData.aroundTabIndex = it.tag.toString()
                            notifyItemChanged(helper.layoutPosition)
                        }
                        // The spacer after the last tab is dp_30 wide and after every other tab is
                        // dp_90, so the strip ends with less padding.
                        tabView.findViewById<View>(R.id.mViewSpace).apply {
                            layoutParams = (layoutParams as LinearLayout.LayoutParams).also { params ->
                                params.width = context.resources.getDimensionPixelSize(
                                    if (index == houseTabs.size - 1) R.dimen.dp_30 else R.dimen.dp_90
                                )
                            }
                        }

                        linearTables.addView(tabView)


                        //是否是当前选择的表格
                        if (houseAroundData.aroundTabIndex == aroundTab.typeCode) {
                            val linearAddress = helper.getView<LinearLayout>(R.id.mLinearAddress)

                            linearAddress.removeAllViews()

                            aroundTab.data?.forEach { houseAround ->
                                val addressView = LayoutInflater.from(context)
                                    .inflate(R.layout.layout_peripheral_address, linearAddress, false)

                                val mImageIcon = addressView.findViewById<ImageView>(R.id.mImageIcon)
                                val mTextAddress = addressView.findViewById<TextView>(R.id.mTextAddress)
                                val mTextDistance = addressView.findViewById<TextView>(R.id.mTextDistance)
                                // The icon is looked up by the selected tab code, falling back to
                                // the traffic icon when the map has no entry for it.
                                val iconId =
                                    MapKeys.houseAroundTab[houseAroundData.aroundTabIndex]
                                        ?: R.mipmap.house_detail_traffic

                                mImageIcon.setImageResource(iconId)
                                mTextAddress.text = houseAround.name ?: ""
                                // A null distance counts as "0". Values under 1000 are shown in
                                // whole metres, truncated: 850.6 becomes "850m". Larger values are
                                // divided by 1000 and formatted as km, so 2300 is passed on as
                                // 2.3. Text that does not parse as a number throws, which the
                                // outer catch handles.
                                mTextDistance.text = "直线${
                                    (houseAround.distance
                                        ?: "0").toDouble().let {
                                        if (it < 1000) {
                                            "${it.toInt()}m"
                                        } else {
                                            "${MUtils.doubleTrans(it / 1000)}km"
                                        }
                                    }
                                }"

                                addressView.setOnClickListener {
                                    val params = HashMap<String, Any>().apply {
                                        this["houseType"] = "2"
                                        this["houseId"] = item.houseDetail?.houseId ?: ""
                                        this["title"] = item.houseDetail?.locationEstateName ?: ""
                                    }

                                    val location = HashMap<String, Any>().apply {
                                        this["estateId"] = item.houseDetail?.estateId ?: ""
                                        this["latitude"] = if (item.houseDetail?.estateInfo?.latitude.isNullOrEmpty()) {
                                            DataStoreUtil.cityData?.latitude ?: 0.0
                                        } else {
                                            item.houseDetail?.estateInfo?.latitude?.toDouble() ?: 0.0
                                        }
                                        this["longitude"] = if (item.houseDetail?.estateInfo?.longitude.isNullOrEmpty()) {
                                            DataStoreUtil.cityData?.longitude ?: 0.0
                                        } else {
                                            item.houseDetail?.estateInfo?.longitude?.toDouble() ?: 0.0
                                        }
                                    }
                                    params["location"] = location
                                    // Same parameters as the map tap, plus this tab's code so the
                                    // target page opens on the matching category.
                                    params["tabIndex"] = aroundTab.typeCode
                                    JumpUtils.jumpRNPage("HouseAround", params)
                                }

                                linearAddress.addView(addressView)
                            }
                        }
                    }
                }

                6 -> {
                    // The broker row binds only when recommendBrokerList is non-null; otherwise
                    // the recycled holder keeps its old content.
                    val recomData = item.recommendBrokerList
                    if (recomData != null) {

                        val rvSingleItems = helper.getView<RecyclerView>(R.id.rv_single_items)

                        rvSingleItems.layoutManager =
                            LinearLayoutManager(rvSingleItems.context, RecyclerView.VERTICAL, false)

                        // A new broker adapter is built on each bind, with a copy of the list. Its
                        // child view taps are forwarded to this adapter's onChildClickListener,
                        // which is read at tap time and ignored when null.
                        val mAdapter =
                            BaseRecBrokerAdapter(recomData.toMutableList()).apply {
                                setOnChildViewClickListener(object :
                                    BaseRecBrokerAdapter.OnChildViewClickListener {
                                    override fun onChildViewClick(view: View) {
                                        //执行子View的点击事件
                                        this@RentDetailAdapter.onChildClickListener?.onChildViewClick(view)
                                    }
                                })
                            }

                        rvSingleItems.adapter = mAdapter
                        // A divider is added only when the inner list has no decoration yet, so
                        // rebinding a recycled holder does not stack dividers.
                        if (rvSingleItems.itemDecorationCount == 0) rvSingleItems.addItemDecoration(
                            DividerItemDecoration(
                                rvSingleItems.context,
                                DividerItemDecoration.VERTICAL
                            )
                        )

                        // The header is inflated without a parent, so its root has no layout
                        // params of the adapter's container yet. The block below restyles that
                        // root only if it is an AppCompatTextView; otherwise the as? cast skips
                        // the styling.
                        mAdapter.addHeaderView(
                            View.inflate(rvSingleItems.context, R.layout.item_single_text_box, null)
                        )
                        (mAdapter.headerLayout?.get(0) as? AppCompatTextView)?.apply {
                            // The height is forced to wrap content and the params are reassigned
                            // so the change is applied.
                            val lp = layoutParams
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            layoutParams = lp
                            text = context.resources.getString(R.string.recommend_broker)
                            // The dimension is already in pixels, so the size is set in PX units
                            // to avoid scaling it a second time.
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                context.resources.getDimension(R.dimen.sp_40)
                            )
                            setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.black_33,
                                    null
                                )
                            )
                            typeface = Typeface.DEFAULT_BOLD
                            setPadding(context.resources.getDimensionPixelSize(R.dimen.dp_24), 0, 0, 0)
                        }
                    }
                }

                7 -> {
                    // The same-estate row sets a fixed title and shows the houses in a two-column
                    // grid; a null list shows an empty grid.
                    helper.setText(R.id.mTextEstateTitle, "同小区在租")
                    val rcEstateSame =
                        helper.getView<RecyclerView>(R.id.rv_detail_estate_same)

                    rcEstateSame.layoutManager =
                        GridLayoutManager(context, 2)
                    val detailEstateSameAdapter = DetailEstateSameAdapter()
                    rcEstateSame.adapter = detailEstateSameAdapter
                    detailEstateSameAdapter.setList(item.houseRentEstateSame ?: arrayListOf())

                    // Tapping a house opens the rent detail page for that house's id.
                    detailEstateSameAdapter.setOnItemClickListener { adapter, _, position ->
                        val info = adapter.data[position] as HouseEstate
                        JumpUtils.jumpToRentHouseDetail(info.houseId)
                    }
                    val houseEstateSame = item.houseRentEstateSame
                    val houseDetail = item.houseDetail

                    helper.getView<LinearLayout>(R.id.mLinearAll)?.setOnClickListener {

                        // The "all" entry opens the house list for this estate. It passes the
                        // current house's id as filterHouseId, the fixed kind "21", and the
                        // same-estate flag.
                        JumpUtils.jumpNativePage(HouseListActivity::class.java as Class<Activity>, Bundle().apply {
                            putString("filterHouseId", houseDetail?.houseId)
                            putString("houseKind", "21")
                            putString("houseName", houseDetail?.houseName)
                            putString("locationEstateId", houseDetail?.estateId)
                            putBoolean("isSameEstate", true)
                        })
                    }
                    // The "all" entry is visible only when there are at least two same-estate
                    // houses; a null list counts as zero.
                    if ((houseEstateSame?.size ?: 0) < 2) {
                        helper.setVisible(R.id.mLinearAll, false)
                    } else {
                        helper.setVisible(R.id.mLinearAll, true)
                    }
                }
                8 -> {
                    // Title and divider line are opposites: the title shows only when
                    // isShowRecommendTitle is true, and the line shows otherwise. A null value
                    // therefore hides the title and shows the line.
                    helper.setText(R.id.rv_detail_commentListTitle, "看了这套房的人也在看")
                        .setGone(
                            R.id.rv_detail_commentListTitle,
                            item.isShowRecommendTitle?.not() ?: true
                        )
                        .setGone(R.id.mViewItemLine, item.isShowRecommendTitle ?: false)
                    val recyclerBannerList =
                        helper.getView<RecyclerView>(R.id.rv_detail_commentList)

                    recyclerBannerList.layoutManager = LinearLayoutManager(context)
                    // Nested scrolling is turned off so this inner list does not scroll on its own
                    // inside the outer detail list.
                    recyclerBannerList.isNestedScrollingEnabled = false

                    val list = arrayListOf<HouseItemMultiData>()
                    item.houseCommentList?.forEach {
                        // Each house is wrapped as a type-1 item for the home list adapter, with
                        // the broker section turned off.
                        list.add(HouseItemMultiData(1).apply {
                            houseItemData = it
                            isShowBroker = false
                        })
                    }
                    val itemAdapter = TabHouseMultiAdapter()

                    recyclerBannerList.adapter = itemAdapter
                    itemAdapter.setList(list)

                    itemAdapter.setOnItemClickListener { adapter, _, position ->
                        val info = (adapter.data[position] as HouseItemMultiData)
                        JumpUtils.jumpToRentHouseDetail(info.houseItemData?.houseId)
                    }
                }
                // The video row binds only when videos is non-null. The click lambda's adapter and
                // item parameters shadow the outer names with the inner adapter and the tapped
                // ShortVideo.
                9 -> {
                    item.videos?.let {data->
                        val rcVideoInterpretation=helper.getView<RecyclerView>(R.id.rcVideoInterpretation)
                        rcVideoInterpretation.layoutManager=
                            LinearLayoutManager(rcVideoInterpretation.context, RecyclerView.HORIZONTAL, false)
                        val adapter = BaseVideoInterpretationAdapter(data.toMutableList())
                        adapter.setOnItemClickListener { adapter, _, position ->
                            val item = adapter.getItem(position) as ShortVideo
                            val intent = Intent(adapter.context, VideoPlayerActivity::class.java)
                            // The player receives the tapped index, the string flag "1", and the
                            // whole video list as a parcelable extra, so it can start at that
                            // position.
                            intent.putExtra("position",  position)
                            intent.putExtra("isSingleVideo", "1")
                            intent.putParcelableArrayListExtra("videos", ArrayList(data))
                            adapter.context.startActivity(intent)
                        }
                        rcVideoInterpretation.adapter=adapter
                    }

                }

                else -> {}
            }
        } catch (e: Exception) {
            // Binding errors are only printed; the row keeps whatever was set before the failure.
            e.printStackTrace()
        }
    }

    /**
     * 标签
     */
    private fun setTags(helper: BaseViewHolder, item: HouseDetailData?) {
        // Runs only when decorationF is non-empty. It then clears the tag row and adds a single
        // tag showing that value. When decorationF is null or empty, the tag row is left
        // untouched, so a recycled holder keeps its earlier tags.
        if (!item?.decorationF.isNullOrEmpty()) {
            val linearTag = helper.getView<LinearLayout>(R.id.mLinearTag)
            if (linearTag.childCount > 0) linearTag.removeAllViews()

            val itemView = LayoutInflater.from(context).inflate(
                R.layout.layout_home_item_tag,
                linearTag,
                false
            )

            itemView.findViewById<FancyButton>(R.id.mFancyTag).apply {
                // The tag uses fixed background and text colors parsed from hex strings, not theme
                // resources.
                setBackgroundColor(Color.parseColor("#E5EDF9"))
                setTextColor(Color.parseColor("#425987"))

                setText(MUtils.NoEmptyString(item?.decorationF ?: ""))
                // A 3 dp corner radius is converted to pixels for this device's density.
                setRadius(SizeUtils.dp2px(3F))
            }
            linearTag.addView(itemView)
        }
    }

    /**
     * Replaces the broker that the booking tap passes along. The value is read when the tap
     * happens, so no rebind is needed.
     */
    fun setBroker(data: RecommendBroker?) {
        roleShare = data
    }

}
