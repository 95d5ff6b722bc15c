/*
 * Binds a mixed list of decoration items to five row layouts chosen by item type. Section titles
 * and empty notices show only a name, designer rows show avatar, name and style, and design-scheme
 * cards show a cropped cover, tags, location and house details. Designer rows, scheme cards and
 * the see-all row also get a click handler that opens a mini-program or the followed-designers
 * screen. The chat and phone icons are registered as child-click views, so their taps go to the
 * adapter's child-click callback instead of these handlers.
 */
package com.dorranor.ui.attention

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.entity.DecorationItemBean
import com.dorranor.ui.live.basic.ImageLoader
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import mehdi.sakout.fancybuttons.FancyButton

class DecorationListAdapter : BaseMultiItemQuickAdapter<DecorationItemBean, BaseViewHolder>() {
    /**
     * Each code must equal the item type an item reports, and each maps to exactly one layout
     * registered in init.
     */
    companion object {
        const val TITLE_TYPE = 0
        const val STYLIST_TYPE = 1
        const val CHECK_ALL_TYPE = 2
        const val DESIGNING_SCHEME_TYPE = 3
        const val ATTENTION_EMPTY = 4
    }
    init {
        addItemType(TITLE_TYPE, R.layout.adapter_item_module_title)
        addItemType(STYLIST_TYPE, R.layout.adapter_item_decoration_stylist)
        addItemType(CHECK_ALL_TYPE, R.layout.adapter_item_decoration_check_all)
        addItemType(DESIGNING_SCHEME_TYPE, R.layout.adapter_item_designing_scheme_type)
        addItemType(ATTENTION_EMPTY, R.layout.adapter_item_decoration_attention_empty)
        addChildClickViewIds(R.id.img_chat_message,R.id.img_stylist_phone)
    }
    override fun convert(holder: BaseViewHolder, item: DecorationItemBean) {
        // Title and empty rows return early, so they never get the click listener set below.
        if (holder.itemViewType == TITLE_TYPE) {
            holder.setText(R.id.tv_module_name,item.name)
            return
        }
        if (holder.itemViewType == ATTENTION_EMPTY){
            holder.setText(R.id.tv_module_name,item.name)
            return
        }
        // Nullable; the reads below fall back to "" or hide the related view when a field is
        // missing.
        val decorationData = item.decorationData
        if (holder.itemViewType == STYLIST_TYPE) {
            // mine_person_avatar is passed to the loader as the fallback image.
            ImageLoader.loadImage(context,holder.getView(R.id.iv_stylist_head),decorationData?.avatar,R.mipmap.mine_person_avatar)
            holder.setText(R.id.tv_stylist_name,decorationData?.name?:"")
                .setText(R.id.tv_stylist_capacity,"擅长:${decorationData?.style?:""}")
            }
        if (holder.itemViewType == DESIGNING_SCHEME_TYPE) { //设计方案统一卡片
            val coverImg = holder.getView<AppCompatImageView>(R.id.iv_designing_scheme_cover)
            // Only the two top corners are rounded by 4dp after the centre crop, so the bottom
            // edge of the cover stays square.
            val transformTopLeft = RoundedCornersTransformation(
                SizeUtils.dp2px(4f), 0,
                RoundedCornersTransformation.CornerType.TOP_LEFT
            )
            val transformTopRight = RoundedCornersTransformation(
                SizeUtils.dp2px(4f), 0,
                RoundedCornersTransformation.CornerType.TOP_RIGHT
            )
            val transformations = MultiTransformation(
                CenterCrop(),
                transformTopLeft,
                transformTopRight
            )
            // The OSS_IMG_L suffix is appended to the image address, and on a load error the
            // default decoration picture is shown.
            Glide.with(context)
                .load(decorationData?.image.toString() + ConfigKeys.OSS_IMG_L)
                .apply(RequestOptions.bitmapTransform(transformations).error(R.mipmap.img_default_attention_decoration))
                .into(coverImg)
            holder.setText(R.id.tv_designing_scheme_name,decorationData?.title)
            val tagsList = holder.getView<LinearLayoutCompat>(R.id.layout_designing_scheme_TagsList)
            // Rows are recycled, so tags left from the previous item are cleared before new ones
            // are added.
            if (tagsList.childCount > 0) {
                tagsList.removeAllViews()
            }
            // A null tag list hides the row, while an empty list keeps it visible with no tags.
            if (decorationData?.tagStrList != null) {
                holder.setGone(R.id.layout_designing_scheme_TagsList, false)
                decorationData.tagStrList.orEmpty().forEach {
                    val view = LayoutInflater.from(context).inflate(R.layout.layout_home_item_tag, tagsList, false)
                    val fancyTag: FancyButton = view.findViewById(R.id.mFancyTag)
                    fancyTag.setBackgroundColor(Color.parseColor("#E5EDF9"))
                    fancyTag.setTextColor(Color.parseColor("#425987"))
                    fancyTag.text = MUtils.NoEmptyString(it)
                    fancyTag.setRadius(SizeUtils.dp2px(3f))
                    tagsList.addView(view)
                }
            } else {
                holder.setGone(R.id.layout_designing_scheme_TagsList, true)
            }
            // Example: name "A" with area 89 gives "A | 89m²", and an empty name with area 89
            // gives "89m²".
            var houseInfo = decorationData?.houseName
            val houseArea = decorationData?.area
            // Without an area the house name is shown unchanged
            if (houseInfo.isNullOrEmpty()) {
                if (houseArea != null) {
                    houseInfo = "${decorationData?.area}m\u00B2"
                }
            } else if (houseArea != null) {
                houseInfo = "${decorationData?.houseName} | ${decorationData?.area}m\u00B2"
            }
            val videoType = decorationData?.jumpType?:""
            // The house icon and text hide only when houseInfo is an empty string; if it is null
            // they stay visible showing "". The video icon is hidden when jumpType is "1".
            holder.setGone(R.id.img_location, decorationData?.location == null)
                .setGone(R.id.tv_location_name, decorationData?.location == null)
                .setGone(
                    R.id.view_location_divide,
                    decorationData?.location == null
                )
                .setGone(R.id.img_house_type, houseInfo != null && houseInfo.isEmpty() )
                .setGone(R.id.tv_house_info, houseInfo != null && houseInfo.isEmpty())
                .setGone(R.id.iv_designing_scheme_video, videoType == "1")
                .setText(R.id.tv_location_name,  decorationData?.location?:null)
                .setText(R.id.tv_house_info, houseInfo?:"")
        }
        // Set again on every bind, replacing the previous listener; the row type is read at click
        // time, while decorationData is the value captured at this bind.
        holder.itemView.setOnClickListener{
            when (holder.itemViewType) {
                // Designer rows and scheme cards make the same mini-program call with appId and
                // path, or "" for either when it is absent.
                STYLIST_TYPE -> {
                    val params = HashMap<String, String>()
                    params["path"] = decorationData?.path?:""
                    JumpUtils.jumpToAPPUniMini(context, decorationData?.appId?:"", params)
                }
                DESIGNING_SCHEME_TYPE -> {
                    val params = HashMap<String, String>()
                    params["path"] = decorationData?.path?:""
                    JumpUtils.jumpToAPPUniMini(context, decorationData?.appId?:"", params)
                }
                CHECK_ALL_TYPE -> {
                    // The see-all row opens the followed-designers activity with an empty Bundle.
                    val params = Bundle()
                    JumpUtils.jumpNativePage(MyAttentionDesignerActivity::class.java as Class<Activity>,params)
                }
            }
        }
    }
}
