/*
 * Configures the wv_room, wv_parlor and wv_bathroom wheels of one dialog. Each gets the same
 * non-looping five-row Holo style, its own adapter, and a generated list of labels. The room wheel
 * starts its labels at 1 while the other two start at 0, so a selected position maps to a count
 * differently on each wheel.
 */
package com.dorranor.ui.reqrent

import android.app.Dialog
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.wx.wheelview.widget.WheelView
import java.util.ArrayList

/**
 * 室个数滑轮窗口初始化
 */
class RoomCountWheelInit(private val owner: PublishRentActivity)
    : (Dialog) -> Dialog {
    override fun invoke(dialog: Dialog): Dialog {
        dialog.findViewById<WheelView<String>>(R.id.wv_room).run {
            setLoop(false)
            setWheelSize(5)
            setSkin(WheelView.Skin.Holo)
            // A fresh style is built for each wheel. The three blocks repeat identical values, so
            // a style change has to be made in all three.
            val style = WheelView.WheelViewStyle()
            style.holoBorderColor = ResourcesCompat.getColor(resources, R.color.gray_ee, null)
            style.textColor = ResourcesCompat.getColor(resources, R.color.gray_99, null)
            style.textSize = 14
            style.selectedTextColor = ResourcesCompat.getColor(resources, R.color.black_33, null)
            style.selectedTextSize = 16
            setStyle(style)
            setWheelAdapter(RoomWheelAdapter(owner))
            val data = ArrayList<String>()
            // Room labels run from 1室 to 5室, five items, so position p means p + 1 rooms; for
            // example, position 2 shows 3室.
            for (i in 1..5) {
                data.add("${i}室")
            }
            setWheelData(data)
        }
        dialog.findViewById<WheelView<String>>(R.id.wv_parlor).run {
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
            setWheelAdapter(ParlorWheelAdapter(owner))
            val data = ArrayList<String>()
            // Parlor labels run from 0厅 to 5厅, six items, so the position equals the count.
            for (i in 0..5) {
                data.add("${i}厅")
            }
            setWheelData(data)
        }
        dialog.findViewById<WheelView<String>>(R.id.wv_bathroom).run {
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
            setWheelAdapter(BathroomWheelAdapter(owner))
            val data = ArrayList<String>()
            // Bathroom labels run from 0卫 to 5卫, the same six-item layout as the parlor wheel, so
            // the position equals the count.
            for (i in 0..5) {
                data.add("${i}卫")
            }
            setWheelData(data)
        }
        return dialog
    }
}
