package com.dorranor.adapter.video.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps of [margin] between the items of a vertical grid of [spanCount] columns; with [edge]
 * 1 the outer edges of the grid get the gap too.
 */
class GridLayoutItemMarginDecoration(val edge: Int, val margin: Int, val spanCount: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        if (edge == 1) {
            outRect.left = margin - column * margin / spanCount
            outRect.right = (column + 1) * margin / spanCount
            if (position < spanCount) outRect.top = margin
            outRect.bottom = margin
        } else {
            outRect.left = column * margin / spanCount
            outRect.right = margin - (column + 1) * margin / spanCount
            if (position >= spanCount) outRect.top = margin
        }
    }
}
