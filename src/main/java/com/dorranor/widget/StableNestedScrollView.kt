/*
 * Takes a gesture from its children for scrolling as soon as the finger has moved vertically more
 * than the system touch slop since the down event. Movement is measured in raw screen coordinates,
 * whatever the horizontal movement.
 */
package com.dorranor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.core.widget.NestedScrollView

import kotlin.math.abs

class StableNestedScrollView : NestedScrollView {
    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0
    private var downY = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val action = e.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.rawX.toInt()
                downY = e.rawY.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val moveY = e.rawY.toInt()
                // E.g. slop 8 px and down at rawY 300: a move to 309 intercepts, while one to 305
                // falls through to NestedScrollView's own check.
                if (abs(moveY - downY) > mTouchSlop) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
