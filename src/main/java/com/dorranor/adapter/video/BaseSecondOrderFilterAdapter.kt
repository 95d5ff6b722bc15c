/*
 * Binds second-order filter buttons whose image, text colour, weight and selected background all
 * follow each item's isSelected flag. selectedPosition moves that flag from one item to another
 * and redraws both rows.
 */
package com.dorranor.adapter.video

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorranor.R
import com.dorranor.data.model.VideoFilter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseSecondOrderFilterAdapter(data: MutableList<VideoFilter>) :
    BaseQuickAdapter<VideoFilter, BaseViewHolder>(R.layout.item_video_second_order_filter, data) {
    override fun convert(holder: BaseViewHolder, item: VideoFilter) {
        // Loads clickImg or defaultImg depending on selection; DiskCacheStrategy.ALL keeps both
        // the original and the transformed image data in the disk cache.
        Glide.with(context)
            .load(if (item.isSelected) item.clickImg else item.defaultImg)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.getView<ImageView>(R.id.icon))
        holder.getView<AppCompatTextView>(R.id.text).apply {
            text = item.buttonName ?: ""
            setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    if (item.isSelected) R.color.white else R.color.white_alpha80,
                    null
                )
            )
            typeface = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        holder.getView<AppCompatImageView>(R.id.iv_selected_bg).visibility =
            if (item.isSelected) View.VISIBLE else View.GONE
    }

    /**
     * Unlike the first-order adapter, this setter calls notifyItemChanged on the old and new
     * positions so that convert redraws them. Assigning null clears the selection, and assigning
     * the current value does nothing.
     */
    var selectedPosition: Int? = null
        set(value) {
            if (field != value) {
                field?.let {
                    getItem(it).isSelected = false
                    notifyItemChanged(it)
                }
                field = value

                value?.let {
                    getItem(it).isSelected = true
                    notifyItemChanged(it)
                }
            }
        }
}
