package com.dorranor.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Keeps the input fields of a web page above the soft keyboard in the immersive pages (transparent
 * status bar), where adjustResize does not apply: while the keyboard covers more than a quarter of
 * the window, the content view is cut to the visible height, else it fills the window.
 * isImmersive: the content starts under the status bar, so the visible height counts from the top.
 */
class GlobalLayoutUtils(activity: Activity, private val isImmersive: Boolean) {
    private val content: View? = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)

    init {
        content?.viewTreeObserver?.addOnGlobalLayoutListener { resize() }
    }

    private fun resize() {
        val view = content ?: return
        val visible = Rect().also { view.getWindowVisibleDisplayFrame(it) }
        val visibleHeight = if (isImmersive) visible.bottom else visible.height()
        val windowHeight = view.rootView.height
        val height = if (windowHeight - visibleHeight > windowHeight / 4) visibleHeight else ViewGroup.LayoutParams.MATCH_PARENT
        if (view.layoutParams.height != height) {
            view.layoutParams.height = height
            view.requestLayout()
        }
    }
}
