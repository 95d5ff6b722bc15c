package com.dorranor.ui.map

import com.dorranor.entity.HouseBodyData
import com.dorranor.entity.HouseListBean

/**
 * Passes school list data to the dialog as second-hand houses (HouseListBean.TRADE_HOUSE_TYPE)
 */
internal class SchoolTradeHouseDataCallback(private val dialog: HouseListBottomSheetDialog) :
    (HouseBodyData?) -> Unit {
    /**
     * A null result is dropped. School data uses the same item type as house data.
     */
    override fun invoke(data: HouseBodyData?) {
        data?.let {
            dialog.handleHouseListData(it, HouseListBean.TRADE_HOUSE_TYPE)
        }
    }
}
