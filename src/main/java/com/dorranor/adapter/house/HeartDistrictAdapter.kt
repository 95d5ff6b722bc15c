/*
 * Shows one district label per row. select drives the accent text colour, the bold typeface and
 * the check icon together. The supplied layout must contain mTextDistrictName and mImageCheck.
 */
package com.dorranor.adapter.house

import android.graphics.Typeface
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.dorranor.R
import com.dorranor.entity.home.RegionTreeData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HeartDistrictAdapter (layoutResId: Int) :
    BaseQuickAdapter<RegionTreeData, BaseViewHolder>(layoutResId, null) {

    override fun convert(holder: BaseViewHolder, item: RegionTreeData) {
        // When select is false, setVisible makes the check icon invisible rather than gone, so its
        // space stays reserved and row widths stay aligned.
        holder.setText(R.id.mTextDistrictName, item.label)
            .setTextColor(
                R.id.mTextDistrictName,
                if (item.select) ColorUtils.getColor(R.color.color2965AF) else ColorUtils.getColor(R.color.color666666)
            )
            .setVisible(R.id.mImageCheck, item.select)
        holder.getView<TextView>(R.id.mTextDistrictName).typeface = if (item.select) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
    }
}
