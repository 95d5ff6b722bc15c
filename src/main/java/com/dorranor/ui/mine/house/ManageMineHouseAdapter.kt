/*
 * Binds each MineHouseEstateData to a row showing the estate name, a room, hall and area summary,
 * and a rounded thumbnail.
 */
package com.dorranor.ui.mine.house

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

class ManageMineHouseAdapter: BaseQuickAdapter<MineHouseEstateData, BaseViewHolder>(R.layout.adapter_item_mine_house_manage) {

    init {
        // Registering these views routes edit and delete taps to the activity's child-click
        // listener.
        addChildClickViewIds(R.id.mLayoutUpdateHouseType, R.id.mLayoutDelHouse)
    }

    override fun convert(holder: BaseViewHolder, item: MineHouseEstateData) {
        // A null or zero area shows as "0"; any other value is formatted by MUtils.doubleTrans.
        val area = if ((item.area ?: 0.0) == 0.0) "0"
        else MUtils.doubleTrans(item.area ?: 0.0)
        // Six or more collapses to one label: rooms 7 gives "6室以上", while rooms 3 gives "3室".
        val room = if ((item.rooms ?: 0) >= 6) "6室以上" else "${item.rooms ?: 0}"+"室"
        val hall = if ((item.parlor ?: 0) >= 6) "6厅以上" else "${item.parlor ?: 0}"+"厅"
        val houseType = "${room}${hall}/${area}㎡"
        holder.setText(R.id.mTextHouseEstateName, item.estateName)
            .setText(R.id.mTextHouseType, houseType)
        // The image URL is img plus OSS_IMG_S, center-cropped with 8dp rounded corners, and a
        // placeholder shows on error.
        Glide.with(context)
            .load(item.img+ConfigKeys.OSS_IMG_S)
            .apply(
                RequestOptions().transforms(CenterCrop(), RoundedCorners(SizeUtils.dp2px(8f)))
                    .error(R.mipmap.mine_house_newspaper)
            )
            .into(holder.getView<ImageView>(R.id.mImgHouseType))
    }
}
