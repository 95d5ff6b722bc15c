/*
 * Shows a view as a full-width dialog pinned to the bottom of the screen, using the
 * BottomSlideDialog style. Both constructors hand the view to initWindow, which stores it in
 * mView. setOptions and setOnOptionSelectedListener cast that root to ViewGroup and work on its
 * direct children, so the root must be a ViewGroup or they throw ClassCastException.
 */
package com.dorranor.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import com.dorranor.R

/**
 * 底部选择框
 */
class BottomDialog : Dialog {

    private lateinit var mView: View

    constructor(context: Context, resId: Int) : super(context, R.style.BottomSlideDialog) {
        val view = View.inflate(context, resId, null)
        initWindow(view)
    }

    constructor(context: Context, view: View) : super(context, R.style.BottomSlideDialog) {
        initWindow(view)
    }

    /**
     * FEATURE_NO_TITLE is requested before setContentView because a window rejects feature
     * requests once its content is set.
     */
    private fun initWindow(view: View) {
        this.mView = view
        window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setContentView(view)
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.attributes = it.attributes?.apply {
                y = 0
            }
        }
    }

    /**
     * Fills only AppCompatTextView children, in layout order; other children are skipped and use
     * up no option. Example: children [TextView, divider, TextView] with ["A","B","C"] get "A" and
     * "B", and "C" is dropped.
     */
    fun setOptions(options: Array<String>) {
        val mLayoutOptions = mView as ViewGroup
        val childCount = mLayoutOptions.childCount
        var optionIndex = 0
        for (index in 0..childCount) {
            val child = mLayoutOptions.getChildAt(index)
            if (child is AppCompatTextView && optionIndex <= options.count() - 1) {
                child.text = options[optionIndex++]
            }
        }
    }

    /**
     * Every direct child, not only text views, gets the same listener, which receives the clicked
     * child; with a null callback, clicks do nothing.
     */
    fun setOnOptionSelectedListener(callback: ((View) -> Unit)?) {
        mView.let {
            val layoutOptions = it as ViewGroup
            for (v in layoutOptions.children) {
                v.setOnClickListener { view -> callback?.invoke(view) }
            }
        }
    }
}
