package com.dorranor.widget

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Makes a horizontal RecyclerView scroll page by page, one page being the RecyclerView's width.
 * After each settled scroll the listener gets the scroll offset in pixels and the page index.
 */
class PagingScrollHelper {

    private var recyclerView: RecyclerView? = null
    private var offsetX = 0
    private var startPage = 0
    private var onPageChange: ((offsetX: Int, pageIndex: Int) -> Unit)? = null

    /** Page on screen now. */
    val pageIndex: Int
        get() {
            val width = recyclerView?.width ?: 0
            return if (width == 0) 0 else (offsetX + width / 2) / width
        }

    fun setUpRecycleView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                if (abs(velocityX) < recyclerView.minFlingVelocity) return false
                scrollToPage(if (velocityX > 0) startPage + 1 else startPage - 1)
                return true
            }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                offsetX += dx
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> startPage = pageIndex
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (offsetX != pageIndex * recyclerView.width) scrollToPage(pageIndex)
                        else onPageChange?.invoke(offsetX, pageIndex)
                    }
                }
            }
        })
    }

    /** Takes the scroll offset from the RecyclerView again, after its layout manager changed. */
    fun updateLayoutManger() {
        offsetX = recyclerView?.computeHorizontalScrollOffset() ?: 0
    }

    /** Moves to page [position] at once. */
    fun scrollToPosition(position: Int) {
        val rv = recyclerView ?: return
        rv.scrollBy(position * rv.width - offsetX, 0)
        onPageChange?.invoke(offsetX, pageIndex)
    }

    fun setOnPageChangeListener(listener: (offsetX: Int, pageIndex: Int) -> Unit) {
        onPageChange = listener
    }

    private fun scrollToPage(page: Int) {
        val rv = recyclerView ?: return
        val lastPage = ((rv.computeHorizontalScrollRange() - 1) / rv.width.coerceAtLeast(1)).coerceAtLeast(0)
        rv.smoothScrollBy(page.coerceIn(0, lastPage) * rv.width - offsetX, 0)
    }
}
