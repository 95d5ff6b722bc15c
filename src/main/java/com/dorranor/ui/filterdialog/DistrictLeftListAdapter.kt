/*
 * Left column of the district picker: highlights one row at a time by position. Rows without
 * children, other than the first, are shown with a 号线 suffix.
 */
package com.dorranor.ui.filterdialog

import android.graphics.Typeface
import android.widget.TextView

import com.dorranor.R
import com.dorranor.entity.DistrictBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DistrictLeftListAdapter : BaseQuickAdapter<DistrictBean, BaseViewHolder>(
    R.layout.adapter_item_district_left
) {

    /**
     * Starts at row 0. It is not re-rendered until the next notifyDataSetChanged, so
     * resetCheckedPosition alone leaves the old highlight on screen.
     */
    private var currentCheckedPosition = 0

    fun updateCheckedItem(position: Int) {
        currentCheckedPosition = position
        notifyDataSetChanged()
    }

    fun resetCheckedPosition() {
        currentCheckedPosition = 0
    }

    override fun convert(holder: BaseViewHolder, item: DistrictBean) {
        // Writes the highlight back into the item, so the model's checked flag follows the
        // position and is not kept separately.
        item.checked = currentCheckedPosition == holder.bindingAdapterPosition

        val districtName: TextView = holder.getView(R.id.tv_district_name)
        if (item.children == null && holder.adapterPosition != 0)
            districtName.text = String.format("%s号线", item.label)
        else districtName.text = item.label

        districtName.typeface =
            Typeface.defaultFromStyle(if (item.checked) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.isSelected = item.checked
    }
}
