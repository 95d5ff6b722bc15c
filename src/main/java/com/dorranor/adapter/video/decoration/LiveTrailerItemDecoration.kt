/*
 * Draws a vertical timeline to the left of a sectioned list backed by a BaseQuickAdapter.
 * getItemOffsets reserves left space for the line and adds a gap between consecutive non-header
 * items. onDraw then paints dots on text-view rows and line segments on constraint-layout rows,
 * bridging those same gaps.
 */
package com.dorranor.adapter.video.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorranor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity

class LiveTrailerItemDecoration(val adapter: BaseQuickAdapter<*, *>) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val paintPoint = Paint()
        val resource = parent.resources
        paintPoint.color = ResourcesCompat.getColor(resource, R.color.gray_e5, null)
        paintPoint.style = Paint.Style.FILL

        val paintLine = Paint()
        paintLine.color = ResourcesCompat.getColor(resource, R.color.gray_e5, null)
        paintLine.strokeWidth = resource.getDimension(R.dimen.dp_3)

        //到每个常规布局
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (i < adapter.data.size) {
                if (child is AppCompatTextView) {
                    val x = resource.getDimension(R.dimen.dp_32)
                    // A dot of radius dp_8 is centered on the row. The upper half-line is skipped
                    // for the first child, and the lower half-line is drawn only while at least
                    // two more children follow.
                    c.drawCircle(x, (child.top + child.height / 2).toFloat(), resource.getDimension(R.dimen.dp_8), paintPoint)
                    if (i > 0)
                        c.drawLine(x, child.top.toFloat(), x, child.top + child.height / 2f, paintLine)
                    if (i + 1 < parent.childCount - 1)
                        c.drawLine(x, child.top + child.height / 2f, x, (child.top + child.height).toFloat(), paintLine)
                } else if (child is ConstraintLayout) {
                    val x = resource.getDimension(R.dimen.dp_32)
                    c.drawLine(x, child.top.toFloat(), x, (child.top + child.height).toFloat(), paintLine)
                    // The extra dp_24 segment covers the bottom offset that getItemOffsets adds
                    // between two non-header items, so the line stays continuous across the gap.
                    if (i + 1 < parent.childCount - 1) {
                        val next = parent.getChildAt(i + 1)
                        if (next is ConstraintLayout)
                            c.drawLine(x, (child.top + child.height).toFloat(), x,
                                (child.top + child.height + resource.getDimension(R.dimen.dp_24)).toFloat(), paintLine)
                    }
                }
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < adapter.data.size) {
            val resource = parent.resources
            // Every data row is shifted right by dp_68 to leave room for the timeline.
            outRect.left = resource.getDimensionPixelSize(R.dimen.dp_68)
            val item = adapter.getItem(position)
            var nextItem: Any? = null
            // The last data item has no successor, so it never gets a bottom gap.
            if (position > adapter.data.size - 2)
                nextItem = null
            else
                nextItem = adapter.getItem(position + 1)
            // A dp_24 bottom gap is added only when this item and the next are both non-header
            // entries; an item followed by a header gets no gap.
            if (item is SectionEntity && !item.isHeader) {
                if (nextItem != null && nextItem is SectionEntity && !nextItem.isHeader)
                    outRect.bottom = resource.getDimensionPixelSize(R.dimen.dp_24)
            }
        }

    }
}
