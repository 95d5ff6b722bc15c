/*
 * Binds each HouseBean to one ranking row: cover image, rank badge, VR mark, name, area line, unit
 * price and sale and rent counts. The rank is worked out from the row's adapter position, not from
 * the data. The first three rows get medal images and later rows get "NO.n" text in a custom font.
 * LoadMoreModule lets the list page in more items.
 */
package com.dorranor.ui.houselist

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.entity.HouseBean
import com.dorranor.utils.MUtils
import com.dorranor.widget.ExcludeFontPaddingTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EstateRankListAdapter : BaseQuickAdapter<HouseBean, BaseViewHolder>(R.layout.adapter_item_estate_rank_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: HouseBean) {
        // The cover URL is titleImage with ConfigKeys.OSS_IMG_S appended, centre-cropped with 6dp
        // rounded corners and a placeholder image on error.
        Glide.with(context).load(item.titleImage + ConfigKeys.OSS_IMG_S)
            .apply(
                RequestOptions().transforms(CenterCrop(), RoundedCorners(SizeUtils.dp2px(6f)))
                    .error(R.mipmap.home_house_no_image)
            ).into(holder.getView<ImageView>(R.id.iv_house_cover))

        // For example, position 0 shows house_rank_no1, 1 shows no2 and 2 shows no3 through
        // getRankImgRes, while position 3 hides the image and shows the text "NO.4".
        if (holder.bindingAdapterPosition < 3) {
            holder.setGone(R.id.tv_house_rank_flag, true)
                .setGone(R.id.iv_house_rank_flag, false)
                .setImageResource(R.id.iv_house_rank_flag, getRankImgRes(holder.bindingAdapterPosition))
        } else {
            holder.setGone(R.id.tv_house_rank_flag, false)
                .setGone(R.id.iv_house_rank_flag, true)
            // The typeface is loaded from the assets on every bind of a row ranked fourth or
            // lower.
            context?.let { Typeface.createFromAsset(it.assets, "fonts/Bebas-Regular.ttf") }
                .also { holder.getView<TextView>(R.id.tv_house_rank_flag).typeface = it }
            holder.setText(R.id.tv_house_rank_flag, "NO." + (holder.bindingAdapterPosition + 1))
        }

        // The area line is "country-trade" when both names are present, for example "A" and "B"
        // give "A-B". When the country name is null or empty it is the trade name alone. When the
        // trade name is null it is the country name, which may be empty.
        val countryAreaName = item.countryAreaName ?: ""
        val tradeAreaName = item.tradeAreaName
        item.let {
            // The VR icon is hidden unless isVr is true; null counts as false.
            holder.setGone(R.id.iv_house_vr, it.isVr?.not() ?: true)
                .setText(R.id.tv_house_name, it.estateName)
                .setText(
                    R.id.tv_house_info,
                    StringBuilder(if (countryAreaName.isEmpty() && tradeAreaName != null) tradeAreaName else countryAreaName)
                        .run {
                            if (countryAreaName.isNotEmpty() && tradeAreaName != null) {
                                this.append("-").append(tradeAreaName)
                            }
                            this
                        }
                )
                .getView<ExcludeFontPaddingTextView>(R.id.tv_house_cellPrice).run {
                    // The price shows only when cellPrice converts to a double above 0; it is
                    // formatted by MUtils.doubleTrans with the "元/m²" unit at sp_36. Zero,
                    // negative or null shows the price_undefined string with no unit at the
                    // smaller sp_30.
                    item.cellPrice?.takeIf { l -> l.toDouble() > 0 }?.let {
                        holder.setText(R.id.tv_house_cellPrice, MUtils.doubleTrans(it))
                            .setText(R.id.tv_house_cellPriceUnit, "元/m²")
                            .setGone(R.id.tv_house_cellPriceUnit, false)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sp_36))
                    } ?: run {
                        holder.setText(R.id.tv_house_cellPrice, context.getString(R.string.price_undefined))
                            .setGone(R.id.tv_house_cellPriceUnit, true)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sp_30))
                    }
                }
        }

        // Missing counts default to 0, so 3 for sale and a null rent count read "在售3套 | 在租0套".
        SpanUtils.with(holder.getView(R.id.tv_house_sale_info))
            .append("${"在售"}${item.saleNumber ?: 0}套")
            .append(" | ").append("${"在租"}${item.rentNumber ?: 0}套")
            .create()
    }

    /**
     * Called only for positions below 3; position 0, and any other value, falls through to the
     * first-place image.
     */
    private fun getRankImgRes(position: Int): Int {
        return when (position) {
            1 -> R.mipmap.house_rank_no2
            2 -> R.mipmap.house_rank_no3
            else -> R.mipmap.house_rank_no1
        }
    }
}
