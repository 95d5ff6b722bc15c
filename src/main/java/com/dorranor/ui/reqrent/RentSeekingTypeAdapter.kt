/*
 * Binds each rent-seeking type label to a list row and keeps the activity's rentSeekingTypes
 * collection in step with that row's check box. Types are stored as 1-based row numbers, so the
 * row at adapter position 0 is type 1.
 */
package com.dorranor.ui.reqrent

import androidx.appcompat.widget.AppCompatCheckBox
import com.dorranor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class RentSeekingTypeAdapter(
        private val activity: PublishRentActivity,
        data: MutableList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_rent_seeking_type, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_content, item)

        val box = holder.getView<AppCompatCheckBox>(R.id.check_box)
        // Restore the stored state before attaching the listener, so rebinding does not change the selection.
        box.setOnCheckedChangeListener(null)
        // For example, the row at position 2 is checked when type 3 is stored.
        box.isChecked = activity.rentSeekingTypes.contains(holder.absoluteAdapterPosition + 1)
        // The listener reads the holder's position when the box changes, not when the row is
        // bound.
        box.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                activity.rentSeekingTypes.add(holder.absoluteAdapterPosition + 1)
            } else {
                activity.rentSeekingTypes.remove(holder.absoluteAdapterPosition + 1)
            }
        }
    }
}
