/*
 * Builds the bottom-anchored dialog for choosing rent-seeking types. Cancel only closes it. OK
 * closes it, writes the chosen type names into the activity's summary text view and passes
 * rentSeekingTypes to onRentSeekingTypeSetCallback if one is set.
 */
package com.dorranor.ui.reqrent

import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.dorranor.common.dialog.DialogInstance

internal class RentSeekingTypeDialogBuilder(
        private val activity: PublishRentActivity,
) : (() -> DialogInstance.Builder) {

    override fun invoke(): DialogInstance.Builder = DialogInstance
            .Builder(activity)
            .setView(R.layout.dialog_rent_seeking_type)
            .gravity(Gravity.BOTTOM)
            .setOnClickListener(intArrayOf(R.id.tv_cancel)) { //取消
                // Toggling rows has already changed rentSeekingTypes, so closing here leaves those
                // changes in place but keeps the summary text as it was.
                activity.cancelDialog("rentSeekingType")
            }
            .setOnClickListener(intArrayOf(R.id.tv_ok)) { //确定
                activity.cancelDialog("rentSeekingType")

                val tvContent = activity.findViewById<AppCompatTextView>(R.id.tv_rent_seeking_type)
                // Gray marks an empty selection and black marks at least one chosen type.
                tvContent.setTextColor(ResourcesCompat.getColor(tvContent.resources,
                        if (activity.rentSeekingTypes.isEmpty()) R.color.gray_99 else R.color.black_33, null))
                // Selected types are 1-based indices into the rent_seeking_type array
                tvContent.text =
                        if (activity.rentSeekingTypes.isEmpty())
                            tvContent.resources.getString(R.string.please_select)
                        else activity.rentSeekingTypes.joinToString("、") {
                            // For example, types [1, 3] show the first and third array entries
                            // joined by "、", in the collection's iteration order.
                            tvContent.resources.getStringArray(R.array.rent_seeking_type)[it - 1]
                        }
                // The callback runs even when no type is selected.
                activity.onRentSeekingTypeSetCallback?.invoke(activity.rentSeekingTypes)
            }
}
