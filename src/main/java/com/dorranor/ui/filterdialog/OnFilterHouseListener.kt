/*
 * Callback through which a filter screen reports its selection, or null after a reset.
 */
package com.dorranor.ui.filterdialog

import com.dorranor.entity.CommonFilterAdapterBean

interface OnFilterHouseListener {
    fun onFilterHouse( filterType: String, filterData: Map<String, List<CommonFilterAdapterBean>>?)
}
