/*
 * Binds the deals made in an estate into rows of house info, deal time and price. The divider
 * under the last row is hidden.
 */
package com.dorranor.adapter.house.detail

import com.dorranor.R
import com.dorranor.entity.house.EstateDealData
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/*
* 小区内房源成交
* */
class EstateDealAdapter :
    BaseQuickAdapter<EstateDealData, BaseViewHolder>(R.layout.adapter_item_estate_deal_view) {

    override fun convert(holder: BaseViewHolder, item: EstateDealData) {
        var houseInfo = ""
        item.houseType?.let { houseInfo += "${item.houseType}/" }
        // A zero size prints as "0m²" rather than "0.0m²". For example, type "3室" with size 89.5
        // gives "3室/89.5m²", and a null type gives just the size.
        houseInfo += if (item.houseSize == 0.0) "0m\u00B2" else "${item.houseSize}m\u00B2"
        val isLastPosition = itemCount == 1 || holder.bindingAdapterPosition == itemCount - 1
        holder.apply {
            setText(R.id.mTextHouseInfo, houseInfo)
                .setText(R.id.mTextHouseDealTime, "${item.dealTime} 成交")
                .setText(R.id.mTextHouseSalePrice, MUtils.doubleTrans(item.dealPrice))
                .setGone(R.id.mViewDivideLine, isLastPosition)
        }
    }

}
