/*
 * Sets spacing around allocation item views from an Int stored under the R.id.num tag. A view
 * without such a tag gets no offsets.
 */
package com.dorranor.ui.reqrent

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R

class HousingAllocationItemDecoration(
    private val recyclerView: RecyclerView,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        (view.getTag(R.id.num) as? Int)?.let {
            // Values 0 to 3 get 16dp right and bottom spacing.
            if (it < 4) {
                outRect.right = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_16)
                outRect.bottom = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_16)
            } else {
                // Among values from 4 up, every fourth one (7, 11, 15) gets no right spacing; for
                // example, 4, 5 and 6 keep 16dp.
                if ((it - 3) % 4 != 0) {
                    outRect.right = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_16)
                } else {
                    outRect.right = 0
                }
                outRect.bottom = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_16)
            }
        }
    }
}
