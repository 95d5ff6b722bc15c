/*
 * Builds a guest count dialog at the bottom of the screen, using the payment-method layout. Cancel
 * closes it under the key "guestNum". Finish closes it, reads the wheel from the dialog that was
 * closed, copies the selected label into the guest field in dark text, and reports the count to
 * the activity.
 */
package com.dorranor.ui.reqrent

import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.dorranor.common.dialog.DialogInstance
import com.wx.wheelview.widget.WheelView

internal class GuestNumDialogFactory(private val activity: PublishRentActivity) :
    () -> DialogInstance.Builder {

    override fun invoke(): DialogInstance.Builder {
        return DialogInstance.Builder(activity)
            .setView(R.layout.dialog_rent_payment_method)
            .gravity(Gravity.BOTTOM)
            .setOnClickListener(intArrayOf(R.id.tv_cancel)) {
                activity.cancelDialog("guestNum")
            }
            .setOnClickListener(intArrayOf(R.id.tv_finish)) {
                // If cancelDialog returns null, wv is null. The field then gets null text, and the
                // reported count falls back to 0 + 1 = 1.
                activity.cancelDialog("guestNum")?.findViewById<WheelView<String>>(R.id.wheel_view)
                    .also { wv ->
                        activity.findViewById<AppCompatTextView>(R.id.tv_guest_num).apply {
                            setTextColor(
                                ResourcesCompat.getColor(
                                    resources, R.color.black_33, null
                                )
                            )
                            // The label shown is the wheel's own text, such as "4人及以上", while the
                            // callback gets a number.
                            text = wv?.selectionItem
                        }
                        // Wheel positions start at 0, guest counts at 1
                        activity.onGuestsNumSetCallback?.invoke(1 + (wv?.currentPosition ?: 0))
                    }
            }
    }
}
