/*
 * Right column of the district picker, where row 0 stands for the empty selection. Each row's bold
 * text, selected state and tick icon follow item.checked. The reset flag and selectDataList decide
 * that state for row 0 and, during a reset, for the other rows.
 */
package com.dorranor.ui.filterdialog

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorranor.R
import com.dorranor.entity.DistrictBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.ArrayList

class DistrictRightListAdapter : BaseQuickAdapter<DistrictBean, BaseViewHolder>(
    R.layout.adapter_item_district_right
) {

    /**
     * Stays set until resetItem(false), so each rebind while it is set clears every row except row
     * 0.
     */
    private var isReset = false
    var selectDataList: ArrayList<DistrictBean> = ArrayList()

    fun resetItem(value: Boolean) {
        isReset = value
    }

    override fun convert(holder: BaseViewHolder, item: DistrictBean) {
        if (isReset) {
            item.checked = holder.bindingAdapterPosition == 0
        }
        // Applied after the reset step, so selectDataList wins for row 0. A reset with two
        // selected districts still leaves row 0 unchecked.
        if (holder.bindingAdapterPosition == 0) {
            item.checked = selectDataList.isEmpty()
        }

        val districtName: TextView = holder.getView(R.id.tv_district_name)
        districtName.text = item.label
        districtName.typeface =
            Typeface.defaultFromStyle(if (item.checked) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.isSelected = item.checked

        holder.getView<ImageView>(R.id.iv_district_select).visibility =
            if (item.checked) View.VISIBLE else View.GONE
    }
}
