/*
 * Binds HouseBean items into fixed-width house cards for a BaseQuickAdapter: a cover image loaded
 * with Glide, a badge label with its own background, a room, area and orientation summary, and
 * price rows. The price views are toggled as a pair of exclusive states, so either the sale price
 * with its unit and per-square-metre price shows, or the no-price text shows.
 */
package com.dorranor.ui.user

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.entity.HouseBean
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * itemWidth is mutable and read on each bind, so a new value applies to cards bound after the
 * change.
 */
class HouseSelectedAdapter(var itemWidth: Int) :
    BaseQuickAdapter<HouseBean, BaseViewHolder>(R.layout.adapter_item_house_selected) {

    override fun convert(holder: BaseViewHolder, item: HouseBean) {
        val flParams = FrameLayout.LayoutParams(itemWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
        holder.getView<ConstraintLayout>(R.id.mLayoutHouseCard).layoutParams = flParams
        // The ConfigKeys.OSS_IMG_L suffix is appended to the image URL string, and the placeholder
        // drawable is shown while the image loads.
        Glide.with(context).load(item.houseImgUrl + ConfigKeys.OSS_IMG_L)
            .placeholder(R.drawable.src_images_common_house_noimage_icon)
            .into(holder.getView<ImageView>(R.id.mImageHouseCover))
        var houseLabel = ""
        // a recommended house's label takes precedence over the excellent label
        if (item.isRecommend == true) houseLabel = "店长力荐" else if (item.isExcellent == true) houseLabel = "必选好房"
        // Example: rooms 3, parlor 2, area 89 and orientationF South give 3室2厅 | 89㎡ | South.
        val houseInfo = "${item.rooms}室${item.parlor}厅 | ${item.area}㎡ | ${item.orientationF}"
        val salePrice = item.salePrice
        holder.apply {
            setGone(
                R.id.mTextHouseSalePrice,
                salePrice == null || salePrice.isEmpty()
            )
            setGone(
                R.id.mTextHouseSalePriceUnit,
                salePrice == null || salePrice.isEmpty()
            )
            setGone(
                R.id.mTextHouseCellPrice,
                salePrice == null || salePrice.isEmpty()
            )
            setGone(
                R.id.mTextHouseNoSalePrice,
                !salePrice.isNullOrEmpty()
            )
            // Only an explicit false hides the VR flag; a null isVr leaves it visible.
            setGone(R.id.mImgHouseVRFlag, item.isVr == false)
            // The label is empty when neither flag is true, and then the badge is hidden.
            setGone(R.id.mTextHouseLabel, houseLabel.isEmpty())
            setText(R.id.mTextHouseLabel, houseLabel)
            setText(R.id.mTextHouseName, item.houseName)
            setText(R.id.mTextHouseInfo, houseInfo)
            setText(R.id.mTextHouseSalePrice, MUtils.doubleTrans(item.salePrice))
            setText(R.id.mTextHouseCellPrice, MUtils.doubleTrans(item.cellPrice) + "元/㎡")
        }
        // Recommended houses get the blue background and all others the orange one; it is set even
        // when the badge is hidden.
        holder.getView<TextView>(R.id.mTextHouseLabel).setBackgroundResource(
            if (item.isRecommend == true)
                R.drawable.shape_blue_gradient_corners_right_4dp
            else R.drawable.shape_orange_gradient_corners_right_4dp)
    }
}
