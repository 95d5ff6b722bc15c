/*
 * Prepares the wheel dialog for tenant expectations. It sets the title, configures a non-looping
 * Holo-skinned wheel, attaches the row adapter and fills the wheel with the tenant_expectation
 * entries. The order of that array defines the positions the OK handler later reads back.
 */
package com.dorranor.ui.reqrent

import android.app.Dialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.wx.wheelview.widget.WheelView

internal class TenantExpectationDialogSetup(
        private val activity: PublishRentActivity,
) : ((Dialog) -> Dialog) {

    override fun invoke(dialog: Dialog): Dialog {
        dialog.findViewById<AppCompatTextView>(R.id.tv_title)
                .text = activity.resources.getString(R.string.tenant_expectation)
        with(dialog.findViewById<WheelView<String>>(R.id.wheel_view)) {
            setLoop(false)
            setWheelSize(5)
            setSkin(WheelView.Skin.Holo)
            val style = WheelView.WheelViewStyle()
            // Unselected rows use gray_99 text at size 14 and the selected row uses black_33 at
            // size 16, with gray_ee borders.
            style.holoBorderColor = ResourcesCompat.getColor(resources, R.color.gray_ee, null)
            style.textColor = ResourcesCompat.getColor(resources, R.color.gray_99, null)
            style.textSize = 14
            style.selectedTextColor = ResourcesCompat.getColor(resources, R.color.black_33, null)
            style.selectedTextSize = 16
            setStyle(style)
            // The adapter draws the rows, and the data list below supplies their labels.
            setWheelAdapter(TenantExpectationWheelAdapter(activity))
            setWheelData(resources.getStringArray(R.array.tenant_expectation).toMutableList())
        }
        return dialog
    }
}
