/*
 * Binds nearby-listing cards from HouseEstate items. The cover image is loaded first, with the
 * ConfigKeys.OSS_IMG_S suffix, a center crop and 6dp rounded corners. The title, price and VR or
 * video badges are filled in next. Numbers pass through MUtils.doubleTrans, and a result of "0" is
 * treated as missing. All binding runs in one try block, so an exception only prints its stack
 * trace and skips the remaining steps for that item.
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

/**
 * 类描述：周边推荐适配器
 */
class TradeEstateSameAdapter(layoutResId: Int) :
    BaseQuickAdapter<HouseEstate, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: HouseEstate) {
        try {
            // The suffix is appended to the raw houseImgUrl as it stands, and home_house_no_image
            // is shown if the load fails.
            Glide.with(context)
                .load(item.houseImgUrl + ConfigKeys.OSS_IMG_S)
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(SizeUtils.dp2px(6f))
                        )
                        .error(R.mipmap.home_house_no_image)
                )
                .into(holder.getView<ImageView>(R.id.mIvCover))

            // The single check price == "0" drives three later choices: the placeholder price
            // text, hiding the unit, and the smaller text size.
            val price = MUtils.doubleTrans(item.salePrice)
            val desc = "${MUtils.doubleTrans(item.roomNum)}室" +
                    "${MUtils.doubleTrans(item.parlorNum)}厅"
            // The area is left out entirely when it formats as "0". Otherwise it keeps a trailing
            // space, so the title reads "<rooms>室<parlor>厅 <area>m² ".
            val area =
                if (MUtils.doubleTrans(item.area) == "0") "" else
                    "${MUtils.doubleTrans(item.area)}m² "
            holder.setText(R.id.mTvHouseTitle, "$desc $area")
                .setText(R.id.mTvSalePrice, if (price == "0") "价格待定" else price)
                .setGone(R.id.mTvSalePriceUnit, price == "0")
                .setGone(R.id.mIvHasVr, item.isVr != true)
                .setGone(R.id.mIvHasVideo, item.hasVideo != true)
            // The size is reset on every bind so recycled views never keep the wrong one: sp_30
            // for 价格待定 and sp_36 for a real price.
            holder.getView<ExcludeFontPaddingTextView>(R.id.mTvSalePrice)
                .setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(if (price == "0") R.dimen.sp_30 else R.dimen.sp_36)
                )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
