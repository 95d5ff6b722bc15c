/*
 * Binds the sections of a pre-owned house detail screen into one RecyclerView, one row per
 * PreOwnedDetailMultiData item. The init block maps each item type from 0 to 11 to a layout, and
 * convert switches on the holder's view type to fill that layout from the matching field of the
 * item, such as itemData cast to a concrete class, houseDetail, videos or consultData. Most taps
 * leave the adapter: JumpUtils opens other pages, consult taps go to callIMLister, and broker or
 * designer child taps go to onChildClickListener. State kept across binds includes the banner
 * fragment, the two recommendation adapters used for tab switching, the deal-list adapter and
 * roleShare, which setBroker can replace. Any exception thrown while binding is caught and
 * printed, so that row stays partly filled.
 */
package com.dorranor.adapter.house.detail

import android.content.Intent
import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import androidx.fragment.app.FragmentManager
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
import com.dorranor.chart.SingleBarChart
import com.dorranor.chart.marker.HouseDetailMarkerView
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ShortVideo
import com.dorranor.entity.home.HouseItemMultiData
import com.dorranor.entity.house.CommuteInfo
import com.dorranor.entity.house.ConsultData
import com.dorranor.entity.house.EstatePriceReportData
import com.dorranor.entity.house.EstateUnscramble
import com.dorranor.entity.house.HouseDetailData
import com.dorranor.entity.house.HouseEstate
import com.dorranor.entity.house.PreOwnedDetailMultiData
import com.dorranor.entity.house.RecommendBroker
import com.dorranor.ui.houselist.HouseListActivity
import com.dorranor.ui.houselist.detail.CommuteDestinationSetActivity
import com.dorranor.ui.houselist.detail.CommuteMapActivity
import com.dorranor.ui.houselist.detail.ExpertCommentActivity
import com.dorranor.ui.houselist.detail.HouseBannerFragment
import com.dorranor.ui.user.VideoPlayerActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.ToastUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import mehdi.sakout.fancybuttons.FancyButton
import java.util.ArrayList
import java.util.Objects

/**
 * fragmentManager hosts the banner fragment of type 0. roleShare is read when the booking button
 * is tapped. callIMLister receives either an empty string from the ask button or the question text
 * of a tapped consult item. The super call passes no starting data, so rows are supplied later
 * through the base adapter's list methods.
 */
class PreOwnedDetailAdapter(
    private val fragmentManager: FragmentManager,
    private var roleShare: RecommendBroker? = null,
    private val callIMLister: (consultData: String?) -> Unit,
) :
    BaseMultiItemQuickAdapter<PreOwnedDetailMultiData, BaseViewHolder>(null) {
    /**
     * Each number registered here is both the value the data items report as their type and the
     * value convert switches on, so the two must stay in step. A new section needs an entry here
     * and a branch in convert.
     */
    init {
        // Type 0 is the image banner. It is bound from itemData, which must be a HouseDetailData.
        addItemType(
            0,
            R.layout.layout_house_detail_banner
        )
        // Type 1 is the main info block. It reads item.houseDetail and returns early when that is
        // null.
        addItemType(
            1,
            R.layout.layout_house_detail_pre_owned_info
        )
        addItemType(
            2,
            R.layout.layout_house_video_interpretation
        )
        // Type 3 is the consult block. Its ask button is wired even when consultData is null.
        addItemType(
            3,
            R.layout.layout_house_detail_hot_consultation
        )
        // Type 4 is the commute card. It is bound from itemData, which must be a CommuteInfo.
        addItemType(
            4,
            R.layout.layout_house_detail_commuter_card
        )
        addItemType(
            5,
            R.layout.layout_house_detail_peripheral
        )
        addItemType(
            6,
            R.layout.layout_expert_comment
        )
        // Type 7 shows either a single recommendation list or broker and designer tabs, depending
        // on which lists are present.
        addItemType(
            7,
            R.layout.layout_house_detail_recomment_agent
        )
        // Types 8 and 9 both cast itemData, to EstatePriceReportData and EstateUnscramble
        // respectively.
        addItemType(
            8,
            R.layout.layout_house_detail_price_detail_report
        )
        addItemType(
            9,
            R.layout.layout_house_detail_unscramble
        )
        addItemType(
            10, R.layout.layout_house_detail_same_district
        )
        addItemType(
            11,
            R.layout.layout_house_detail_recomment_list
        )
    }

    /**
     * The property setter would compile to setOnChildClickListener(listener), which has the same
     * JVM signature as the explicit function below. Renaming the generated setter avoids that
     * platform declaration clash. Kotlin callers can still assign the property directly.
     */
    @set:JvmName("assignOnChildClickListener")
    var onChildClickListener: BaseRecBrokerAdapter.OnChildViewClickListener? = null
    // The detail screens set it with this call.
    fun setOnChildClickListener(listener: BaseRecBrokerAdapter.OnChildViewClickListener?) { onChildClickListener = listener }

    /**
     * Created on the first type 0 bind and kept afterwards. Later binds only show it again instead
     * of adding a second fragment.
     */
    private var houseBannerFragment: HouseBannerFragment? = null
    /**
     * Set only when type 7 binds its two-tab layout. Tapping the broker title puts this saved
     * adapter back on the tab list.
     */
    private var recBrokerAdapter: BaseRecBrokerAdapter? = null
    /**
     * Built on the first tap of the designer title from that row's designers, then reused on every
     * later tap.
     */
    private var recDesignerAdapter: BaseRecDesignerAdapter? = null
    /**
     * Fills one row. Each branch reads only the fields its section needs, and a branch that
     * returns early leaves the rest of its layout as inflated or as left by a previous bind of
     * that holder. The click lambdas created here run later, outside this method's try block.
     */
    override fun convert(holder: BaseViewHolder, item: PreOwnedDetailMultiData) {
        try {
            when (holder.itemViewType) {
                //房源图片区
                0 -> {
                    // A wrong itemData type throws a ClassCastException here, which the catch at
                    // the end turns into a printed stack trace.
                    val houseDetailData = item.itemData as HouseDetailData
                    // A fresh transaction is opened on every bind. Exactly one of the two commit
                    // calls below uses it.
                    val transaction = fragmentManager.beginTransaction()
                    // Height is three quarters of the screen width, so a 1080 px wide screen gives
                    // an 810 px tall banner.
                    holder.getView<FrameLayout>(R.id.mLayoutHouseBanner).layoutParams =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            (ScreenUtils.getScreenWidth() * 0.75).toInt()
                        )
                    // Only the first bind constructs the fragment with the image list and VR info.
                    // Later binds reuse that instance, so newer image data on the item does not
                    // reach it.
                    if (houseBannerFragment == null) {
                        //init
                        houseBannerFragment =
                            HouseBannerFragment(houseDetailData.allImgList, houseDetailData.vrModelInfo)
                        // The fragment is added into mLayoutHouseBanner under its class simple
                        // name as the tag.
                        transaction.add(
                            R.id.mLayoutHouseBanner,
                            houseBannerFragment!!,
                            HouseBannerFragment::class.java.simpleName
                        ).commit()
                    } else {
                        // Showing an already added fragment re-displays it without creating
                        // another one.
                        transaction.show(houseBannerFragment!!).commit()
                    }
                }
                //房源信息区
                1 -> {
                    // The return leaves convert for this row only. Other rows are still bound in
                    // their own calls.
                    val houseDetailData =
                        item.houseDetail ?: return
                    // Excellent takes priority over recommend. When both flags are true, the
                    // orange badge is used.
                    if (houseDetailData.isExcellent || houseDetailData.isRecommend) {
                        holder.setGone(R.id.mImageRecommendType, false)
                        holder.setImageResource(
                            R.id.mImageRecommendType,
                            if (houseDetailData.isExcellent) R.mipmap.house_kind_orange else R.mipmap.house_kind_blue
                        )
                    } else {
                        holder.setVisible(R.id.mImageRecommendType, false)
                    }
                    // The new name is preferred, and houseName is used when houseNewName is null.
                    holder.setText(R.id.mTextHouseTitle, "${houseDetailData.houseNewName ?: houseDetailData.houseName}")
                    // Rebuilds the tag chips from houseDetailData.tags. See setTags below.
                    setTags(holder, houseDetailData)
                    //房源发布情况（个人和营业执照）
                    if (!houseDetailData.isShowPubMan && !houseDetailData.isShowPubGroup && houseDetailData.sufangCode.isNullOrEmpty()) {
                        holder.setGone(R.id.mLinearHouseReleaseInfo, true)
                    } else {
                        // The code text is cut to its first 13 characters. A 15-character code
                        // shows only 13 characters after the 苏房码 prefix, and a shorter code is
                        // shown whole.
                        holder.setGone(R.id.mLinearHouseReleaseInfo, false)
                            .setGone(R.id.mLinearReleasePeople, !houseDetailData.isShowPubMan)
                            .setGone(
                                R.id.mLinearReleaseOrganisations,
                                !houseDetailData.isShowPubGroup
                            )
                            .setGone(
                                R.id.mLinearHouseCode,
                                houseDetailData.sufangCode.isNullOrEmpty()
                            )
                            .setText(
                                R.id.mTextHouseCode,
                                if (houseDetailData.sufangCode.isNullOrEmpty()) "" else {
                                    "苏房码 ${if (houseDetailData.sufangCode.length > 13) houseDetailData.sufangCode.substring(
                                        0, 13
                                    ) else houseDetailData.sufangCode}"
                                }
                            )
                        // The people row opens the Certification page with cerType 1, and the
                        // organisations row below uses cerType 2. Both pass the same houseId.
                        holder.getView<LinearLayout>(R.id.mLinearReleasePeople)?.setOnClickListener {
                            val params = hashMapOf<String, Any>()
                            params["houseId"] = houseDetailData.houseId
                            params["cerType"] = 1
                            JumpUtils.jumpRNPage("Certification", params)
                        }
                        holder.getView<LinearLayout>(R.id.mLinearReleaseOrganisations)
                            ?.setOnClickListener {
                                val params = hashMapOf<String, Any>()
                                params["houseId"] = houseDetailData.houseId
                                params["cerType"] = 2
                                JumpUtils.jumpRNPage("Certification", params)
                            }
                        holder.getView<LinearLayout>(R.id.mLinearHouseCode)?.setOnClickListener {
                            // Opens houseDetailData.addressLink through JumpUtils.jumpToJRWebPage.
                            JumpUtils.jumpToJRWebPage(houseDetailData.addressLink, true)
                        }
                    }
                    //房源信息列表
                    houseDetailData.roomDescArr?.forEachIndexed { index, roomDescArr ->
                        when (index) {
                            0 -> {
                                // Each SpanUtils setter styles the text appended just before it.
                                // The result is the bold value, then an m² unit, then a line
                                // break, then a small grey 建筑面积 label. An empty value or 暂无数据
                                // drops the unit, so "89" renders as "89m²" over the label while
                                // 暂无数据 renders without a unit.
                                SpanUtils.with(holder.getView(R.id.mTextAreaType))
                                    .append(roomDescArr.content ?: "").setBold()
                                    .append(
                                        "${
                                            if (roomDescArr.content.isNullOrEmpty() || Objects.equals(
                                                    roomDescArr.content,
                                                    "暂无数据"
                                                )
                                            ) "" else "m²"
                                        }\n"
                                    )
                                    .setFontSize(context.resources.getDimensionPixelSize(R.dimen.sp_32)).setBold()
                                    .append("建筑面积")
                                    .setFontSize(context.resources.getDimensionPixelSize(R.dimen.sp_24))
                                    .setForegroundColor(ColorUtils.getColor(R.color.color999999))
                                    .create()
                            }
                            1 -> {
                                // Shows the value on the first line and the entry's own title in
                                // small grey text below it.
                                SpanUtils.with(holder.getView(R.id.mTextRoomType))
                                    .append("${roomDescArr.content ?: ""}\n").setBold()
                                    .append(roomDescArr.title ?: "")
                                    .setFontSize(context.resources.getDimensionPixelSize(R.dimen.sp_24))
                                    .setForegroundColor(ColorUtils.getColor(R.color.color999999))
                                    .create()
                            }
                            2 -> {
                                // 暂无数据 is replaced by 价格待定 and loses the 万 unit. A content of
                                // "320" renders as "320万". A null content shows nothing on the
                                // first line.
                                SpanUtils.with(holder.getView(R.id.mTextSalePrice))
                                    .append(
                                        "${
                                            if (Objects.equals(
                                                    roomDescArr.content,
                                                    "暂无数据"
                                                )
                                            ) "价格待定"
                                            else roomDescArr.content ?: ""
                                        }"
                                    ).setBold()
                                    .append(
                                        "${
                                            if (roomDescArr.content.isNullOrEmpty() || Objects.equals(
                                                    roomDescArr.content,
                                                    "暂无数据"
                                                )
                                            ) "" else "万"
                                        }\n"
                                    )
                                    .setFontSize(context.resources.getDimensionPixelSize(R.dimen.sp_32)).setBold()
                                    .append(roomDescArr.title ?: "")
                                    .setFontSize(context.resources.getDimensionPixelSize(R.dimen.sp_24))
                                    .setForegroundColor(ColorUtils.getColor(R.color.color999999))
                                    .create()
                            }
                        }
                    }
                    //房源描述
                    val recyclerHouseInfo = holder.getView<RecyclerView>(R.id.mRecycleHouseInfo)
                    // A new two-column grid and a new adapter are attached on every bind, so the
                    // description list always reflects the current item. A null houseDescArr
                    // becomes an empty list.
                    recyclerHouseInfo.layoutManager = GridLayoutManager(context, 2)
                    val rentBaseInfoAdapter = RentBaseInfoAdapter(R.layout.item_rent_detail_info)
                    recyclerHouseInfo.adapter = rentBaseInfoAdapter
                    rentBaseInfoAdapter.setList(houseDetailData.houseDescArr ?: ArrayList())
                    //预约看房
                    holder.getView<LinearLayout>(R.id.mLinearBookingHouse)?.setOnClickListener {
                        // roleShare is read when the tap happens, not when the row is bound. A
                        // later setBroker therefore applies to the next tap without rebinding.
                        JumpUtils.jumpToBookingHome(
                            "1",
                            houseDetailData.houseId ?: "",
                            houseDetailData.houseNewName ?: houseDetailData.houseName,
                            roleShare
                        )
                    }
                    //房源PK中
                    holder.getView<LinearLayout>(R.id.mLinearHousePk)?.setOnClickListener {
                        // Starts a comparison that holds only this house's id.
                        JumpUtils.jumpToHousePk(
                            houseDetailData.houseType, arrayListOf(houseDetailData.houseId)
                        )
                    }
                    // The rank row is shown only when rank info exists and its kind is 1 or 4.
                    // Every other case hides it.
                    if (houseDetailData.houseRankInfo == null) {
                        holder.setGone(R.id.mLinearRank, true)
                    } else {
                        if (houseDetailData.houseRankInfo.kind == 1 || houseDetailData.houseRankInfo.kind == 4) {
                            val rankInfo = houseDetailData.houseRankInfo
                            holder.setGone(R.id.mLinearRank, false)
                                .setText(
                                    R.id.mTextRank,
                                    "${rankInfo.name ?: ""}${rankInfo.type ?: ""}第${rankInfo.rank}名"
                                )
                            holder.getView<LinearLayout>(R.id.mLinearRank).setOnClickListener {
                                // Passes the rank code minus one, so code 1 is sent as 0.
                                JumpUtils.jumpToHouseRank(
                                    "PreOwnedHouseRank",
                                    rankInfo.code - 1
                                )
                            }
                        } else {
                            holder.setGone(R.id.mLinearRank, true)
                        }
                    }
                }
                //视频解读
                2 -> {
                    // A null video list leaves the row without a new adapter.
                    val videos =
                        item.videos ?: return
                    val recycleVideo = holder.getView<RecyclerView>(R.id.mRecyclerVideo)
                    // The video list scrolls horizontally, and a new adapter is created on every
                    // bind.
                    recycleVideo.layoutManager = LinearLayoutManager(
                        recycleVideo.context, LinearLayoutManager.HORIZONTAL, false
                    )
                    val videoAdapter = BaseVideoInterpretationAdapter(videos.toMutableList())
                    // The player receives the tapped position together with the full video list,
                    // so it gets every video and not just the tapped one.
                    // putParcelableArrayListExtra needs an ArrayList of Parcelable items, which is
                    // why the list is copied into one.
                    videoAdapter.setOnItemClickListener { adapter, view, position ->
                        val videoData = adapter.getItem(position) as ShortVideo
                        videoAdapter.context.startActivity(
                            Intent(
                                videoAdapter.context,
                                VideoPlayerActivity::class.java
                            ).apply {
                                putExtra("position", position)
                                putExtra("isSingleVideo", "1")
                                putParcelableArrayListExtra("videos", ArrayList(videos))
                            }
                        )
                    }
                    recycleVideo.adapter = videoAdapter
                }
                //热门咨询
                3 -> {
                    // This listener is set before the null check, so the ask button works even
                    // when there are no consult items. It sends an empty question and does not
                    // check the login token, unlike the item taps below.
                    holder.getView<View>(R.id.mLinearQuestion).setOnClickListener {
                        callIMLister.invoke("")
                    }
                    // With null consultData the grid keeps whatever adapter a previous bind left
                    // on this holder.
                    val consultDataList =
                        item.consultData ?: return
                    val recycleQuestion = holder.getView<RecyclerView>(R.id.mRecycleConsultation)
                    recycleQuestion.layoutManager = GridLayoutManager(context, 2)
                    val adapter = HouseDetailConsultationAdapter(R.layout.item_house_detail_consultation)
                    recycleQuestion.adapter = adapter
                    adapter.setList(consultDataList)
                    // A logged-in user sends the tapped item's question text to callIMLister.
                    // Without a token, the tap opens the login page instead.
                    adapter.setOnItemClickListener { adapter, view, position ->
                        if (DataStoreUtil.hasToken()) {
                            val consultData =
                                adapter.data[position] as ConsultData
                            callIMLister.invoke(consultData.question)
                        } else {
                            JumpUtils.jumpToLoginPage()
                        }
                    }
                }
                //通勤信息
                4 -> {
                    // A null itemData leaves the card as it is. A non-CommuteInfo value fails the
                    // cast on the next line.
                    val commuteInfo = item.itemData ?: return
                    val info = (commuteInfo as CommuteInfo)
                    // Builds the start label, so an estate name X becomes "从【X】出发". A missing name
                    // gives an empty label on both departure views.
                    val startAddress = if (info.estateName.isNullOrEmpty()) "" else "从【${info.estateName}】出发"
                    // The two checks below always show exactly one of the two layouts: the
                    // no-destination layout when endAddress is empty, the has-destination layout
                    // otherwise.
                    if (info.endAddress.isNullOrEmpty()) {
                        holder.setGone(R.id.mLayoutNoDestination, false)
                    } else {
                        holder.setGone(R.id.mLayoutNoDestination, true)
                    }
                    if (info.endAddress.isNullOrEmpty()) {
                        holder.setGone(R.id.mLayoutHasDestination, true)
                    } else {
                        holder.setGone(R.id.mLayoutHasDestination, false)
                    }
                    // A public transport total of 0 shows 暂无. Driving and walking totals are
                    // always passed through MUtils.secondFormatMinuteHour, zero included.
                    holder.setText(R.id.mTextDeparture, startAddress)
                        .setText(R.id.mTextDeparture2, startAddress)
                        .setText(R.id.mTextDestinationAddress2, info.endAddress ?: "")
                        .setText(
                            R.id.mTextPublicTime,
                            if (info.publicTotal == 0) "暂无" else MUtils.secondFormatMinuteHour(
                                info.publicTotal
                            )
                        )
                        .setText(
                            R.id.mTextDriveTime,
                            MUtils.secondFormatMinuteHour(info.drivingTotal)
                        )
                        .setText(
                            R.id.mTextWalkTime,
                            MUtils.secondFormatMinuteHour(info.walkingTotal)
                        )
                    // The tap handler is attached only to the layout that is currently visible.
                    // Both handlers need a login token and open the login page otherwise.
                    if (info.endAddress.isNullOrEmpty()) {
                        holder.getView<ConstraintLayout>(R.id.mLayoutNoDestination).setOnClickListener {
                            if (DataStoreUtil.hasToken()) {
                                // Opens the destination setup screen for a new destination (isEdit
                                // false) with the estate as the start point. houseType goes in as
                                // an Int here, so the receiver must read it as an Int.
                                val bundle = Bundle()
                                bundle.putString("houseId", info.houseId)
                                bundle.putInt("houseType", 1)
                                bundle.putBoolean("isEdit", false)
                                bundle.putString("startAddress", info.estateName ?: "")
                                bundle.putString("startLongitude", info.estateLongitude)
                                bundle.putString("startLatitude", info.estateLatitude)
                                ActivityUtils.startActivity(
                                    bundle, CommuteDestinationSetActivity::class.java
                                )
                            } else {
                                JumpUtils.jumpToLoginPage()
                            }
                        }
                    } else {
                        holder.getView<ConstraintLayout>(R.id.mLayoutHasDestination).setOnClickListener {
                            if (DataStoreUtil.hasToken()) {
                                // Opens the commute map with both end points. The coordinates stay
                                // strings exactly as they arrive in CommuteInfo.
                                val bundle = Bundle()
                                bundle.putString("houseId", info.houseId)
                                bundle.putInt("houseType", 1)
                                bundle.putString("startAddress", info.estateName ?: "")
                                bundle.putString("startLongitude", info.estateLongitude)
                                bundle.putString("startLatitude", info.estateLatitude)
                                bundle.putString("endAddress", info.endAddress)
                                bundle.putString("endLongitude", info.endLongitude)
                                bundle.putString("endLatitude", info.endLatitude)
                                ActivityUtils.startActivity(bundle, CommuteMapActivity::class.java)
                            } else {
                                JumpUtils.jumpToLoginPage()
                            }
                        }
                    }
                }
                //房源周边
                5 -> {
                    // The area and district names come from item.houseDetail, not from
                    // houseAroundData, and fall back to 暂无数据 when houseDetail is null.
                    val houseAroundData = item.houseAroundData ?: return
                    holder.setText(
                        R.id.mTextAreaName,
                        item.houseDetail?.countryAreaName ?: "暂无数据"
                    )
                        .setText(
                            R.id.mTextDistrictName,
                            item.houseDetail?.tradeAreaName ?: "暂无数据"
                        )
                    // The static map is centre-cropped first and then given dp_8 rounded corners,
                    // so the rounding applies to the cropped shape. The placeholder shows until
                    // the image loads.
                    Glide.with(context).load(houseAroundData.staticMap).apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            RoundedCorners(context.resources.getDimension(R.dimen.dp_8).toInt())
                        ).placeholder(R.drawable.shape_f8f8f8_radius8)
                    ).into(holder.getView(R.id.mImageStaticMap))
                    // The map image, the info row and each address row all build the same
                    // HouseAround parameters. houseType is the string "1" here, unlike the Int
                    // used in the commute bundles.
                    holder.getView<ImageView>(R.id.mImageStaticMap).setOnClickListener {
                        val params = hashMapOf<String, Any>()
                        params["houseType"] = "1"
                        params["houseId"] = item.houseDetail?.houseId ?: ""
                        params["title"] = item.houseDetail?.locationEstateName ?: ""
                        val location = hashMapOf<String, Any>()
                        location["estateId"] = item.houseDetail?.estateId ?: ""
                        // 小区无坐标时使用当前城市坐标
                        location["latitude"] =
                            if (item.houseDetail?.estateInfo?.latitude.isNullOrEmpty()) {
                                DataStoreUtil.getCityData()?.latitude ?: 0.0
                            } else {
                                item.houseDetail?.estateInfo?.latitude?.toDouble() ?: 0.0
                            }
                        location["longitude"] =
                            if (item.houseDetail?.estateInfo?.longitude.isNullOrEmpty()) {
                                DataStoreUtil.getCityData()?.longitude ?: 0.0
                            } else {
                                item.houseDetail?.estateInfo?.longitude?.toDouble() ?: 0.0
                            }
                        params["location"] = location
                        JumpUtils.jumpRNPage("HouseAround", params)
                    }
                    // This builds the same parameters as the map image tap above, without a tab
                    // index.
                    holder.getView<LinearLayout>(R.id.mLinearInfo).setOnClickListener {
                        val params = hashMapOf<String, Any>()
                        params["houseType"] = "1"
                        params["houseId"] = item.houseDetail?.houseId ?: ""
                        params["title"] = item.houseDetail?.locationEstateName ?: ""
                        val location = hashMapOf<String, Any>()
                        location["estateId"] = item.houseDetail?.estateId ?: ""
                        location["latitude"] =
                            if (item.houseDetail?.estateInfo?.latitude.isNullOrEmpty()) {
                                DataStoreUtil.getCityData()?.latitude ?: 0.0
                            } else {
                                item.houseDetail?.estateInfo?.latitude?.toDouble() ?: 0.0
                            }
                        location["longitude"] =
                            if (item.houseDetail?.estateInfo?.longitude.isNullOrEmpty()) {
                                DataStoreUtil.getCityData()?.longitude ?: 0.0
                            } else {
                                item.houseDetail?.estateInfo?.longitude?.toDouble() ?: 0.0
                            }
                        params["location"] = location
                        JumpUtils.jumpRNPage("HouseAround", params)
                    }
                    // The tab strip is cleared before rebuilding, so rebinding after a tab change
                    // does not duplicate tabs.
                    val linearTab = holder.getView<LinearLayout>(R.id.mLinearTab)
                    linearTab.removeAllViews()
                    // A tab counts as selected when its typeCode equals aroundTabIndex. The
                    // selected tab is blue and bold with its indicator visible, while the others
                    // are grey and normal with the indicator INVISIBLE, so every tab keeps the
                    // same height.
                    houseAroundData.houseAroundTab?.forEachIndexed { index, tab ->
                        val tabViewGroup =
                            LayoutInflater.from(context).inflate(
                                R.layout.layout_peripheral_tab, linearTab, false
                            )
                        val textTabName = tabViewGroup.findViewById<TextView>(R.id.mTextTabName)
                        val viewTabIndicator =
                            tabViewGroup.findViewById<View>(R.id.mViewTabIndicator)
                        textTabName.text = "${tab.typeName}"
                        textTabName.setTextColor(
                            ColorUtils.getColor(
                                if (houseAroundData.aroundTabIndex
                                    == tab.typeCode
                                ) R.color.color2965AF else R.color.color333333
                            )
                        )
                        textTabName.typeface = Typeface.defaultFromStyle(
                            if (houseAroundData.aroundTabIndex
                                == tab.typeCode
                            ) Typeface.BOLD else Typeface.NORMAL
                        )
                        viewTabIndicator.visibility =
                            if (houseAroundData.aroundTabIndex
                                == tab.typeCode
                            ) View.VISIBLE else View.INVISIBLE
                        val relativeTab = tabViewGroup.findViewById<RelativeLayout>(R.id.mRelativeTab)
                        // The tag carries typeCode. The tap writes it back as a string into the
                        // model's aroundTabIndex, then notifyItemChanged rebinds this row, which
                        // redraws the tabs and refills the address list for the new selection.
                        relativeTab.tag = tab.typeCode
                        relativeTab.setOnClickListener {
                            houseAroundData.aroundTabIndex =
                                it.tag.toString()
                            notifyItemChanged(holder.layoutPosition)
                        }
                        val viewSpace = tabViewGroup.findViewById<View>(R.id.mViewSpace)
                        val spaceLP = viewSpace.layoutParams as LinearLayout.LayoutParams
                        // Every tab except the last gets a dp_90 spacer after it, and the last
                        // gets dp_30. With three tabs the spacers are dp_90, dp_90 and dp_30.
                        spaceLP.width =
                            context.resources.getDimensionPixelSize(if (index == houseAroundData.houseAroundTab.size - 1) R.dimen.dp_30 else R.dimen.dp_90)
                        viewSpace.layoutParams = spaceLP
                        linearTab.addView(tabViewGroup)
                        // Only the selected tab fills mLinearAddress. The list is cleared first
                        // and then filled with that tab's entries.
                        if (tab.typeCode == houseAroundData.aroundTabIndex) {
                            val linearAddress = holder.getView<LinearLayout>(R.id.mLinearAddress)
                            linearAddress.removeAllViews()
                            tab.data?.forEach { address->
                                val addressViewGroup =
                                    LayoutInflater.from(context).inflate(
                                        R.layout.layout_peripheral_address, linearAddress, false
                                    )
                                val imageIcon =
                                    addressViewGroup.findViewById<ImageView>(R.id.mImageIcon)
                                val textAddress =
                                    addressViewGroup.findViewById<TextView>(R.id.mTextAddress)
                                val textDistance =
                                    addressViewGroup.findViewById<TextView>(R.id.mTextDistance)
                                // The icon comes from MapKeys.houseAroundTab for the selected tab,
                                // defaulting to the traffic icon for codes missing from that map.
                                imageIcon.setImageResource(
                                    MapKeys.houseAroundTab[houseAroundData.aroundTabIndex] ?: R.mipmap.house_detail_traffic
                                )
                                textAddress.text = address.name ?: ""
                                // A null distance counts as "0". A non-numeric distance throws
                                // inside convert and reaches the catch block.
                                textDistance.text = "直线${MUtils.distanceFormatString((address.distance ?: "0").toDouble())}"
                                addressViewGroup.setOnClickListener {
                                    val params = hashMapOf<String, Any>()
                                    params["houseType"] = "1"
                                    params["houseId"] = item.houseDetail?.houseId ?: ""
                                    params["title"] = item.houseDetail?.locationEstateName ?: ""
                                    val location = hashMapOf<String, Any>()
                                    location["estateId"] = item.houseDetail?.estateId ?: ""
                                    location["latitude"] =
                                        if (item.houseDetail?.estateInfo?.latitude.isNullOrEmpty()) {
                                            DataStoreUtil.getCityData()?.latitude ?: 0.0
                                        } else {
                                            item.houseDetail?.estateInfo?.latitude?.toDouble() ?: 0.0
                                        }
                                    location["longitude"] =
                                        if (item.houseDetail?.estateInfo?.longitude.isNullOrEmpty()) {
                                            DataStoreUtil.getCityData()?.longitude ?: 0.0
                                        } else {
                                            item.houseDetail?.estateInfo?.longitude?.toDouble() ?: 0.0
                                        }
                                    params["location"] = location
                                    // This is the only HouseAround entry point that adds tabIndex.
                                    // The map and info taps leave it out.
                                    params["tabIndex"] = tab.typeCode
                                    JumpUtils.jumpRNPage("HouseAround", params)
                                }
                                linearAddress?.addView(addressViewGroup)
                            }
                        }
                    }
                }
                //专家点评
                6 -> {
                    // A null selling point leaves the row as it is.
                    val houseSellingPoint = item.houseSellingPoint ?: return
                    val builder = StringBuilder()
                    // 拼接卖点中所有字符串字段
                    houseSellingPoint::class.java.declaredFields.forEach {field ->
                        if (field != null) {
                            field.isAccessible = true
                            val value = field.get(houseSellingPoint)
                            value?.let {
                                if (it is String) {
                                    builder.append(it)
                                    builder.append(",")
                                }
                            }
                        }
                    }
                    // The trailing comma is dropped, so fields "a" and "b" produce "a,b". An
                    // object with no String values gives an empty text.
                    holder.setText(
                        R.id.tv_content,
                        builder.toString().removeSuffix(",")
                    )
                    holder.getView<LinearLayoutCompat>(R.id.ll_view_full_text)
                        .setOnClickListener {
                            context.startActivity(
                                Intent(
                                    context,
                                    ExpertCommentActivity::class.java
                                ).apply {
                                    // The whole selling point object goes into the Intent extra,
                                    // so its type must be storable in an Intent.
                                    putExtra(
                                        "sellingPoints", houseSellingPoint
                                    )
                                })
                        }
                }
                //推荐中介 or 推荐设计师
                7 -> {
                    // A single list is used when either source is empty: no brokers, or a designer
                    // list that is null or empty. The two-tab layout appears only when both lists
                    // have entries.
                    val isSingleItem = item.recommendBrokerList.isNullOrEmpty().or(
                        item.houseDetail?.recommendDesigner.let { it == null || it.isEmpty() }
                    )
                    holder.setVisible(R.id.rv_single_items, isSingleItem)
                    holder.setVisible(R.id.cl_multi_items, !isSingleItem)
                    // In the single case, brokers win when present and designers are used
                    // otherwise. A null designer list leaves the adapter null.
                    if (isSingleItem) {
                        // recycler view to show designer or broker
                        val recommendItemsRecyclerView =
                            holder.getView<RecyclerView>(R.id.rv_single_items)
                        recommendItemsRecyclerView.layoutManager =
                            LinearLayoutManager(recommendItemsRecyclerView.context)
                        recommendItemsRecyclerView.adapter =
                            if (item.recommendBrokerList.isNullOrEmpty()) {
                                item.houseDetail?.recommendDesigner?.run {
                                    BaseRecDesignerAdapter(ArrayList(this)).apply {
                                        // Inside apply, the unqualified onChildViewClickListener
                                        // belongs to the designer adapter itself, not to this
                                        // class's onChildClickListener.
                                        setOnItemClickListener { adapter, view, position ->
                                            onChildViewClickListener?.onChildViewClick(view)
                                        }
                                        // Child taps are forwarded to the screen's
                                        // onChildClickListener, which is read when the tap
                                        // happens. A listener set after binding is therefore still
                                        // used.
                                        setOnChildViewClickListener(object :
                                            BaseRecDesignerAdapter.OnChildViewClickListener {
                                            override fun onChildViewClick(view: View) {
                                                onChildClickListener?.onChildViewClick(view)
                                            }
                                        })

                                    }
                                }
                            } else {
                                item.recommendBrokerList?.run {
                                    BaseRecBrokerAdapter(ArrayList(this)).apply {
                                        setOnChildViewClickListener(object :
                                            BaseRecBrokerAdapter.OnChildViewClickListener {
                                            override fun onChildViewClick(view: View) {
                                                onChildClickListener?.onChildViewClick(view)
                                            }
                                        })
                                    }
                                }
                            }
                        // The header goes onto a newly created adapter on every bind, so each
                        // adapter gets exactly one header.
                        with(recommendItemsRecyclerView.adapter as BaseQuickAdapter<*, *>) {
                            addHeaderView(
                                View.inflate(
                                    recommendItemsRecyclerView.context,
                                    R.layout.item_single_text_box,
                                    null
                                )
                            )
                            // The styling below runs only when the header's first child is an
                            // AppCompatTextView. Otherwise textView is null and the header keeps
                            // its inflated look.
                            val textView = headerLayout?.run {
                                if (this[0] is AppCompatTextView)
                                    this[0] as AppCompatTextView
                                else
                                    null
                            }

                            textView?.run {
                                layoutParams = layoutParams.apply {
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }

                                // The title says designers when there are no brokers and brokers
                                // otherwise, matching the adapter chosen above.
                                text = resources.getString(
                                    if (item.recommendBrokerList.isNullOrEmpty())
                                        R.string.recommend_designer else
                                        R.string.recommend_broker
                                )
                                // The size is applied in raw pixels taken from the sp_40
                                // dimension, with a dp_24 left padding and no other padding.
                                setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    textView.context.resources.getDimension(R.dimen.sp_40)
                                )
                                setTextColor(
                                    ResourcesCompat.getColor(
                                        resources,
                                        R.color.black_33,
                                        null
                                    )
                                )
                                typeface = Typeface.DEFAULT_BOLD
                                setPadding(
                                    textView.context.resources.getDimensionPixelSize(R.dimen.dp_24),
                                    0, 0, 0
                                )
                            }
                        }
                    } else {
                        // recycler view to show designer or broker
                        val recommendItemsRecyclerView =
                            holder.getView<RecyclerView>(R.id.rv_recommend_items)
                        recommendItemsRecyclerView.layoutManager =
                            LinearLayoutManager(recommendItemsRecyclerView.context)
                        // The two-tab layout starts on brokers. That adapter is saved so a later
                        // broker title tap can put it back.
                        recommendItemsRecyclerView.adapter =
                            item.recommendBrokerList?.run {
                                BaseRecBrokerAdapter(ArrayList(this)).apply {
                                    recBrokerAdapter = this
                                    setOnChildViewClickListener(object :
                                        BaseRecBrokerAdapter.OnChildViewClickListener {
                                        override fun onChildViewClick(view: View) {
                                            onChildClickListener?.onChildViewClick(view)
                                        }
                                    })
                                }
                            }
                    }
                    // In the title pair, the selected tab is sp_40, centred and has no background.
                    // The unselected one is sp_28, bottom-centred, padded by sp_26 and has its own
                    // background drawable.
                    val brokerTitle = holder.getView<AppCompatTextView>(R.id.tv_broker_title)
                    val designerTitle = holder.getView<AppCompatTextView>(R.id.tv_designer_title)
                    // This tap acts only while the designer adapter is showing. It swaps the
                    // titles' styles and puts back the saved broker adapter, so tapping the broker
                    // title while brokers are already showing does nothing.
                    brokerTitle.setOnClickListener {
                        val recBrokerRecyclerView =
                            holder.getView<RecyclerView>(R.id.rv_recommend_items)
                        if (recBrokerRecyclerView.adapter is BaseRecDesignerAdapter) {
                            with(it as AppCompatTextView) {
                                setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(R.dimen.sp_40)
                                )
                                gravity = Gravity.CENTER
                                setPadding(0, 0, 0, 0)
                                background = null
                            }

                            with(designerTitle) {
                                setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(R.dimen.sp_28)
                                )
                                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                                setPadding(
                                    0, 0, 0,
                                    resources.getDimensionPixelSize(R.dimen.sp_26)
                                )
                                background = ResourcesCompat.getDrawable(
                                    resources, R.drawable.bg_recommend_designer_title, null
                                )
                            }
                            recBrokerRecyclerView.adapter = recBrokerAdapter
                        }
                    }
                    // This tap acts only while the broker adapter is showing. It swaps the title
                    // styles and shows the designer adapter.
                    designerTitle.setOnClickListener {
                        val recBrokerRecyclerView =
                            holder.getView<RecyclerView>(R.id.rv_recommend_items)
                        if (recBrokerRecyclerView.adapter is BaseRecBrokerAdapter) {
                            with(it as AppCompatTextView) {
                                setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(R.dimen.sp_40)
                                )
                                gravity = Gravity.CENTER
                                setPadding(0, 0, 0, 0)
                                background = null
                            }

                            with(brokerTitle) {
                                setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(R.dimen.sp_28)
                                )
                                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                                setPadding(
                                    0, 0, 0,
                                    resources.getDimensionPixelSize(R.dimen.sp_26)
                                )
                                background = ResourcesCompat.getDrawable(
                                    resources, R.drawable.bg_recommend_broker_title, null
                                )
                            }
                            // The designer adapter is built only once, from the designers of the
                            // row bound at that first tap, and later taps reuse it. A null
                            // designer list gives an empty adapter.
                            recDesignerAdapter = recDesignerAdapter ?: BaseRecDesignerAdapter(
                                item.houseDetail?.recommendDesigner?.let { ArrayList(it) }
                                    ?: ArrayList()
                            ).apply {
                                setOnChildViewClickListener(object :
                                    BaseRecDesignerAdapter.OnChildViewClickListener {
                                    override fun onChildViewClick(view: View) {
                                        onChildClickListener?.onChildViewClick(view)
                                    }
                                })
                            }
                            recBrokerRecyclerView.adapter = recDesignerAdapter
                        }
                    }
                }
                //挂牌均价走势
                8 -> {
                    // A null itemData returns before the cast, and any other non-report value
                    // fails the cast.
                    val estatePriceReport =(item.itemData ?: return) as EstatePriceReportData
                    val echartsData = estatePriceReport.echartsData
                    // An average price of exactly 0.0 is treated as missing. The text then shows
                    // 暂无售价 and the unit view is hidden.
                    val averagePrice = if (echartsData.data.averagePrice != 0.0) MUtils.doubleTrans(echartsData.data.averagePrice) else ""
                    // A ratio of 2.5 shows "2.5%", and 0.0 shows 持平.
                    val averagePriceRatio = if (echartsData.data.averagePriceRatio != 0.0) "${echartsData.data.averagePriceRatio}%" else "持平"
                    // fluctuate 3 hides the arrow. 1 shows the up icon, and any other value shows
                    // the down icon.
                    holder.setText(
                        R.id.mTextReportPeriod,
                        echartsData.data.startTime + "-" + echartsData.data.endTime
                    )
                        .setText(
                            R.id.mTextAveragePrice,
                            if (averagePrice.isNullOrEmpty()) "暂无售价" else averagePrice
                        )
                        .setGone(R.id.mTextAveragePriceUnit, averagePrice.isNullOrEmpty())
                        .setText(
                            R.id.mTextAverageRatio,
                            averagePriceRatio
                        )
                        .setGone(R.id.mImageAverageRatio, echartsData.data.fluctuate == 3)
                        .setImageResource(
                            R.id.mImageAverageRatio,
                            if (echartsData.data.fluctuate == 1) R.drawable.src_images_house_priceup else R.drawable.src_images_house_pricedown
                        )
                    holder.getView<LinearLayout>(R.id.mLayoutCheckReport).setOnClickListener {
                        val params = hashMapOf<String, String>()
                        // The report page path carries communityCode with areaType=3.
                        params["path"] = "pages/report/detail?code=${echartsData.data.communityCode}&areaType=3"
                        JumpUtils.jumpToAPPUniMini(context, "__UNI__XXXXXXX", params)
                    }
                    holder.getView<ImageView>(R.id.mImageReportRemind).setOnClickListener {
                        ToastUtil.showToast(
                            CombineToast.createToast(
                                "挂牌均价计算的是统计周内平台在售房源的均价"
                            )
                        )
                    }
                    // The marker view receives the same dateArray used for the x-axis below, so a
                    // marker at index i matches label i.
                    val chart = SingleBarChart(
                        holder.getView<CombinedChart>(R.id.mCombinedLine),
                        HouseDetailMarkerView(context, echartsData.dateArray)
                    )
                    chart.vBarInit(
                        false,
                        object : ValueFormatter() {
                            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                                return (value).toInt().toString()
                            }
                        },
                        object : ValueFormatter() {
                            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                                return (value).toInt().toString()
                            }
                        },
                        false,
                    )
                    // These five lists run in parallel, one entry per line. Exactly one line is
                    // drawn: unnamed, in color5B8FF9, with line type false.
                    val xData = ArrayList<String>()//X轴数据
                    val lineNameList = ArrayList<String>()//线段名称列表
                    val lineColor = ArrayList<Int>()//线段颜色列表
                    val totalLineData = ArrayList<List<Float>>()//线段数据总列表
                    val lineTypeList = ArrayList<Boolean>()//线段类型列表
                    lineNameList.add("")
                    lineColor.add(ColorUtils.getColor(R.color.color5B8FF9))
                    lineTypeList.add(false)
                    val lineData = ArrayList<Float>()//线段数据
                    // A null priceArray yields a line with no points.
                    echartsData.priceArray?.forEach {
                        lineData.add(it.toFloat())
                    }
                    totalLineData.add(lineData)
                    xData.addAll(echartsData.dateArray)
                    chart.addLine(xData, lineNameList, lineColor, totalLineData, lineTypeList, object : ValueFormatter() {
                        override fun getAxisLabel(value: Float, axis: AxisBase): String {
                            // The label is the part after the first "-" of the date entry, padded
                            // to two digits, so an entry like "Y-7" is labelled "07". Every
                            // dateArray entry must contain a "-" and each axis value must index
                            // into xData.
                            val str = xData[value.toInt()].split("-")[1]
                            return if (str.length == 1) "0$str" else str
                        }
                    })
                }
                //小区解读
                9 -> {
                    // As with type 8, a null itemData returns and any other type fails the cast.
                    val unscramble = (item.itemData ?: return) as EstateUnscramble
                    // A listed price of exactly 0.0 shows 暂无 and hides the unit.
                    val listedPrice =
                        if (unscramble.listedPrice != 0.0) MUtils.doubleTrans(
                            unscramble.listedPrice
                        ) else ""
                    // When sequentialData is null or empty, the month comparison text, arrow and
                    // ratio are all hidden.
                    val sequentialRatio =
                        if (unscramble.sequentialData.isNullOrEmpty()) true else false
                    // upsOrDowns 0 shows 持平. Any other value shows sequentialData followed by %,
                    // so "1.2" becomes "1.2%".
                    val lastMonthRatio =
                        if (unscramble.upsOrDowns != 0) "${unscramble.sequentialData}%" else "持平"
                    holder.setText(
                        R.id.mTextEstateName,
                        unscramble.estateName
                    )
                        .setText(
                            R.id.mTextListedPrice,
                            if (listedPrice.isNullOrEmpty()) "暂无" else listedPrice
                        )
                        .setGone(R.id.mTextListedPriceUnit, listedPrice.isNullOrEmpty())
                        .setGone(R.id.mTextCompareLastMonth, sequentialRatio)
                        .setGone(R.id.mImageLastMonthRatio, sequentialRatio)
                        .setGone(R.id.mTextLastMonthRatio, sequentialRatio)
                        .setImageResource(
                            R.id.mImageLastMonthRatio,
                            when (unscramble.upsOrDowns) {
                                0 -> R.drawable.src_images_house_flatimg//持平
                                1 -> R.drawable.src_images_house_priceup
                                else -> R.drawable.src_images_house_pricedown
                            }
                        )
                        .setText(R.id.mTextLastMonthRatio, lastMonthRatio)
                        .setText(
                            R.id.mTextMonthAverageTitle,
                            "${unscramble.listedTime ?: ""} 挂牌均价"
                        )
                        .setGone(
                            R.id.mTextEstateLastTrade,
                            unscramble.estateDealVOList == null || unscramble.estateDealVOList.isEmpty()
                        )
                    // dealAdapter is attached to the RecyclerView of the holder being bound. A
                    // holder whose list does not carry it gets a new one, and later binds on the
                    // same holder only replace its data.
                    val dealRecyclerView = holder.getView<RecyclerView>(R.id.mDealRecyclerView)
                    if (dealAdapter == null || dealRecyclerView.adapter !== dealAdapter) {
                        dealRecyclerView.layoutManager = LinearLayoutManager(context)
                        dealAdapter = EstateDealAdapter()
                        dealRecyclerView.adapter = dealAdapter
                    }
                    // This replaces the attached adapter's data with this item's deal list.
                    dealAdapter?.setList(unscramble.estateDealVOList)
                    holder.getView<TextView>(R.id.mTextCheckEstateDetail)
                        .setOnClickListener {
                            val params = hashMapOf<String, String>()
                            // The estate page path carries only the estateId.
                            params["path"] = "pages/findVillage/index?estateId=${
                                unscramble.estateId
                            }"
                            JumpUtils.jumpToAPPUniMini(context, "__UNI__XXXXXXX", params)
                        }
                }
                //同小区房源
                10 -> {
                    val houseDetailData = item.houseDetail ?: return
                    // houseEstateArr is used without a null check, so a null array throws and
                    // reaches the catch block.
                    val houseEstateArr = houseDetailData.houseEstateArr
                    holder.setText(
                        R.id.mTextEstateTitle,
                        "同小区房源"
                    )
                        .setGone(R.id.mLinearAll, houseEstateArr.size <= 2)
                    val houseEstateList = mutableListOf<HouseEstate>()
                    // At most the first two houses are shown. Five houses show items 0 and 1 plus
                    // the link, while two houses show both and no link.
                    if (houseEstateArr.size > 2) {
                        houseEstateList.add(houseEstateArr[0])
                        houseEstateList.add(houseEstateArr[1])
                    } else houseEstateList.addAll(houseEstateArr)
                    //小区房源列表
                    val sameEstateRecycler =
                        holder.getView<RecyclerView>(R.id.rv_detail_estate_same)
                    sameEstateRecycler.layoutManager = GridLayoutManager(context, 2)
                    val detailTradeSameEstateAdapter =
                        TradeEstateSameAdapter(R.layout.layout_adapter_detail_trade_estate_list)
                    sameEstateRecycler.adapter = detailTradeSameEstateAdapter
                    detailTradeSameEstateAdapter.setList(houseEstateList)
                    detailTradeSameEstateAdapter.setOnItemClickListener { adapter, view, position ->
                        val trades =
                            detailTradeSameEstateAdapter.data[position]
                        // Opens the detail page of the tapped same-estate house.
                        JumpUtils.jumpToPreOwnedHouseDetail(trades.houseId)
                    }
                    holder.getView<LinearLayout>(R.id.mLinearAll).setOnClickListener {
                        // The list screen gets this house's id as filterHouseId, its estate id and
                        // isSameEstate true.
                        val bundle = Bundle()
                        bundle.putString("filterHouseId", houseDetailData.houseId)
                        bundle.putString("houseKind", "6")
                        bundle.putString("houseName", houseDetailData.houseName)
                        bundle.putString("locationEstateId", houseDetailData.estateId)
                        bundle.putBoolean("isSameEstate", true)
                        // The unchecked cast only adapts the class literal to the Class<Activity>
                        // parameter type.
                        JumpUtils.jumpNativePage(HouseListActivity::class.java as Class<Activity>, bundle)
                    }
                }
                //推荐房源
                11 -> {
                    // A null isShowRecommendTitle counts as false. The title and the divider line
                    // are always in opposite states: title shown means line hidden.
                    holder.setText(R.id.rv_detail_commentListTitle, "推荐房源")
                        .setGone(
                            R.id.rv_detail_commentListTitle,
                            !(item.isShowRecommendTitle ?: false)
                        )
                        .setGone(
                            R.id.mViewItemLine,
                            item.isShowRecommendTitle ?: false
                        )
                    val houseRecommend = holder.getView<RecyclerView>(R.id.rv_detail_commentList)
                    houseRecommend.layoutManager = LinearLayoutManager(context)
                    // With nested scrolling off, the inner list does not take scroll gestures from
                    // the outer detail list.
                    houseRecommend.isNestedScrollingEnabled = false
                    val multiDataList = ArrayList<HouseItemMultiData>()
                    item.houseCommentList?.forEach {
                        // Each recommended house is wrapped as a type 0 multi item with the broker
                        // part switched off. A null houseCommentList gives an empty list.
                        val hData = HouseItemMultiData(0)
                        hData.houseItemData = it
                        hData.isShowBroker = false
                        multiDataList.add(hData)
                    }
                    val beeDetailRecommendAdapter = TabHouseMultiAdapter()
                    houseRecommend.adapter = beeDetailRecommendAdapter
                    beeDetailRecommendAdapter.setList(multiDataList)
                    // Opens the detail page for the tapped house's id, which may be null.
                    beeDetailRecommendAdapter.setOnItemClickListener { adapter, view, position ->
                        val gardenData = adapter.data[position] as HouseItemMultiData
                        JumpUtils.jumpToPreOwnedHouseDetail(gardenData.houseItemData?.houseId)
                    }
                }
                else -> { }
            }
        } catch (e: Exception) {
            // Only exceptions thrown during the bind itself end up here. The click lambdas run
            // later, outside this try.
            e.printStackTrace()
        }
    }

    /**
     * Holds the deal-list adapter that a type 9 bind most recently attached.
     */
    private var dealAdapter: EstateDealAdapter? = null

    /**
     * Hides the tag row when there is no item or no tags. Otherwise it clears the row and adds one
     * chip for each tag that MapKeys.houseLabel knows.
     */
    private fun setTags(holder: BaseViewHolder, item: HouseDetailData?) {
        if (item == null || item.tags.isNullOrEmpty()) {
            holder.setGone(R.id.mLinearTag, true)
        } else {
            holder.setGone(R.id.mLinearTag, false)
            val tagsLL = (holder.getView(R.id.mLinearTag) as LinearLayout)
            // Old chips are removed first so rebinding the same holder does not stack them.
            if (tagsLL.childCount > 0) {
                tagsLL.removeAllViews()
            }
            item.tags?.forEach {
                // Each tag is converted with toInt before the lookup. Label 10 is added only when
                // isVr is true, and any code missing from the map is skipped. Tags 3 and 10 with
                // isVr false therefore give at most one chip, for 3.
                it.toInt().run {
                    if (MapKeys.houseLabel.containsKey(this)
                        && (
                                (this == 10 && item.isVr)
                                        || this != 10
                                )
                    ) {
                        val tagTxt = MapKeys.houseLabel[this] ?: ""
                        val tagView = LayoutInflater.from(context).inflate(
                            R.layout.layout_home_item_tag,
                            tagsLL, false
                        )
                        (tagView.findViewById(R.id.mFancyTag) as FancyButton).apply {
                            // Every chip uses the same fixed light blue fill, dark blue text and a
                            // 3 dp corner radius converted to pixels.
                            setBackgroundColor(Color.parseColor("#E5EDF9"))
                            setTextColor(Color.parseColor("#425987"))
                            text = MUtils.NoEmptyString(tagTxt)
                            setRadius(SizeUtils.dp2px(3f))
                        }
                        tagsLL.addView(tagView)
                    }
                }
            }
        }
    }

    /**
     * Replaces the broker used by the booking tap. No rebind is needed, because that tap reads
     * roleShare when it fires.
     */
    fun setBroker(roleShare: RecommendBroker?) {
        this.roleShare = roleShare
    }

}
