/*
 * Ignores the code and message, and requests the static map only when isInitData is true.
 */
package com.dorranor.ui.houselist.detail

internal class RentDetailCommuteInfoRefreshHandler(
    private val isInitData: Boolean?,
    private val activity: RentDetailActivity
) : (Int?, String?) -> Unit {

    override fun invoke(code: Int?, message: String?) {
        if (isInitData == true) {
            activity.getStaticMap()
        }
    }
}
