/*
 * Binds nearby-estate rows and styles the row at selectPosition with the selected background, text
 * colour and MUtils.setTextType value 1. The row whose id equals mineHouseEstateId gets the (我家)
 * suffix in place of its formatted distance.
 */
package com.dorranor.ui.mine.house

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.dorranor.R
import com.dorranor.entity.mine.NearbyEstateData
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NearbyEstateAdapter :
    BaseQuickAdapter<NearbyEstateData, BaseViewHolder>(R.layout.adapter_item_nearby_estate, null) {
    var selectPosition = 0
    /**
     * Compared against each item.id to choose between the (我家) suffix and the distance suffix.
     */
    var mineHouseEstateId = ""

    override fun convert(holder: BaseViewHolder, item: NearbyEstateData) {
        // Selection is by position, so after items move callers must reset selectPosition and
        // notify the adapter.
        val isSelect = (selectPosition == holder.bindingAdapterPosition)
        holder.setBackgroundResource(
            R.id.mTextNearbyEstateName,
            if (isSelect) R.drawable.shape_color_f2f7ff_corners_8dp else R.drawable.shape_color_f8f8f8_corners_8dp
        ).setTextColor(
            R.id.mTextNearbyEstateName,
            ColorUtils.getColor(if (isSelect) R.color.color1677FF else R.color.color666666)
        )
        if (mineHouseEstateId == item.id) {
            holder.setText(R.id.mTextNearbyEstateName, "${item.estateName}(我家)")
        } else {
            holder.setText(
                R.id.mTextNearbyEstateName,
                "${item.estateName}(${MUtils.distanceFormatString(item.distance)})"
            )
        }
        // Applied after the text is set, with 1 for the selected row and 0 otherwise.
        MUtils.setTextType(holder.getView<TextView>(R.id.mTextNearbyEstateName), if (isSelect) 1 else 0)
    }
}
