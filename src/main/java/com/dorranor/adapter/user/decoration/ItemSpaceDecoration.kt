/*
 * Splits a 2 dp gap between neighbouring grid cells so that each column gets the same share and
 * the outer edges get none, and puts the gap above every row but the first.
 */
package com.dorranor.adapter.user.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/** Even gaps between the cells of a video-cover grid: none at the outer edges. */
class ItemSpaceDecoration : RecyclerView.ItemDecoration() {
    private val space = SizeUtils.dp2px(2f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A layout manager that is not a grid counts as one column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, -1, gets no offsets.
        if (position < 0) return
        val column = position % spanCount
        // If space were 6 px with 3 columns: column 0 gets left 0 and right 4, column 1 left 2 and
        // right 2, column 2 left 4 and right 0, so every gap adds up to 6.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        // Items in the first row (position below spanCount) get no top gap.
        if (position >= spanCount) outRect.top = space
    }
}
