package com.dorranor.ui.map

import com.dorranor.entity.HouseBodyData
import com.dorranor.entity.HouseListBean

/**
 * Passes house list data to the dialog as new houses (HouseListBean.NEW_HOUSE_TYPE)
 */
internal class NewHouseDataCallback(private val dialog: HouseListBottomSheetDialog) :
    (HouseBodyData?) -> Unit {
    /**
     * A null result is dropped, so the dialog never receives null data.
     */
    override fun invoke(data: HouseBodyData?) {
        data?.let {
            dialog.handleHouseListData(it, HouseListBean.NEW_HOUSE_TYPE)
        }
    }
}
