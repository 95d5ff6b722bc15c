package com.dorranor.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holder of a floating action button (the AI-chat bubble of the message tab, main page and live
 * rooms). hidden: the bubble is not showing, so its taps are ignored.
 */
class ZFloatActionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val hidden: Boolean
        get() = visibility != VISIBLE
}
