/*
 * Draws a one-pixel grey line below each item except the last. getItemOffsets reserves that pixel
 * under the item, and onDraw paints into it, spanning the list's width less its horizontal
 * padding.
 */
package com.dorranor.adapter.home.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One-pixel grey line under every item of a vertical list but the last. */
class DividerItemDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = 0xFFEEEEEE.toInt() }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 5 items, positions 0 to 3 get a 1 px bottom gap and position 4 gets none.
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) outRect.bottom = 1
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The same rule as in getItemOffsets, so a line is drawn only where a gap was
            // reserved.
            if (parent.getChildAdapterPosition(child) >= state.itemCount - 1) continue
            // The line runs from the left padding to the width minus the right padding, filling
            // the row just below the child.
            c.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(), (parent.width - parent.paddingRight).toFloat(), child.bottom + 1f, paint)
        }
    }
}
