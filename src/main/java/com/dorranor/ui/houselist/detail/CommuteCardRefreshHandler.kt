/*
 * Re-requests the static map after a commute refresh only when isInitData is true; arriveTime and
 * workDay are not read.
 */
package com.dorranor.ui.houselist.detail

/**
 * Handles commute card refresh.
 */
class CommuteCardRefreshHandler(
    private val isInitData: Boolean?,
    private val activity: PreOwnedDetailActivity
) : (Int?, String?) -> Unit {

    override fun invoke(arriveTime: Int?, workDay: String?) {
        if (isInitData == true) {
            activity.getStaticMap()
        }
    }
}
