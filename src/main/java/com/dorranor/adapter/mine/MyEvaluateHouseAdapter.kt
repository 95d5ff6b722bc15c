/*
 * Binds a paged list of houses where each item flagged isDefault shows only mConstraintNormal,
 * with the page counters made invisible. Every other item shows mConstraintHouse, the counters and
 * the house details. For those items, kindType 1 takes schedule status, sale price and houseImage,
 * as in the entrust list. Any other kind shows the layout with its area, a rounded estimated total
 * price and img.
 */
package com.dorranor.adapter.mine

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.entity.mine.HouseRentData
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import kotlin.math.roundToInt

class MyEvaluateHouseAdapter :
    BaseQuickAdapter<HouseRentData, BaseViewHolder>(R.layout.item_mine_evaluate_house) {

    override fun convert(holder: BaseViewHolder, item: HouseRentData) {
        // setGone(id, false) shows a view and setGone(id, true) hides it. setVisible(false) makes
        // the counters invisible, so their space is kept.
        if (item.isDefault) {
            holder.setVisible(R.id.mTextHousePageIndex, false)
                .setVisible(R.id.mTextHousePage, false)
                .setGone(R.id.mConstraintNormal, false)
                .setGone(R.id.mConstraintHouse, true)
        } else {
            holder.setVisible(R.id.mTextHousePageIndex, true)
                .setVisible(R.id.mTextHousePage, true)
                .setGone(R.id.mConstraintNormal, true)
                .setGone(R.id.mConstraintHouse, false)

            val houseDesc = when (item.kindType == 1) {
                true -> {
                    // 状态为空、1 或 -4 时显示楼栋门牌，否则显示户型
                    if (item.newScheduleStatus != null && item.newScheduleStatus != 1 && item.newScheduleStatus != -4) {
                        "${item.rooms ?: "1"}室${item.parlor ?: "1"}厅"
                    } else {
                        "${item.locationBuildingNumber ?: ""}-${item.locationBuildingCell ?: ""}-${
                            item.locationFloor ?: ""
                        }-${item.locationDoorplate ?: ""}"
                    }
                }
                else -> {
                    // A null area is formatted from 0.0. Missing room or parlor counts print as
                    // empty here, giving "室厅/<area>㎡".
                    val area = MUtils.doubleTrans(item.area ?: 0.0)
                    "${item.rooms ?: ""}室${item.parlor ?: ""}厅/${area}㎡"
                }
            }
            val price = when (item.kindType == 1) {
                true -> {
                    if (item.salePrice != null && item.salePrice!! > 0.0) {
                        (MUtils.doubleTrans(item.salePrice!!) + if ("1" == item.houseType) "元/月" else "万")
                    } else {
                        "价格待定"
                    }
                }
                else -> {
                    // roundToInt rounds to the nearest whole number, with ties going up, so 123.5
                    // shows "预估124万". A value of 0.4 passes the positive check but shows "预估0万".
                    if (item.referenceTotalPrice != null && item.referenceTotalPrice!! > 0.0) {
                        "预估${item.referenceTotalPrice!!.roundToInt()}万"
                    } else {
                        "暂无估价"
                    }
                }
            }
            holder.setText(R.id.mTextRoomInfo, houseDesc)
                .setText(R.id.mTextHouseName, item.estateName ?: "")
                .setText(R.id.mTextHousePrice, price)
                .setText(R.id.mTextHousePageIndex, "${holder.bindingAdapterPosition + 1}")
                .setText(R.id.mTextHousePage, "/${itemCount - 1}")
            // The image source follows the same kindType split as the text: houseImage for kind 1
            // and img for any other kind.
            Glide.with(context).load(
                if (item.kindType == 1) {
                    item.houseImage
                } else {
                    item.img
                }
            ).apply(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(context.resources!!.getDimension(R.dimen.dp_8).toInt()))
                    .placeholder(R.mipmap.house_default_img)
            ).into(holder.getView<ImageView>(R.id.mImagePic))
        }
    }

}
