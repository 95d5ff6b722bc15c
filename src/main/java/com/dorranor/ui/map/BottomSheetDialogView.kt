/*
 * A bottom sheet built on a vertical LinearLayout that shows, hides, collapses and expands itself
 * by animating its own layoutParams.height. Finger drags resize it directly in onTouchEvent, and
 * releasing the finger snaps it to one of three heights: zero, the peek height mViewInitHeight, or
 * the full screen height. onInterceptTouchEvent decides whether a vertical drag is taken from
 * child views. The isInterceptTouch flag controls that choice and each snap animation resets it.
 * On the last animation frame the listener gets onDismiss, onCollapsed or onExpand.
 */
package com.dorranor.ui.map

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.abs
import kotlin.properties.Delegates

/**
 * 仿 BottomSheetDialog 的弹窗控件
 */
class BottomSheetDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Upper bound for every height this view sets. It is filled once in init from the screen
     * height.
     */
    private var mScreenHeight: Int by Delegates.notNull()

    // 弹窗收起时的初始高度
    private var mViewInitHeight = 942

    // 当前控件的高度
    private var mCurViewHeight = 0

    // 当前 Y 轴坐标
    private var mCurY = 0F

    // 上一次 Y 轴坐标
    private var mLastY = 0F

    // 第一次落点的 Y 轴坐标
    private var mStartY = 0F

    // 移动过程中的 Y 轴坐标
    private var mTouchY = 0F

    // 移动范围的大小
    private var mTouchSize = 0F

    /**
     * rawY at ACTION_DOWN, seen before children get the event. Later MOVE/UP events measure drag
     * distance from here.
     */
    private var mInterceptY = 0F

    private var mInterceptCurY = 0F

    /**
     * Set when a show, collapse or expand animation starts, and cleared when the hide animation
     * starts, not when it ends.
     */
    internal var isDisplay = false

    /**
     * Set only on the final frame of an animation. When true, a tap on the sheet expands it.
     */
    private var isCollapsed = false

    private var listener: OnBottomSheetSiteListener? = null

    /**
     * Whether drags are taken from children. scrollTop clears it so the expanded content can get
     * its own drags, and the peek animations set it again.
     */
    private var isInterceptTouch = true

    init {
        mScreenHeight = ScreenUtils.getScreenHeight()
        orientation = VERTICAL
    }

    fun getIsDisplay(): Boolean {
        return isDisplay
    }

    fun addOnBottomSheetSiteListener(onBottomSheetSiteListener: OnBottomSheetSiteListener) {
        this.listener = onBottomSheetSiteListener
    }

    interface OnBottomSheetSiteListener {
        fun onDismiss()
        fun onCollapsed()
        fun onExpand()
    }

    fun setPeekMinHeight(minHeight: Int) {
        mViewInitHeight = minHeight
    }

    /**
     * 执行弹出动画
     */
    fun showDialogView() {
        scrollBottomPeekHeight()
    }

    /**
     * 执行隐藏动画
     */
    fun hideDialogView() {
        scrollBottom()
    }

    /**
     * 执行展开动画
     */
    fun expandDialogView() {
        scrollTop()
    }

    /**
     * 执行收起动画
     */
    fun collapsedDialogView() {
        scrollTopPeekHeight()
    }

    fun setIsInterceptTouch(isIntercept: Boolean) {
        isInterceptTouch = isIntercept
    }

    /**
     * The view is not measured until layout, so the height spec is cached here as the starting
     * height for drag resizing.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mCurViewHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    /**
     * Once a MOVE or UP is more than 3px from the down point, this returns isInterceptTouch, so
     * the sheet takes the gesture only while that flag is true. DOWN falls through to super so
     * children still receive it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mInterceptY = ev.rawY
                mStartY = ev.rawY
                mTouchY = ev.rawY
            }
            MotionEvent.ACTION_UP -> {
                mInterceptCurY = ev.rawY
                return if (abs(mInterceptY - mInterceptCurY) > 3) {
                    isInterceptTouch
                } else {
                    super.onInterceptTouchEvent(ev)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                mInterceptCurY = ev.rawY
                return if (abs(mInterceptY - mInterceptCurY) > 3) {
                    isInterceptTouch
                } else {
                    super.onInterceptTouchEvent(ev)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Returns true for every action so that the rest of the gesture keeps arriving here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartY = event.rawY
                mTouchY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                mLastY = mCurY
                mCurY = event.rawY
                // 移动范围
                val diff = mTouchY.minus(mCurY)
                // 获取移动后实际最新的的高度
                val tempLayoutHeightSize: Int = (diff.plus(mCurViewHeight)).toInt()
                // Example: touch at rawY 1000 moves to 950, so diff is 50 and a 942px sheet asks
                // for 992px. mTouchY then moves forward, so each MOVE adds only its own step.
                val layoutParams: ViewGroup.LayoutParams = this.layoutParams
                // Only the top is capped. A long downward drag can make the requested height as
                // small as the drag allows.
                if (tempLayoutHeightSize >= mScreenHeight) {
                    layoutParams.height = mScreenHeight
                } else {
                    layoutParams.height = tempLayoutHeightSize
                }
                this.layoutParams = layoutParams
                mTouchY = mCurY
            }
            MotionEvent.ACTION_UP -> {
                mCurY = event.rawY
                mTouchSize = mStartY.minus(mCurY)
                // 点击操作
                if (mTouchSize in -5.0f..5.0f) {
                    // A tap on a sheet that is not collapsed does nothing, but it is still
                    // consumed.
                    if (isCollapsed) {
                        scrollTop()
                    }
                    return true
                }
                // 上滑
                if (mLastY.minus(mCurY) > 0) {
                    if (height < mViewInitHeight) {
                        scrollHalfPeekHeight()
                    } else {
                        scrollTop()
                    }
                } else {
                    // mTouchSize is start minus end, so a 150px downward drag gives -150. That
                    // keeps a sheet above peek height at peek height, while a drag of 200px or
                    // more dismisses it.
                    if (mTouchSize > -200F && height > mViewInitHeight) {
                        scrollTopPeekHeight()
                    } else {
                        scrollBottom()
                    }
                }
            }
        }
        return true
    }

    /**
     * 弹窗执行打开、展开动画
     */
    private fun scrollTop() {
        // Expanded content gets its own drags from now on. Only the peek animations turn
        // interception back on.
        isDisplay = true
        isInterceptTouch = false
        // 变化高度 = 目标高度 - 实际高度
        val changeHeight = mScreenHeight - height
        // 初始高度
        val startHeight = height
        val upAnimator: ValueAnimator =
            ValueAnimator.ofFloat(height.toFloat(), mScreenHeight.toFloat())
                .setDuration(300)
        upAnimator.addUpdateListener { animation ->
            if (animation.animatedFraction > 0.0F) {
                val layoutParams = this.layoutParams
                // Example: height 942 and screen 2000 give changeHeight 1058, so fraction 0.5 sets
                // 942 + 529 = 1471.
                val curHeight = startHeight + (animation.animatedFraction * changeHeight).toInt()
                layoutParams.height = curHeight
                this.layoutParams = layoutParams
            }
            // animatedFraction.toInt() is 1 only when the fraction reaches 1.0, so the state flags
            // and the listener run once, on the final frame.
            if (animation.animatedFraction.toInt() == 1) {
                isCollapsed = false
                listener?.onExpand()
            }
        }
        upAnimator.start()
    }

    /**
     * 弹窗执行隐藏动画
     */
    private fun scrollBottom() {
        // The height shrinks from its current value toward 0. Only the fraction is read, not the
        // animated value.
        isDisplay = false
        // 初始高度
        val startHeight = height
        // 变化高度 = 实际高度
        val changeHeight = height
        val upAnimator: ValueAnimator =
            ValueAnimator.ofFloat(0F, changeHeight.toFloat())
                .setDuration(300)
        upAnimator.addUpdateListener { animation ->
            if (animation.animatedFraction > 0.0F) {
                val layoutParams = this.layoutParams
                // Example: startHeight 942 at fraction 0.25 gives 942 - 235 = 707.
                val curHeight = startHeight - (animation.animatedFraction * changeHeight).toInt()
                layoutParams.height = curHeight
                this.layoutParams = layoutParams
            }
            if (animation.animatedFraction.toInt() == 1) {
                isCollapsed = false
                listener?.onDismiss()
            }
        }
        upAnimator.start()
    }

    /**
     * 弹窗执行收起动画
     */
    private fun scrollTopPeekHeight() {
        isDisplay = true
        isInterceptTouch = true
        // Going from 1800 to a 942 peek gives changeHeight 858. It is subtracted each frame, so a
        // start below peek would grow the sheet instead.
        val changeHeight = height - mViewInitHeight
        val startHeight = height
        val upAnimator: ValueAnimator =
            ValueAnimator.ofFloat(mViewInitHeight.toFloat(), height.toFloat())
                .setDuration(200)
        upAnimator.addUpdateListener { animation ->
            if (animation.animatedFraction > 0.0F) {
                val layoutParams = this.layoutParams
                val curHeight = startHeight - (animation.animatedFraction * changeHeight).toInt()
                layoutParams.height = curHeight
                this.layoutParams = layoutParams
            }
            if (animation.animatedFraction.toInt() == 1) {
                isCollapsed = true
                listener?.onCollapsed()
            }
        }
        upAnimator.start()
    }

    /**
     * 弹窗执行打开动画
     */
    private fun scrollBottomPeekHeight() {
        isDisplay = true
        isInterceptTouch = true
        // Opening always starts from height 0, whatever the current height is.
        val changeHeight = mViewInitHeight
        val upAnimator: ValueAnimator =
            ValueAnimator.ofFloat(0F, changeHeight.toFloat())
                .setDuration(300)
        upAnimator.addUpdateListener { animation ->
            if (animation.animatedFraction > 0.0F) {
                val layoutParams = this.layoutParams
                // Example: peek 942 at fraction 0.5 sets height 471.
                val curHeight = animation.animatedFraction * changeHeight
                layoutParams.height = curHeight.toInt()
                this.layoutParams = layoutParams
            }
            if (animation.animatedFraction.toInt() == 1) {
                isCollapsed = true
                listener?.onCollapsed()
            }
        }
        upAnimator.start()
    }

    /**
     * 弹窗执行半隐藏动画
     */
    private fun scrollHalfPeekHeight() {
        isDisplay = true
        isInterceptTouch = true
        // Called only when an upward release ends below peek height. In that case changeHeight is
        // positive and the sheet grows up to the peek.
        val changeHeight = mViewInitHeight - height
        val startHeight = height
        val upAnimator: ValueAnimator =
            ValueAnimator.ofFloat(height.toFloat(), mViewInitHeight.toFloat())
                .setDuration(200)
        upAnimator.addUpdateListener { animation ->
            if (animation.animatedFraction > 0.0F) {
                val layoutParams = this.layoutParams
                val curHeight = startHeight + (animation.animatedFraction * changeHeight).toInt()
                layoutParams.height = curHeight
                this.layoutParams = layoutParams
            }
            if (animation.animatedFraction.toInt() == 1) {
                isCollapsed = true
                listener?.onCollapsed()
            }
        }
        upAnimator.start()
    }
}
