/*
 * Binds same-estate rental rows: a rounded cover image, room and hall counts with orientation, and
 * either a monthly price or an undefined-price text.
 */
package com.dorranor.adapter.house.detail

import android.util.TypedValue
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.entity.house.HouseEstate
import com.dorranor.utils.MUtils
import com.dorranor.widget.ExcludeFontPaddingTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DetailEstateSameAdapter : BaseQuickAdapter<HouseEstate, BaseViewHolder>(
    R.layout.layout_adapter_detail_rent_estate_list
) {
    override fun convert(holder: BaseViewHolder, item: HouseEstate) {
        // Any exception during binding is printed, and the row stays as far as it got.
        try {
            val ivCover = holder.getView<ImageView>(R.id.iv_house_cover)
            // The cover is centre-cropped, then rounded by 6 dp; a failed load shows
            // home_house_no_image.
            Glide.with(context).load(item.houseImgUrl + ConfigKeys.OSS_IMG_S)
                .apply(
                    RequestOptions().transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(6f)))
                        .error(
                            R.mipmap.home_house_no_image
                        )
                ).into(ivCover)
            var houseInfo = MUtils.doubleTrans(item.roomNum) + "室" + MUtils.doubleTrans(item.parlorNum) + "厅"
            // Two spaces follow the 厅, then a space and the orientation when orientationF is
            // non-empty; otherwise the text ends in the two spaces.
            houseInfo += "  ${(if (!item.orientationF.isNullOrEmpty()) " ${item.orientationF}" else "")}"
            holder.setText(R.id.tv_house_info, houseInfo)
            val tvPrice = holder.getView<ExcludeFontPaddingTextView>(R.id.tv_house_cellPrice)
            val tvUnit = holder.getView<ExcludeFontPaddingTextView>(R.id.tv_house_cellPriceUnit)
            val cellPrice = item.cellPrice
            // A positive price shows the amount and 元/月 at sp_36. A null, zero or negative price
            // shows the price_undefined string with no unit, at the smaller sp_30 size.
            if (cellPrice != null && cellPrice.toDouble() > 0) {
                tvPrice.text = MUtils.doubleTrans(cellPrice) // 金额
                tvUnit.text = ("元/月")
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sp_36))
            } else {
                tvPrice.text = context.getString(R.string.price_undefined)
                tvUnit.text = ""
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sp_30))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
