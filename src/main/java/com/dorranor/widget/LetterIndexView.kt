/*
 * Draws a column of index strings and turns touches on it into listener calls. onDraw and
 * onTouchEvent both split the height into one equal cell per string, so each drawn letter sits in
 * the cell that reports it. hitIndex holds the cell last reported, so a drag inside one cell calls
 * onHit once.
 */
package com.dorranor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A column of index letters; touching or dragging over it reports the letter under the finger,
 * and lifting the finger reports onCancel.
 */
class LetterIndexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnTouchingLetterChangedListener {
        fun onHit(letter: String)
        fun onCancel()
    }

    private var indexes: Array<String> = emptyArray()
    private var listener: OnTouchingLetterChangedListener? = null
    private var hitIndex = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    fun setIndexes(indexes: Array<String>) {
        this.indexes = indexes
        invalidate()
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (indexes.isEmpty()) return
        // With height 260 and 26 strings each cell is 10 px tall, and letter i gets its baseline
        // at 10 * i + (10 + textSize) / 2, which puts the text roughly in the middle of its cell.
        val cellHeight = height.toFloat() / indexes.size
        indexes.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, cellHeight * i + (cellHeight + paint.textSize) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (indexes.isEmpty() || height == 0) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // For example, with height 260 and 26 strings, y = 125 gives 125 / 260 * 26 =
                // 12.5, which truncates to cell 12. A finger dragged above or below the view is
                // clamped to the first or last cell.
                val index = (event.y / height * indexes.size).toInt().coerceIn(0, indexes.size - 1)
                if (index != hitIndex) {
                    hitIndex = index
                    listener?.onHit(indexes[index])
                }
            }
            else -> {
                // Any action other than down or move, such as up or cancel, clears the hit. The
                // next touch then reports its letter even if it is the same one as before.
                hitIndex = -1
                listener?.onCancel()
            }
        }
        return true
    }
}
