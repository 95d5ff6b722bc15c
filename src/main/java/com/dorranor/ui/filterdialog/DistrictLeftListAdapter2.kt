/*
 * Left column variant that also carries a count badge per row. Highlight works as in the first
 * left list. convert always hides the badge, so updateCornerMark must run after rows are bound.
 * Each full refresh, including updateCheckedItem, hides the badge again.
 */
package com.dorranor.ui.filterdialog

import android.graphics.Typeface
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.dorranor.R
import com.dorranor.entity.DistrictBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DistrictLeftListAdapter2 : BaseQuickAdapter<DistrictBean, BaseViewHolder>(
    R.layout.adapter_item_district_left2
) {

    private var currentCheckedPosition = 0

    fun updateCheckedItem(position: Int) {
        currentCheckedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Only touches the highlighted row's badge. When that row has no bound view, the lookup yields
     * null and the call does nothing. Example: 3 shows "3", while 0 hides it.
     */
    fun updateCornerMark(selectedItemCount: Int) {
        val cornerMark = getViewByPosition(currentCheckedPosition, R.id.tv_counter) as? AppCompatTextView
        cornerMark?.run {
            visibility = if (selectedItemCount > 0) {
                text = selectedItemCount.toString()
                View.VISIBLE
            } else View.GONE
        }
    }

    /**
     * Does not refresh. The old highlight and badge stay until the list is rebound.
     */
    fun resetCheckedPosition() {
        currentCheckedPosition = 0
    }

    override fun convert(holder: BaseViewHolder, item: DistrictBean) {
        item.checked = currentCheckedPosition == holder.bindingAdapterPosition
        val districtName: AppCompatTextView = holder.getView(R.id.tv_district_name)
        if (item.children == null && holder.absoluteAdapterPosition != 0)
            districtName.text = String.format("%s号线", item.label)
        else districtName.text = item.label

        districtName.typeface =
            Typeface.defaultFromStyle(if (item.checked) Typeface.BOLD else Typeface.NORMAL)

        // Hidden unconditionally here. updateCornerMark is the only place in this class that shows
        // the badge.
        holder.setGone(R.id.tv_counter, true)
        holder.itemView.isSelected = item.checked
    }
}
