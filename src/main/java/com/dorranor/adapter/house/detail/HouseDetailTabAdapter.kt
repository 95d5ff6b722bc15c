/*
 * Binds each HouseTabData to a tab cell whose whole look follows item.isSelect. The selected tab
 * gets color333333, bold text and a visible indicator. Every other tab gets color666666, normal
 * text and an invisible indicator.
 */
package com.dorranor.adapter.house.detail

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.dorranor.R
import com.dorranor.entity.house.HouseTabData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 类描述：详情tab适配器
 */
class HouseDetailTabAdapter(layoutResId: Int) :
    BaseQuickAdapter<HouseTabData, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: HouseTabData) {
        holder.setText(R.id.mTextTabName, item.name)
            .setTextColor(
                R.id.mTextTabName, ColorUtils.getColor(
                    if (item.isSelect) {
                        R.color.color333333
                    } else {
                        R.color.color666666
                    }
                )
            )
        val textView: TextView = holder.getView(R.id.mTextTabName)
        // The typeface is set on every bind because a recycled holder may still carry the bold
        // style of the item it showed before.
        textView.typeface = Typeface.defaultFromStyle(if (item.isSelect) Typeface.BOLD else Typeface.NORMAL)
        // INVISIBLE rather than GONE keeps the indicator's space, so the cell's height stays the
        // same in both states.
        holder.getView<View>(R.id.mViewTabIndicator).visibility =
            if (item.isSelect) View.VISIBLE else View.INVISIBLE
    }
}
