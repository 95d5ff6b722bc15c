package com.dorranor.widget

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items out in pages of [rows] x [columns] cells that fill the RecyclerView, row by row
 * inside a page, pages side by side; scrolls horizontally.
 */
class HorizontalPageLayoutManager(private val rows: Int, private val columns: Int) : RecyclerView.LayoutManager() {

    private var offsetX = 0

    // Cells are measured anew at each layout: the cache would keep a cell measured while the list was 0 high at 0 high.
    init { isMeasurementCacheEnabled = false }

    private val pageWidth get() = width - paddingLeft - paddingRight
    private val pageCount get() = (itemCount + rows * columns - 1) / (rows * columns)

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally() = true

    /** A wrap_content height is [rows] rows as high as the first item measured in a cell. */
    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        if (itemCount == 0) return super.onMeasure(recycler, state, widthSpec, heightSpec)
        val width = chooseSize(widthSpec, paddingLeft + paddingRight, minimumWidth)
        val cell = recycler.getViewForPosition(0)
        cell.measure(View.MeasureSpec.makeMeasureSpec((width - paddingLeft - paddingRight) / columns, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        recycler.recycleView(cell)
        setMeasuredDimension(width, chooseSize(heightSpec, paddingTop + paddingBottom + rows * cell.measuredHeight, minimumHeight))
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        offsetX = offsetX.coerceIn(0, maxOffset())
        fill(recycler)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = (offsetX + dx).coerceIn(0, maxOffset()) - offsetX
        offsetX += scrolled
        fill(recycler)
        return scrolled
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State) = offsetX

    override fun computeHorizontalScrollExtent(state: RecyclerView.State) = pageWidth

    override fun computeHorizontalScrollRange(state: RecyclerView.State) = pageCount * pageWidth

    private fun maxOffset() = ((pageCount - 1) * pageWidth).coerceAtLeast(0)

    /** Lays out the items of the pages that are on screen at the current offset. */
    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0 || pageWidth <= 0) return
        val cellWidth = pageWidth / columns
        val cellHeight = (height - paddingTop - paddingBottom) / rows
        for (position in 0 until itemCount) {
            val page = position / (rows * columns)
            val cell = position % (rows * columns)
            val left = paddingLeft + page * pageWidth + cell % columns * cellWidth - offsetX
            if (left + cellWidth <= 0 || left >= width) continue
            val top = paddingTop + cell / columns * cellHeight
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, pageWidth - cellWidth, height - paddingTop - paddingBottom - cellHeight)
            layoutDecoratedWithMargins(view, left, top, left + cellWidth, top + cellHeight)
        }
    }
}
