/*
 * Draws a circular progress ring: a full background circle plus a foreground arc whose sweep is
 * progress as a percentage of 360 degrees. initParams reads colors, stroke width, caps, start
 * angle, direction and initial progress from the RoundProgressView styled attributes and builds
 * the two stroke paints once. onMeasure forces a square so that circle and arc share the same
 * bounds, and setting progress redraws the view.
 */
package com.dorranor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.dorranor.R

import kotlin.math.min

class RoundProgressView @JvmOverloads constructor(context: Context, private val attributeSet: AttributeSet?, val defStyleAttr: Int, private val defStyleRes: Int): View(context, attributeSet, defStyleAttr, defStyleRes) {
    private lateinit var bgPaint: Paint
    private lateinit var fgPaint: Paint
    private var progressBarWidth = 0f
    private var progressBarBackground: Int? = null
    private var progressBarForeground: Int? = null
    //是否是圆角
    private var isStrokeCap = true
    private var paintStartAngle = -90f
    private var isReverse = false

    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context):this(context, null, 0, 0)


    constructor(context: Context, attributeSet: AttributeSet):this(context, attributeSet, 0, 0)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int):this(context, attributeSet, defStyleAttr, 0)

    init {
        initParams()
    }

    /**
     * 初始化必要的参数
     */
    private fun initParams() {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.RoundProgressView, defStyleAttr, defStyleRes)
        // Defaults: stroke from dp_6, white foreground, white_alpha40 background, round caps,
        // start at -90 degrees (the top, since canvas angles start at three o'clock and run
        // clockwise), clockwise sweep and progress 0.
        progressBarWidth = ta.getDimension(R.styleable.RoundProgressView_progressWidth, resources.getDimension(R.dimen.dp_6))
        progressBarForeground = ta.getColor(R.styleable.RoundProgressView_progressForeground, Color.WHITE)
        progressBarBackground = ta.getColor(R.styleable.RoundProgressView_progressBackground,
            ResourcesCompat.getColor(resources, R.color.white_alpha40, null))
        isStrokeCap = ta.getBoolean(R.styleable.RoundProgressView_progressStrokeCap, true)
        isReverse = ta.getBoolean(R.styleable.RoundProgressView_progressReverse, false)
        paintStartAngle = ta.getFloat(R.styleable.RoundProgressView_progressStartAngle, -90f)
        progress = ta.getFloat(R.styleable.RoundProgressView_progress, 0f)
        ta.recycle()
        bgPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            progressBarBackground?.let { color = it }
            style = Paint.Style.STROKE
            strokeWidth = progressBarWidth
        }
        fgPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            progressBarForeground?.let { color = it }
            style = Paint.Style.STROKE
            strokeWidth = progressBarWidth
            // Only the foreground gets round caps; the background is a closed circle and needs
            // none.
            if (isStrokeCap) strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Both sides take the smaller spec size, whatever the spec mode; e.g. 200 by 120 becomes
        // 120 by 120.
        val min = min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(min, min)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {

            // E.g. progress 25 gives a 90 degree sweep; reverse negates it, so the arc runs
            // counter-clockwise from paintStartAngle.
            val sweepAngle = progress / 100 * 360
            val realSweepAngle = if (isReverse) {
                -sweepAngle
            } else {
                sweepAngle
            }
            // Center and radius both use measuredWidth, which relies on the square from onMeasure;
            // insetting by half the stroke keeps the ring inside the view, e.g. width 100 and
            // stroke 6 give radius 47 and an arc rect from 3 to 97.
            it.drawCircle(measuredWidth / 2f, measuredWidth / 2f, measuredWidth / 2f - (progressBarWidth / 2), bgPaint)
            it.drawArc(RectF(progressBarWidth / 2,
                progressBarWidth / 2,
                measuredWidth - (progressBarWidth / 2),
                measuredHeight - (progressBarWidth / 2)), paintStartAngle,
                realSweepAngle,
                false,
                fgPaint)
        }

    }
}
