/*
 * Binds a list of house cards to rows of the item_heart_house layout. Each row shows either an
 * empty-state panel carrying the item's emptyStr, or the full card: picture, title, up to five
 * coloured tags, a map image, transport and commute rows, and price, area and room-type figures
 * whose labels depend on houseType (1, 2 or 3). onCreateViewHolder stores the parent context in
 * mContext, and onBindViewHolder does nothing until that has happened. Private helpers turn
 * number, metre and second strings into display text, returning "0" or an empty string for blank
 * input.
 */
package com.dorranor.adapter.house

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.entity.home.HeartHouseCardData
import com.dorranor.utils.MUtils
import java.text.DecimalFormat
import mehdi.sakout.fancybuttons.FancyButton

/**
 * @Description: 心仪房源适配器
 */
class HeartHouseAdapter(
    var list: ArrayList<HeartHouseCardData>,
    var houseType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder and read with !! during binding; the early return
     * in onBindViewHolder is what keeps those !! reads from running while it is still null.
     */
    private var mContext: Context? = null

    /**
     * Looks up every child view once per inflated row so that binding does not repeat
     * findViewById. Each field is nullable, and all writes go through ?., so an id missing from
     * the layout skips that write instead of failing.
     */
    inner class HeartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mImageCollectStatus: ImageView? = itemView.findViewById(R.id.mImageCollectStatus)
        var mImagePicture: ImageView? = itemView.findViewById(R.id.mImagePicture)
        var mTextTitle: TextView? = itemView.findViewById(R.id.mTextTitle)
        var mLinearTags: LinearLayout? = itemView.findViewById(R.id.mLinearTags)
        var mTextSalePrice: TextView? = itemView.findViewById(R.id.mTextSalePrice)
        var mTextArea: TextView? = itemView.findViewById(R.id.mTextArea)
        var mTextRoomModel: TextView? = itemView.findViewById(R.id.mTextRoomModel)
        var mImageMap: ImageView? = itemView.findViewById(R.id.mImageMap)
        var mTextTransportation: TextView? = itemView.findViewById(R.id.mTextTransportation)
        var mTextTransportationDesc: TextView? = itemView.findViewById(R.id.mTextTransportationDesc)
        var mLinearCommute: RelativeLayout? = itemView.findViewById(R.id.mLinearCommute)
        var mTextCommuteDesc: TextView? = itemView.findViewById(R.id.mTextCommuteDesc)
        var mLinearTransportationTwo: LinearLayout? =
            itemView.findViewById(R.id.mLinearTransportationTwo)
        var mTextTransportationTwo: TextView? = itemView.findViewById(R.id.mTextTransportationTwo)
        var mTextTransportationDescTwo: TextView? =
            itemView.findViewById(R.id.mTextTransportationDescTwo)
        var mLinearEmpty: LinearLayout? = itemView.findViewById(R.id.mLinearEmpty)
        var mTextNoData: TextView? = itemView.findViewById(R.id.mTextNoData)
        var mTextSalePriceUnit: TextView? = itemView.findViewById(R.id.mTextSalePriceUnit)
        var mTextAreaUnit: TextView? = itemView.findViewById(R.id.mTextAreaUnit)
        var mTextRoomModelUnit: TextView? = itemView.findViewById(R.id.mTextRoomModelUnit)
        var mLinearRoomModel: LinearLayout? = itemView.findViewById(R.id.mLinearRoomModel)
        var mTextNewHouseSalePrice: TextView? = itemView.findViewById(R.id.mTextNewHouseSalePrice)
    }

    /**
     * Refreshes mContext each time a holder is created. The row is inflated with attachToRoot
     * false because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        return HeartViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_heart_house, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mContext == null) return
        // The cast holds because onCreateViewHolder is the only place holders are made, and it
        // only makes HeartViewHolder.
        val heartHolder = holder as HeartViewHolder
        val item = list[position]
        // A non-empty emptyStr turns the row into an empty-state row. That branch only shows the
        // panel and sets its text; the other views keep whatever the holder last displayed.
        if (!item.emptyStr.isNullOrEmpty()) {
            heartHolder.mLinearEmpty?.visibility = View.VISIBLE
            heartHolder.mTextNoData?.text = item.emptyStr
        } else {
            heartHolder.mLinearEmpty?.visibility = View.GONE
            //房源图片
            heartHolder.mImagePicture?.apply {
                // A blank firstImg clears any Glide request still pending on this recycled view
                // before the placeholder is set, so an earlier item's image cannot land on this
                // row later.
                item.firstImg.let {
                    if (it.isNullOrEmpty()) {
                        Glide.with(mContext!!).clear(this)
                        setImageResource(R.mipmap.house_no_image_icon)
                    } else {
                        // The ConfigKeys.OSS_IMG_M suffix is appended to the stored URL. A failed
                        // load falls back to the same no-image placeholder used for a blank URL.
                        Glide.with(mContext!!).load(item.firstImg + ConfigKeys.OSS_IMG_M)
                            .apply(RequestOptions().error(R.mipmap.house_no_image_icon)).into(this)
                    }
                }
            }
            //房源标题
            heartHolder.mTextTitle?.text = item.title ?: ""
            //房源标签
            if ((heartHolder.mLinearTags?.childCount ?: 0) > 0) heartHolder.mLinearTags?.removeAllViews()
            // Tags are rebuilt on every bind, and the removal just above clears the views a
            // recycled row kept from its previous item.
            if (!item.colorTags.isNullOrEmpty()) {
                for (i in item.colorTags.indices) {
                    item.colorTags[i].apply {
                        val tagBgColor = bgColor
                        val tagTextColor = textColor
                        // The limit counts indices, not shown tags. A blank or "暂无" tag within the
                        // first five still uses up a slot. For example, with six tags where index
                        // 2 is "暂无", only four appear, and index 5 is never shown.
                        if (i < 5) {
                            if (!tagF.isNullOrEmpty() && tagF != "暂无") {
                                // Inflating with the tag container as parent but without attaching
                                // gives the tag the right layout params; the view is added
                                // explicitly further down.
                                val linearTag = LayoutInflater.from(mContext)
                                    .inflate(
                                        R.layout.layout_home_item_tag,
                                        heartHolder.mLinearTags,
                                        false
                                    )
                                val fancyTag = linearTag.findViewById<FancyButton>(R.id.mFancyTag)
                                // Blank colours fall back to fixed defaults. Any non-empty value
                                // must be a string that Color.parseColor accepts, because nothing
                                // here catches its exception.
                                fancyTag.setBackgroundColor(Color.parseColor(if (tagBgColor.isNullOrEmpty()) "#E5EDF9" else tagBgColor))
                                fancyTag.setTextColor(Color.parseColor(if (tagTextColor.isNullOrEmpty()) "#425987" else tagTextColor))
                                fancyTag.setText(tagF)
                                // The 3dp corner radius is converted to pixels before it reaches
                                // FancyButton.
                                fancyTag.setRadius(SizeUtils.dp2px(3f))
                                heartHolder.mLinearTags?.addView(linearTag)
                            }
                        }
                    }
                }
            }
            //区域地图
            heartHolder.mImageMap?.apply {
                // Same pattern as the house picture: load with an error drawable, or clear the
                // pending request and set the default map shape.
                if (!item.mapUrl.isNullOrEmpty()) {
                    Glide.with(mContext!!).load(item.mapUrl).apply(
                        RequestOptions().error(R.drawable.shape_heart_house_map_default)
                    ).into(this)
                } else {
                    Glide.with(mContext!!).clear(this)
                    setImageResource(R.drawable.shape_heart_house_map_default)
                }
            }
            //交通
            if (!item.traffics.isNullOrEmpty()) {
                if (item.traffics.size == 1) {
                    // With a single commute-card entry, the commute row is filled, using the
                    // name, distance and time with no separators between name and distance, and
                    // the transport line shows placeholder text.
                    if ((item.traffics[0].typeName ?: "") == "通勤卡") {
                        // The regular transport row gets placeholder text, because the only entry
                        // goes to the commute row.
                        heartHolder.mTextTransportation?.text = "交通"
                        heartHolder.mTextTransportationDesc?.text = "暂无数据"
                        heartHolder.mLinearCommute?.visibility = View.VISIBLE
                        heartHolder.mLinearTransportationTwo?.visibility = View.GONE
                        heartHolder.mTextCommuteDesc?.apply {
                            // For example, name "Office", distance "1500" and duration "1800"
                            // produce "Office1.5公里 30分钟".
                            text = "${item.traffics[0]?.name ?: ""}${
                                calculateDistanceT(
                                    item.traffics[0]?.distance
                                )
                            } ${calculateTime(item.traffics[0]?.duration)}"
                        }
                    } else {
                        // A single non-commute entry fills the main transport row, and the commute
                        // area is hidden.
                        heartHolder.mTextTransportation?.text = item.traffics[0].typeName ?: "暂无"
                        // Unlike the two-entry branches, this one appends a raw "m" to the
                        // distance and does not call calculateDistance. Name "Metro" with distance
                        // "1500" gives "距离Metro 1500m".
                        val transportationDesc =
                            if (!item.traffics[0].name.isNullOrEmpty() && !item.traffics[0].distance.isNullOrEmpty()) {
                                "距离${item.traffics[0].name} ${item.traffics[0].distance}m"
                            } else if (item.traffics[0].name.isNullOrEmpty()) {
                                // Without a name, only the distance is shown, or nothing when the
                                // distance is blank as well.
                                if (item.traffics[0].distance.isNullOrEmpty()) ""
                                else "距离${item.traffics[0].distance}m"
                            } else {
                                // With a name but no distance, the bare name is shown.
                                item.traffics[0].name
                            }
                        heartHolder.mTextTransportationDesc?.text = transportationDesc
                        // 通勤卡
                        heartHolder.mLinearCommute?.visibility = View.INVISIBLE
                        heartHolder.mLinearTransportationTwo?.visibility = View.GONE
                    }
                } else {
                    // With two or more entries, only indices 0 and 1 are read, and any later
                    // entries are ignored. A commute card in either position switches the layout
                    // to one transport row plus the commute row.
                    if (item.traffics[0].typeName == "通勤卡" || item.traffics[1].typeName == "通勤卡") {
                        heartHolder.mLinearCommute?.visibility = View.VISIBLE
                        heartHolder.mLinearTransportationTwo?.visibility = View.GONE
                        // index: 交通, commuteIndex: 通勤卡
                        val index = if (item.traffics[0].typeName == "通勤卡") 1 else 0
                        val commuteIndex = if (index == 1) 0 else 1
                        heartHolder.mTextTransportation?.text =
                            item.traffics[index]?.typeName ?: "暂无"
                        // Distances here go through calculateDistance. Name "Metro" with distance
                        // "2300" gives "距离Metro 2.3km".
                        val transportationDesc =
                            if (!item.traffics[index].name.isNullOrEmpty() && !item.traffics[index].distance.isNullOrEmpty()) {
                                "距离${item.traffics[index].name} ${
                                    calculateDistance(
                                        item.traffics[index].distance
                                    )
                                }"
                            } else if (item.traffics[index].name.isNullOrEmpty()) {
                                if (item.traffics[index].distance.isNullOrEmpty()) ""
                                else "距离${calculateDistance(item.traffics[index].distance)}"
                            } else {
                                item.traffics[index].name
                            }
                        heartHolder.mTextTransportationDesc?.text = transportationDesc

                        // Built the same way as the single-entry commute text: name, then the
                        // distance in 米/公里, a space, then the duration.
                        heartHolder.mTextCommuteDesc?.text =
                            "${item.traffics[commuteIndex]?.name ?: ""}${
                                calculateDistanceT(
                                    item.traffics[commuteIndex]?.distance
                                )
                            } ${calculateTime(item.traffics[commuteIndex]?.duration)}"
                    } else {
                        // Neither of the first two entries is a commute card, so both are shown as
                        // transport rows and the commute area is removed.
                        heartHolder.mLinearCommute?.visibility = View.GONE
                        heartHolder.mLinearTransportationTwo?.visibility = View.VISIBLE
                        heartHolder.mTextTransportation?.text =
                            item.traffics[0]?.typeName ?: "暂无"
                        val transportationDesc =
                            if (!item.traffics[0].name.isNullOrEmpty() && !item.traffics[0].distance.isNullOrEmpty()) {
                                "距离${item.traffics[0].name} ${
                                    calculateDistance(
                                        item.traffics[0].distance
                                    )
                                }"
                            } else if (item.traffics[0].name.isNullOrEmpty()) {
                                if (item.traffics[0].distance.isNullOrEmpty()) ""
                                else "距离${calculateDistance(item.traffics[0].distance)}"
                            } else {
                                // toString on the name gives a String for the text, whereas the
                                // single-entry branch uses item.traffics[0].name directly.
                                item.traffics[0].name.toString()
                            }
                        heartHolder.mTextTransportationDesc?.text = transportationDesc
                        // The second row follows the same three-way rule as the first: name and
                        // distance, distance only, or name only.
                        heartHolder.mTextTransportationTwo?.text =
                            item.traffics[1]?.typeName ?: "暂无"
                        val transportationDescTwo =
                            if (!item.traffics[1].name.isNullOrEmpty() && !item.traffics[1].distance.isNullOrEmpty()) {
                                "距离${item.traffics[1].name} ${
                                    calculateDistance(
                                        item.traffics[1].distance
                                    )
                                }"
                            } else if (item.traffics[1].name.isNullOrEmpty()) {
                                if (item.traffics[1].distance.isNullOrEmpty()) ""
                                else "距离${calculateDistance(item.traffics[1].distance)}"
                            } else {
                                item.traffics[1].name.toString()
                            }
                        heartHolder.mTextTransportationDescTwo?.text = transportationDescTwo
                    }
                }
            } else {
                // A null or empty traffics list leaves placeholder transport text and no commute
                // or second row.
                heartHolder.mTextTransportation?.text = "交通"
                heartHolder.mTextTransportationDesc?.text = "暂无数据"
                heartHolder.mLinearTransportationTwo?.visibility = View.GONE
                // 通勤卡
                heartHolder.mLinearCommute?.visibility = View.INVISIBLE
            }
            // These start empty, so a houseType other than 1, 2 or 3 leaves every figure and label
            // blank.
            var salePrice = ""
            var salePriceUnit = ""
            var salePriceTitle = ""
            var area = ""
            var areaUnit = ""
            var areaTitle = ""
            var roomModel = ""
            var roomModelUnit = ""
            when (houseType) {
                // Rental listing. Because numFormat returns "0" for a null or empty rentPrice, a
                // missing rent shows "价格待定" instead of a number.
                2 -> {
                    //租金
                    salePrice =
                        if (numFormat(item.rentPrice) == "0") "价格待定" else numFormat(item.rentPrice)
                    // The unit is dropped when the price is pending, so the text does not read
                    // "价格待定元/月".
                    salePriceUnit = if (salePrice != "价格待定") "元/月" else ""
                    //面积
                    area = numFormat(item.area)
                    areaUnit = "m²"
                    //房型
                    roomModel = "${numFormat(item.roomNum)}室${numFormat(item.parlorNum)}厅"
                    roomModelUnit = "房型"
                    //租金
                    salePriceTitle = "租金"
                    //面积
                    areaTitle = "面积"
                }
                // Sale listing. Same rule as rent, but with salePrice and the "万" unit.
                1 -> {
                    //售价
                    salePrice =
                        if (numFormat(item.salePrice) == "0") "价格待定" else numFormat(item.salePrice)
                    salePriceUnit = if (salePrice != "价格待定") "万" else ""
                    //面积
                    area = numFormat(item.area)
                    areaUnit = "m²"
                    //房型
                    roomModel = "${numFormat(item.roomNum)}室${numFormat(item.parlorNum)}厅"
                    roomModelUnit = "房型"
                    //售价
                    salePriceTitle = "售价"
                    //面积
                    areaTitle = "面积"
                }
                // For houseType 3, salePrice holds the reference unit price and the area fields
                // are reused for the starting total price. roomModel stays empty because that row
                // is hidden further down.
                3 -> {
                    //单价
                    salePrice =
                        if (numFormat(item.salePrice) == "0") "价格待定" else numFormat(item.salePrice)
                    salePriceUnit = if (salePrice != "价格待定") "元/m²" else ""
                    //总价
                    area =
                        if (numFormat(item.salePriceStart) == "0") "价格待定" else numFormat(item.salePriceStart)
                    areaUnit = if (area != "价格待定") "万起" else ""
                    //单价
                    salePriceTitle = "参考单价"
                    //总价
                    areaTitle = "参考总价"
                }
            }
            //文本宽度
            heartHolder.mTextSalePrice?.apply {
                // houseType 3 uses the wider dp_230 and dp_200 limits; the other types use dp_160
                // and dp_150.
                maxWidth = mContext!!.resources.getDimensionPixelSize(
                    if (houseType == 3) R.dimen.dp_230 else R.dimen.dp_160
                )
            }
            heartHolder.mTextArea?.apply {
                maxWidth = mContext!!.resources.getDimensionPixelSize(
                    if (houseType == 3) R.dimen.dp_200 else R.dimen.dp_150
                )
            }
            //售价
            SpanUtils.with(heartHolder.mTextSalePrice).apply {
                // In SpanUtils, each setter styles the most recently appended segment. Both
                // segments are bold, but setFontSize applies only to the unit segment.
                append(salePrice).setBold()
                append(salePriceUnit).setBold()
                // getDimension returns pixels, which are truncated to Int. The fallback of 14 is
                // only reached if mContext is null, and the early return already rules that out.
                setFontSize(mContext?.resources?.getDimension(R.dimen.sp_28)?.toInt() ?: 14)
            }.create()
            // The label, such as "售价" or "参考单价", goes into the separate unit TextView under the
            // figure.
            heartHolder.mTextSalePriceUnit?.text = salePriceTitle
            //面积
            SpanUtils.with(heartHolder.mTextArea).apply {
                append(area).setBold()
                append(areaUnit).setBold()
                setFontSize(mContext?.resources?.getDimension(R.dimen.sp_28)?.toInt() ?: 14)
            }.create()
            heartHolder.mTextAreaUnit?.text = areaTitle
            //房型
            SpanUtils.with(heartHolder.mTextRoomModel).apply {
                append(roomModel).setBold()
            }.create()
            heartHolder.mTextRoomModelUnit?.text = roomModelUnit
            // The room-type row is shown for every houseType except 3.
            heartHolder.mLinearRoomModel?.visibility =
                if (houseType == 3) View.GONE else View.VISIBLE
        }
    }

    /**
     * Empty-state items count as rows, so the list size is the row count either way.
     */
    override fun getItemCount(): Int = list.size

    //金钱格式化
    private fun numFormat(number: String?): String {
        // Blank input becomes "0", which callers compare against to detect a missing price.
        // Non-blank input is passed to MUtils.doubleTrans.
        return if (!number.isNullOrEmpty()) MUtils.doubleTrans(number) else "0"
    }

    /**
     * 将米转化为公里
     */
    private fun calculateDistance(distance: String?): String {
        // Returns "" for blank input. It also returns "" for anything Integer.parseInt rejects,
        // such as "12.5", because the exception is swallowed.
        var str = ""
        try {
            if (!distance.isNullOrEmpty()) {
                val num = Integer.parseInt(distance)
                // Below 1000 the original string is reused with "m", so "850" gives "850m". From
                // 1000 upward the value is converted to km, so "2300" gives "2.3km".
                str = if (num < 1000) {
                    distance + "m"
                } else {
                    // "#0.0" always keeps one decimal place and at least one integer digit.
                    val df = DecimalFormat("#0.0")
                    df.format(num / 1000.0) + "km"
                }
            }
        } catch (e: Exception) {
        }
        return str
    }

    /**
     * 将米转化为公里
     */
    private fun calculateDistanceT(distance: String?): String {
        // Same logic as calculateDistance, but with Chinese units: "850" gives "850米" and "1500"
        // gives "1.5公里".
        var str = ""
        try {
            if (!distance.isNullOrEmpty()) {
                val num = Integer.parseInt(distance)
                str = if (num < 1000) {
                    distance + "米"
                } else {
                    val df = DecimalFormat("#0.0")
                    df.format(num / 1000.0) + "公里"
                }
            }
        } catch (e: Exception) {
        }
        return str
    }

    /**
     * 秒转时长
     */
    private fun calculateTime(tDuration: String?): String {
        var time = ""
        try {
            if (!tDuration.isNullOrEmpty()) {
                // Splits a whole number of seconds into days, hours, minutes and seconds. For
                // example, 90061 becomes 1 day, 1 hour, 1 minute and 1 second.
                val duration = Integer.parseInt(tDuration)
                val second = duration % 60
                val minute = duration / 60 % 60
                val hour = duration / 60 / 60 % 24
                val day = duration / 60 / 60 / 24
                val dayText = if (day == 0) "" else "${day}天"
                val hourText = if (hour == 0) "" else "${hour}小时"
                val minuteText = if (minute == 0) "" else "${minute}分钟"
                // Seconds appear only when the whole duration is under a minute. So 45 gives
                // "45秒", 65 gives "1分钟", 3725 gives "1小时2分钟" and 0 gives "".
                val secondText = if (day == 0 && hour == 0 && minute == 0 && second != 0) "${second}秒" else ""
                // Units that are zero are left out, so 90061 gives "1天1小时1分钟". Blank or
                // non-integer input returns "".
                time = "${dayText}${hourText}${minuteText}${secondText}"
            }
        } catch (e: Exception) {
        }
        return time
    }
}
