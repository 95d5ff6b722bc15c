/*
 * Shows a list of title strings as centered, fixed-height text rows whose background and text
 * color follow selector resources. The adapter also tracks one selected row. The selection changes
 * only through setSelectedViewAndPosition, which callers invoke.
 */
package com.dorranor.adapter.video

import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.dorranor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WatchTitleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_single_text_box) {

    var selectedPosition = -1
        private set

    var selectedView: View? = null
        private set

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Until a view has been recorded, every row attached to the window clicks itself, so a
        // click listener can make the first selection.
        if (null == selectedView) {
            holder.itemView.performClick()
        }
    }

    fun setSelectedViewAndPosition(position: Int, view: View) {
        selectedPosition = position
        selectedView = view
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // The item layout's root must be an AppCompatTextView, or this cast fails.
        val itemView = holder.itemView as AppCompatTextView
        val layoutParams = itemView.layoutParams
        layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.dp_80)
        itemView.layoutParams = layoutParams
        // Both resources are selectors, so the row's look follows the view's state, such as
        // selected.
        itemView.background = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.bg_selector_watch_title,
            null
        )
        itemView.setTextColor(
            ResourcesCompat.getColor(
                context.resources,
                R.color.selector_watch_title,
                null
            )
        )
        itemView.gravity = Gravity.CENTER
        itemView.text = item
    }
}
