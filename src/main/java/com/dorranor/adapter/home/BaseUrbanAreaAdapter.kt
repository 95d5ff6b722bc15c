/*
 * Shows urban areas as single-line text rows and tracks one selected area by object identity.
 * convert only styles and labels each row. The selected look is worked out in
 * onViewAttachedToWindow, which also clicks the first row when no selected area has a value.
 */
package com.dorranor.adapter.home

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.dorranor.data.model.UrbanArea
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseUrbanAreaAdapter : BaseQuickAdapter<UrbanArea, BaseViewHolder>(R.layout.item_single_text_box) {
  /**
   * Matching is by reference, so an equal but different UrbanArea instance does not count as
   * selected.
   */
  private var selectedArea: UrbanArea? = null

  override fun convert(holder: BaseViewHolder, item: UrbanArea) {
    holder.itemView.run {
      this as AppCompatTextView
      val params = layoutParams
      params.height = resources.getDimensionPixelSize(R.dimen.dp_70)
      layoutParams = params
      setLines(1)
      gravity = Gravity.CENTER_VERTICAL
      setPadding(resources.getDimensionPixelSize(R.dimen.dp_27), 0, 0, 0)
      ellipsize = TextUtils.TruncateAt.END
      setTextColor(
        ResourcesCompat.getColor(resources, R.color.text_color_selector_urban_area, null)
      )
      // This reads the view's current selected flag. On a recycled view, that flag still holds the
      // previous row's state.
      typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
      setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_28))
      background = ResourcesCompat.getDrawable(resources, R.drawable.text_bg_selector_urban_area, null)
    }
    (holder.itemView as AppCompatTextView).text = item.label
  }

  override fun onViewAttachedToWindow(holder: BaseViewHolder) {
    super.onViewAttachedToWindow(holder)
    holder.itemView.run {
      this as AppCompatTextView
      // With no selection, the let returns null and the elvis gives false, so every row is
      // unselected.
      isSelected = data[holder.absoluteAdapterPosition].let {
        if (selectedArea == null) {
          return@let null
        }
        it === selectedArea
      } ?: false
      typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
      // This fixed color replaces the selector color set in convert.
      setTextColor(
        ResourcesCompat.getColor(
          resources,
          if (isSelected) {
            R.color.color2965AF
          } else {
            R.color.gray_66
          },
          null
        )
      )
    }

    // For row 0, this fires the item view's click listener when selectedArea or its value is null.
    if (selectedArea?.value == null && holder.absoluteAdapterPosition == 0) {
      holder.itemView.performClick()
    }
  }

  fun getSelectedArea(): UrbanArea? = selectedArea

  fun setSelectedArea(area: UrbanArea) {
    selectedArea = area
  }
}
