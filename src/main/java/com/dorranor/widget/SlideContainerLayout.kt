/*
 * Hides or shows a set of registered child views by sliding them sideways, driven by a horizontal
 * swipe or by direct calls. The layout takes over a gesture once it is clearly horizontal, then
 * decides the direction when the finger lifts. slide is the single place that changes isCleared,
 * moves the views and calls back, so swipes and the public calls stay in step.
 */
package com.dorranor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Clear-screen container of a live room: a horizontal swipe to the right slides the registered
 * views out (screen cleared), a swipe to the left slides them back. The callback is told each change.
 */
class SlideContainerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val clearViews = mutableListOf<View>()
    private var onSlideCallback: OnSlideCallback? = null
    /**
     * This is the distance a finger must travel before a move counts as a swipe. It is used both
     * to take over the gesture and to act on release.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    var isCleared = false
        private set

    fun interface OnSlideCallback {
        fun onSlide(clearScreen: Boolean)
    }

    fun addClearViews(vararg views: View?) {
        views.filterNotNull().forEach { clearViews.add(it) }
    }

    fun setOnSlideCallback(callback: OnSlideCallback?) {
        onSlideCallback = callback
    }

    fun layerGoneWithAnim() = slide(true)

    fun layerShowWithAnim() = slide(false)

    private fun slide(clear: Boolean) {
        // Asking for the state already in effect does nothing, so the callback fires only on a
        // real change.
        if (clear == isCleared) return
        isCleared = clear
        // Moving the views by the layout's full width pushes them past its right edge, and 0
        // brings them back. If this runs before layout, width is 0 and nothing moves.
        val offset = if (clear) width.toFloat() else 0f
        clearViews.forEach { it.animate().translationX(offset).setDuration(DURATION).start() }
        onSlideCallback?.onSlide(clear)
    }

    /**
     * A down always passes through here, so downX and downY are set before onTouchEvent reads them
     * on release.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // The layout takes the gesture only when the x travel passes touchSlop and is
                // larger than the y travel. A mostly vertical drag stays with the children.
                return abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Accepting the down means the rest of the gesture reaches this view when no child
            // took it.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                // A right swipe (dx > 0) clears the screen and a left swipe restores it. For
                // example, with touchSlop 16, a dx of -40 calls slide(false).
                if (abs(dx) > touchSlop) slide(dx > 0)
            }
        }
        return true
    }

    companion object {
        private const val DURATION = 300L
    }
}
