/*
 * Puts a loaded commute info into the house detail list. On the first load it appends a new
 * section, adds the same tab to tabArr and tabAdapter so both stay in step, and requests the
 * static map. Later loads replace the info in place.
 */
package com.dorranor.ui.houselist.detail

import com.dorranor.entity.house.CommuteInfo
import com.dorranor.entity.house.HouseTabData
import com.dorranor.entity.house.PreOwnedDetailMultiData

/**
 * Handles loaded commute card info.
 */
class CommuteCardInfoHandler(
    private val isInitData: Boolean?,
    private val activity: PreOwnedDetailActivity
) : (CommuteInfo?) -> Unit {

    override fun invoke(info: CommuteInfo?) {
        if (info == null) return

        // A null isInitData counts as not initial, so it takes the replace branch.
        if (isInitData == true) {
            PreOwnedDetailMultiData(4).apply {
                info.houseId = activity.houseId
                itemData = info
            }.run {
                activity.tradeDetailAdapter.addData(this)
                activity.tabArr.add(HouseTabData("通勤卡", false))
                activity.tabAdapter.addData(HouseTabData("通勤卡", false))
                activity.getStaticMap()
            }
        } else {
            // Every item holding a CommuteInfo gets the new info, stamped with the activity's
            // houseId.
            activity.tradeDetailAdapter.data.map {
                if (it.itemData is CommuteInfo) {
                    info.houseId = activity.houseId
                    it.itemData = info
                }
            }
            activity.tradeDetailAdapter.notifyDataSetChanged()
        }
    }
}
