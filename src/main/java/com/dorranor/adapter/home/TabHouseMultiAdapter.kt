/*
 * Binds house-listing rows for a RecyclerView, using BaseMultiItemQuickAdapter with two view types
 * and LoadMoreModule for the library's load-more support. Each row is a HouseItemMultiData, and
 * all binding happens in convert using its houseItemData. The steps run in order: photo, title and
 * tags, the video indicator and cover strip, the tag chips, the price block chosen by houseType,
 * the description or ranking line, and the broker card. Most steps set visibility both ways, so a
 * recycled holder does not keep what an earlier row turned on or off.
 */
package com.dorranor.adapter.home

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.entity.home.HouseItemMultiData
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import mehdi.sakout.fancybuttons.FancyButton

class TabHouseMultiAdapter : BaseMultiItemQuickAdapter<HouseItemMultiData, BaseViewHolder>(), LoadMoreModule {

    /**
     * Item type 0 maps to the trade-house layout and type 1 to the new-house layout. convert reads
     * the same view ids for either type and never branches on the item type.
     */
    init {
        addItemType(0, R.layout.item_tab_trade_house)
        addItemType(1, R.layout.item_tab_new_house)
    }

    /**
     * When houseItemData is null the whole body is skipped, so nothing on the holder is written
     * for that row.
     */
    override fun convert(holder: BaseViewHolder, itemData: HouseItemMultiData) {
        itemData.houseItemData?.let { tradeHouseItemData ->

            val mImagePhoto: ImageView = holder.getView(R.id.mImagePic)
            // The image URL is houseImgUrl with the ConfigKeys.OSS_IMG_M suffix appended. It is
            // center-cropped with 4dp rounded corners, shows a white rounded placeholder while
            // loading, and shows a no-image mipmap on failure.
            Glide.with(context).load("${tradeHouseItemData.houseImgUrl}${ConfigKeys.OSS_IMG_M}")
                .apply(
                    RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4f)))
                        .placeholder(R.drawable.shape_white_radius_8dp)
                        .error(R.mipmap.home_house_no_image)
                ).into(mImagePhoto)

            // The keeper tag is hidden when houseKeeperTypeF is null or empty, and the VR badge
            // shows only when isVr is true.
            holder.setText(R.id.mTextHouseTitle, MUtils.NoEmptyString(tradeHouseItemData.houseNewName))
                .setText(R.id.mTextHouseTag, MUtils.NoEmptyString(tradeHouseItemData.houseKeeperTypeF))
                .setGone(R.id.mTextHouseTag, tradeHouseItemData.houseKeeperTypeF.isNullOrEmpty())
                .setText(R.id.mTextRoomStyle, MUtils.NoEmptyString(tradeHouseItemData.houseInfo))
                .setGone(R.id.mImageVr, tradeHouseItemData.isVr.not())

            val mImageVideo: ImageView = holder.getView(R.id.mImageVideo)
            // The cover strip needs a description or ranking line to sit beside: it is allowed
            // only when coreCharacter is non-empty or showRank is true.
            val isShowSmallVideo: Boolean = tradeHouseItemData.coreCharacter.isNullOrEmpty().not() || tradeHouseItemData.showRank
            // When the cover strip will show, the small play icon is hidden in its place;
            // otherwise hasVideo alone decides. Example: houseVideoNum=2 with coreCharacter "x"
            // hides the icon, while houseVideoNum=0 with hasVideo true shows it.
            if (tradeHouseItemData.houseVideoNum != 0 && isShowSmallVideo) {
                mImageVideo.visibility = View.GONE
            } else {
                if (tradeHouseItemData.hasVideo) {
                    mImageVideo.visibility = View.VISIBLE
                } else {
                    mImageVideo.visibility = View.GONE
                }
            }

            // The label is capped at three, matching the three cover slots: houseVideoNum 5 gives
            // "3个视频" and 2 gives "2个视频".
            val houseVideoCoverCount: String = if (tradeHouseItemData.houseVideoNum >= 3) {
                "3个视频"
            } else {
                "${tradeHouseItemData.houseVideoNum}个视频"
            }
            // This is the same condition as the play-icon check, so the icon and the cover strip
            // are never shown together.
            val isVideoCover: Boolean =  tradeHouseItemData.houseVideoNum != 0 && isShowSmallVideo
            holder.setGone(R.id.mTextVideoCoverCount, isVideoCover.not())
                .setGone(R.id.mLayoutVideoCoverContainer, isVideoCover.not())
            // Slots 2 and 3 hide by count. For example, houseVideoNum=2 shows covers 1 and 2 and
            // hides cover 3.
            if (isVideoCover) {
                holder
                    .setGone(R.id.mImageVideoCover2, tradeHouseItemData.houseVideoNum < 2)
                    .setGone(R.id.mImageVideoCover3, tradeHouseItemData.houseVideoNum < 3)
                    .setText(R.id.mTextVideoCoverCount, houseVideoCoverCount)
                // All three slots are cleared first, so a recycled holder does not show the
                // previous row's thumbnails in slots this row's videoInfo does not fill.
                Glide.with(context).clear(holder.getView<ImageView>(R.id.mImageVideoCover1))
                Glide.with(context).clear(holder.getView<ImageView>(R.id.mImageVideoCover2))
                Glide.with(context).clear(holder.getView<ImageView>(R.id.mImageVideoCover3))
                // Only indices 0 to 2 of videoInfo are loaded, each with the OSS_IMG_S suffix, and
                // later entries are ignored. Slot visibility follows houseVideoNum rather than the
                // list size, so a shown slot stays blank if videoInfo is shorter.
                tradeHouseItemData.videoInfo?.forEachIndexed { index, videoInfo ->
                    if (index == 0) {
                        Glide.with(context).load("${videoInfo.thumb}${ConfigKeys.OSS_IMG_S}").into(holder.getView(R.id.mImageVideoCover1))
                    }
                    if (index == 1) {
                        Glide.with(context).load("${videoInfo.thumb}${ConfigKeys.OSS_IMG_S}").into(holder.getView(R.id.mImageVideoCover2))
                    }
                    if (index ==2) {
                        Glide.with(context).load("${videoInfo.thumb}${ConfigKeys.OSS_IMG_S}").into(holder.getView(R.id.mImageVideoCover3))
                    }
                }
            }

            val mLinearRoomTag: LinearLayout = holder.getView(R.id.mLinearRoomTag)
            // The chips are rebuilt from scratch on each bind, so old chips from a recycled row
            // are removed before new ones are added.
            if (mLinearRoomTag.childCount > 0) {
                mLinearRoomTag.removeAllViews()
            }
            if (tradeHouseItemData.houseTagsList.isNullOrEmpty().not()) {
                holder.setGone(R.id.mLinearRoomTag, false)
                // Each chip is inflated with attachToRoot false and then added manually. A blank
                // colour falls back to a fixed hex value, but a non-empty colour string that
                // Color.parseColor cannot parse makes it throw.
                tradeHouseItemData.houseTagsList!!.forEachIndexed { index, houseTags ->
                    val items: View =
                        LayoutInflater.from(context).inflate(R.layout.layout_home_item_tag, mLinearRoomTag, false)
                    val mFancyTag: FancyButton = items.findViewById(R.id.mFancyTag)
                    mFancyTag.setBackgroundColor(Color.parseColor(if (houseTags.bgColor.isNullOrEmpty()) "#E5EDF9" else houseTags.bgColor))
                    mFancyTag.setTextColor(Color.parseColor(if (houseTags.textColor.isNullOrEmpty()) "#425987" else houseTags.textColor))
                    mFancyTag.text = MUtils.NoEmptyString(houseTags.title)
                    mFancyTag.setRadius(SizeUtils.dp2px(3f))
                    mLinearRoomTag.addView(items)
                }
            } else {
                holder.setGone(R.id.mLinearRoomTag, true)
            }

            val mTextTotalPrice: TextView = holder.getView(R.id.mTextTotalPrice)
            // For houseType 1, salePrice is the headline with cellPrice as the unit price. For
            // types 2 and 3, cellPrice is the headline alone. A price counts as missing when it is
            // empty or MUtils.doubleTrans renders it as "0", which shows the placeholder text at
            // the smaller sp_30 size instead of sp_36.
            when (tradeHouseItemData.houseType) {
                1 -> {
                    if (tradeHouseItemData.salePrice.isNullOrEmpty().not() && MUtils.doubleTrans(tradeHouseItemData.salePrice).toString() != "0") {
                        holder.setText(R.id.mTextTotalPrice, MUtils.doubleTrans(tradeHouseItemData.salePrice))
                            .setText(R.id.mTextUnit, MUtils.NoEmptyString(tradeHouseItemData.salePriceUnit))
                            .setText(
                                R.id.mTextUnitPrice,
                                ("${MUtils.doubleTrans(tradeHouseItemData.cellPrice)}${MUtils.NoEmptyString(tradeHouseItemData.cellPriceUnit)}")
                            )
                            .setVisible(R.id.mTextUnit, true)
                            .setVisible(R.id.mTextUnitPrice, true)
                        mTextTotalPrice.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.sp_36)
                        )
                    } else {
                        holder.setText(R.id.mTextTotalPrice, "价格待定")
                            .setVisible(R.id.mTextUnit, false)
                            .setVisible(R.id.mTextUnitPrice, false)
                        mTextTotalPrice.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.sp_30)
                        )
                    }
                }
                2, 3 -> {
                    if (tradeHouseItemData.cellPrice.isNullOrEmpty().not() && MUtils.doubleTrans(tradeHouseItemData.cellPrice).toString() != "0") {
                        holder.setText(R.id.mTextTotalPrice, MUtils.doubleTrans(tradeHouseItemData.cellPrice))
                            .setText(R.id.mTextUnit, MUtils.NoEmptyString(tradeHouseItemData.cellPriceUnit))
                            .setVisible(R.id.mTextUnit, true)
                            .setVisible(R.id.mTextUnitPrice, false)
                        mTextTotalPrice.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.sp_36)
                        )
                    } else {
                        holder.setText(R.id.mTextTotalPrice, "价格待定")
                            .setVisible(R.id.mTextUnit, false)
                            .setVisible(R.id.mTextUnitPrice, false)
                        mTextTotalPrice.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.sp_30)
                        )
                    }
                }
                else -> {
                    // Any other houseType only blanks the three texts. It leaves the unit views'
                    // visibility and the text size as the previous bind set them.
                    holder.setText(R.id.mTextTotalPrice, "")
                        .setText(R.id.mTextUnit, "")
                        .setText(R.id.mTextUnitPrice, "")
                }
            }
            // A non-empty coreCharacter takes priority and hides the ranking line. Otherwise the
            // ranking shows only when showRank is true and rankStr is non-empty.
            if (tradeHouseItemData.coreCharacter.isNullOrEmpty().not()) {
                holder.setText(R.id.mTextRoomDesc, tradeHouseItemData.coreCharacter)
                    .setGone(R.id.mLinearRoomDesc, false)
                    .setGone(R.id.mLinearRanking, true)
            } else {
                holder.setGone(R.id.mLinearRoomDesc, true)
                if (tradeHouseItemData.showRank) {
                    if (false == tradeHouseItemData.rankStr.isNullOrEmpty()) {
                        holder.setGone(R.id.mLinearRanking, false)
                            .setText(R.id.mTextRanking, tradeHouseItemData.rankStr)
                        // houseType 3 always gets the hot icon. Other types pick an icon by kind,
                        // and any kind outside 1 to 3 falls back to the kind1 icon.
                        if (tradeHouseItemData.houseType == 3) {
                            holder.setImageResource(R.id.mImageRanking, R.mipmap.home_new_house_hot)
                        } else {
                            when(tradeHouseItemData.kind) {
                                1 -> holder.setImageResource(R.id.mImageRanking, R.mipmap.home_kind1)
                                2 -> holder.setImageResource(R.id.mImageRanking, R.mipmap.home_kind2)
                                3 -> holder.setImageResource(R.id.mImageRanking, R.mipmap.home_kind3)
                                else -> holder.setImageResource(R.id.mImageRanking, R.mipmap.home_kind1)
                            }
                        }
                    } else {
                        holder.setGone(R.id.mLinearRanking, true)
                    }
                } else {
                    holder.setGone(R.id.mLinearRanking, true)
                }
            }

            //经纪人
            if (tradeHouseItemData.brokers != null && itemData.isShowBroker == true) {
                // The card needs brokers non-null and isShowBroker exactly true; a null
                // isShowBroker counts as false. The brand and message-icon visibility are each set
                // twice, with the same values both times.
                tradeHouseItemData.brokers?.let { brokers ->
                    holder.setGone(R.id.mConstraintBroker, false)
                        .setGone(R.id.mViewLine, false)
                        .setGone(R.id.mImageQualification, brokers.qualificationUrl.isNullOrEmpty())
                        .setText(R.id.mTextNickName, MUtils.NoEmptyString(brokers.brokerName))
                        .setText(R.id.mTextBrand, MUtils.NoEmptyString(brokers.brand))
                        .setGone(R.id.mTextBrand, brokers.brand.isNullOrEmpty())
                        .setGone(R.id.mImageMsg, brokers.isIm.not())
                        .setGone(R.id.mTextBrand, brokers.brand.isNullOrEmpty())
                        .setGone(R.id.mImageMsg, brokers.isIm.not())
                    // In SpanUtils a setForegroundColor call styles the segment appended just
                    // before it, so only the "|" separators get colorEEEEEE. For example, counts
                    // 12, 3 and 1 give "服务 12  |  带看 3  |  成交 1".
                    SpanUtils.with(holder.getView(R.id.mTextUserServiceInfo))
                        .append("服务 ${brokers.serveNumber}  ").append("|")
                        .setForegroundColor(ColorUtils.getColor(R.color.colorEEEEEE))
                        .append("  带看 ${brokers.takeLookNumber}  ").append("|")
                        .setForegroundColor(ColorUtils.getColor(R.color.colorEEEEEE))
                        .append("  成交 ${brokers.dealNumber}")
                        .create()
                    // The avatar uses a 50dp corner radius, which makes small images appear
                    // circular. It shows the default avatar mipmap while loading.
                    Glide.with(context).load(brokers.photoUrl).apply(
                        RequestOptions()
                            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(50f)))
                            .placeholder(R.mipmap.mine_person_avatar)
                    ).into(holder.getView(R.id.mImagePhoto))
                }
            } else {
                // The divider is hidden together with the card, so no stray line is left when the
                // broker section is absent.
                holder.setGone(R.id.mConstraintBroker, true)
                    .setGone(R.id.mViewLine, true)
            }
        }
    }
}
