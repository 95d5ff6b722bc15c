/*
 * Renders HouseBean items as recommendation rows, and LoadMoreModule adds paging. Each bind loads
 * a rounded cover image, toggles the VR badge, picks a display name, and shows the price or a
 * fallback. It also rebuilds the tag chips from scratch and hides three views on every row.
 */
package com.dorranor.adapter.house

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.entity.house.HouseBean
import com.dorranor.utils.MUtils
import com.dorranor.widget.ExcludeFontPaddingTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import mehdi.sakout.fancybuttons.FancyButton

class DetailRecommendAdapter : BaseQuickAdapter<HouseBean,BaseViewHolder>(R.layout.adapter_detail_recomment_list,null),LoadMoreModule{

    override fun convert(helper: BaseViewHolder, item: HouseBean) {



        //房源图片
        val ivHouseCover = helper.getView<ImageView>(R.id.iv_house_cover)
        // Appends ConfigKeys.OSS_IMG_S to the image URL. The image is cropped before the corners
        // are rounded, so the rounding fits the final size. A failed load shows
        // home_house_no_image.
        Glide.with(context).load(item.houseImgUrl + ConfigKeys.OSS_IMG_S)
            .apply(RequestOptions().transform(
                CenterCrop(), RoundedCorners(SizeUtils.dp2px(6f))
            ).error(R.mipmap.home_house_no_image))
            .into(ivHouseCover)
        //VR标签
        val ivHouseVr = helper.getView<AppCompatImageView>(R.id.iv_house_vr)
        // A null isVr hides the badge, the same as false.
        ivHouseVr.visibility = if (item.isVr == true) View.VISIBLE else View.GONE

        //名称
        val houseName: String = (if (item.houseType == 2) {
            item.houseName
        } else {
            item.houseNewName
                ?: item.houseName
        }) ?: ""
        // houseType 2 uses houseName only, while other types prefer houseNewName and fall back to
        // houseName. A null result becomes "".
        helper.setText(R.id.tv_house_name, houseName)


        //房屋信息
        helper.setText(R.id.tv_house_info,item.houseInfo)

        val price = helper.getView<ExcludeFontPaddingTextView>(R.id.tv_house_cellPrice)
        val priceUnit = helper.getView<ExcludeFontPaddingTextView>(R.id.tv_house_cellPriceUnit)
        val cellPrice = item.cellPrice
        if (cellPrice != null && cellPrice.toDouble() > 0.00) {
            price.text = MUtils.doubleTrans(cellPrice)
            priceUnit.text = item.cellPriceUnit
            price.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.sp_36)
            )
        } else {
            price.text = context.getString(R.string.price_undefined)
            priceUnit.text = ""
            price.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.sp_30)
            )
        }

        //标签
        val houseTagsList = helper.getView<LinearLayoutCompat>(R.id.layout_house_TagsList)
        // Recycled rows still hold the previous item's chips, so they must be cleared first or
        // tags would pile up.
        if (houseTagsList.childCount > 0) houseTagsList.removeAllViews()
        val tagsList = item.houseTagsList
        if (tagsList != null){
            for (tags in tagsList){
                // Inflated with attachToRoot false so that addView below attaches it once, with
                // the parent's layout params.
                val child = LayoutInflater.from(context).inflate(
                    R.layout.layout_home_item_tag,
                    houseTagsList,
                    false
                )
                val mFancyTag = child.findViewById<FancyButton>(R.id.mFancyTag)
                // A null or empty colour falls back to the fixed default.
                mFancyTag.setBackgroundColor(
                    Color.parseColor(
                        if (!tags.bgColor.isNullOrEmpty()) tags.bgColor!! else "#E5EDF9"
                    )
                )
                mFancyTag.setTextColor(
                    Color.parseColor(
                        if (!tags.textColor.isNullOrEmpty()) tags.textColor!! else "#425987"
                    )
                )
                mFancyTag.text = MUtils.NoEmptyString(tags.title)
                mFancyTag.setRadius(SizeUtils.dp2px(3f))
                houseTagsList.addView(child)
            }
        }

        // These three views are hidden for every item in this list.
        helper.setGone(R.id.layout_house_feature,true)
            .setGone(R.id.layout_house_rank,true)
            .setGone(R.id.tv_house_keeper_type,true)
    }
}
