/*
 * Layout that slides vertically through translationY between 0 (collapsed) and maxTranslationY
 * (expanded), either by animation or by a finger drag. expand and collapse each reuse one
 * ObjectAnimator, cancel the other one, and run their callbacks only when their animation ends
 * without being canceled. While being dragged, the view follows the finger within those bounds. On
 * release it expands or collapses according to the direction of the last move. isExpand turns true
 * when expand starts but false only once a collapse has finished.
 */
package com.dorranor.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.LinearLayoutCompat

/**
 * 拉伸弹出布局
 */
class ExpandLinearLayout : LinearLayoutCompat {

    /**
     * Each animator is built on first use and only retargeted later, so its end listener is added
     * once.
     */
    private var expandAnimation: ObjectAnimator? = null
    private var collapseAnimation: ObjectAnimator? = null
    private var expandCallback: (() -> Unit)? = null
    private var collapseCallback: (() -> Unit)? = null

    /**
     * 是否处于显示状态
     */
    private var isExpand: Boolean = false

    /**
     * Raw Y of the previous touch event; each move measures its delta from it.
     */
    private var downY = 0f

    /**
     * 0:向上滑动，松手后收起
     * 1:向下滑动，松手后展开
     */
    private var finalOrientation = 0

    /**
     * 最大位移
     */
    private var maxTranslationY = 0f

    constructor(context: Context) : this(context, null, 0) {
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
    }

    /**
     * Sets both the drag limit and the target of the no-argument expand().
     */
    fun setMaxTranslationY(translationY: Float) {
        this.maxTranslationY = translationY
    }

    /**
     * 展开
     */
    fun expand() {
        expand(maxTranslationY)
    }

    /**
     * 展开到指定位置
     *
     * @param y 展开位置的数值
     */
    fun expand(y: Float) {
        // Storing y also makes it the new drag limit and the target of later drags and expand()
        // calls.
        maxTranslationY = y
        expandAnimation?.let {
            // Starting from the current translationY lets an expand take over from a half-done
            // collapse or drag without a jump.
            it.setFloatValues(translationY, y)
        } ?: run {
            expandAnimation = ObjectAnimator.ofFloat(this, "translationY", translationY, y).apply {
                duration = 200
                addListener(EndUnlessCanceled {
                    expandCallback?.invoke()
                })
            }
        }
        // Canceling the collapse keeps its end listener from clearing isExpand and calling
        // collapseCallback during the expand.
        collapseAnimation?.cancel()
        isExpand = true
        expandAnimation?.start()
    }

    /**
     * 收起/隐藏
     */
    fun collapse() {
        collapseAnimation?.let {
            it.setFloatValues(translationY, 0f)
        } ?: run {
            collapseAnimation = ObjectAnimator.ofFloat(this, "translationY", translationY, 0f).apply {
                duration = 200
                addListener(EndUnlessCanceled {
                    // Cleared only by a collapse that finishes, so one canceled midway leaves the
                    // view marked expanded.
                    isExpand = false
                    collapseCallback?.invoke()
                })
            }
        }
        expandAnimation?.cancel()
        collapseAnimation?.start()
    }

    /**
     * 展开后执行回调
     */
    fun setExpandCallback(callback: () -> Unit) {
        expandCallback = callback
    }

    /**
     * 收回后执行回调
     */
    fun setCollapseCallback(callback: () -> Unit) {
        this.collapseCallback = callback
    }

    override fun onDetachedFromWindow() {
        this.clearAnimation()
        expandAnimation?.cancel()
        collapseAnimation?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * 拦截滑动事件
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Whenever the layout is offset at all, it takes the touch stream from its children so
        // drags move the layout.
        return translationY > 0 || super.onInterceptTouchEvent(ev)
    }

    /**
     * Lets a caller set the offset and the reference Y from an event, so the next move's delta is
     * measured from that event.
     */
    fun initMoveDistance(e: MotionEvent, distance: Float) {
        downY = e.rawY
        translationY = distance
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                finalOrientation = 0
            }
            MotionEvent.ACTION_MOVE -> {
                var distance = event.rawY
                // The delta is per event, not since ACTION_DOWN, because downY is reset on every
                // move.
                var deltaY: Float = distance - downY
                //重置上一次偏移量
                finalOrientation = if (distance > downY) { 1 } else { 0 }
                downY = distance

                // Clamps into [0, maxTranslationY]. Example: max 300, at 280, delta 40 gives 320,
                // so 300; at 10, delta -25 gives -15, so 0.
                when {
                    (translationY + deltaY) > maxTranslationY -> {
                        translationY = maxTranslationY
                    }
                    (translationY + deltaY) < 0 -> {
                        translationY = 0f
                    }
                    else -> {
                        translationY += deltaY
                    }
                }
            }
            // A tap with no move keeps finalOrientation 0 from ACTION_DOWN, so it collapses;
            // ACTION_CANCEL does nothing and leaves the view where it is.
            MotionEvent.ACTION_UP -> {
                when (finalOrientation) {
                    0 -> {
                        collapse()
                    }
                    1 -> {
                        expand()
                    }
                    else -> {

                    }
                }
            }
            else -> {}
        }
        //消费事件
        return true
    }

    /** Runs [onEnd] when the animation ends, unless it was canceled since it last started. */
    private class EndUnlessCanceled(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
        /**
         * Reset on every start so one cancellation does not block the end callback of a later run;
         * ObjectAnimator.cancel also triggers onAnimationEnd, which this flag filters out.
         */
        private var canceled = false
        override fun onAnimationStart(animation: Animator) {
            canceled = false
        }
        override fun onAnimationCancel(animation: Animator) {
            canceled = true
        }
        override fun onAnimationEnd(animation: Animator) {
            if (!canceled) onEnd()
        }
    }
}
