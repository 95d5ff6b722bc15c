/*
 * Prepares the wheel_view inside a rent-method dialog before it is shown, then hands back the same
 * dialog so it fits a (Dialog) -> Dialog step. The wheel does not loop and shows 5 rows in the
 * Holo skin. Plain items use gray_99 at size 14 and the selected item uses black_33 at size 16.
 * Items come from the rent_payment_method string array and are rendered by RentMethodWheelAdapter.
 */
package com.dorranor.ui.reqrent

import android.app.Dialog
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.wx.wheelview.widget.WheelView

internal class RentMethodWheelInitializer(private val activity: PublishRentActivity): (Dialog) -> Dialog {
    override fun invoke(dialog: Dialog): Dialog {
        dialog.findViewById<WheelView<String>>(R.id.wheel_view).run {
            val wheelView = this
            wheelView.setLoop(false)
            wheelView.setWheelSize(5)
            wheelView.setSkin(WheelView.Skin.Holo)
            val wheelViewStyle = WheelView.WheelViewStyle()
            wheelViewStyle.holoBorderColor = ResourcesCompat.getColor(wheelView.resources, R.color.gray_ee,null)
            wheelViewStyle.textColor = ResourcesCompat.getColor(wheelView.resources, R.color.gray_99,null)
            wheelViewStyle.textSize = 14
            wheelViewStyle.selectedTextColor = ResourcesCompat.getColor(wheelView.resources, R.color.black_33,null)
            wheelViewStyle.selectedTextSize = 16
            wheelView.setStyle(wheelViewStyle)
            // Adapter is attached before the data, and the items are a mutable copy of the
            // resource array.
            wheelView.setWheelAdapter(RentMethodWheelAdapter(activity))
            wheelView.setWheelData(wheelView.resources.getStringArray(R.array.rent_payment_method).toMutableList())
        }
        return dialog
    }

}
