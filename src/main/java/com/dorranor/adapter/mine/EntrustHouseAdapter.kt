/*
 * Binds the user's entrusted listings into item_mine_entrust_house cards. newScheduleStatus picks
 * both the first text line and the background of the status badge. The price text depends on
 * houseType: "1" gets a monthly rent unit and any other value gets 万. The cover image is loaded
 * with a center crop, dp_8 rounded corners and a default placeholder.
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

/**
* 类描述：委托中房源
*/
class EntrustHouseAdapter :
    BaseQuickAdapter<HouseRentData, BaseViewHolder>(R.layout.item_mine_entrust_house) {

    override fun convert(holder: BaseViewHolder, item: HouseRentData) {
        // 状态为空、1 或 -4 时显示楼栋门牌，否则显示户型
        val houseDesc = when (item.newScheduleStatus != null && item.newScheduleStatus != 1 && item.newScheduleStatus != -4) {
            false -> {
                "${item.locationBuildingNumber ?: ""}-${item.locationBuildingCell ?: ""}-${item.locationFloor ?: ""}-${item.locationDoorplate ?: ""}"
            }
            true -> {
                "${item.rooms ?: "1"}室${item.parlor ?: "1"}厅"
            }
        }
        // Null is checked before either !!. A zero or negative price falls through to 价格待定.
        val price = if (item.salePrice != null && item.salePrice!! > 0.0) {
            (MUtils.doubleTrans(item.salePrice!!) + if ("1" == item.houseType) {
                "元/月"
            } else {
                "万"
            })
        } else {
            "价格待定"
        }
        holder.setText(R.id.mTextRoomInfo, houseDesc)
            .setText(R.id.mTextHouseName, item.estateName ?: "")
            .setText(R.id.mTextHousePrice, price)
            .setText(R.id.mTextState, item.massageName ?: "")
            .setBackgroundResource(
                R.id.mTextState,
                getStateBgResId(item.newScheduleStatus ?: 0)
            )
        Glide.with(context).load(item.houseImage).apply(
            RequestOptions()
                .transform(CenterCrop(), RoundedCorners(context.resources!!.getDimension(R.dimen.dp_8).toInt()))
                .placeholder(R.mipmap.house_default_img)
        ).into(holder.getView<ImageView>(R.id.mImagePic))
    }

    /**
     * Statuses -4 and 3 get the cccccc opposite-corner shape. Every other value, including the 0
     * used for null, gets the 2965af shape.
     */
    private fun getStateBgResId(status: Int): Int {
        return when (status) {
            -4, 3 -> R.drawable.shape_color_cccccc_opposite_corners_8dp
            else -> R.drawable.shape_color_2965af_opposite_corners_8dp
        }
    }

}
