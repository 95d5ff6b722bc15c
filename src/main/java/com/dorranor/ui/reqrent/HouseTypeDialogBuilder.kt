/*
 * Creates a factory for a bottom dialog that picks rooms, parlors and bathrooms from three wheels.
 * Cancel only closes the dialog under the "houseType" key. Confirm closes it, reads the three
 * wheel positions, writes a summary into the activity's tv_house_type label and passes the three
 * counts to onHouseTypeSetCallback.
 */
package com.dorranor.ui.reqrent

import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.dorranor.common.dialog.DialogInstance
import com.wx.wheelview.widget.WheelView

internal class HouseTypeDialogBuilder(private val activity: PublishRentActivity) : () -> DialogInstance.Builder {
    override fun invoke(): DialogInstance.Builder {
        return DialogInstance.Builder(activity)
            .setView(R.layout.dialog_house_type).gravity(Gravity.BOTTOM)
            .setOnClickListener(intArrayOf(R.id.tv_cancel)) { activity.cancelDialog("houseType") }
            .setOnClickListener(intArrayOf(R.id.tv_confirm)) {
                // The dialog that cancelDialog returns is still used to read the wheels; if it is
                // null, every count falls back to its default.
                val dialog = activity.cancelDialog("houseType")
                // Room count is position + 1, so a room count of zero is never produced, while
                // parlor and bathroom counts use the raw position.
                val numOfRoom = (dialog?.findViewById<WheelView<String>>(R.id.wv_room)?.currentPosition ?: 0) + 1
                val numOfParlor = dialog?.findViewById<WheelView<String>>(R.id.wv_parlor)?.currentPosition ?: 0
                val numOfBathroom = dialog?.findViewById<WheelView<String>>(R.id.wv_bathroom)?.currentPosition ?: 0
                val houseType = activity.findViewById<AppCompatTextView>(R.id.tv_house_type)
                houseType.setTextColor(ResourcesCompat.getColor(houseType.resources, R.color.black_33,null))
                // Example: positions 2, 1 and 0 give "3室1厅0卫".
                houseType.text = "${numOfRoom}室${numOfParlor}厅${numOfBathroom}卫"
                activity.onHouseTypeSetCallback?.invoke(numOfRoom, numOfParlor, numOfBathroom)
            }
    }
}
