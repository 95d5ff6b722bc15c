/*
 * When a selling point arrives, adds the expert comment section and its tab on the UI thread, then
 * runs recommendBroker. Broker recommendation therefore follows the expert comment request on
 * success, on a null result and on failure.
 */
package com.dorranor.ui.houselist.detail

import com.dorranor.data.model.HttpHouseSellingPoint
import com.dorranor.entity.house.HouseTabData
import com.dorranor.entity.house.PreOwnedDetailMultiData

/**
 * Handles expert comment success.
 */
class ExpertCommentSuccessHandler(
    private val activity: PreOwnedDetailActivity
) : (HttpHouseSellingPoint?) -> Unit {

    override fun invoke(point: HttpHouseSellingPoint?) {
        if (point != null) {
            activity.runOnUiThread {
                PreOwnedDetailMultiData(6).apply {
                    houseSellingPoint = point
                }.run {
                    activity.tradeDetailAdapter.addData(this)
                    // tabArr and tabAdapter get the same entry so their positions match.
                    activity.tabArr.add(HouseTabData("专家点评", false))
                    activity.tabAdapter.addData(HouseTabData("专家点评", false))
                }
            }
        }
        activity.runOnUiThread { activity.recommendBroker() }
    }
}
