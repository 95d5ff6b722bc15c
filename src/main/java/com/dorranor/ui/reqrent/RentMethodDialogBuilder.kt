/*
 * Creates a factory for a bottom dialog that picks a rent payment method from one wheel. Cancel
 * closes the dialog stored under "rentMethod". Confirm closes it, copies the selected item's text
 * into tv_rent_method, and reports a 1-based choice to onPaymentSelectedCallback.
 */
package com.dorranor.ui.reqrent

import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.dorranor.common.dialog.DialogInstance
import com.wx.wheelview.widget.WheelView

internal class RentMethodDialogBuilder(private val activity: PublishRentActivity) : () -> DialogInstance.Builder {
    override fun invoke(): DialogInstance.Builder {
        return DialogInstance.Builder(activity)
            .setView(R.layout.dialog_rent_payment_method).gravity(Gravity.BOTTOM)
            .setOnClickListener(intArrayOf(R.id.tv_cancel)) { activity.cancelDialog("rentMethod") }
            .setOnClickListener(intArrayOf(R.id.tv_confirm)) {
                // The closed dialog is still queried for its wheel; a null dialog leaves wheelView
                // null.
                val wheelView = activity.cancelDialog("rentMethod")
                    ?.findViewById<WheelView<String>>(R.id.wheel_view)
                val rentMethod = activity.findViewById<AppCompatTextView>(R.id.tv_rent_method)
                rentMethod.setTextColor(ResourcesCompat.getColor(rentMethod.resources, R.color.black_33,null))
                rentMethod.text = wheelView?.selectionItem
                // Index is shifted to 1-based: the third item (position 2) reports 3, and a null
                // wheel reports 1.
                activity.onPaymentSelectedCallback?.invoke((wheelView?.currentPosition ?: 0) + 1)
            }
    }
}
