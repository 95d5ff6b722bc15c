/*
 * A custom horizontal seek bar. It draws a rounded track, a filled progress part and a rounded
 * thumb that rests on the bottom padding edge. While isLoading is true, it draws a looping loading
 * segment in place of the progress and thumb. The constructor reads sizes and colors from XML,
 * onMeasure fixes barLength, and onDraw derives every shape from progress, totalProgress and the
 * current scale. Touches move progress by relative drag; the first move calls onStartTrack, which
 * notifies the listener, switches to the touch colors and starts a grow animation that onDraw
 * advances each frame until onStopTrack resets it.
 */
package com.dorranor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.dorranor.R

import kotlin.math.max
import kotlin.math.min

class JrSeekBar : View {

    /**
     * 加载的进度
     */
    private var loadingProgress = 0

    /**
     * Setting true while it is already true is ignored, so a running loading animation is not
     * restarted. Every other assignment resets loadingProgress to 0 and redraws.
     */
    var isLoading = false
        set(value) {
            if (!field || !value) {
                field = value
                loadingProgress = 0
                invalidate()
            }
        }

    /**
     * Writes are dropped while isLoading is true. The value is not clamped here; only onTouchEvent
     * clamps it to 0..totalProgress.
     */
    var progress = 0
        set(value) {
            if (!isLoading) {
                field = value
                invalidate()
            }
        }

    /**
     * Divisor for every progress-to-pixel conversion in onDraw and onTouchEvent. From XML it
     * defaults to max(progress, 100), so a progressCurrent of 150 without totalProgress gives 150.
     */
    var totalProgress = 100

    private val mPaint = Paint()

    private var thumbWidth = 0f
    private var thumbHeight = 0f
    /**
     * Recomputed in onDraw from the scaled thumb size as half the smaller side, so a square thumb
     * is drawn as a circle.
     */
    private var thumbRadius = 0f

    /**
     * Clamped in the constructor to at most thumbHeight, so the track never outgrows the thumb it
     * is centered on.
     */
    private var barHeight = 0f
    /**
     * Set in onMeasure to the view width minus thumbWidth. This leaves half a thumb at each end,
     * so the thumb center can reach both track ends.
     */
    private var barLength = 0f
    private var xRadius = 0f
    private var yRadius = 0f
    private var progressBgColor = Color.BLACK
    private var progressContentColor = Color.WHITE
    private var thumbColor = Color.WHITE
    private var onTouchProgressBgColor = Color.BLACK
    private var onTouchProgressContentColor = Color.WHITE
    private var onTouchThumbColor = Color.WHITE

    /**
     * Size multiplier for track and thumb during a drag. It is 1 at rest, raised in 0.1 steps by
     * onStartTrack and onDraw until it is no longer below 2, and reset to 1 by onStopTrack.
     */
    private var scaleRatio = 0f
    /**
     * True between onStartTrack and onStopTrack; only then does onDraw apply scaleRatio.
     */
    private var mStartScale: Boolean = false

    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {

        // 返回attrs.xml中配置的styleable集合
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.JrSeekBar, defStyleAttr, defStyleRes)

        // 滑块长度
        thumbWidth = typedArray.getDimension(R.styleable.JrSeekBar_thumbWidth, 0f)
        thumbHeight = typedArray.getDimension(R.styleable.JrSeekBar_thumbHeight, 0f)
        thumbRadius = min(thumbWidth, thumbHeight) / 2
        barHeight =
            min(thumbHeight, typedArray.getDimension(R.styleable.JrSeekBar_seekBarHeight, 0f))

        // 长度+圆角
        xRadius = typedArray.getDimension(R.styleable.JrSeekBar_radiusX, 0f)
        yRadius = typedArray.getDimension(R.styleable.JrSeekBar_radiusY, 0f)

        // seekbar颜色
        progressBgColor = typedArray.getColor(R.styleable.JrSeekBar_progressBgColor, Color.BLACK)
        progressContentColor =
            typedArray.getColor(R.styleable.JrSeekBar_progressContentColor, Color.WHITE)
        thumbColor = typedArray.getColor(R.styleable.JrSeekBar_seekThumbColor, Color.WHITE)
        // Each touch color falls back to its normal color, so without the touch attributes the bar
        // looks the same while dragged.
        onTouchProgressBgColor =
            typedArray.getColor(R.styleable.JrSeekBar_onTouchProgressBgColor, progressBgColor)
        onTouchProgressContentColor = typedArray.getColor(
            R.styleable.JrSeekBar_onTouchProgressContentColor,
            progressContentColor
        )
        onTouchThumbColor =
            typedArray.getColor(R.styleable.JrSeekBar_onTouchThumbColor, thumbColor)

        // 进度条当前位置
        progress = typedArray.getInteger(R.styleable.JrSeekBar_progressCurrent, 0)
        // 进度条总长度
        totalProgress = typedArray.getInteger(R.styleable.JrSeekBar_totalProgress, max(progress, 100))

        typedArray.recycle()

        // 设置画笔
        mPaint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
        }

        // Starts at 1 so shapes begin at normal size; onStartTrack adds to it from here.
        scaleRatio = 1f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Uses the spec sizes as given in every mode, so wrap_content takes the whole size the
        // parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        // barLength is known only after measuring, and both onDraw and onTouchEvent divide or
        // multiply by it.
        barLength = MeasureSpec.getSize(widthMeasureSpec) - thumbWidth
    }

    override fun onDraw(canvas: Canvas?) {
        if (null != canvas) {
            // 进度条轨道部分
            mPaint.color = if (mTrackStart) onTouchProgressBgColor else progressBgColor

            // Sizes scale only while mStartScale is set; xRadius and barLength never scale.
            val newBarHeight = if (!mStartScale) this.barHeight else (this.barHeight * scaleRatio)
            // newThumbYRadius is the scaled thumbWidth and newThumbXRadius the scaled thumbHeight.
            // The thumb's bottom sits at measuredHeight - paddingBottom, and the track is
            // vertically centered on the thumb's middle.
            val newThumbYRadius = if (!mStartScale) this.thumbWidth else (this.thumbWidth * scaleRatio)
            val newThumbXRadius = if (!mStartScale) this.thumbHeight else (this.thumbHeight * scaleRatio)
            val newYRadius = if (!mStartScale) this.yRadius else (this.yRadius * scaleRatio)

            // Full track, from half a thumb width to half a thumb width plus barLength,
            // newBarHeight tall around the thumb center line.
            canvas.drawRoundRect(
                RectF(
                    newThumbYRadius / 2,
                    measuredHeight - newThumbXRadius / 2 - newBarHeight / 2 - paddingBottom,
                    newThumbYRadius / 2 + barLength,
                    measuredHeight - (newThumbXRadius / 2) + newBarHeight / 2 -paddingBottom
                ),
                xRadius,
                newYRadius,
                mPaint
            )

            // 进度条状态部分
            mPaint.color = if (mTrackStart) onTouchProgressContentColor else progressContentColor
            // While loading, a segment grows outward from the track middle in place of progress
            // and thumb; with loadingProgress 40 it spans 30% to 70% of barLength.
            if (isLoading) {
                canvas.drawRoundRect(
                    RectF(
                        newThumbYRadius / 2 + barLength * (50 - loadingProgress / 2f) / 100,
                        measuredHeight - newThumbXRadius / 2 - newBarHeight / 2 - paddingBottom ,
                        newThumbYRadius / 2 + barLength * (50 + loadingProgress / 2f) / 100,
                        measuredHeight - (newThumbXRadius / 2) + newBarHeight / 2 - paddingBottom
                    ),
                    xRadius,
                    newYRadius,
                    mPaint
                )
                // Counts up to 100, then restarts at 1. The invalidate below requests the next
                // frame, so the animation loops for as long as isLoading stays true.
                if (loadingProgress >= 100) {
                    loadingProgress = 1
                } else {
                    loadingProgress++
                }
                invalidate()
            } else {
                // The filled part ends at barLength * progress / totalProgress. For example, width
                // 300 and thumbWidth 20 give barLength 280, so progress 50 of 100 ends at 10 + 140
                // = 150.
                canvas.drawRoundRect(
                    RectF(
                        newThumbYRadius / 2,
                        measuredHeight - newThumbXRadius / 2 - newBarHeight / 2 - paddingBottom,
                        newThumbYRadius / 2 + barLength * progress / totalProgress,
                        measuredHeight - (newThumbXRadius / 2) + newBarHeight / 2 - paddingBottom
                    ),
                    xRadius,
                    newYRadius,
                    mPaint
                )

                // 进度条滑块部分
                mPaint.color = if (mTrackStart) onTouchThumbColor else thumbColor

                thumbRadius = min(newThumbYRadius, newThumbXRadius) / 2

                // The thumb's left edge is (measuredWidth - thumb width) * progress /
                // totalProgress. In the same example the thumb spans 140..160, so its center
                // matches the fill end at 150. At 0 and at totalProgress it touches the view
                // edges.
                canvas.drawRoundRect(
                    RectF(
                        (measuredWidth - newThumbYRadius) * progress / totalProgress,
                        measuredHeight - newThumbXRadius - paddingBottom,
                        (measuredWidth - newThumbYRadius) * progress / totalProgress + newThumbYRadius,
                        measuredHeight.toFloat() - paddingBottom
                    ),
                    thumbRadius,
                    thumbRadius,
                    mPaint
                )

                // Continues the grow animation begun in onStartTrack, one 0.1 step per frame. It
                // sits only in this branch, so it does not advance while loading.
                if (mStartScale && scaleRatio < 2) {
                    scaleRatio += 0.1f
                    invalidate()
                }
            }
        }
    }


    /**
     * 设置进度监听器
     */
    fun setOnSeekbarChangeListener(listener: OnSeekbarChangeListener) {
        // Assigns only when no listener is set yet; later calls are ignored.
        this.mSeekbarChangeListener ?: let {
            this.mSeekbarChangeListener = listener
        }
    }

    /**
     * seekbar监听器
     *
     * onStartTrackingTouch() 开始拖拽
     * onProgressChanged() 进度改变
     * onStopTrackingTouch() 停止拖拽
     */
    interface OnSeekbarChangeListener {
        fun onStartTrackingTouch(seekBar: JrSeekBar)

        fun onProgressChanged(seekBar: JrSeekBar, progress: Int)

        fun onStopTrackingTouch(seekBar: JrSeekBar)
    }

    private var mSeekbarChangeListener: OnSeekbarChangeListener? = null
    /**
     * Set on the first move of a drag. It selects the touch colors in onDraw and makes
     * onStartTrack run once per drag.
     */
    private var mTrackStart = false

    @Synchronized
    private fun onStartTrack() {
        // Every MOVE event calls this; the guard keeps the listener callback and the scale step to
        // one per drag.
        if (mTrackStart) return
        mTrackStart = true
        mSeekbarChangeListener?.onStartTrackingTouch(this)
        mStartScale = true
        // Bumps the ratio once and invalidates, so onDraw keeps stepping it while mStartScale is
        // true.
        scaleRatio += 0.1f
        invalidate()
    }

    @Synchronized
    private fun onStopTrack() {
        // There is no guard here, so an UP or CANCEL reports onStopTrackingTouch even when no MOVE
        // started tracking. It does not invalidate; both callers do so after it returns.
        mTrackStart = false
        mSeekbarChangeListener?.onStopTrackingTouch(this)
        scaleRatio = 1f
        mStartScale = false
    }

    private var downX = 0f
    private var moveX = 0f

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // loading状态不响应滑动
        if (isLoading) {
            // The event is reported as consumed but changes nothing, so a loading bar cannot be
            // dragged.
            return true
        }

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only records the start point; progress changes on MOVE and UP.
                downX = event.x
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                if (event.action != MotionEvent.ACTION_UP) {
                    // An UP straight after DOWN skips onStartTrack but still applies its delta and
                    // calls onStopTrack.
                    onStartTrack()
                }

                moveX = event.x
                // This is a relative drag: pixels are scaled by totalProgress/barLength, so with
                // barLength 280 and total 100, a 14 px move gives +5. toInt drops the fraction,
                // and downX moves on only by the pixels used, so the fraction is carried over.
                val delta = ((moveX - downX) / barLength * totalProgress).toInt()
                progress += delta
                progress = min(totalProgress, max(progress, 0))
                downX += delta * barLength / totalProgress

                if (event.action == MotionEvent.ACTION_UP) {
                    // UP applies its delta but calls no onProgressChanged; the change shows only
                    // in the redraw.
                    onStopTrack()
                } else {
                    // This reports progress after this event's delta is applied.
                    mSeekbarChangeListener?.onProgressChanged(this, progress)
                }
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> {
                onStopTrack()
                invalidate()
            }
        }

        // Always true, even for a null event, so this view keeps receiving the gesture after DOWN.
        return true
    }


}
