/*
 * Binds each RoomData to one text cell and shows its select flag by switching both the text colour
 * and the background drawable. Nothing else on the item is read.
 */
package com.dorranor.adapter.house

import com.blankj.utilcode.util.ColorUtils
import com.dorranor.R
import com.dorranor.entity.home.RoomData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HeartRoomAdapter(layoutResId: Int) :
    BaseQuickAdapter<RoomData, BaseViewHolder>(layoutResId, null) {

    /**
     * Both properties are set in both branches because the holder may be reused. A cell that was
     * last bound as selected would otherwise keep its selected look after an unselected item is
     * bound to it.
     */
    override fun convert(holder: BaseViewHolder, item: RoomData) {
        //设置文字
        holder.setText(R.id.mTextName, item.name)

        //设置字体颜色
        holder.setTextColor(
            R.id.mTextName,
            if (item.select) ColorUtils.getColor(R.color.color2965AF)  //选中
            else
                ColorUtils.getColor(R.color.color333333) //未选中
        )
        // 设置背景
        holder.setBackgroundResource(
            R.id.mTextName,
            if (item.select) R.drawable.shape_heart_house_filter_area_select_bg  //选中
            else
                R.drawable.shape_heart_house_filter_area_bg //未选中
        )
    }
}
