package com.dorranor.ui.map

import com.dorranor.entity.HouseBodyData

/**
 * Passes school list data to the dialog as list 0
 */
internal class SchoolDataCallbackZero(private val dialog: HouseListBottomSheetDialog) :
    (HouseBodyData?) -> Unit {
    /**
     * A null result is dropped. School data shares list index 0 with house data.
     */
    override fun invoke(data: HouseBodyData?) {
        data?.let {
            dialog.handleHouseListData(it, 0)
        }
    }
}
