/*
 * Vertical LinearLayoutManager that never scrolls horizontally and can have vertical scrolling
 * switched off at runtime.
 */
package com.dorranor.adapter.video.manager

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * recyclerView 水平方向禁止滚动
 */
class VerticalScrolledLayoutManger(context: Context, isReverse: Boolean) : LinearLayoutManager(context,
    VERTICAL, isReverse) {

    /**
     * When false, vertical scrolling is blocked even if the base manager allows it;
     * setScrollEnableVertically toggles it.
     */
    private var canScrollVertically = true

    override fun canScrollVertically(): Boolean {
        return canScrollVertically && super.canScrollVertically()
    }

    fun setScrollEnableVertically(isEnable: Boolean) {
        canScrollVertically = isEnable
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
