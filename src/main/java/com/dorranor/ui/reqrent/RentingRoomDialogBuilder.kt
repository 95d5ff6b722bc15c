/*
 * Builds the renting-room picker on the bottom-anchored dialog_rent_payment_method layout. Cancel
 * closes it under the key "rentingRoom". Confirm closes it, shows the chosen renting_room string
 * in tv_renting_room, and reports the selection to the activity callback as a 1-based number.
 */
package com.dorranor.ui.reqrent

import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.dorranor.common.dialog.DialogInstance
import com.wx.wheelview.widget.WheelView

/**
 * 出租消息框构建
 */
class RentingRoomDialogBuilder(private val owner: PublishRentActivity)
    : () -> DialogInstance.Builder {
    override fun invoke(): DialogInstance.Builder {
        return DialogInstance.Builder(owner)
                .setView(R.layout.dialog_rent_payment_method)
                .gravity(Gravity.BOTTOM)
                //取消
                .setOnClickListener(intArrayOf(R.id.tv_cancel)) {
                    owner.cancelDialog("rentingRoom")
                }
                //确认
                .setOnClickListener(intArrayOf(R.id.tv_confirm)) {
                    // The dialog returned by cancelDialog is still read after closing; a null
                    // dialog leaves index null.
                    val dialog = owner.cancelDialog("rentingRoom")
                    val wheelView = dialog?.findViewById<WheelView<String>>(R.id.wheel_view)
                    val index = wheelView?.currentPosition
                    //租住
                    val tvRentingRoom = owner.findViewById<AppCompatTextView>(R.id.tv_renting_room)
                    tvRentingRoom.run {
                        setTextColor(ResourcesCompat.getColor(resources, R.color.black_33, null))
                        // The label is looked up by position in R.array.renting_room, the array
                        // RentingRoomDialogInit loads into the wheel, so the positions line up. A
                        // null index clears the text.
                        text = when (index) {
                            null -> null
                            else -> resources.getStringArray(R.array.renting_room)[index]
                        }
                    }
                    //输出
                    owner.onRentingRoomSetCallback?.run {
                        // Converts the 0-based position to a 1-based number, so position 2 reports
                        // 3. A null index reports 1.
                        invoke((index ?: 0) + 1)
                    }
                }
    }

}
