/*
 * Prepares the renting-room dialog by setting its title and styling the non-looping five-row Holo
 * wheel. Unselected text is gray_99 at size 14 and selected text is black_33 at size 16. The wheel
 * is then filled through RentingRoomWheelAdapter.
 */
package com.dorranor.ui.reqrent

import android.app.Dialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.wx.wheelview.widget.WheelView

/**
 * 出租消息框初始化
 */
class RentingRoomDialogInit(private val owner: PublishRentActivity)
    : (Dialog) -> Dialog {
    override fun invoke(dialog: Dialog): Dialog {
        dialog.findViewById<AppCompatTextView>(R.id.tv_title).run {
            text = owner.resources.getString(R.string.renting_room)
        }
        dialog.findViewById<WheelView<String>>(R.id.wheel_view).run {
            setLoop(false)
            setWheelSize(5)
            setSkin(WheelView.Skin.Holo)
            val style = WheelView.WheelViewStyle()
            style.holoBorderColor = ResourcesCompat.getColor(resources,
                    R.color.gray_ee, null)
            style.textColor = ResourcesCompat.getColor(resources,
                    R.color.gray_99, null)
            style.textSize = 14
            style.selectedTextColor = ResourcesCompat.getColor(resources,
                    R.color.black_33, null)
            style.selectedTextSize = 16
            setStyle(style)
            setWheelAdapter(RentingRoomWheelAdapter(owner))
            // Items come straight from R.array.renting_room, which RentingRoomDialogBuilder
            // indexes with the selected position. Editing that array changes both the shown items
            // and the number reported.
            val data = resources.getStringArray(R.array.renting_room).toMutableList()
            setWheelData(data)
        }
        return dialog
    }
}
