package com.dorranor.ui.map

import com.dorranor.entity.HouseBodyData
import com.dorranor.entity.HouseListBean

/**
 * Passes house list data to the dialog as second-hand houses (HouseListBean.TRADE_HOUSE_TYPE)
 */
internal class TradeHouseDataCallback(private val dialog: HouseListBottomSheetDialog) :
    (HouseBodyData?) -> Unit {
    /**
     * A null result is dropped, so the dialog never receives null data.
     */
    override fun invoke(data: HouseBodyData?) {
        data?.let {
            dialog.handleHouseListData(it, HouseListBean.TRADE_HOUSE_TYPE)
        }
    }
}
