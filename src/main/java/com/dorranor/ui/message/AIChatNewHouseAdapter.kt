/*
 * Binds one new-house ranking entry into a recommendation card. convert builds an info line from
 * the area names and the floor-area range, and picks a formatted price or placeholder text. It
 * sets every view in one chained call, then Glide loads the cover; the adapter position picks the
 * rank badge and the divider colour.
 */
package com.dorranor.ui.message

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.entity.NewHouseRankData
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AIChatNewHouseAdapter :BaseQuickAdapter<NewHouseRankData, BaseViewHolder>(R.layout.adapter_item_ai_chat_rec_house) {
    override fun convert(holder: BaseViewHolder, item: NewHouseRankData) {
        // Both names give "A-B". If only one is non-empty, that one is used alone. If neither is,
        // the result is an empty string.
        val locationInfo = if (item.countryAreaName.isNullOrEmpty()) {
            if (item.tradeAreaName.isNullOrEmpty()) "" else item.tradeAreaName
        } else {
            if (item.tradeAreaName.isNullOrEmpty()) item.countryAreaName else "${item.countryAreaName}-${item.tradeAreaName}"
        }
        val divider = if (locationInfo.isNotEmpty()) " | " else ""

        // The divider is only added together with an area
        val areaInfo = when {
            // A zero bound counts as unknown, so both zero gives no area text; 0.0 and 90.0 give "
            // | 90.0m²", and 80.0 and 120.0 give " | 80.0-120.0m²".
            item.areaStart != 0.0 || item.areaEnd != 0.0 -> {
                when {
                    item.areaStart == 0.0 && item.areaEnd != 0.0 -> "${divider}${item.areaEnd}m²"
                    item.areaStart != 0.0 && item.areaEnd == 0.0 -> "${divider}${item.areaStart}m²"
                    item.areaStart == item.areaEnd -> "${divider}${item.areaStart}m²"
                    else -> "${divider}${item.areaStart}-${item.areaEnd}m²"
                }
            }

            else -> ""

        }

        // A zero price shows placeholder text, and the unit label is hidden for the same condition
        // below.
        val salePrice = when {
            item.salePrice==0.0 -> "价格待定"
            else -> MUtils.doubleTrans(item.salePrice).toString()
        }

        holder.setText(R.id.mTextHouseName, item.houseName)
            .setText(R.id.mTextHouseInfo, "${locationInfo}${areaInfo}")
            .setText(R.id.mTextHouseSalePrice, salePrice)
            .setText(R.id.mTextHouseSalePriceUnit, "元/m²")
            .setGone(R.id.mTextHouseSalePriceUnit, item.salePrice == 0.0)
            .setGone(R.id.mTextHouseCellPrice, true)
            .setBackgroundResource(R.id.mHouseCardDivideView,if ((holder.bindingAdapterPosition)==(itemCount-1))R.color.transparent else R.color.coloreeedee)
            .setImageResource(R.id.mImgHouseRankFlag,getRankImgRes(holder.bindingAdapterPosition))

        // The ConfigKeys suffix is appended to the URL. The image is cropped before its corners
        // are rounded by 4dp, and the no-image mipmap shows if loading fails.
        Glide.with(context)
            .load(item.houseImages + ConfigKeys.OSS_IMG_S)
            .apply(RequestOptions().transforms(
                CenterCrop(),
                RoundedCorners(SizeUtils.dp2px(4f))
            ).error(R.mipmap.home_house_no_image))
            .into(holder.getView<ImageView>(R.id.mImgHouseCover))
    }

    /**
     * Only positions 1 and 2 get their own badges; position 0 and every position from 3 on share
     * the default.
     */
    private fun getRankImgRes(position: Int):Int{
        return when(position){
            1 -> R.mipmap.house_rank_no2
            2 -> R.mipmap.house_rank_no3
            else -> R.mipmap.house_rank_no1
        }
    }
}
