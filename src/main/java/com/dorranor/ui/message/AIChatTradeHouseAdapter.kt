/*
 * Binds one resale-house ranking entry into the same card layout as the new-house list. convert
 * builds a fixed rooms, area and orientation line and formats the total and unit prices. It then
 * sets the texts, rank badge and divider before Glide loads the cover with a suffixed URL, rounded
 * corners and a fallback image.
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
import com.dorranor.entity.TradeHouseRankData
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AIChatTradeHouseAdapter :
    BaseQuickAdapter<TradeHouseRankData, BaseViewHolder>(R.layout.adapter_item_ai_chat_rec_house) {
    override fun convert(holder: BaseViewHolder, item: TradeHouseRankData) {

        // No field is checked for emptiness, so both " | " separators always appear even when a
        // value is missing.
        val locationInfo =
            "${item.roomNum}室${item.parlorNum}厅 | ${item.area}m² | ${item.orientation}"

        val salePrice = when {
            item.salePrice==0.0 -> "价格待定"
            else -> MUtils.doubleTrans(item.salePrice)
        }
        // A zero unit price leaves the cell price text empty, but this view stays visible here
        // rather than being set gone.
        val cellPrice = when {
            item.cellPrice == 0.0 -> ""
            else -> MUtils.doubleTrans(item.cellPrice)+"元/m²"
        }


        holder.setText(R.id.mTextHouseName, item.houseName)
            .setText(R.id.mTextHouseInfo, locationInfo)
            .setText(R.id.mTextHouseSalePrice, salePrice)
            .setText(R.id.mTextHouseCellPrice, cellPrice)
            .setText(R.id.mTextHouseSalePriceUnit, "万")
            .setGone(R.id.mTextHouseSalePriceUnit, item.salePrice == 0.0)
            .setImageResource(R.id.mImgHouseRankFlag,getRankImgRes(holder.bindingAdapterPosition))
            .setBackgroundResource(R.id.mHouseCardDivideView,if ((holder.bindingAdapterPosition)==(itemCount-1))R.color.transparent else R.color.coloreeedee)

        Glide.with(context)
            .load(item.imgList + ConfigKeys.OSS_IMG_S)
            .apply(RequestOptions().transforms(
                CenterCrop(),
                RoundedCorners(SizeUtils.dp2px(4f))
            ).error(R.mipmap.home_house_no_image))
            .into(holder.getView<ImageView>(R.id.mImgHouseCover))
    }


    /**
     * Position 0 and any position from 3 on share the default badge; only positions 1 and 2
     * differ.
     */
    private fun getRankImgRes(position: Int):Int{
        return when(position){
            1 -> R.mipmap.house_rank_no2
            2 -> R.mipmap.house_rank_no3
            else -> R.mipmap.house_rank_no1
        }
    }


}
