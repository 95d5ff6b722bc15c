/*
 * Binds a RecyclerView list that mixes house cards, estate cards and several non-house rows. Each
 * HouseListBean's item type picks one of the layouts registered in init, and convert fills that
 * layout from the bean's HouseBean or from the find-house-card and weekly-report data it carries.
 * Four setters hold screen-wide state (showType, houseKind, isShowAttention and the card
 * background) that convert reads on every bind, so a row on screen only reflects a new value once
 * it is bound again. convert first fills the estate child-listing block, then returns early for
 * title, footer, empty, card and weekly-report rows, and binds the remaining house rows through
 * shared steps. The companion builds the one-line find-house-card summary, and getHouseType,
 * getHotNumber and setImgView are helpers that convert calls.
 */
package com.dorranor.ui.houselist

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.entity.HouseBean
import com.dorranor.entity.HouseListBean
import com.dorranor.entity.home.FindHouseDetailData
import com.dorranor.utils.HouseUtils
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.RoundedCornersTransformation
import com.dorranor.widget.ExcludeFontPaddingTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import mehdi.sakout.fancybuttons.FancyButton

/**
 * 房源列表多类型适配器
 */
class HouseListAdapter : BaseMultiItemQuickAdapter<HouseListBean, BaseViewHolder>(null),
    LoadMoreModule {

    /**
     * Screen marker that convert compares with "estateList" to choose the footer wording and with
     * "attention" to choose where estate rows place their hot value; it is empty by default.
     */
    private var showType: String
    /**
     * Kind of the whole list. The init default of -1 makes getHouseType read each bean's own
     * houseType instead. The values 0, 1, 2 and 18 also select the recommend title, and 18 selects
     * the estate wording of the footer and of the empty hint.
     */
    private var houseKind: Int
    /**
     * Read only for type 2 rows: when true, the new-house attention icon shows unless the house is
     * a recommended one.
     */
    private var isShowAttention = false

    // 点击事件
    private var lastClickTime: Long = 0

    // 房源卡片背景色
    private var houseCardBgColor: Int

    /**
     * Because it sits in the companion, getFindHouseCardInfo can be called without an adapter
     * instance.
     */
    companion object {
        /**
         * 获取找房卡信息
         * 文本信息包含:
         * 1.二手房、租房、新房
         * 2.总价
         * 3.区域
         * 4.面积
         * 5.几居
         */
        fun getFindHouseCardInfo(cardData: FindHouseDetailData): String {
            // Each of the five sections below appends its values with its own separator, and " | "
            // goes between sections even when a list is null or empty, so missing data leaves an
            // empty slot. Example: types [1, 3], budget [100, -1], one region with city name A and
            // no trade names, area [20] and rooms [2] give "二手房、新房 | 100万~不限 | A | 50~70m² | 二居".
            val infoStr = StringBuffer()
            // 拼接数据
            cardData.houseCardType?.forEachIndexed { index, i ->
                val sBuffer = StringBuffer()
                // 此处转下类型文字描述
                sBuffer.append(
                    when (i) {
                        // Type codes 1, 2 and 3 map to the three listing kinds. An unknown code
                        // adds an empty string but still gets its leading separator, so [1, 9]
                        // yields "二手房、".
                        1 -> "二手房"
                        2 -> "租房"
                        3 -> "新房"
                        else -> ""
                    }
                )
                // 拼接、添加顿号
                if (index > 0) infoStr.append("、")
                // 追加
                infoStr.append(sBuffer.toString())
            }

            // Unlike the other sections, the budget values are joined with "~", so [100, 300]
            // reads "100万~300万".
            infoStr.append(" | ")
            // 总价
            cardData.budget?.forEachIndexed { index, i ->
                val sBuffer = StringBuffer()
                // A budget of 0 is printed bare with no unit, -1 prints 不限, and any other value
                // gets the 万 suffix, so [0, 200] becomes "0~200万".
                sBuffer.append(
                    if (i == 0) {
                        "$i"
                    } else if (i == -1) {
                        "不限"
                    } else {
                        "${i}万"
                    }
                )
                // 拼接、添加波浪号
                if (index > 0) infoStr.append("~")
                // 追加
                infoStr.append(sBuffer.toString())
            }

            infoStr.append(" | ")
            // 地区
            cardData.regionNames?.forEachIndexed { index, i ->
                val sBuffer = StringBuffer()
                // Trade area names win over the city name. When both are present only the trade
                // names appear, joined by "、". The city name appears alone when the trade names
                // are null. A null city name gives 不限 even if trade names exist.
                sBuffer.append(
                    i.let {
                        if (it.cityAreaName != null) {
                            if (it.tradeAreaName != null) {
                                it.tradeAreaName!!.joinToString("、")
                            } else {
                                it.cityAreaName
                            }
                        } else {
                            "不限"
                        }
                    }
                )
                // 拼接、添加顿号
                if (index > 0) infoStr.append("、")
                // 追加
                infoStr.append(sBuffer.toString())
            }

            infoStr.append(" | ")
            // 面积
            cardData.area?.forEachIndexed { index, i ->
                val sBuffer = StringBuffer()
                sBuffer.append(
                    when (i) {
                        // Area codes run in steps of ten from 10 to 70, each giving one size band;
                        // any other code adds an empty string with its separator.
                        10 -> "50m²以下"
                        20 -> "50~70m²"
                        30 -> "70~90m²"
                        40 -> "90~110m²"
                        50 -> "110~130m²"
                        60 -> "130~150m²"
                        70 -> "150m²+"
                        else -> ""
                    }
                )
                // 拼接、添加顿号
                if (index > 0) infoStr.append("、")
                // 追加
                infoStr.append(sBuffer.toString())
            }

            infoStr.append(" | ")
            // 居室
            cardData.rooms?.forEachIndexed { index, i ->
                val sBuffer = StringBuffer()
                sBuffer.append(
                    when (i) {
                        // Room codes 1 to 5 give one to five rooms, with 5 shown as five or more;
                        // other codes add an empty string.
                        1 -> "一居"
                        2 -> "二居"
                        3 -> "三居"
                        4 -> "四居"
                        5 -> "五居+"
                        else -> ""
                    }
                )
                // 拼接、添加顿号
                if (index > 0) infoStr.append("、")
                // 追加
                infoStr.append(sBuffer.toString())
            }

            return infoStr.toString()
        }
    }

    init {
        // These numbers are the itemType values that convert branches on. Types 3 and 12 are two
        // estate layouts, and 7 reuses the house binding with a collection-style card.
        addItemType(0, R.layout.adapter_item_trade_house) // 好房二手房
        addItemType(1, R.layout.adapter_item_lease_house) // 租房
        addItemType(2, R.layout.adapter_item_new_house) // 新房
        addItemType(3, R.layout.adapter_item_estate_card) // 楼盘 - 榜单类型列表
        addItemType(12, R.layout.adapter_item_estate_house) // 楼盘 - 榜单类型列表
        addItemType(4, R.layout.adapter_item_no_more) // 没有更多
        addItemType(5, R.layout.adapter_item_none_find_house_card)
        addItemType(6, R.layout.adapter_item_has_find_house_card)
        addItemType(7, R.layout.adapter_item_new_attention_house) // 用于我的关注页的收藏样式
        addItemType(8, R.layout.adapter_item_none_search_result) //搜索无结果
        addItemType(9, R.layout.adapter_item_recommend_title) // 推荐标题
        addItemType(10, R.layout.adapter_item_attention_empty) // 我的关注空布局文字提示
        addItemType(11, R.layout.adapter_item_footer_divide_line) // 分割线
        addItemType(13, R.layout.widget_house_week_report_card) // 涨跌周报
        addItemType(14, R.layout.adapter_item_none_fill) // 留白
        addItemType(15, R.layout.adapter_item_none_filter_result) // 筛选无结果

        // Taps on these ids go to the adapter's child-click callback. The row itself gets a click
        // listener in convert only for type 13 and the house rows.
        addChildClickViewIds(R.id.layout_find_house_card) // 去找房卡详情
        addChildClickViewIds(R.id.btn_go_house_list) // 勾选条件后去楼盘列表
        addChildClickViewIds(R.id.layout_mine_find_house_card) // 跳到找房卡编辑界面
        addChildClickViewIds(R.id.btn_go_house_card_alter) // 跳到找房卡编辑界面
        addChildClickViewIds(R.id.btn_attention_estate)
        addChildClickViewIds(R.id.img_attention_new_house) // 我的关注中新房的关注按钮
        addChildClickViewIds(R.id.mLinearSale) // 在售
        addChildClickViewIds(R.id.mLinearRent) // 在租
        addChildClickViewIds(R.id.mLinearAll) // 查看整个统
        addChildClickViewIds(R.id.mLinearHouseOne) // 查看整个统
        addChildClickViewIds(R.id.mLinearHouseTwo) // 查看整个统
        addChildClickViewIds(R.id.mLinearHouseThree) // 查看整个统
        addChildClickViewIds(R.id.mTextResetFilter)

        // 默认值
        showType = ""
        // -1 means the list has no fixed kind, so getHouseType falls back to each bean's
        // houseType.
        houseKind = -1
        // Holds a color resource id, not an ARGB value, because convert passes it to
        // setBackgroundResource.
        houseCardBgColor = R.color.white
    }

    /**
     * Rows already on screen keep their old footer text and hot-value layout until they are bound
     * again.
     */
    fun setShowType(type: String) {
        showType = type
    }

    /**
     * Any value other than -1 overrides each bean's own houseType in getHouseType, which changes
     * how collection cards pick their price and badge fields.
     */
    fun setHouseKind(kind: Int) {
        houseKind = kind
    }

    /**
     * Only type 2 rows read this flag, and only on their next bind.
     */
    fun setIsShowAttention(isShow: Boolean) {
        isShowAttention = isShow
    }

    /**
     * Pass a color resource id like the init default. It is applied only to item types 0, 1 and 2.
     */
    fun setHouseCardBackgroundColor(color: Int) {
        houseCardBgColor = color
    }

    /**
     * [convert]
     *
     * @param holder holder
     * @param item item
     */
    override fun convert(holder: BaseViewHolder, item: HouseListBean) {

        // 房源类型
        val houseType = getHouseType(item.houseBean)

        // 我司新增楼盘子栋映射,子栋房源显示问题,默认取二手房3条,取不到取租房
        val saleNumber = item.houseBean?.platformSaleNumber ?: 0
        // Null counts become 0. A child-listing block needs at least three listings of one kind
        // because it always shows exactly three entries.
        val rentNumber = item.houseBean?.platformRentNumber ?: 0
        val isVisible = saleNumber >= 3
        val isRentVisible = rentNumber >= 3
        // True when either count reaches 3. Sale 5 with rent 1 gives true and uses sale listings;
        // sale 2 with rent 4 gives true and switches to rent.
        val hasDeliveryHouse = isVisible || isRentVisible

        // 在售不足3套而在租足够时显示租房
        if (!isVisible && isRentVisible) {
            // This writes to the bean itself, so the rent choice stays for later binds. When the
            // sale count is 3 or more, the bean's existing rentStatus is left as it is and decides
            // the mode.
            item.houseBean?.rentStatus = true
        }
        // Only the three plain house card types get the configurable background; every other type
        // keeps its layout's own background.
        if (holder.itemViewType == 0 || holder.itemViewType == 2 || holder.itemViewType == 1)
            holder.itemView.setBackgroundResource(houseCardBgColor)
        // 楼盘页显示子栋房源
        if (holder.itemViewType == 3) {
            // Read after the rentStatus update above, so a bean with fewer than 3 sale listings
            // and at least 3 rent listings is always shown in rent mode.
            val isRent = item.houseBean?.rentStatus == true
            val childrenHouseTradeHouseList = item.houseBean?.tradeHouseList
            val childrenHouseListRent = item.houseBean?.rentHouseVOList
            // setGone(id, true) hides a view and false shows it. With child listings the it_
            // layout is hidden and the ll_ layout shown. A sale or rent tab is hidden when its
            // count is under 3, only the active tab keeps its indicator view, and the active tab's
            // text gets color2965AF while the other gets color666666.
            holder.setGone(R.id.it_isChildrenHouseList, hasDeliveryHouse)
                .setGone(R.id.ll_isChildrenHouseList, !hasDeliveryHouse)
                .setGone(R.id.mLinearSale, saleNumber < 3)
                .setGone(R.id.mViewSale, isRent)
                .setGone(R.id.mLinearRent, rentNumber < 3)
                .setGone(R.id.mViewRent, !isRent)
                .setTextColor(
                    R.id.ll_house_sale_info, ColorUtils.getColor(
                        if (isRent) R.color.color666666 else R.color.color2965AF
                    )
                )
                .setTextColor(
                    R.id.ll_house_hot_value, ColorUtils.getColor(
                        if (isRent) R.color.color2965AF else R.color.color666666
                    )
                )
            // setVisible hides with INVISIBLE, so the flag keeps its space. The value text goes
            // through getHotNumber, which turns 23000 into 2.3w.
            val hotNumber = item.houseBean?.hotNumber ?: 0
            holder.setVisible(
                R.id.ll_house_hot_value_flag,
                hotNumber > 0
            ).setText(
                R.id.ll_top_house_hot_value, getHotNumber(hotNumber)
            )
            // 子栋房源图片
            if (hasDeliveryHouse) {
                // Images and names come from indices 0, 1 and 2 of the rent list in rent mode and
                // of the trade list otherwise. Each image URL gets the large OSS_IMG_L suffix and
                // is loaded through setImgView.
                setImgView(
                    if (isRent) "${childrenHouseListRent?.get(0)?.houseSrc}${ConfigKeys.OSS_IMG_L}" else "${childrenHouseTradeHouseList?.get(0)?.houseSrc}${ConfigKeys.OSS_IMG_L}",
                    holder.getView(R.id.ll_house_cover)
                )
                setImgView(
                    if (isRent) "${childrenHouseListRent?.get(1)?.houseSrc}${ConfigKeys.OSS_IMG_L}" else "${childrenHouseTradeHouseList?.get(1)?.houseSrc}${ConfigKeys.OSS_IMG_L}",
                    holder.getView(R.id.ll_house_cover2)
                )
                setImgView(
                    if (isRent) "${childrenHouseListRent?.get(2)?.houseSrc}${ConfigKeys.OSS_IMG_L}" else "${childrenHouseTradeHouseList?.get(2)?.houseSrc}${ConfigKeys.OSS_IMG_L}",
                    holder.getView(R.id.ll_house_cover3)
                )
                // Both platform totals are shown in either mode. The unit-price views are hidden
                // in rent mode and decided per entry in the sale branch below.
                holder.setText(R.id.ll_house_sale_info, "平台在售${saleNumber}套")
                    .setText(R.id.ll_house_hot_value, "平台在租${rentNumber}套")
                    .setText(
                        R.id.ll_childrenHouseList_name,
                        if (isRent) childrenHouseListRent?.get(0)?.houseInfo else childrenHouseTradeHouseList?.get(
                            0
                        )?.houseInfo
                    )
                    .setText(
                        R.id.ll_childrenHouseList_name2,
                        if (isRent) childrenHouseListRent?.get(1)?.houseInfo else childrenHouseTradeHouseList?.get(
                            1
                        )?.houseInfo
                    )
                    .setText(
                        R.id.ll_childrenHouseList_name3,
                        if (isRent) childrenHouseListRent?.get(2)?.houseInfo else childrenHouseTradeHouseList?.get(
                            2
                        )?.houseInfo
                    )
                    .setGone(R.id.ll_childrenHouseList_cellPrice, isRent)
                    .setGone(R.id.ll_childrenHouseList_cellPrice2, isRent)
                    .setGone(R.id.ll_childrenHouseList_cellPrice3, isRent)

                // Produces the three main price strings for the current mode and, on the way, sets
                // each entry's unit label and unit-price visibility.
                val price = when (isRent) {
                    false -> {
                        val childrenHouseListSalePrice =
                            MUtils.doubleTransToInt(childrenHouseTradeHouseList?.get(0)?.salePrice)
                        val childrenHouseListSalePrice2 =
                            MUtils.doubleTransToInt(childrenHouseTradeHouseList?.get(1)?.salePrice)
                        val childrenHouseListSalePrice3 =
                            MUtils.doubleTransToInt(childrenHouseTradeHouseList?.get(2)?.salePrice)

                        val childrenHouseListCellPrice =
                            MUtils.doubleTransToInt(childrenHouseTradeHouseList?.get(0)?.cellPrice)
                        val childrenHouseListCellPrice2 =
                            MUtils.doubleTransToInt(childrenHouseTradeHouseList?.get(1)?.cellPrice)
                        val childrenHouseListCellPrice3 =
                            MUtils.doubleTransToInt(childrenHouseTradeHouseList?.get(2)?.cellPrice)

                        // A unit price that converts to null, empty or "0" hides that entry's 元/m²
                        // view, so only entries with a real unit price show one.
                        var noCellPrice =
                            childrenHouseListCellPrice.isNullOrEmpty() || childrenHouseListCellPrice == "0"
                        var noCellPrice2 =
                            childrenHouseListCellPrice2.isNullOrEmpty() || childrenHouseListCellPrice2 == "0"
                        var noCellPrice3 =
                            childrenHouseListCellPrice3.isNullOrEmpty() || childrenHouseListCellPrice3 == "0"
                        holder.setGone(R.id.ll_childrenHouseList_cellPrice, noCellPrice)
                            .setGone(R.id.ll_childrenHouseList_cellPrice2, noCellPrice2)
                            .setGone(R.id.ll_childrenHouseList_cellPrice3, noCellPrice3)
                            .setText(
                                R.id.ll_childrenHouseList_cellPrice,
                                "${childrenHouseListCellPrice}元/m²"
                            )
                            .setText(
                                R.id.ll_childrenHouseList_cellPrice2,
                                "${childrenHouseListCellPrice2}元/m²"
                            )
                            .setText(
                                R.id.ll_childrenHouseList_cellPrice3,
                                "${childrenHouseListCellPrice3}元/m²"
                            )
                            .setText(R.id.ll_childrenHouseList_salePriceUnit, "万")
                            .setText(R.id.ll_childrenHouseList_salePriceUnit2, "万")
                            .setText(R.id.ll_childrenHouseList_salePriceUnit3, "万")
                        // In sale mode the unit label is 万 and the list holds the three sale
                        // prices.
                        arrayListOf(
                            childrenHouseListSalePrice,
                            childrenHouseListSalePrice2,
                            childrenHouseListSalePrice3
                        )
                    }
                    // Rent entries have no unit price, so all three unit-price views are hidden
                    // and the unit label becomes 元/月.
                    true -> {
                        val childrenHouseListSalePrice =
                            MUtils.doubleTransToInt(childrenHouseListRent?.get(0)?.rentPrice)
                        val childrenHouseListSalePrice2 =
                            MUtils.doubleTransToInt(childrenHouseListRent?.get(1)?.rentPrice)
                        val childrenHouseListSalePrice3 =
                            MUtils.doubleTransToInt(childrenHouseListRent?.get(2)?.rentPrice)

                        holder.setGone(R.id.ll_childrenHouseList_cellPrice, true)
                            .setGone(R.id.ll_childrenHouseList_cellPrice2, true)
                            .setGone(R.id.ll_childrenHouseList_cellPrice3, true)
                            .setText(R.id.ll_childrenHouseList_salePriceUnit, "元/月")
                            .setText(R.id.ll_childrenHouseList_salePriceUnit2, "元/月")
                            .setText(R.id.ll_childrenHouseList_salePriceUnit3, "元/月")
                        arrayListOf(
                            childrenHouseListSalePrice,
                            childrenHouseListSalePrice2,
                            childrenHouseListSalePrice3
                        )
                    }
                }
                // An empty or "0" price shows the price_undefined string and hides its unit, so a
                // missing rent never reads as "0元/月".
                var noPrice = price[0].isEmpty() || price[0] == "0"
                var noPrice2 = price[1].isEmpty() || price[1] == "0"
                var noPrice3 = price[2].isEmpty() || price[2] == "0"
                holder.setText(
                    R.id.ll_childrenHouseList_salePrice,
                    if (noPrice) context.getString(R.string.price_undefined) else price[0]
                )
                    .setText(
                        R.id.ll_childrenHouseList_salePrice2,
                        if (noPrice2) context.getString(R.string.price_undefined) else price[1]
                    )
                    .setText(
                        R.id.ll_childrenHouseList_salePrice3,
                        if (noPrice3) context.getString(R.string.price_undefined) else price[2]
                    )
                    .setGone(R.id.ll_childrenHouseList_salePriceUnit, noPrice)
                    .setGone(R.id.ll_childrenHouseList_salePriceUnit2, noPrice2)
                    .setGone(R.id.ll_childrenHouseList_salePriceUnit3, noPrice3)
            }
        }

        // 排除无需绑定数据的类型
        if (holder.itemViewType != 8 && holder.itemViewType != 11 && holder.itemViewType != 5 && holder.itemViewType != 14 && holder.itemViewType != 15) {

            // 榜单标题
            if (holder.itemViewType == 9) {
                // The title depends only on houseKind, not on the item. Kinds 0, 1, 2 and 18 have
                // their own hot titles, and any other kind, -1 included, uses tab_recommend.
                val titleName = when (houseKind) {// 更换title如下
                    0 -> context.getString(R.string.hot_trade_houses) // 好房二手房
                    1 -> context.getString(R.string.hot_lease_houses)// 租房
                    2 -> context.getString(R.string.hot_houses)// 新房
                    18 -> context.getString(R.string.hot_estate_houses)// 楼盘
                    else -> context.getString(R.string.tab_recommend)
                }
                holder.setText(R.id.tv_hot_type_name, titleName)
                // Each early return in this chain ends binding for a row type that has no house
                // fields, so the shared house code below never runs for it.
                return
            }

            // 列表末尾文字描述
            if (holder.itemViewType == 4) {
                // 楼盘/房源 列表末尾文字切换  判断当前type类型
                val headerTitle = if (houseKind == 18 || showType == "estateList") {
                    // Estate wording is used when the list kind is 18 or the screen marker is
                    // "estateList"; either one alone is enough.
                    R.string.no_more_estate
                } else {
                    R.string.no_more_house
                }
                holder.setText(R.id.tv_no_more, headerTitle)
                return
            }

            // 我的收藏的为空时
            if (holder.itemViewType == 10) {
                // The item's isHideGoSee flag hides the go-see button, and houseKind 18 picks the
                // estate wording of the hint.
                holder.setGone(R.id.btn_go_house_list, item.isHideGoSee)
                    .setText(R.id.tv_hint, if (houseKind == 18) R.string.empty_attention_estate_hint else R.string.empty_attention_hint)
                return
            }

            // 找房卡展示
            if (holder.itemViewType == 6) {
                // The summary text is written only when card data is present, and comes from
                // getFindHouseCardInfo.
                if (item.houseCardData != null) {
                    // 信息描述
                    holder.setText(
                        R.id.tv_house_card_info,
                        getFindHouseCardInfo(item.houseCardData!!)
                    )
                }
                return
            }
            // 涨跌周报
            if (holder.itemViewType == 13) {
                // 数字字体
                val typeface = Typeface.createFromAsset(context.assets, "fonts/BebasKai.ttf")
                // The digit font is loaded from assets on every bind and applied to the
                // average-price and rate views.
                holder.getView<TextView>(R.id.tv_house_week_avg_price).typeface = typeface
                holder.getView<TextView>(R.id.tv_week_rate).typeface = typeface
                // When weekReportData is null these keep their defaults: an empty name and label
                // and request type 1. No text is written and the row click does nothing.
                var areaName = "" // 区域名称
                var git = ""
                var reqType = 1 // 请求类型
                // Type "area" uses areaName, the (区域) label and request type 2. Type "trade" uses
                // tradeName, the (商圈) label and request type 4. Any other type gives an empty
                // name, no label and type 1. The growth text has its "%" removed, and the percent
                // view and trend icon are hidden when trend is 0. The trend also picks the icon
                // and chart image through HouseUtils.
                if (item.weekReportData != null) {
                    areaName = when (item.weekReportData!!.type) {
                        "area" -> item.weekReportData!!.areaName
                        "trade" -> item.weekReportData!!.tradeName
                        else -> ""
                    }
                    // 区域属性
                    if (item.weekReportData!!.type == "area") {
                        git = "(区域)"
                    } else if (item.weekReportData!!.type == "trade") {
                        git = "(商圈)"
                    }
                    // 请求类型
                    reqType = if (item.weekReportData!!.type == "area") {
                        2
                    } else if (item.weekReportData!!.type == "trade") {
                        4
                    } else {
                        1
                    }
                    // 描述
                    holder.setText(R.id.tv_area, areaName)
                        .setText(R.id.tv_attribute, git)
                        .setText(
                            R.id.tv_type_date,
                            "${item.weekReportData!!.startTime}-${item.weekReportData!!.endTime}"
                        )
                        .setText(
                            R.id.tv_house_week_avg_price,
                            MUtils.doubleTrans(item.weekReportData!!.weekAveragePrice)
                        ) // 成交均价
                        .setText(
                            R.id.tv_week_rate,
                            item.weekReportData!!.weekGrowth.replace("%", "")
                        ) // 周成交涨跌额
                        .setImageResource(
                            R.id.iv_week_rate_icon,
                            HouseUtils.getTrendStatusIconRes(item.weekReportData!!.trend)
                        )
                        .setImageResource(
                            R.id.iv_chart_img,
                            HouseUtils.getTrendStatusChatImgRes(item.weekReportData!!.trend)
                        )
                        .setGone(R.id.tv_percent, item.weekReportData!!.trend == 0)
                        .setGone(R.id.iv_week_rate_icon, item.weekReportData!!.trend == 0)
                }
                // A new listener is set on every bind and replaces the one left from the row's
                // previous item. The code in the path is areaCode for "area", tradeId for "trade"
                // and empty otherwise, and areaType is the request type. Example: a trade report
                // with tradeId T gives "pages/report/detail?code=T&areaType=4".
                holder.itemView.setOnClickListener {
                    if (item.weekReportData != null) {
                        val urlKey = when (item.weekReportData!!.type) {
                            "area" -> item.weekReportData!!.areaCode
                            "trade" -> item.weekReportData!!.tradeId
                            else -> ""
                        }
                        val sendData: HashMap<String, String> = hashMapOf(
                            "path" to "pages/report/detail?code=$urlKey&areaType=$reqType",
                        )
                        // The path is the only entry of the map passed to the mini-program jump
                        // together with the context.
                        JumpUtils.jumpToAPPUniMini(
                            context,
                            "__UNI__APP_ID_PLACEHOLDER",
                            sendData
                        )
                    }
                }
                return
            }

            // Only item types 0, 1, 2, 3, 7 and 12 get here. Types 5, 8, 11, 14 and 15 skip
            // binding entirely, and 4, 6, 9, 10 and 13 returned above. A row of these types
            // without a houseBean is left unbound.
            val houseBean = item.houseBean ?: return

            // 房源封面
            val houseCoverIv = holder.getView<AppCompatImageView>(R.id.iv_house_cover)

            //加载图片
            if (item.itemType == 7) {//我的关注
                // Collection cards round only the top-left and top-right corners by 4dp. The cover
                // is centre-cropped first and falls back to img_default_attention if it fails to
                // load.
                val topLeft = RoundedCornersTransformation(
                    SizeUtils.dp2px(4F),
                    0,
                    RoundedCornersTransformation.CornerType.TOP_LEFT
                )
                val topRight = RoundedCornersTransformation(
                    SizeUtils.dp2px(4F),
                    0,
                    RoundedCornersTransformation.CornerType.TOP_RIGHT
                )
                Glide.with(context).load(houseBean.houseImgUrl + ConfigKeys.OSS_IMG_L).apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            CenterCrop(),
                            topLeft,
                            topRight
                        )
                    ).error(R.mipmap.img_default_attention)
                ).into(houseCoverIv)

                // houseType comes from getHouseType, so 0 is trade, 1 rent and 2 new. A price
                // change is shown only for trade and new houses, and only when priceChangeStatus
                // is 1 or 2.
                val isPriceChanged = if (houseType == 0 || houseType == 2) {// 二手房和新房显示价格变动
                    houseBean.priceChangeStatus == 1 || houseBean.priceChangeStatus == 2
                } else false
                // listingDay and focusNum must be non-null and positive to show. These flags use
                // setVisible, so hidden views still take their space.
                val isPutAwayShow =
                    if (houseType == 0) houseBean.listingDay != null && houseBean.listingDay!! > 0 else false //二手房显示挂牌几天
                val isShowFollow =
                    if (houseType == 1) houseBean.focusNum != null && houseBean.focusNum!! > 0 else false //租房显示几人关注
                val isHouseKeeperShow =
                    houseType == 2 && houseBean.houseKeeperTypeF != null //新房解读官
                holder.setVisible(R.id.tv_house_putaway_day, isPutAwayShow)
                    .setVisible(R.id.layout_price_change_info, isPriceChanged)
                    .setVisible(R.id.layout_attention_number, isShowFollow)
                    .setVisible(R.id.tv_house_keeper_type, isHouseKeeperShow)
                // Each text is written only for the house type whose badge can be shown, leaving
                // the other badges' text untouched.
                if (houseType == 0) {
                    holder.setText(R.id.tv_house_putaway_day, "已挂牌${houseBean.listingDay}天")
                }
                if (houseType == 1) {
                    holder.setText(R.id.tv_house_attention_number, "${houseBean.focusNum}人关注")
                }
                if (houseType == 2) {
                    holder.setText(R.id.tv_house_keeper_type, houseBean.houseKeeperTypeF)
                }
                // 显示价格变动信息
                if (isPriceChanged) {
                    // Status 1 reads as a rise since the item was followed and gets a red dot. The
                    // only other value that reaches here is 2, which reads as a drop and gets a
                    // green dot. The amount is formatted by MUtils.doubleTrans and followed by 万元.
                    holder.setText(
                        R.id.tv_house_price_change_info,
                        if (houseBean.priceChangeStatus != 1) {// 关注时的房源价格
                            "比关注时降价${MUtils.doubleTrans(houseBean.changePrice)}万元"
                        } else {
                            "比关注时涨价${MUtils.doubleTrans(houseBean.changePrice)}万元"
                        }

                    )

                    val statusDot = holder.getView<View>(R.id.price_change_status_point)
                    statusDot.setBackgroundResource(
                        if (houseBean.priceChangeStatus != 1) {
                            R.drawable.shape_fill_circle_green
                        } else {
                            R.drawable.shape_fill_circle_red
                        }
                    )
                }
            } else {
                // Estate rows (3 and 12) load the bean's src and other rows its houseImgUrl. Both
                // use the small OSS_IMG_S suffix, 6dp corners and the home_house_no_image
                // fallback.
                if (item.itemType == 3 || item.itemType == 12) {
                    Glide.with(context)
                        .load("${houseBean.src}${ConfigKeys.OSS_IMG_S}")
                        .apply(
                            RequestOptions().transforms(
                                CenterCrop(),
                                RoundedCorners(SizeUtils.dp2px(6F))
                            )
                                .error(R.mipmap.home_house_no_image)
                        )
                        .into(houseCoverIv)
                } else {         //  房源图-小图
                    Glide.with(context)
                        .load("${houseBean.houseImgUrl}${ConfigKeys.OSS_IMG_S}")
                        .apply(
                            RequestOptions().transforms(
                                CenterCrop(),
                                RoundedCorners(SizeUtils.dp2px(6F))
                            )
                                .error(R.mipmap.home_house_no_image)
                        )
                        .into(houseCoverIv)
                }
            }
            // 是否展示VR标签
            holder.getView<AppCompatImageView>(R.id.iv_house_vr).visibility =
                if (houseBean.isVr == true) View.VISIBLE else View.GONE
            // 是否展示 视频封面
            val isHouseHasVideo = if (item.itemType == 0 || item.itemType == 2) {
                // For trade and new rows the cover strip shows only when houseVideoNum is non-zero
                // and the row also has a core character or a shown rank. Otherwise the small video
                // icon shows if hasVideo is true. Other types only ever show the icon.
                val houseVideoNum = houseBean.houseVideoNum ?: 0
                val hasCoreCharacterAndShowRank =
                    houseBean.coreCharacter != null || houseBean.showRank == true
                val hasVideo = houseVideoNum != 0 && hasCoreCharacterAndShowRank
                holder.setGone(R.id.tv_video_cover_count, !hasVideo)
                    .setGone(R.id.layout_video_cover_container, !hasVideo)
                holder.getView<AppCompatImageView>(R.id.iv_house_video).visibility =
                    if (houseBean.hasVideo == true && !hasVideo) View.VISIBLE else View.GONE
                hasVideo
            } else {
                holder.getView<AppCompatImageView>(R.id.iv_house_video).visibility =
                    if (houseBean.hasVideo == true) View.VISIBLE else View.GONE
                false
            }
            if (isHouseHasVideo) {
                val houseVideoNum = houseBean.houseVideoNum ?: 0
                // The count text caps at 3. Two videos show "2个视频" and hide the third cover; five
                // videos show "3个视频" with all three covers.
                val videoCount = if (houseVideoNum >= 3) {
                    "3个视频"
                } else {
                    "${houseVideoNum}个视频"
                }
                holder.setGone(R.id.iv_video_cover2, houseVideoNum < 2)
                    .setGone(R.id.iv_video_cover3, houseVideoNum < 3)
                    .setText(R.id.tv_video_cover_count, videoCount)
                // Only the first three entries of videoInfo are loaded, each into its own cover
                // slot; later entries are ignored.
                houseBean.videoInfo?.forEachIndexed { index, videoCover ->
                    if (index == 0) {
                        Glide.with(context).load(videoCover.thumb + ConfigKeys.OSS_IMG_S)
                            .into(holder.getView(R.id.iv_video_cover1))
                    }
                    if (index == 1) {
                        Glide.with(context).load(videoCover.thumb + ConfigKeys.OSS_IMG_S)
                            .into(holder.getView(R.id.iv_video_cover2))
                    }
                    if (index == 2) {
                        Glide.with(context).load(videoCover.thumb + ConfigKeys.OSS_IMG_S)
                            .into(holder.getView(R.id.iv_video_cover3))
                    }
                }
            }
            // 房源名称
            val houseNameTv =
                holder.getView<ExcludeFontPaddingTextView>(if (hasDeliveryHouse && holder.itemViewType == 3) R.id.ll_house_name else R.id.tv_house_name)
            // The name comes from houseNewName, then name, then houseName. Estate rows with child
            // listings write it into ll_house_name, all other rows into tv_house_name.
            if (houseBean.houseNewName != null) {   // 小区房源名称以 houseNewName 为准
                houseNameTv.text = houseBean.houseNewName
            } else {
                if (houseBean.name != null) {   // 房源名称以 name 为准(新房字段)
                    houseNameTv.text = houseBean.name
                } else {
                    houseNameTv.text = houseBean.houseName
                }
            }

            //显示房源解读官 标签 (新房)
            if (holder.itemViewType != 1 && holder.itemViewType != 3 && holder.itemViewType != 12 && holder.itemViewType != 7) {
                // Of the types that reach this point, this block runs only for 0 and 2, and shows
                // the keeper tag when houseKeeperTypeF is non-null.
                val houseKeeper = holder.getView<AppCompatTextView>(R.id.tv_house_keeper_type)
                if (houseBean.houseKeeperTypeF != null) {
                    houseKeeper.visibility = View.VISIBLE
                    houseKeeper.text = houseBean.houseKeeperTypeF
                } else {
                    houseKeeper.visibility = View.GONE
                }
            }

            // 显示 县/商圈 拼接
            var houseTypeString = ""
            // 房源信息
            val houseInfoTv =
                holder.getView<ExcludeFontPaddingTextView>(if (hasDeliveryHouse && holder.itemViewType == 3) R.id.ll_house_info else R.id.tv_house_info)
            // Estate rows join county and trade area with "-" only when both exist: A and B give
            // "A-B", B alone gives "B", and neither gives an empty string.
            if (holder.itemViewType == 12 || holder.itemViewType == 3) {
                houseTypeString = StringBuffer().run {
                    houseBean.countryAreaName?.let {
                        append(it)
                    }
                    houseBean.tradeAreaName?.let {
                        if (this.isNotEmpty()) append("-")
                        append(it)
                    }
                    toString()
                }
                houseInfoTv.text = houseTypeString
                // These counts come from saleNumber and rentNumber, not from the platform counts
                // used by the child-listing block.
                SpanUtils.with(holder.getView<ExcludeFontPaddingTextView>(R.id.tv_house_sale_info))
                    .append("在售${houseBean.saleNumber ?: 0}套")
                    .append(" | ")
                    .append("在租${houseBean.rentNumber ?: 0}套").create()
                // The "attention" marker moves the hot value to the top position and shows the
                // attention text. Otherwise the row shows the attention button and the lower hot
                // value. Every view here also needs item.isShowEstateHotValue, and the hot views
                // need a positive hotNumber.
                val isTopAttention = showType == "attention"
                val hotNumber = houseBean.hotNumber ?: 0
                holder.setVisible(R.id.btn_attention_estate, item.isShowEstateHotValue && !isTopAttention)
                    .setVisible(
                        R.id.iv_house_hot_value_flag,
                        item.isShowEstateHotValue && !isTopAttention && hotNumber > 0
                    )
                    .setVisible(
                        R.id.tv_house_hot_value,
                        item.isShowEstateHotValue && !isTopAttention && hotNumber > 0
                    )
                    .setVisible(
                        R.id.tv_top_house_hot_value,
                        item.isShowEstateHotValue && isTopAttention && hotNumber > 0
                    )
                    .setVisible(
                        R.id.iv_top_house_hot_value_flag,
                        item.isShowEstateHotValue && isTopAttention && hotNumber > 0
                    )
                    .setVisible(
                        R.id.tv_house_attention_number,
                        item.isShowEstateHotValue && isTopAttention
                    )
                    .setVisible(
                        R.id.iv_house_attention_flag,
                        item.isShowEstateHotValue && isTopAttention
                    )
                    .setText(R.id.tv_house_hot_value, getHotNumber(hotNumber))
                    .setText(R.id.tv_top_house_hot_value, getHotNumber(hotNumber))
                    .setText(R.id.tv_house_attention_number, houseBean.content ?: "")
                // The ll_ attention flag and text are set only for type 3, using the same
                // conditions as the tv_ pair.
                if (holder.itemViewType == 3) {
                    holder.setVisible(
                        R.id.ll_house_attention_flag,
                        item.isShowEstateHotValue && isTopAttention
                    )
                        .setText(R.id.ll_house_attention_number, houseBean.content ?: "")
                }

                // 当前楼盘关注状态
                holder.getView<AppCompatImageView>(R.id.iv_attention_btn).setImageResource(
                    if (houseBean.isFocus == true) R.mipmap.icon_attention_select
                    else R.mipmap.icon_attention_default
                )
            } else {
                // Non-estate rows show the bean's houseInfo as it is.
                houseInfoTv.text = houseBean.houseInfo
            }

            //给 HouseTagsList 布置需要标签
            // 楼盘不显示标签
            if (holder.itemViewType != 3 && holder.itemViewType != 12) {
                // A recycled holder still holds the previous item's tags, so the layout is emptied
                // before one view is inflated per tag.
                val tagsLayout = holder.getView<LinearLayoutCompat>(R.id.layout_house_TagsList)
                if (tagsLayout.childCount > 0) {
                    tagsLayout.removeAllViews()
                }

                houseBean.houseTagsList?.forEach { tag ->
                    val tagView = LayoutInflater.from(context).inflate(
                        R.layout.layout_home_item_tag,
                        tagsLayout,
                        false
                    )
                    val tagFancyTab = tagView.findViewById<FancyButton>(R.id.mFancyTag)
                    // A null or empty color falls back to the default background or text color;
                    // every tag gets a 3dp corner radius.
                    tagFancyTab.setBackgroundColor(Color.parseColor(if (tag.bgColor.isNullOrEmpty()) "#E5EDF9" else tag.bgColor))
                    tagFancyTab.setTextColor(Color.parseColor(if (tag.textColor.isNullOrEmpty()) "#425987" else tag.textColor))
                    tagFancyTab.text = MUtils.NoEmptyString(tag.title)
                    tagFancyTab.setRadius(SizeUtils.dp2px(3f))
                    tagsLayout.addView(tagView)
                }
            }
            //均价
            val cellPriceTransPrice = MUtils.doubleTrans(houseBean.cellPrice)
            //均价单位
            var cellPriceUnit: String? = houseBean.cellPriceUnit
            // 总价或者租金
            holder.setVisible(R.id.tv_house_cellPrice, true)
            // type = 0 二手房/相关二手房 ， type=7 我的关注页二手房需要特殊处理
            if (holder.itemViewType == 0 || holder.itemViewType == 7) {
                // 房源总价
                val houseSalePriceTv =
                    holder.getView<ExcludeFontPaddingTextView>(R.id.tv_house_salePrice)
                // Type 0 rows, and type 7 rows whose houseType is 0, show the sale price. Type 7
                // rows with houseType 1 or 2 put cellPrice in the main price slot instead.
                val houseSalePriceUnitTv =
                    holder.getView<ExcludeFontPaddingTextView>(R.id.tv_house_salePriceUnit)

                // 绘制二手房房源不同样式：好房/我的收藏中对应的二手房/租房/新房
                if (holder.itemViewType == 0 || houseType == 0) {
                    // 判断总价为空的情况，展示 “价格待定”
                    if (houseBean.salePrice == null || houseBean.salePrice!!.toDouble() <= 0) {
                        // A null or non-positive salePrice shows price_undefined at the smaller
                        // sp_30 size with no unit. A real price uses sp_36 and salePriceUnit.
                        houseSalePriceTv.text = context.getString(R.string.price_undefined)
                        // 清空显示
                        houseSalePriceUnitTv.text = ""
                        houseSalePriceTv.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.sp_30)
                        )
                    } else {
                        // 总价格
                        houseSalePriceTv.text = MUtils.doubleTrans(houseBean.salePrice)
                        houseSalePriceUnitTv.text = houseBean.salePriceUnit
                        houseSalePriceTv.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.sp_36)
                        )
                    }
                    // 设置均价
                    if (houseBean.area != null && houseBean.area!! <= 0) {
                        // A non-positive area clears the unit price. A null area does not, and
                        // falls through to the cellPrice check, where a positive value is shown
                        // with its unit through MUtils.NoEmptyString.
                        holder.setText(R.id.tv_house_cellPrice, "")
                    } else {
                        if (houseBean.cellPrice == null || houseBean.cellPrice!!
                                .toDouble() <= 0
                        ) {
                            // 如果均价为0，显示空
                            holder.setText(R.id.tv_house_cellPrice, "")
                        } else {
                            // 均价
                            holder.setText(
                                R.id.tv_house_cellPrice,
                                String.format(
                                    "%s%s",
                                    cellPriceTransPrice, MUtils.NoEmptyString(cellPriceUnit)
                                )
                            )
                        }
                    }
                } else if (houseType == 1 || houseType == 2) {//租房/新房（我的收藏中）
                    // For rent and new houses in the collection, cellPrice holds the rent or
                    // price, so the separate unit-price view is hidden.
                    holder.setVisible(R.id.tv_house_cellPrice, false)
                    // 均价字段为租金
                    if (houseBean.cellPrice == null || houseBean.cellPrice!!.toDouble() <= 0) {
                        houseSalePriceTv.text = context.getString(R.string.price_undefined)
                        houseSalePriceUnitTv.text = ""
                        houseSalePriceTv.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.sp_30)
                        )
                    } else {
                        // 总价格
                        houseSalePriceTv.text = MUtils.doubleTrans(houseBean.cellPrice)
                        houseSalePriceUnitTv.text = houseBean.cellPriceUnit
                        houseSalePriceTv.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.sp_36)
                        )
                    }
                }
            }

            if (holder.itemViewType == 0) {//好房二手房
                // 特色标签
                val houseCharacteristic = holder.getView<LinearLayoutCompat>(R.id.layout_house_feature)
                // For type 0 this visibility is set again by the push-plate, feature and rank
                // logic further down.
                houseCharacteristic.visibility =
                    if (houseBean.coreCharacter != null) View.VISIBLE else View.GONE
                // 特色标签
                holder.setText(R.id.tv_house_feature, houseBean.coreCharacter ?: "")
            }


            // 除二手房之外的类型显示均价
            if (holder.itemViewType != 0 && holder.itemViewType != 7) {//除二手房之外的类型
                // Types 1, 2, 3 and 12 reach this block, and the ll_ views are chosen whenever
                // hasDeliveryHouse is true. A null or non-positive cellPrice shows price_undefined
                // at sp_30 with an empty unit. Otherwise the formatted value shows at sp_36 with
                // cellPriceUnit, or 元/m² when that is null.
                val houseCellPriceTv =
                    holder.getView<ExcludeFontPaddingTextView>(if (hasDeliveryHouse) R.id.ll_house_cellPrice else R.id.tv_house_cellPrice)
                val houseCellPriceUnitTv =
                    holder.getView<ExcludeFontPaddingTextView>(if (hasDeliveryHouse) R.id.ll_house_cellPriceUnit else R.id.tv_house_cellPriceUnit)
                // 楼盘有子栋房源时的均价
                if (holder.itemViewType == 3 && hasDeliveryHouse) {
                    // For an estate with child listings, the ll_ price views are filled here by
                    // the same rule.
                    val llHouseCellPriceTv =
                        holder.getView<ExcludeFontPaddingTextView>(R.id.ll_house_cellPrice)
                    val llHouseCellPriceUnitTv =
                        holder.getView<ExcludeFontPaddingTextView>(R.id.ll_house_cellPriceUnit)
                    if (houseBean.cellPrice == null || houseBean.cellPrice!!.toDouble() <= 0) {
                        llHouseCellPriceTv.text = context.getString(R.string.price_undefined)
                        llHouseCellPriceUnitTv.text = ""
                        llHouseCellPriceTv.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.sp_30)
                        )
                    } else {
                        llHouseCellPriceTv.text = cellPriceTransPrice
                        llHouseCellPriceUnitTv.text = cellPriceUnit ?: "元/m²"
                        llHouseCellPriceTv.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.sp_36)
                        )
                    }
                }

                if (houseBean.cellPrice == null || houseBean.cellPrice!!.toDouble() <= 0) {
                    houseCellPriceTv.text = context.getString(R.string.price_undefined)
                    houseCellPriceUnitTv.text = ""
                    houseCellPriceTv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimension(R.dimen.sp_30)
                    )
                } else {
                    houseCellPriceTv.text = cellPriceTransPrice
                    houseCellPriceUnitTv.text = if (cellPriceUnit == null) "元/m²" else cellPriceUnit
                    houseCellPriceTv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimension(R.dimen.sp_36)
                    )
                }
            }

            // 新房默认隐藏提前卖点
            if (holder.itemViewType == 2) {
                // Hidden first so a recycled new-house row does not keep a push-plate view from
                // its previous item. The order below is: hidePushPlate hides all three views; a
                // non-blank pushPlate on a new house shows only that; otherwise a core character
                // shows the feature; otherwise the rank.
                holder.setGone(R.id.layout_house_push_plate, true)
            }
            // 二手房和新房特殊处理：排名、特色标签、提前卖点
            if ((holder.itemViewType == 0) || (holder.itemViewType == 2)) {

                // 新房专属 判断是否屏蔽推送的 提前卖点
                if (holder.itemViewType == 2 && houseBean.hidePushPlate) {
                    // 屏蔽时去除特色标签、房源排名以及提前卖点
                    holder.setGone(R.id.layout_house_rank, true).setGone(R.id.layout_house_feature, true).setGone(R.id.layout_house_push_plate, true)
                    //优先显示提前卖点
                } else if (holder.itemViewType == 2 && !houseBean.pushPlate.isNullOrBlank()) {
                    // 显示提前卖点，去除特色标签以及房源排名
                    holder.setGone(R.id.layout_house_rank, true).setGone(R.id.layout_house_feature, true).setGone(R.id.layout_house_push_plate, false).setText(R.id.tv_house_push_plate, houseBean.pushPlate)
                } else {
                    //优先显示特色标签
                    if (!houseBean.coreCharacter.isNullOrEmpty()) {
                        // 在有特色的前提下 去除房源排名
                        holder.setGone(R.id.layout_house_rank, true).setGone(R.id.layout_house_feature, false).setText(R.id.tv_house_feature, houseBean.coreCharacter)

                    } else {
                        // The rank shows only when showRank is true and rankStr is non-empty;
                        // otherwise its layout ends up hidden.
                        holder.setGone(R.id.layout_house_rank, false).setGone(R.id.layout_house_feature, true)
                        // 房源排名
                        if (houseBean.showRank == true && !houseBean.rankStr.isNullOrEmpty()) {
                            // houseType 3 uses the new-house hot icon. Otherwise kinds 1, 2 and 3
                            // pick their own icons, kind 4 reuses kind 1's, and any other kind
                            // passes resource id 0.
                            val iconRes = if (houseBean.houseType == 3) {// 新房
                                R.mipmap.home_new_house_hot
                            } else {// 二手房和租房资源
                                when (houseBean.kind) {
                                    1 -> R.mipmap.home_kind1
                                    2 -> R.mipmap.home_kind2
                                    3 -> R.mipmap.home_kind3
                                    4 -> R.mipmap.home_kind1 // type=4 同 type=1
                                    else -> 0
                                }
                            }
                            holder.setImageResource(R.id.iv_rank_flag, iconRes).setText(R.id.tv_rank_title, houseBean.rankStr)
                        } else {
                            holder.setGone(R.id.layout_house_rank, true)
                        }
                    }
                }

            }
            // The icon is visible only when isShowAttention is set and the house is not a
            // recommended one; focusNewHouse true picks the collected icon.
            if (holder.itemViewType == 2) {
                //新房 展示 关注按钮
                holder.setGone(
                    R.id.img_attention_new_house,
                    if (isShowAttention && houseBean.isRecommendHouse != true) {
                        false
                    } else true
                ).setImageResource(
                    R.id.img_attention_new_house,
                    if (houseBean.focusNewHouse != true) {
                        R.drawable.src_images_leakdetection_attention
                    } else {
                        R.drawable.src_images_leakdetection_collect
                    }
                )
            }

            // 点击跳转详情
            holder.itemView.setOnClickListener {
                // 500ms 内屏蔽重复点击
                val currentTime = System.currentTimeMillis()
                // A tap within 500ms of the previous tap is ignored. lastClickTime is updated on
                // every tap, ignored ones included. Example: taps at t, t+600 and t+900 open at t
                // and t+600 only, since the last gap is 300ms.
                if (currentTime - lastClickTime > 500) {// 500ms
                    // Navigation uses the bean's raw houseType, not getHouseType. 0 and 4 open the
                    // estate detail, 1 the trade detail, 2 the rent detail and 3 the new-house
                    // detail; null becomes -1 and, like any other value, opens nothing.
                    when (houseBean.houseType ?: -1) {
                        0, 4 -> {
                            // 楼盘详情
                            JumpUtils.jumpToResidentialQuartesDetail(
                                houseBean.estateId, houseBean.countryAreaId
                            )
                        }
                        1 -> {// 二手房详情
                            JumpUtils.jumpToPreOwnedHouseDetail(houseBean.houseId)
                        }
                        2 -> {// 租房详情
                            JumpUtils.jumpToRentHouseDetail(houseBean.houseId)
                        }
                        3 -> {//新房详情
                            JumpUtils.jumpToNewHouseDetail(houseBean.houseId)
                        }
                    }
                }
                lastClickTime = currentTime
            }
        }
    }

    /**
     * Loads a URL with centre crop, 4dp rounded corners and house_default_img as the placeholder;
     * convert uses it for the three child-listing images.
     */
    fun setImgView(url: String, image: ImageView) {
        val option: RequestOptions = RequestOptions().transform(
            CenterCrop(), RoundedCorners(SizeUtils.dp2px(4F))
        ).placeholder(R.mipmap.house_default_img)
        Glide.with(context).load(url).apply(option).into(image)
    }

    /**
     * Returns houseKind when it is set. Otherwise it shifts the bean's houseType down by one, so
     * 1, 2 and 3 become 0, 1 and 2, the trade, rent and new values convert tests. A null bean or
     * houseType counts as 1 and gives 0.
     */
    private fun getHouseType(houseBean: HouseBean?): Int {
        if (houseKind == -1) { // 通过具体房源HouseType
            return (houseBean?.houseType ?: 1) - 1
        }
        return houseKind // houseKind param
    }

    /**
     * Counts below 10000 are printed as they are, negatives included. Counts from 10000 to 99999
     * are shown in ten-thousands with one decimal and a w suffix. 100000 and above print 9.9w.
     * Example: 15000 gives 1.5w.
     */
    private fun getHotNumber(hotNumber: Int): String {
        return when {
            hotNumber < 10000 -> {
                hotNumber.toString()
            }
            hotNumber in 10000 until 100000 -> {
                // minOf caps the value at 9.9 before %.1f rounds it, so 99999 (9.9999) gives 9.9w
                // instead of rounding up to 10.0w.
                String.format("%.1fw", minOf(hotNumber * 0.0001, 9.9))
            }
            else -> {
                "9.9w"
            }
        }
    }
}
