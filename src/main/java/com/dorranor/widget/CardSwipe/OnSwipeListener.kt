package com.dorranor.widget.CardSwipe

import androidx.recyclerview.widget.RecyclerView

/**
 * Follows the top card of the swipe deck. onSwiping's direction is ItemTouchHelper.LEFT or RIGHT (0 while
 * centred); onSwiped's is CardItemTouchHelperCallback.SWIPED_LEFT or SWIPED_RIGHT.
 */
interface OnSwipeListener<T> {
    fun onSwiping(viewHolder: RecyclerView.ViewHolder?, ratio: Float, direction: Int)

    fun onSwiped(viewHolder: RecyclerView.ViewHolder?, t: T?, direction: Int)

    /** The deck is empty. */
    fun onSwipedClear()
}
