/*
 * Binds search results into two row layouts: view type 0 for the general result row and view type
 * 1 for the new-house row, with the type taken from each item as BaseMultiItemQuickAdapter does.
 * convert reads the item's resultBean, highlights the keyword inside the shown name, then fills
 * area, price and count text. That text is chosen by both the constructor's houseSearchType and
 * the bean's searchType, where searchType 1 marks a trade-area result. keyword is read on every
 * bind, so a caller sets it before the data is shown. The two private lookups turn status and
 * property codes into labels.
 */
package com.dorranor.ui.search

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.dorranor.R
import com.dorranor.entity.SearchHouseAdapterBean
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * house search result list adapter
 */
class HouseSearchListAdapter(private val houseSearchType: Int) : BaseMultiItemQuickAdapter<SearchHouseAdapterBean, BaseViewHolder>(null) {
    /**
     * Registers the two layouts under item types 0 and 1; an item reporting any other type has no
     * layout here.
     */
    init {
        addItemType(0, R.layout.adapter_item_house_search_result)
        addItemType(1, R.layout.adapter_item_new_house_search_result)
    }

    /**
     *  搜索关键字
     */
    var keyword: String? = null

    override fun convert(holder: BaseViewHolder, item: SearchHouseAdapterBean) {
        // A bean whose resultBean is null leaves the recycled row as it was last bound.
        item.resultBean?.let { searchHouseBean ->
            val houseNameTv = holder.getView<TextView>(R.id.tv_house_name)
            // searchType 为 1 时是商圈结果
            val houseName = if (holder.itemViewType == 1) {
                // Both row types show tradeAreaName for trade-area results and differ only in the
                // fallback name field.
                if(searchHouseBean.searchType == 1) searchHouseBean.tradeAreaName else searchHouseBean.newHouseName
            } else {
                if(searchHouseBean.searchType == 1) searchHouseBean.tradeAreaName else searchHouseBean.estateName
            }
            // A null name skips highlighting, so the name view keeps its previous text.
            houseName?.let { name -> keywordHighLight(name, houseNameTv) }
            if (holder.itemViewType == 0) {
                // 地址和面积价格布局
                val areaNameTv = holder.getView<TextView>(R.id.tv_area_name)
                if (houseSearchType == 18) {
                    //区域-商圈
                    val buffer = StringBuffer()
                    // Null parts are dropped and the dash goes only between two parts: "A" and "B"
                    // give "A-B", while only "B" gives "B".
                    if (searchHouseBean.countryAreaName != null) buffer.append(searchHouseBean.countryAreaName)
                    if (searchHouseBean.tradeAreaName != null) {
                        if (buffer.isNotEmpty()) buffer.append("-")
                        buffer.append(searchHouseBean.tradeAreaName)
                    }
                    areaNameTv.text = buffer.toString()
                } else {
                    // countryAreaName "A" gives "A-商圈" for a trade area, and "A" with
                    // tradeAreaName "B" gives "A-B-小区" otherwise, each name passing through
                    // MUtils.NoEmptyString first.
                    areaNameTv.text = if (searchHouseBean.searchType == 1) "${MUtils.NoEmptyString(searchHouseBean.countryAreaName)}-商圈"
                    else "${MUtils.NoEmptyString(searchHouseBean.countryAreaName)}-${MUtils.NoEmptyString(searchHouseBean.tradeAreaName)}-小区"
                }
                //均价
                val averagePriceTv = holder.getView<TextView>(R.id.tv_house_averagePrice)
                // Values of houseSearchType other than 1, 2 and 18 set neither the text nor the
                // visibility of the price view.
                when (houseSearchType) {
                    1 -> {
                        if(searchHouseBean.searchType == 1){
                            averagePriceTv.visibility = View.GONE
                            averagePriceTv.text = ""
                        }else{
                            // A null average price or a price of zero or less hides it.
                            searchHouseBean.averagePrice?.let { price ->
                                price.toDouble().let {
                                    averagePriceTv.visibility = if (it > 0 ) View.VISIBLE else View.GONE
                                    averagePriceTv.text = if(it > 0 )MUtils.doubleTrans(it)+"元/m²" else ""
                                }
                            } ?: run {
                                averagePriceTv.visibility = View.GONE
                                averagePriceTv.text = ""
                            }
                        }
                    }
                    2 -> {
                        averagePriceTv.visibility = View.GONE
                    }
                    18 -> {
                        val cellPrice = searchHouseBean.cellPrice
                        // Reads cellPrice instead of averagePrice and shows 价格待定 when it is null
                        // or not above zero; this branch leaves visibility as it is.
                        averagePriceTv.text = if (cellPrice != null && cellPrice > 0.0) MUtils.doubleTrans(cellPrice.toDouble())+"元/m²" else "价格待定"
                    }
                }

                // 房源数量
                val houseNumberTv = holder.getView<TextView>(R.id.tv_house_number)
                // Only houseSearchType 3 hides the count; every other type shows the view, even
                // when its text is then cleared.
                if (houseSearchType == 3) {
                    houseNumberTv.visibility = View.GONE
                } else {
                    houseNumberTv.visibility = View.VISIBLE
                    // The count is range-checked after toInt(), so anything below 1 clears the
                    // text; a null count clears it too.
                    searchHouseBean.houseNumber?.let { number ->
                        when (number.toInt()){
                            in 1..Int.MAX_VALUE -> {
                                val totalHouses = "${number}套"
                                houseNumberTv.text = totalHouses
                            }else-> houseNumberTv.text = ""
                        }
                    } ?: run { houseNumberTv.text = "" }
                }
            }
            // 新房布局
             if (holder.itemViewType == 1) {
                 //物业类型
                 val houseKeeperTypeTv = holder.getView<TextView>(R.id.tv_house_keeperType)
                 houseKeeperTypeTv.text = if(searchHouseBean.searchType == 1) "商圈" else getNewHouseType(searchHouseBean.houseKeeperType)
                 //地址
                 val addressTv = holder.getView<TextView>(R.id.tv_house_address)
                 addressTv.text = if(searchHouseBean.searchType == 1) searchHouseBean.countryAreaName else searchHouseBean.newHouseAddress
                 // 房源基本信息
                 val newHouseNumberTv = holder.getView<TextView>(R.id.tv_house_number_info)
                 var numberInfo = ""
                 // For trade areas the text is the estate count, e.g. 4 gives "4个楼盘", and it stays
                 // empty when the count is null or not positive.
                 if (searchHouseBean.searchType == 1) {
                     searchHouseBean.newHouseNumber?.let { number ->
                         if (number > 0) numberInfo = "${number}个楼盘"
                     }
                     // The colour is set in both branches, so neither colour carries over when a
                     // row is rebound.
                     newHouseNumberTv.setTextColor(ContextCompat.getColor(context, R.color.color333333))
                 } else {
                     val houseStatus = getNewHouseStatus(searchHouseBean.newHouseStatus)
                     val salePrice = searchHouseBean.salePrice
                     // With status 3 and salePrice 15000 this gives "在售 " plus
                     // MUtils.doubleTrans(15000.0) and 元/㎡起; a null or non-positive price gives
                     // "在售 价格待定".
                     numberInfo = if (salePrice != null && salePrice.toDouble() > 0.0) "$houseStatus ${MUtils.doubleTrans(salePrice.toDouble())}元/㎡起" else "$houseStatus 价格待定"
                     newHouseNumberTv.setTextColor(ContextCompat.getColor(context, R.color.colorFF3B30))
                 }
                 newHouseNumberTv.text = numberInfo
             }
        }

    }

    /**
     *  关键字高亮
     */
    private fun keywordHighLight(houseName: String, textView: TextView) {

        val name = houseName.trim()
        // Splitting "AxBxC" on keyword "x" gives three pieces; with a null keyword there is no
        // list, so nothing is appended.
        val arrays = keyword?.let { name.split(it) }
        SpanUtils.with(textView).apply {
            arrays?.forEachIndexed { index, value ->
                this.append(value)
                // Every piece keeps the normal colour, also the single piece split returns when the
                // keyword does not occur.
                setForegroundColor(ColorUtils.getColor(R.color.color333333))
                // The keyword is inserted only between pieces, never after the last, so "AxBxC" is
                // rebuilt as A, x, B, x, C with each x in the highlight colour.
                if (index < arrays.size - 1) {
                    keyword?.let { this.append(it) }
                    setForegroundColor(ColorUtils.getColor(R.color.color2965AF))
                }
            }
        }.create()

    }

    /**
     * 新房销售状态
     */
    private fun getNewHouseStatus(houseStatus: Int): String {
        // Any code outside 1 to 4 maps to 暂无.
        return when (houseStatus) {
            1 -> "即将开盘"
            2 -> "排卡中"
            3 -> "在售"
            4 -> "售罄"
            else -> "暂无"
        }
    }

    /**
     * 新房物业类型
     */
    private fun getNewHouseType(houseKeeperType: Int): String {
        // Codes 1 to 11 have labels; anything else maps to 暂无.
        return when (houseKeeperType) {
            1 -> "住宅"
            2 -> "别墅"
            3 -> "写字楼"
            4 -> "商铺"
            5 -> "商住"
            6 -> "底商"
            7 -> "商业办公楼"
            8 -> "酒店式公寓"
            9 -> "车库"
            10 -> "工业厂房"
            11 -> "平房"
            else -> "暂无"
        }
    }


}
