package com.dorranor.ui.reqrent

import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.dorranor.common.dialog.DialogInstance

class HousingAllocationDialogBuilder(private val activity: PublishRentActivity) :
    Function0<DialogInstance.Builder> {

    /**
     * Both buttons close the "housingAllocation" dialog. Confirm also refreshes the summary text
     * and notifies the callback.
     */
    override fun invoke(): DialogInstance.Builder {
        return DialogInstance
            .Builder(activity)
            .setView(R.layout.dialog_housing_allocation)
            .gravity(Gravity.BOTTOM)
            .setOnClickListener(R.id.tv_cancel) {
                activity.cancelDialog("housingAllocation")
            }
            .setOnClickListener(R.id.tv_confirm) {
                activity.cancelDialog("housingAllocation")
                val textView = activity.findViewById<AppCompatTextView>(
                    R.id.tv_housing_allocation2
                )
                textView.setTextColor(
                    ResourcesCompat.getColor(
                        textView.resources,
                        if (activity.allocations.isEmpty()) R.color.gray_99 else R.color.black_33,
                        null,
                    )
                )
                // Labels come from housingAllocationMap2 in allocations order, joined with "、".
                // Codes [x, y] whose keys are "A" and "B" give "A、B". A code with no matching
                // value adds nothing.
                textView.text = if (activity.allocations.isEmpty()) {
                    textView.resources.getString(R.string.please_select)
                } else {
                    buildString {
                        for (i in activity.allocations) {
                            for (ii in activity.housingAllocationMap2) {
                                if (i == ii.value) {
                                    if (this.isNotEmpty()) append("、")
                                    append(ii.key)
                                }
                            }
                        }
                    }
                }
                // Passes the activity's own allocations collection, not a snapshot.
                activity.onHousingAllocationSetCallback?.invoke(activity.allocations)
            }
    }
}
