/*
 * Binds recent-trade rows; when isEmptyData is set, every row shows masked placeholder text and
 * hides the finished-trade image in place of the item's values.
 */
package com.dorranor.ui.mine.house

import com.dorranor.R
import com.dorranor.entity.mine.RecentTradeData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecentTradeAdapter :
    BaseQuickAdapter<RecentTradeData, BaseViewHolder>(R.layout.adapter_item_recent_trade, null) {
    /**
     * Read only during binding, so callers must notify the adapter after changing it.
     */
    var isEmptyData = false

    override fun convert(holder: BaseViewHolder, item: RecentTradeData) {
        // Real rows show houseType/houseSize, dealPrice, and dealCyclee followed by 成交.
        holder.setGone(R.id.mImgHouseTradeFinish, isEmptyData)
            .setText(R.id.mTextHouseEstateName, if (isEmptyData) "**小区" else item.communityName)
            .setText(R.id.mTextHouseTypeInfo, if (isEmptyData) "户型/*㎡" else "${item.houseType}/${item.houseSize}")
            .setText(R.id.mTextHouseTradePrice, if (isEmptyData) "**万" else item.dealPrice.toString())
            .setText(R.id.mTextHouseTradeDayNum, if (isEmptyData) "**天成交" else "${item.dealCyclee}成交")
    }
}
