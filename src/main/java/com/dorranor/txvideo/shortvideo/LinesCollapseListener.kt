/*
 * A layout listener that trims the tags text one character per layout pass until it fits in three
 * lines.
 */
package com.dorranor.txvideo.shortvideo

import android.text.SpannableStringBuilder
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView

/**
 * description: 监听文本显示行数处理折叠文本行数
 */
class LinesCollapseListener constructor(
    private val tagsTv: AppCompatTextView,
    private val spannableContents: SpannableStringBuilder
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (tagsTv.lineCount > 3) {
            // Each pass deletes the character five from the end and keeps the last four, so for a
            // length of 40 it removes index 35. Setting the text again brings another layout pass,
            // which checks the line count again.
            tagsTv.text =
                spannableContents.replace(spannableContents.length - 5, spannableContents.length - 4, "")
        } else {
            // 移除布局监听
            tagsTv.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
