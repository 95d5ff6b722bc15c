/*
 * Lays out and touches the deck that CardItemTouchHelperCallback swipes. Each layout pass rebuilds
 * the stacking, the scale and the offset of every shown card from its position, so after a removal
 * the next card takes over the top slot.
 */
package com.dorranor.widget.CardSwipe

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the first cards of the adapter out as a deck: item 0 on top, each one below it a little smaller and
 * lower. Only the top card can be dragged.
 */
class CardLayoutManager(private val recyclerView: RecyclerView, private val itemTouchHelper: ItemTouchHelper) :
    RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    @SuppressLint("ClickableViewAccessibility")
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Every pass starts from scrap, so no view keeps the place it had before.
        detachAndScrapAttachedViews(recycler)
        // Cards are added from the bottom up, so item 0 is added last and drawn on top. At most
        // SHOW_COUNT (4) cards are shown.
        for (position in minOf(itemCount, SHOW_COUNT) - 1 downTo 0) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val left = (width - getDecoratedMeasuredWidth(view)) / 2
            val top = (height - getDecoratedMeasuredHeight(view)) / 2
            layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view))
            // The level is capped at SHOW_COUNT - 2. Position 1 scales to 0.95 and moves down 2.5%
            // of its height, while positions 2 and 3 share level 2 at 0.9 and 5%, so the last card
            // hides behind the third.
            val level = minOf(position, SHOW_COUNT - 2)
            view.scaleX = 1 - level * SCALE_GAP
            view.scaleY = 1 - level * SCALE_GAP
            view.translationY = level * view.measuredHeight * SCALE_GAP / 2
            // Touching down on the top card starts the swipe at once. Returning false leaves the
            // event to the view itself, and cards below the top have any earlier listener cleared.
            view.setOnTouchListener(if (position == 0) { v, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) itemTouchHelper.startSwipe(recyclerView.getChildViewHolder(v))
                false
            } else null)
        }
    }

    private companion object {
        const val SHOW_COUNT = 4
        const val SCALE_GAP = 0.05f
    }
}
