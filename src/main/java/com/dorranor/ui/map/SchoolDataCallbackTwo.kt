package com.dorranor.ui.map

import com.dorranor.entity.HouseBodyData

/**
 * Passes school list data to the dialog as list 2
 */
internal class SchoolDataCallbackTwo(private val dialog: HouseListBottomSheetDialog) :
    (HouseBodyData?) -> Unit {
    /**
     * A null result is dropped. School data shares list index 2 with house data.
     */
    override fun invoke(data: HouseBodyData?) {
        data?.let {
            dialog.handleHouseListData(it, 2)
        }
    }
}
