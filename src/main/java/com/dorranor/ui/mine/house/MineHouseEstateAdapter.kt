/*
 * Binds estate entries into list rows. Each row shows the estate name, a rooms/parlor/area line, a
 * selection marker and a rounded thumbnail. The marker appears only on the row whose adapter
 * position equals selectPosition. The thumbnail URL is item.img with ConfigKeys.OSS_IMG_S
 * appended, center-cropped and rounded by 6dp, with a placeholder drawable on load failure.
 */
package com.dorranor.ui.mine.house

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.entity.mine.MineHouseEstateData
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MineHouseEstateAdapter :
    BaseQuickAdapter<MineHouseEstateData, BaseViewHolder>(R.layout.adapter_item_mine_house, null) {
    /**
     * Adapter position of the marked row; 0 marks the first row until callers change it. The
     * adapter does not refresh itself when it changes.
     */
    var selectPosition = 0

    override fun convert(holder: BaseViewHolder, item: MineHouseEstateData) {
        // Elvis binds tighter than ==, so a null or zero area both give "0"; e.g. rooms 3, parlor
        // null, area null shows 3室0厅/0㎡.
        val mHouseArea = if (item.area ?: 0.0 == 0.0) "0" else MUtils.doubleTrans(item.area ?: 0.0)
        holder.setText(R.id.mTextHouseEstateName, item.estateName)
            .setText(R.id.mTextHouseTypeInfo, "${item.rooms ?: 0}室${item.parlor ?: 0}厅/$mHouseArea㎡")

        holder.getView<ImageView>(R.id.mImgEstateHouseSelectFlag).visibility =
            if (selectPosition == holder.bindingAdapterPosition) View.VISIBLE else View.INVISIBLE

        Glide.with(context).load("${item.img}${ConfigKeys.OSS_IMG_S}").apply(
            RequestOptions().transforms(CenterCrop(), RoundedCorners(SizeUtils.dp2px(6f)))
                .error(R.mipmap.mine_house_newspaper)
        ).into(holder.getView<ImageView>(R.id.mImgHouseType))
    }
}
