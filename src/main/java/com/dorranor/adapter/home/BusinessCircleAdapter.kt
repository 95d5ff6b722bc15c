/*
 * Lists business circles and marks the selected one with a bold label, a blue color and a check
 * icon. The selection is held as an object reference and copied into the row view's selected flag
 * when the row is attached. convert only reads that flag.
 */
package com.dorranor.adapter.home

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.dorranor.data.model.UrbanArea
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BusinessCircleAdapter(
  data: MutableList<UrbanArea>
) : BaseQuickAdapter<UrbanArea, BaseViewHolder>(R.layout.item_business_circle, data) {

  /**
   * Stays null until setSelectedBusinessCircle is called, which leaves every row unselected.
   */
  private var selectedBusinessCircle: UrbanArea? = null

  override fun convert(holder: BaseViewHolder, item: UrbanArea) {
    holder.getView<AppCompatTextView>(R.id.tv_business_circle).run {
      text = item.label
      // Reads the flag left from the view's earlier attach. onViewAttachedToWindow, which follows
      // binding, then restyles the row from the stored selection.
      typeface = if (holder.itemView.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
      setTextColor(
        ResourcesCompat.getColor(
          resources,
          if (holder.itemView.isSelected) {
            R.color.color2965AF
          } else {
            R.color.gray_66
          },
          null
        )
      )
    }
    holder.getView<AppCompatImageView>(R.id.iv_check).run {
      visibility = if (holder.itemView.isSelected) View.VISIBLE else View.GONE
    }
  }

  override fun onViewAttachedToWindow(holder: BaseViewHolder) {
    super.onViewAttachedToWindow(holder)
    holder.itemView.run {
      // This is an identity check: only the exact instance passed to setSelectedBusinessCircle
      // matches. With nothing set, the result is false.
      isSelected = data[holder.absoluteAdapterPosition].let {
        if (selectedBusinessCircle == null) {
          return@let null
        }
        it === selectedBusinessCircle
      } ?: false
    }
    holder.getView<AppCompatTextView>(R.id.tv_business_circle).run {
      typeface = if (holder.itemView.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
      setTextColor(
        ResourcesCompat.getColor(
          resources,
          if (holder.itemView.isSelected) {
            R.color.color2965AF
          } else {
            R.color.gray_66
          },
          null
        )
      )
    }
    holder.getView<AppCompatImageView>(R.id.iv_check).run {
      visibility = if (holder.itemView.isSelected) View.VISIBLE else View.GONE
    }
  }

  /**
   * 选择商圈
   */
  fun setSelectedBusinessCircle(area: UrbanArea) {
    // Only stores the reference, so rows already on screen keep their look until they are attached
    // again.
    selectedBusinessCircle = area
  }

}
