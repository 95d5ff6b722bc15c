/*
 * Binds HouseLeakData rows in a ranked house list: the cover, a rank badge, a one-line summary of
 * rooms, area, orientation and floor, the price texts, a collect icon, up to three tags and a VR
 * mark. convert reads the item's fields inside run, so bare names refer to the item unless a local
 * of the same name shadows them. Each bind rewrites every view it touches because holders are
 * recycled. Rank comes from the holder's adapter position, so the badge follows list order and not
 * any item field.
 */
package com.dorranor.adapter.home

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.entity.home.HouseLeakData
import com.dorranor.utils.MUtils
import com.dorranor.utils.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import mehdi.sakout.fancybuttons.FancyButton

class LeakDetectionAdapter : BaseQuickAdapter<HouseLeakData, BaseViewHolder>(R.layout.adapter_item_leak_list) {
    private fun loadImageCover(url: String?, imageView: ImageView, type: Int) {
        val cornersTransform1 = RoundedCornersTransformation(
            SizeUtils.dp2px(4f),
            0,
            RoundedCornersTransformation.CornerType.TOP_LEFT
        )

        val cornersTransform2 = RoundedCornersTransformation(
            SizeUtils.dp2px(4f),
            0,
            RoundedCornersTransformation.CornerType.TOP_RIGHT
        )

        val multi: MultiTransformation<Bitmap> =
            MultiTransformation<Bitmap>(CenterCrop(), cornersTransform1, cornersTransform2)

        Glide.with(context)
            .load(if (!url.isNullOrEmpty()) url + ConfigKeys.OSS_IMG_M else "")
            .apply(
                RequestOptions.bitmapTransform(multi)
                    .placeholder(R.mipmap.home_recommend_video_default)
                    .error(
                        when (type) {
                            1, 2, 3 -> R.mipmap.home_recommend_house_default
                            else -> R.drawable.app_home_leak_banner
                        }
                    )
            ).into(imageView)
    }


    override fun convert(holder: BaseViewHolder, item: HouseLeakData) {
        item.run {
            Glide.with(context)
                .load(houseImgUrl + ConfigKeys.OSS_IMG_S)
                .apply(
                    RequestOptions()
                        .transforms(
                            CenterCrop(),
                            RoundedCorners(SizeUtils.dp2px(6f))
                        )
                        .error(R.mipmap.home_house_no_image)
                )
                .into(holder.getView<ImageView>(R.id.iv_house_cover))

            // The first three positions get an image badge from getRankImgRes, and the text badge
            // is hidden so that a recycled holder never shows both.
            if (holder.bindingAdapterPosition < 3) {
                holder.setGone(R.id.tv_house_rank_flag, true)
                    .setGone(R.id.iv_house_rank_flag, false)
                    .setImageResource(
                        R.id.iv_house_rank_flag,
                        getRankImgRes(holder.bindingAdapterPosition)
                    )
            } else {
                // Positions 3 to 9 use one background and later positions use another. The label
                // is the position plus one, so position 3 reads NO.4.
                if (holder.bindingAdapterPosition in 3..9) {
                    holder.setGone(R.id.tv_house_rank_flag, false)
                        .setGone(R.id.iv_house_rank_flag, true)
                        .setBackgroundResource(
                            R.id.tv_house_rank_flag,
                            R.mipmap.house_rank_no_common
                        )

                    // The badge font is loaded from the app assets on every bind of these rows.
                    val typeface = Typeface.createFromAsset(
                        context?.assets,
                        "fonts/Bebas-Regular.ttf"
                    )

                    holder.getView<TextView>(R.id.tv_house_rank_flag)
                        .typeface = typeface


                    holder.setText(
                        R.id.tv_house_rank_flag,
                        "NO.${holder.bindingAdapterPosition + 1}"
                    )
                } else {
                    holder.setGone(R.id.tv_house_rank_flag, false)
                        .setGone(R.id.iv_house_rank_flag, true)
                        .setBackgroundResource(
                            R.id.tv_house_rank_flag,
                            R.mipmap.house_rank_no_grey
                        )

                    val typeface = Typeface.createFromAsset(
                        context?.assets,
                        "fonts/Bebas-Regular.ttf"
                    )

                    holder.getView<TextView>(R.id.tv_house_rank_flag)
                        .typeface = typeface

                    holder.setText(
                        R.id.tv_house_rank_flag,
                        "NO.${holder.bindingAdapterPosition + 1}"
                    )
                }
            }

            // r is never empty, because both parts always end in their unit. A missing or zero
            // count still prints 0 with its unit.
            val r = "${numFormat(roomNum).let { if (it == "0") "0室" else "${MUtils.doubleTrans(roomNum)}室" }}" +
                    numFormat(parlorNum).let { if (it == "0") "0厅" else "${MUtils.doubleTrans(parlorNum)}厅" }

            // The initializer reads the item's area, because a local is not in scope in its own
            // initializer. A zero or missing area gives an empty string, so its separator is
            // dropped.
            val area = if (numFormat(area) == "0") "" else MUtils.doubleTrans(area) + "m²"

            val orientationF = if (orientationF.isNullOrEmpty()) "" else orientationF.toString()

            // Worked cases: storey 5 and totalFloor 18 give 5/18层. A null storey gives 18层. An
            // empty totalFloor leaves just 5, or an empty string if storey is null too.
            val floor =
                "${storey ?: ""}${
                    if (totalFloor.isNullOrEmpty()) "" else "${if (storey.isNullOrEmpty()) ""
                        else "/"}${totalFloor}层"
                }"

            // A separator is added only between non-empty parts, except the one before the floor,
            // which is always written.
            holder.setText(
                R.id.tv_house_info,
                "$r${if (r.isEmpty() || area.isEmpty()) "" else " | "}$area${
                    if (r.isEmpty() && area.isEmpty()) "" else if (orientationF.isNotEmpty())
                        " | " else ""
                }${orientationF} | ${floor}"
            )

            // This local shadows the item's salePrice, which is why the lines below use
            // this.salePrice for the raw value. A sale price wins. Otherwise the unit price is
            // shown, and with neither, the pending-price text is shown.
            val salePrice = when {
                numFormat(salePrice) != "0" -> MUtils.doubleTrans(salePrice)
                numFormat(cellPrice) == "0" -> "价格待定"
                else -> MUtils.doubleTrans(cellPrice)
            }

            // The unit follows the same order as the price. The separate unit-price view appears
            // only when both a sale price and a unit price exist, so it never repeats the main
            // price.
            holder.setText(
                R.id.tv_house_salePrice, salePrice
            ).setText(
                R.id.tv_house_salePriceUnit, when {
                    numFormat(this.salePrice) != "0" -> "万"
                    numFormat(cellPrice) != "0" -> "元/m²"
                    else -> ""
                }
            ).setGone(
                R.id.tv_house_cellPrice, numFormat(this.salePrice) == "0"
                        || numFormat(cellPrice) == "0"
            ).setText(
                R.id.tv_house_cellPriceUnit,
                (MUtils.doubleTrans(cellPrice) ?: "") + "元/m²"
            ).setText(
                R.id.tv_house_lowEstateRate,
                "${this.lowEstateRate}%"
            ).setText(
                R.id.tv_house_lowEmpty,
                "低于同小区"
            )

            // Both branches set the icon, so a recycled holder never keeps the previous row's
            // collect state.
            if (isFocus) {
                holder.setImageResource(R.id.iv_house_collect,
                    R.drawable.src_images_leakdetection_collect)
            } else {
                holder.setImageResource(R.id.iv_house_collect,
                    R.drawable.src_images_leakdetection_attention)
            }

            (holder.getView(R.id.mLinearTag) as LinearLayout).run {
                //清空子tag
                if (childCount > 0) {
                    // Tags are added as child views, so the old ones are removed first. Otherwise
                    // they would pile up across rebinds of the same holder.
                    removeAllViews()
                }
                // When both flags are set, isExcellent decides the colours and the text of the
                // single promoted tag.
                if (isExcellent || isRecommend) {
                    holder.setGone(R.id.mLinearTag, false)
                    val viewTag =
                        LayoutInflater.from(this@LeakDetectionAdapter.context).inflate(R.layout.layout_home_item_tag, this, false)
                    val mFancyTag = viewTag.findViewById<FancyButton>(R.id.mFancyTag)
                    mFancyTag.setBackgroundColor(
                        Color.parseColor(
                            if (isExcellent) "#E5EDF9"
                            else "#2965AF"
                        )
                    )
                    mFancyTag.setTextColor(
                        Color.parseColor(
                            if (isExcellent) "#425987"
                            else "#FFFFFF"
                        )
                    )
                    mFancyTag.text = if (isExcellent) "必选好房" else "店长力荐"
                    mFancyTag.radius = SizeUtils.dp2px(3f)
                    addView(viewTag)
                }
                if (!tagsF.isNullOrEmpty()) {
                    holder.setGone(R.id.mLinearTag, false)
                    // 已显示推荐标签时少显示一个普通标签
                    var showSize = 2
                    // The promoted tag takes one slot when present, which leaves two for plain
                    // tags; otherwise three are allowed.
                    if (!isExcellent && !isRecommend) {
                        showSize = 3
                    }
                    tagsF?.forEachIndexed { index, tag ->
                        if (index < showSize) {
                            if (!tag.isNullOrEmpty() && tag != "暂无") {
                                val viewTag = LayoutInflater.from(this@LeakDetectionAdapter.context)
                                    .inflate(R.layout.layout_home_item_tag, this, false)
                                val fancyTag = viewTag.findViewById<FancyButton>(R.id.mFancyTag)
                                fancyTag.setBackgroundColor(Color.parseColor("#E5EDF9"))
                                fancyTag.setTextColor(Color.parseColor("#425987"))
                                fancyTag.text = MUtils.NoEmptyString(tag)
                                fancyTag.radius = SizeUtils.dp2px(3f)
                                addView(viewTag)
                            }
                        }
                    }
                }
            }

            // The VR mark is hidden whenever isVr is false.
            holder.setGone(R.id.iv_house_vr, !isVr)
                .setText(R.id.tv_house_name, houseNewName)
        }
    }

    /**
     * Normalises a numeric string for the zero checks above. Null or empty gives "0", and anything
     * else goes through MUtils.doubleTrans, so a value counts as zero only when that result is
     * exactly "0".
     */
    private fun numFormat(number: String?) : String {
        if (!number.isNullOrEmpty()) {
            return MUtils.doubleTrans(number)
        }
        return "0"
    }

    /**
     * Positions 1 and 2 map to the second and third rank images. Position 0 and any other value
     * get the first.
     */
    private fun getRankImgRes(position: Int) =
        when (position) {
            1 -> R.mipmap.house_rank_no2
            2 -> R.mipmap.house_rank_no3
            else -> R.mipmap.house_rank_no1
        }
}
