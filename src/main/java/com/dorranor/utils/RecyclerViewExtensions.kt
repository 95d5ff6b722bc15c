/*
 * Wraps position queries and scrolling for RecyclerViews whose layout manager is a
 * LinearLayoutManager (including subclasses) or a StaggeredGridLayoutManager. Any other or missing
 * layout manager makes the queries return 0 and scrolling do nothing. findFirstVisibleItemPosition
 * can refine the first visible index to the laid-out item that spans a given pixel offset.
 */
package com.dorranor.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

object RecyclerViewExtensions {
    // RecyclerView 找到第一个可见的元素
    fun findFirstVisibleItemPosition(recyclerView: RecyclerView, offset: Int = 0): Int {
        // 0 is returned when the layout manager is neither supported type.
        var result = 0
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            if (offset == 0) {
                result = layoutManager.findFirstVisibleItemPosition()
            } else {
                // Scans forward from the first visible item and takes the first laid-out view
                // whose top-to-bottom range contains offset. With offset 100, items spanning 0–80
                // and 80–200 give the second. If none matches, the result stays at the first
                // visible position.
                result = layoutManager.findFirstVisibleItemPosition()
                // 根据item显示的高度差确定position
                for (i in result until layoutManager.itemCount) {
                    // Only laid-out views are returned; positions off screen give null and are
                    // skipped.
                    val view = layoutManager.findViewByPosition(i)
                    if (view != null && view.top <= offset && view.bottom >= offset) {
                        result = i
                        break
                    }
                }
            }
        } else if (layoutManager is StaggeredGridLayoutManager) {
            if (offset == 0) {
                // Takes the first span's entry rather than the minimum over spans; the ?: 0 covers
                // an empty array.
                result = layoutManager.findFirstVisibleItemPositions(null).firstOrNull() ?: 0
            } else {
                result = layoutManager.findFirstVisibleItemPositions(null).firstOrNull() ?: 0
                for (i in result until layoutManager.itemCount) {
                    val view = layoutManager.findViewByPosition(i)
                    if (view != null && view.top <= offset && view.bottom >= offset) {
                        result = i
                        break
                    }
                }
            }
        }
        return result
    }

    // RecyclerView 显示的最后一个元素
    fun findLastVisibleItemPosition(recyclerView: RecyclerView): Int {
        var result = 0
        val layoutManager = recyclerView.layoutManager as? RecyclerView.LayoutManager
        if (layoutManager is LinearLayoutManager) {
            // The last visible item reported by the layout manager.
            result = layoutManager.findLastVisibleItemPosition()
        } else if (layoutManager is StaggeredGridLayoutManager) {
            // The largest value across all spans is used.
            result = layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: 0
        }
        return result
    }

    // 滚动到指定位置
    fun scrollToPosition(recyclerView: RecyclerView, position: Int?, offset: Int = 0) {
        // Null or negative positions are ignored.
        if (position == null || position < 0) return
        // Halts any fling in progress so that it does not carry on after the jump.
        recyclerView.stopScroll()
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // offset is in pixels from the start edge, so 0 aligns the item with the top.
            layoutManager.scrollToPositionWithOffset(position, offset)
        }
        // The two classes are unrelated, so at most one of these branches runs.
        if (layoutManager is StaggeredGridLayoutManager) {
            layoutManager.scrollToPositionWithOffset(position, offset)
        }
    }
}
