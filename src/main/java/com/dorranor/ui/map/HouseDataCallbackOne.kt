package com.dorranor.ui.map

import com.dorranor.entity.HouseBodyData

/**
 * Passes house list data to the dialog as list 1
 */
internal class HouseDataCallbackOne(private val dialog: HouseListBottomSheetDialog) :
    (HouseBodyData?) -> Unit {
    /**
     * A null result is dropped, so the dialog never receives null data.
     */
    override fun invoke(data: HouseBodyData?) {
        data?.let {
            dialog.handleHouseListData(it, 1)
        }
    }
}
