/*
 * Shows one region label per row. bgSelect alone picks a white or grey background, and select
 * alone picks the accent colour and bold text, so the two flags can differ. The supplied layout
 * must contain mTextAreaName.
 */
package com.dorranor.adapter.house

import android.graphics.Typeface
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.dorranor.R
import com.dorranor.entity.home.RegionTreeData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HeartAreaAdapter (layoutResId: Int) :
    BaseQuickAdapter<RegionTreeData, BaseViewHolder>(layoutResId, null) {

    override fun convert(holder: BaseViewHolder, item: RegionTreeData) {
        holder.setText(R.id.mTextAreaName, item.label)
            .setBackgroundColor(
                R.id.mTextAreaName,
                if (item.bgSelect) ColorUtils.getColor(R.color.white) else ColorUtils.getColor(R.color.colorF6F6F6)
            )
            .setTextColor(
                R.id.mTextAreaName,
                if (item.select) ColorUtils.getColor(R.color.color2965AF) else ColorUtils.getColor(R.color.color666666)
            )
        // Both branches set a typeface so that a recycled row does not keep bold text from an
        // earlier item.
        holder.getView<TextView>(R.id.mTextAreaName).typeface = if (item.select) Typeface.defaultFromStyle(Typeface.BOLD) else  Typeface.defaultFromStyle(Typeface.NORMAL)
    }
}
