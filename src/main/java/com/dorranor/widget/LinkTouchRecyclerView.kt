/*
 * A RecyclerView that passes downward finger movement to its nearest ExpandLinearLayout ancestor
 * while the list has no scroll offset left to absorb it. It keeps the last raw Y in lastDownY,
 * which is reset on DOWN in both onInterceptTouchEvent and onTouchEvent and updated after each
 * MOVE. It finds the ancestor lazily on the first MOVE, and on UP it forwards the event to that
 * ancestor while the ancestor is translated downward.
 */
package com.dorranor.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewParent

import androidx.recyclerview.widget.RecyclerView

/**
 * Des recyclerview响应滑动事件、将滑动Y值的变化值传递给父布局
 *
 */
class LinkTouchRecyclerView : RecyclerView {

    //子View上次的y值
    private var lastDownY = 0f

    private val TAG: String = "LinkTouchRecyclerView"

    //  父 ExpandLinearLayout
    private lateinit var parentLinearLayout: ExpandLinearLayout

    constructor(context: Context):this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet):this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // The extra steps run only when RecyclerView is not taking the gesture, so DOWN still
        // resets lastDownY and UP still reaches the translated parent.
        val handler = super.onInterceptTouchEvent(e)
        if (!handler) { // 子View没有触发ontouchEvent事件
            when {
                e?.action == MotionEvent.ACTION_DOWN -> { // DOWN事件、重置move距离
                    requestFocus()
                    Log.d(TAG, "onActionDown--y:" + e?.rawY)
                    lastDownY = e.rawY
                }
                e?.action == MotionEvent.ACTION_UP -> {
                    Log.d(TAG, "onActionUp--y:" + e.rawY)
                    if (this::parentLinearLayout.isInitialized) {
                        if (parentLinearLayout.translationY > 0) {
                            parentLinearLayout.onTouchEvent(e)
                        }
                    }
                }
            }
        }
        return handler
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> { // DOWN事件、重置move距离
                requestFocus()
                Log.d(TAG, "onActionDown--y:" + e.rawY)
                lastDownY = e.rawY

            }
            MotionEvent.ACTION_MOVE -> {
                Log.d(TAG, "onActionMove--y:" + e.rawY)
                Log.d(TAG, "onActionMove--lastY:" + lastDownY)
                var moveY = e.rawY

                // View中被RecyclerView内部消费掉的距离。也就是View内容偏移的距离[顶部,底部边缘和View顶部，底部边界的偏移距离]
                val recyclerViewMoveDistance = computeVerticalScrollOffset()

                Log.d(TAG, "onActionMove--scrollOffset:$recyclerViewMoveDistance")
                // 这样，在RecyclerView自己滑动的时候，不会将相应的距离再次交还给父View
                moveY = moveY - lastDownY - recyclerViewMoveDistance
                // The ancestor is looked up once. The walk stops only at an ExpandLinearLayout, so
                // this view has to sit inside one.
                if (!this::parentLinearLayout.isInitialized) {

                    var parent: ViewParent = parent
                    while (parent !is ExpandLinearLayout) {
                        parent= parent.parent
                    }
                    parentLinearLayout = parent as ExpandLinearLayout

                }
                // 手指向下滑动、剩余距离大于0且滚动偏移不为负时，才把移动距离交给父布局
                if (e.rawY > lastDownY && moveY > 0 && recyclerViewMoveDistance >= 0) {
                    // With lastDownY 500, rawY 520 and scroll offset 0, moveY is 20 and goes to
                    // the parent. With offset 30 it is -10 and nothing is passed.
                    parentLinearLayout.initMoveDistance(e, moveY);
                }
                // Updated on every MOVE, so each event passes only the movement since the previous
                // event, not since DOWN.
                lastDownY = e.rawY
            }
            MotionEvent.ACTION_UP -> {
                Log.d(TAG, "onActionUp--y:" + e.rawY)
                if (this::parentLinearLayout.isInitialized) {
                    if (parentLinearLayout.translationY > 0) {
                        parentLinearLayout.onTouchEvent(e)
                    }
                }
            }
        }
        // Always calls through, so the list keeps handling the same events it shares with the
        // parent.
        return super.onTouchEvent(e)
    }

}
