/*
 * Adds right and bottom gaps to list items whose view carries an Int tag under R.id.num; untagged
 * items get no offsets. Items numbered below 4 get dp_16 gaps. Later items get dp_13 gaps, and the
 * right gap is dropped on every fifth of them.
 */
package com.dorranor.ui.reqrent

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R

/**
 * 列表项间隙装饰
 */
class ItemSpacingDecoration(private val recyclerView: RecyclerView)
    : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val rawNum = view.getTag(R.id.num) as? Int
        rawNum?.run {
            var num = this
            if (num < 4) {
                outRect.right = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_16)
                outRect.bottom = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_16)
            } else {
                // Counting restarts after the first items. For example, num 8 becomes 5, and 5 % 5
                // == 0, so right is 0; num 9 becomes 6 and keeps the dp_13 right gap.
                num -= 3
                outRect.right = if (num % 5 != 0) {
                    recyclerView.resources.getDimensionPixelSize(R.dimen.dp_13)
                } else {
                    0
                }
                outRect.bottom = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_13)
            }
        }
    }
}
