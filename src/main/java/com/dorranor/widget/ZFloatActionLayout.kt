package com.dorranor.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Floating action holder (the AI-chat bubble of the message tab, the main page's float action).
 * hidden is true while the holder is put away; RNFragment ignores taps on its button then.
 */
class ZFloatActionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var hidden = false
}
