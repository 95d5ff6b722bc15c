/*
 * Builds the bottom dialog for picking one tenant expectation from a wheel. OK closes the dialog,
 * then reads the wheel's current position. It shows the matching tenant_expectation entry in black
 * in the activity's text view and reports the choice through onTenantExpectationSetCallback.
 */
package com.dorranor.ui.reqrent

import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.dorranor.common.dialog.DialogInstance
import com.wx.wheelview.widget.WheelView

internal class TenantExpectationDialogBuilder(
        private val activity: PublishRentActivity,
) : (() -> DialogInstance.Builder) {

    override fun invoke(): DialogInstance.Builder = DialogInstance
            .Builder(activity)
            .setView(R.layout.dialog_rent_payment_method)
            .gravity(Gravity.BOTTOM)
            .setOnClickListener(intArrayOf(R.id.tv_cancel)) { //取消
                // Cancel leaves the text view and callback untouched.
                activity.cancelDialog("tenantExpectation")
            }
            .setOnClickListener(intArrayOf(R.id.tv_ok)) { //确定
                // The dialog returned by cancelDialog is still searched for the wheel after it
                // closes.
                val dialog = activity.cancelDialog("tenantExpectation")

                val wheelView = dialog?.findViewById<WheelView<String>>(R.id.wheel_view)
                val selectedIndex = wheelView?.currentPosition

                val tvTenantExpectation = activity.findViewById<AppCompatTextView>(R.id.tv_tenant_expectation)
                tvTenantExpectation.setTextColor(ResourcesCompat.getColor(tvTenantExpectation.resources, R.color.black_33, null))
                val tenantExpectations = tvTenantExpectation.resources.getStringArray(R.array.tenant_expectation)
                // If the dialog or wheel is missing, the first entry is shown and reported as 1.
                tvTenantExpectation.text = tenantExpectations[selectedIndex ?: 0]

                // The callback receives the 1-based option number
                activity.onTenantExpectationSetCallback?.invoke((selectedIndex ?: 0) + 1)
            }
}
