package com.dorranor.ui.map

import com.dorranor.entity.HouseBodyData
import com.dorranor.entity.HouseListBean

/**
 * Passes house list data to the dialog as rental houses (HouseListBean.LEASE_HOUSE_TYPE)
 */
internal class LeaseHouseDataCallback(private val dialog: HouseListBottomSheetDialog) :
    (HouseBodyData?) -> Unit {
    /**
     * A null result is dropped, so the dialog never receives null data.
     */
    override fun invoke(data: HouseBodyData?) {
        data?.let {
            dialog.handleHouseListData(it, HouseListBean.LEASE_HOUSE_TYPE)
        }
    }
}
