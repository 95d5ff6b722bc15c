/*
 * Drives the swipe deck's gestures. Only the card at adapter position 0 may be swiped. While it is
 * dragged it tilts and reports its progress, and a finished swipe removes it from dataList,
 * refreshes the adapter and tells the listener. handleCardSwipe plays the same removal as an
 * animation, without a drag.
 */
package com.dorranor.widget.CardSwipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipes the top card of the deck left or right: the card leaves dataList (which the adapter shows) and the
 * listener hears of it.
 */
class CardItemTouchHelperCallback<T>(
    private val recyclerView: RecyclerView,
    private val adapter: RecyclerView.Adapter<*>,
    private val dataList: MutableList<T>
) : ItemTouchHelper.Callback() {
    /**
     * Optional; with no listener set, swipes still remove cards but nothing is told.
     */
    private var listener: OnSwipeListener<T>? = null

    fun setOnSwipedListener(listener: OnSwipeListener<T>) {
        this.listener = listener
    }

    /**
     * Drag flags are 0, so cards never reorder; every card below the top one gets no swipe flags
     * at all.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(0, if (viewHolder.bindingAdapterPosition == 0) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // Skips a holder with no adapter position (-1) or one past the end, so removeAt cannot
        // throw.
        if (position < 0 || position >= dataList.size) return
        val card = dataList.removeAt(position)
        // The whole set is refreshed so the layout manager lays the deck out again with the next
        // card on top.
        adapter.notifyDataSetChanged()
        // LEFT maps to SWIPED_LEFT (1) and every other direction to SWIPED_RIGHT (4).
        listener?.onSwiped(viewHolder, card, if (direction == ItemTouchHelper.LEFT) SWIPED_LEFT else SWIPED_RIGHT)
        // For the last card, onSwipedClear comes after its onSwiped.
        if (dataList.isEmpty()) listener?.onSwipedClear()
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) return
        // dX is scaled by half the list width and clamped. With width 1000, dX 250 gives ratio 0.5
        // and a 7.5 degree tilt, and any dX past 500 stays at ratio 1 and 15 degrees.
        val ratio = (dX / (recyclerView.width / 2f)).coerceIn(-1f, 1f)
        viewHolder.itemView.rotation = ratio * MAX_ROTATION
        val direction = if (ratio < 0) ItemTouchHelper.LEFT else if (ratio > 0) ItemTouchHelper.RIGHT else 0
        listener?.onSwiping(viewHolder, ratio, direction)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Undoes the tilt so the view is upright when it is bound to another card.
        viewHolder.itemView.rotation = 0f
    }

    /** Throws the top card out to the given side (ItemTouchHelper.LEFT or RIGHT) over duration ms, as a swipe would. */
    fun handleCardSwipe(direction: Int, duration: Long) {
        // Does nothing if the top card has no laid-out view.
        val holder = recyclerView.findViewHolderForAdapterPosition(0) ?: return
        // Moves one full list width, negative for LEFT and positive for any other direction.
        val distance = recyclerView.width.toFloat() * if (direction == ItemTouchHelper.LEFT) -1 else 1
        holder.itemView.animate().translationX(distance).setDuration(duration).withEndAction {
            // The offset is reset before the removal so the view is back in place when the deck is
            // laid out again.
            holder.itemView.translationX = 0f
            onSwiped(holder, direction)
        }.start()
    }

    companion object {
        const val SWIPED_LEFT = 1
        const val SWIPED_RIGHT = 4
        private const val MAX_ROTATION = 15f
    }
}
