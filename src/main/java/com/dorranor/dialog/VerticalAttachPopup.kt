/*
 * Bubble popup, attached to a view, that shows a single text string.
 */
package com.dorranor.dialog

import android.content.Context
import android.widget.TextView
import com.dorranor.R
import com.lxj.xpopup.core.BubbleAttachPopupView

class VerticalAttachPopup(context: Context, private val content: String?) :
    BubbleAttachPopupView(context) {

    override fun onCreate() {
        // A null content shows an empty bubble.
        findViewById<TextView>(R.id.mTextContent).text = content ?: ""
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_bubble_attach
    }
}
