/*
 * When the estate data request fails, hides the activity's progress indicator, but only if
 * isEnabledHide is true.
 */
package com.dorranor.ui.mine.house

internal class EstateBigDataErrorHandler(
    private val isEnabledHide: Boolean,
    private val activity: MineHouseActivity,
) : Function2<Int?, String?, Unit> {
    override fun invoke(
        code: Int?,
        msg: String?
    ) {
        if (isEnabledHide) activity.hidProgress()
    }
}
