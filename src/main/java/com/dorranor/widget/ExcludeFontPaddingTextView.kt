/*
 * Text view that turns off font padding and wraps any text it is given in a span that shrinks each
 * line's font metrics toward the measured glyph bounds, so the text sits nearer the middle with
 * less blank space above and below. All three constructors clear includeFontPadding, and setText
 * passes text through getCustomText before handing it to the superclass.
 */
package com.dorranor.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * 居中文案
 */
class ExcludeFontPaddingTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        includeFontPadding = false
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        var t = getCustomText(text)
        super.setText(t, type)
    }

    /**
     * Measures the bounds of the whole string once with the current paint, then covers all of it
     * with one LineHeightSpan; null text stays null.
     */
    private fun getCustomText(text: CharSequence?): SpannableStringBuilder? {
        if (text == null) {
            return null
        }

        var rect = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, rect)

        var spanText = SpannableStringBuilder(text)
        spanText.setSpan(object : LineHeightSpan {
            override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
                // The excess is the font height minus the larger of textSize and the glyph bound
                // height; the offsets are the gaps between the font metrics and the glyph bounds
                // at top and bottom.
                var originHeight = fm.descent - fm.ascent
                val maxHeight = Math.max(textSize.toInt(), rect.bottom - rect.top)

                var offsetTop = Math.abs(fm.ascent - rect.top)
                var offsetBottom = fm.descent - rect.bottom
                var offset = Math.min(offsetTop, offsetBottom)

                // Half the excess is trimmed from each side only if that stays within the smaller
                // gap; otherwise the line snaps to the glyph edge with the smaller gap. Example:
                // ascent -30, descent 8, bounds -22..4, textSize 24: excess 38-26=12, half 6, gaps
                // 8 and 4, min 4; 6 is not below 4, so descent becomes 4 and ascent 4-26=-22.
                if ((originHeight - maxHeight) / 2 < offset) {
                    fm.ascent += (originHeight - maxHeight) / 2
                    fm.descent -= (originHeight - maxHeight) / 2
                } else {
                    if (offsetTop < offsetBottom) {
                        fm.ascent = rect.top
                        fm.descent = fm.ascent + maxHeight
                    } else {
                        fm.descent = rect.bottom
                        fm.ascent = fm.descent - maxHeight
                    }
                }
            }
        }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanText
    }

}
