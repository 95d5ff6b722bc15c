/*
 * A callback that discards whatever code and message it receives.
 */
package com.dorranor.ui.houselist.detail

internal object RentDetailHouseDetailRecommendCallback : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {}
}
