/*
 * Binds a mixed list of String section titles and EstateBean house cards in a list that supports
 * load-more, with HotRecommendEstateDelegate choosing each row's layout. convert dispatches on the
 * item's exact runtime class: strings become a title row styled entirely in code, and estate beans
 * fill a card from their houseBean. The card path runs in a fixed order: cover image, VR and video
 * badges, name, keeper type, description and tags, then the price, feature and rank sections keyed
 * on houseType 1, 2 or 3. Views that only some card layouts contain are looked up inside
 * try/catch. Visibility, text and text size are written in both branches of each check, because
 * holders are reused between items.
 */
package com.dorranor.adapter.house

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.adapter.house.delegate.HotRecommendEstateDelegate
import com.dorranor.base.ConfigKeys
import com.dorranor.data.model.EstateBean
import com.dorranor.utils.NoEmptyString
import com.dorranor.utils.doubleTrans
import com.dorranor.widget.ExcludeFontPaddingTextView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import mehdi.sakout.fancybuttons.FancyButton

/**
 * Items are typed as Any, so one list can interleave title strings and EstateBean cards; any other
 * item type binds nothing in convert.
 */
class HotRecommendEstateAdapter(data: MutableList<Any>? = null) :
    BaseDelegateMultiAdapter<Any, BaseViewHolder>(data), LoadMoreModule {

    init {
        // The delegate is installed in init so the view types are already known when the first
        // items are bound.
        setMultiTypeDelegate(HotRecommendEstateDelegate())
    }

    /**
     * Works from a fresh context.resources lookup on every bind; for an EstateBean whose houseBean
     * is null, the reused holder keeps whatever the previous item showed.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        val resources: Resources = context.resources
        // Matching on javaClass compares exact classes, so a subclass of EstateBean or String
        // would fall through and bind nothing.
        when (item.javaClass) {
            String::class.java -> {
                // The whole itemView is cast, so the layout used for String rows must have a text
                // view as its root; otherwise the cast throws.
                val tvTitle = holder.itemView as AppCompatTextView
                val layoutParams = tvTitle.layoutParams
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_96)
                tvTitle.layoutParams = layoutParams
                tvTitle.setPadding(resources.getDimensionPixelSize(R.dimen.dp_24), 0, 0, 0)
                tvTitle.gravity = Gravity.CENTER_VERTICAL
                tvTitle.text = item.toString()
                tvTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.sp_40)
                )
                tvTitle.setTextColor(ResourcesCompat.getColor(resources, R.color.black_33, null))
                tvTitle.typeface = Typeface.DEFAULT_BOLD
            }
            EstateBean::class.java -> {
                val estateBean: EstateBean = item as EstateBean
                val houseBean = estateBean.houseBean
                if (houseBean != null) {
                    // The cover URL is houseImgUrl with ConfigKeys.OSS_IMG_S appended. It is
                    // centre-cropped before the 6dp corners are rounded, and a failed load shows
                    // the no-image mipmap.
                    Glide.with(context).load(houseBean.houseImgUrl + ConfigKeys.OSS_IMG_S).apply(
                        RequestOptions()
                            .transforms(CenterCrop(), RoundedCorners(SizeUtils.dp2px(6f)))
                            .error(R.mipmap.home_house_no_image)
                    ).into(holder.getView<ImageView>(R.id.iv_house_cover))
                    val ivVr = holder.getView<AppCompatImageView>(R.id.iv_house_vr)
                    // Comparing with == true treats a null isVr, and below a null hasVideo, as
                    // false, which hides the badge.
                    ivVr.visibility = if (houseBean.isVr == true) VISIBLE else GONE
                    val ivVideo = holder.getView<AppCompatImageView>(R.id.iv_house_video)
                    ivVideo.visibility = if (houseBean.hasVideo == true) VISIBLE else GONE
                    val tvName = holder.getView<AppCompatTextView>(R.id.tv_house_name)
                    // The name falls back from houseNewName to name to houseName, so the first
                    // non-null of the three is shown.
                    tvName.text = houseBean.houseNewName ?: (houseBean.name
                        ?: houseBean.houseName)
                    //部分布局中没有该View
                    val tvKeeperType = try {
                        holder.getView<AppCompatTextView>(R.id.tv_house_keeper_type)
                    } catch (e: Exception) {
                        null
                    }
                    if (tvKeeperType != null) {
                        // let returns Unit here, so the apply branch runs only when
                        // houseKeeperTypeF is null and hides the label.
                        houseBean.houseKeeperTypeF?.let {
                            tvKeeperType.text = it
                            tvKeeperType.visibility = VISIBLE
                        } ?: apply {
                            tvKeeperType.visibility = GONE
                        }
                    }
                    //房屋详情描述
                    holder.getView<AppCompatTextView>(R.id.tv_house_info).text = houseBean.houseInfo
                    // Clearing first matters because a reused holder still carries the previous
                    // item's tag views, and adding without it would pile tags up across binds.
                    val houseTagsList = holder.getView<LinearLayoutCompat>(R.id.layout_house_TagsList)
                    //判断是否有子View
                    if (houseTagsList.childCount > 0) {
                        //移除所有子View
                        houseTagsList.removeAllViews()
                    }
                    // Each tag is inflated against the row for its layout params but not attached,
                    // then added explicitly. A null list leaves the row empty, and an empty
                    // bgColor or textColor falls back to a fixed default colour.
                    houseBean.houseTagsList?.forEach {
                        val inflate = LayoutInflater.from(houseTagsList.context)
                            .inflate(R.layout.layout_home_item_tag, houseTagsList, false)
                        inflate.findViewById<FancyButton>(R.id.mFancyTag).apply {
                            setBackgroundColor(Color.parseColor(it.bgColor.ifEmpty { "#E5EDF9" }))
                            setTextColor(Color.parseColor(it.textColor.ifEmpty { "#425987" }))
                            setText(it.title.NoEmptyString())
                            setRadius(SizeUtils.dp2px(3f))
                        }
                        houseTagsList.addView(inflate)
                    }
                    // cellPriceF is computed once and reused both in the type-1 combined price
                    // text and in the type-2/3 split price views.
                    val cellPriceF = houseBean.cellPrice.doubleTrans()
                    val cellPriceUnit = houseBean.cellPriceUnit

                    // Only type 1 is handled here. It shows the sale price in its own views and
                    // puts the unit price and its unit together in tv_house_cellPrice as one
                    // string.
                    when (estateBean.houseType) {
                        1 -> {
                            val tvSalePrice =
                                holder.getView<ExcludeFontPaddingTextView>(R.id.tv_house_salePrice)
                            val tvSalePriceUnit =
                                holder.getView<ExcludeFontPaddingTextView>(R.id.tv_house_salePriceUnit)
                            // For example, a salePrice of 0 or null shows the price_undefined
                            // string in the smaller sp_30 size with an empty unit, while 350 shows
                            // its doubleTrans form at sp_36.
                            if (houseBean.salePrice != null && houseBean.salePrice.toDouble() > 0) {
                                tvSalePrice.text = houseBean.salePrice.doubleTrans()
                                tvSalePriceUnit.text = houseBean.salePriceUnit
                                tvSalePrice.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    context.resources.getDimension(R.dimen.sp_36)
                                )
                            } else {
                                tvSalePrice.text = context.getString(R.string.price_undefined)
                                tvSalePriceUnit.text = ""
                                tvSalePrice.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    context.resources.getDimension(R.dimen.sp_30)
                                )
                            }
                            // Here area 0 or negative blanks the unit price, while a null area
                            // still lets the unit price show if it is positive.
                            if (houseBean.area == null || houseBean.area > 0) {
                                run {
                                    // The unit price text is the formatted value followed by the
                                    // NoEmptyString form of cellPriceUnit; a non-positive value
                                    // clears the text.
                                    if (cellPriceF != null && cellPriceF.toDouble() > 0) {
                                        val text =
                                            String.format("%s%s", cellPriceF, cellPriceUnit.NoEmptyString())
                                        holder.setText(R.id.tv_house_cellPrice, text)
                                    } else {
                                        holder.setText(R.id.tv_house_cellPrice, "")
                                    }
                                }
                            } else {
                                holder.setText(R.id.tv_house_cellPrice, "")
                            }
                        }
                    }

                    //部分布局中没有该View
                    val layoutHouseFeature = try {
                        holder.getView<LinearLayoutCompat>(R.id.layout_house_feature)
                    } catch (e: Exception) {
                        null
                    }
                    if (layoutHouseFeature != null) {
                        // An empty but non-null coreCharacter makes the layout visible here; for
                        // types 1 and 3 it is hidden again below because that check uses
                        // isNullOrEmpty.
                        layoutHouseFeature.visibility =
                            if (houseBean.coreCharacter != null) VISIBLE else GONE
                        holder.setText(R.id.tv_house_feature, houseBean.coreCharacter ?: "")
                    }

                    // Type 3 passes both this check and the type 1/3 check below, so it gets split
                    // price views plus the rank or feature logic.
                    if (estateBean.houseType == 2 || estateBean.houseType == 3) {
                        val tvCellPrice = holder.getView<ExcludeFontPaddingTextView>(R.id.tv_house_cellPrice)
                        val tvCellPriceUnit =
                            holder.getView<ExcludeFontPaddingTextView>(R.id.tv_house_cellPriceUnit)
                        // Reads the same houseBean as above, through estateBean; a null or
                        // non-positive cellPrice shows price_undefined at sp_30 with an empty
                        // unit.
                        if (estateBean.houseBean.cellPrice != null && estateBean.houseBean.cellPrice.toDouble() > 0) {
                            tvCellPrice.text = cellPriceF
                            if (cellPriceUnit != null) {
                                tvCellPriceUnit.text = cellPriceUnit
                            } else {
                                // When no unit comes with the price, the unit view falls back to a
                                // fixed per-square-metre label.
                                tvCellPriceUnit.text = "元/m²"
                            }
                            tvCellPrice.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                context.resources.getDimension(R.dimen.sp_36)
                            )
                        } else {
                            tvCellPrice.text = context.getString(R.string.price_undefined)
                            tvCellPriceUnit.text = ""
                            tvCellPrice.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                context.resources.getDimension(R.dimen.sp_30)
                            )
                        }
                    }

                    // For types 1 and 3, the feature and rank sections exclude each other: a
                    // non-empty coreCharacter shows the feature and hides the rank.
                    if (estateBean.houseType == 1 || estateBean.houseType == 3) {
                        if (houseBean.coreCharacter.isNullOrEmpty()) {
                            holder.setGone(R.id.layout_house_feature, true)
                            // The rank appears only when showRank is true and rankStr is
                            // non-empty; otherwise both sections end up hidden.
                            if (houseBean.showRank == true && !houseBean.rankStr.isNullOrEmpty()) {
                                // Kinds 1 and 4 share an icon, and any other kind maps to resource
                                // id 0.
                                val rankKind = when (houseBean.kind) {
                                    1, 4 -> R.mipmap.home_kind1
                                    2 -> R.mipmap.home_kind2
                                    3 -> R.mipmap.home_kind3
                                    else -> 0
                                }
                                //房屋-推荐标签
                                val rank = if (estateBean.houseType == 3) R.mipmap.home_new_house_hot else rankKind
                                // Type 3 always uses the new-house hot icon, whatever its kind;
                                // for example, type 1 with kind 2 shows the home_kind2 icon next
                                // to rankStr.
                                holder.setGone(R.id.layout_house_rank, false)
                                    .setImageResource(R.id.iv_rank_flag, rank)
                                    .setText(R.id.tv_rank_title, houseBean.rankStr)
                            } else {
                                holder.setGone(R.id.layout_house_rank, true)
                            }
                        } else {
                            // Re-sets tv_house_feature with the same coreCharacter already written
                            // above, after switching the rank off.
                            holder.setGone(R.id.layout_house_rank, true)
                                .setGone(R.id.layout_house_feature, false)
                                .setText(R.id.tv_house_feature, houseBean.coreCharacter)
                        }
                    }
                }
            }
        }
    }
}
