/*
 * Spaces RecyclerView items evenly: every item gets the margin on its leading side and only the
 * last also gets it on its trailing side, so the gaps between items and at both ends all equal the
 * margin.
 */
package com.dorranor.adapter.video.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

//等距item
class EqualMarginItemDecoration(val orientation: Int, val margin: Int) :
    RecyclerView.ItemDecoration() {

    companion object {
        //水平等距构造参数
        const val HORIZONTAL = 1

        //垂直等距构造参数
        const val VERTICAL = 2
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        when (orientation) {
            HORIZONTAL -> {
                outRect.left = margin
                // With 3 items and margin 10, every item gets left 10 and only position 2 also
                // gets right 10.
                if (position == state.itemCount - 1)
                    outRect.right = margin
                else
                    outRect.right = 0
            }
            VERTICAL -> {
                outRect.top = margin
                if (position == state.itemCount - 1)
                    outRect.bottom = margin
            }
        }
    }
}
