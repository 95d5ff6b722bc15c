/*
 * Prepares the orientation dialog by setting its title and styling the non-looping Holo wheel with
 * five rows. Unselected items are gray_99 at size 14 and the selected item is black_33 at size 16.
 * The wheel is then given OrientationWheelAdapter and four direction strings.
 */
package com.dorranor.ui.reqrent

import android.app.Dialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.wx.wheelview.widget.WheelView
import java.util.ArrayList

/**
 * 朝向消息框初始化
 */
class OrientationDialogInit(private val owner: PublishRentActivity)
    : (Dialog) -> Dialog {
    override fun invoke(dialog: Dialog): Dialog {
        dialog.findViewById<AppCompatTextView>(R.id.tv_title)
                .text = owner.resources.getString(R.string.house_orientation)
        dialog.findViewById<WheelView<String>>(R.id.wheel_view).run {
            setLoop(false)
            setWheelSize(5)
            setSkin(WheelView.Skin.Holo)
            val style = WheelView.WheelViewStyle()
            style.holoBorderColor = ResourcesCompat.getColor(resources, R.color.gray_ee, null)
            style.textColor = ResourcesCompat.getColor(resources, R.color.gray_99, null)
            style.textSize = 14
            style.selectedTextColor = ResourcesCompat.getColor(resources, R.color.black_33, null)
            style.selectedTextSize = 16
            setStyle(style)
            setWheelAdapter(OrientationWheelAdapter(owner))
            val data = ArrayList<String>()
            // The wheel's positions follow this order, and OrientationDialogBuilder's confirm
            // handler turns each position into its callback code. Reordering these entries changes
            // the codes it reports.
            for (index in 0 until 4) {
                val direction = when (index) {
                    0 -> "南"
                    1 -> "北"
                    2 -> "东"
                    else -> "西"
                }
                data.add(direction)
            }
            setWheelData(data)
        }
        return dialog
    }
}
