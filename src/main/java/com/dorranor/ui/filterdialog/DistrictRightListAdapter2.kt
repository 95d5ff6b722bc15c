/*
 * Right column variant with a checkbox per row. The label weight, selected state and checkbox are
 * all drawn from item.checked alone, so callers must set checked on the items and refresh to
 * change what is shown.
 */
package com.dorranor.ui.filterdialog

import android.graphics.Typeface

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView

import com.dorranor.R
import com.dorranor.entity.DistrictBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.ArrayList

class DistrictRightListAdapter2 : BaseQuickAdapter<DistrictBean, BaseViewHolder>(
    R.layout.adapter_item_district_right2
) {

    private var isReset = false
    var selectDataList: ArrayList<DistrictBean> = ArrayList()

    fun resetItem(value: Boolean) {
        isReset = value
    }

    /**
     * Each bind sets every visual state from the model, including the checkbox. A recycled row
     * therefore never keeps the previous item's check.
     */
    override fun convert(holder: BaseViewHolder, item: DistrictBean) {
        val districtName: AppCompatTextView = holder.getView(R.id.tv_district_name)
        districtName.text = item.label
        districtName.typeface =
            Typeface.defaultFromStyle(if (item.checked) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.isSelected = item.checked
        holder.getView<AppCompatCheckBox>(R.id.check_box).isChecked = item.checked
    }
}
