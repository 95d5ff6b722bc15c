/*
 * Binds first-order video filter chips and tracks one selection in two ways. selectedPosition
 * moves the isSelected flag in the data, and selectedItemView restyles the attached view directly
 * without a rebind. convert keeps the two in step by re-registering the selected row's view each
 * time it is bound. Position 0 is special: it shows the locally stored city name and is the only
 * row whose icon can appear.
 */
package com.dorranor.adapter.video

import android.graphics.Typeface
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorranor.R
import com.dorranor.data.model.VideoFilter
import com.dorranor.utils.DataStoreUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseFirstOrderFilterAdapter(data: MutableList<VideoFilter>) :
    BaseQuickAdapter<VideoFilter, BaseViewHolder>(R.layout.item_video_first_order_filter, data) {
    override fun convert(holder: BaseViewHolder, item: VideoFilter) {
        // Every bind of the selected row registers its view as selectedItemView. The setter ignores
        // the call when the view is unchanged.
        if (holder.absoluteAdapterPosition == selectedPosition) {
            selectedItemView = holder.itemView
        }
        holder.itemView.apply {
            (layoutParams as RecyclerView.LayoutParams).apply {
                // With 3 items, the left margins are dp_24, dp_10 and dp_10, and the right margins
                // are dp_0, dp_0 and dp_24, so only the two ends get the wide gap.
                leftMargin =
                    resources.getDimensionPixelSize(if (holder.absoluteAdapterPosition == 0) R.dimen.dp_24 else R.dimen.dp_10)
                rightMargin =
                    resources.getDimensionPixelSize(if (holder.absoluteAdapterPosition != itemCount - 1) R.dimen.dp_0 else R.dimen.dp_24)
                layoutParams = this
            }
            isSelected = item.isSelected
            holder.getView<AppCompatTextView>(R.id.title).apply {
                // The first entry shows the locally stored city instead of the filter name
                text = if (holder.absoluteAdapterPosition == 0) {
                    DataStoreUtil.getLocalCityInfo()?.shortName ?: ""
                } else {
                    item.buttonName
                }
                typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
            // Hides the icon on every row except the first.
            holder.setGone(R.id.icon, holder.absoluteAdapterPosition != 0)
        }
    }

    /**
     * Moves isSelected from the old item to the new one without notifying the adapter, so visible
     * rows change only through selectedItemView or a later rebind. Both indexes must be valid for
     * getItem.
     */
    var selectedPosition: Int = 0
        set(value) {
            val previousPosition = field
            if (previousPosition != value) {
                getItem(previousPosition).isSelected = false
                field = value
                getItem(value).isSelected = true
            }
        }

    /**
     * Restyles only a LinearLayoutCompat root. The new view's icon is shown only when
     * selectedPosition is 0, so selectedPosition has to be set before this.
     */
    var selectedItemView: View? = null
        set(value) {
            if (field != value) {
                field?.let {
                    if (it is LinearLayoutCompat) {
                        it.isSelected = false
                        it.findViewById<AppCompatTextView>(R.id.title).typeface = Typeface.DEFAULT
                        it.findViewById<AppCompatImageView>(R.id.icon).visibility = View.GONE
                    }
                }
                field = value
                value?.let {
                    if (it is LinearLayoutCompat) {
                        it.isSelected = true
                        it.findViewById<AppCompatTextView>(R.id.title).typeface =
                            Typeface.DEFAULT_BOLD
                        if (selectedPosition == 0) {
                            it.findViewById<AppCompatImageView>(R.id.icon).visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

}
