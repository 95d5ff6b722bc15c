/*
 * A layout listener that builds the tags and topic text once the text view has a real width, then
 * enables link clicks and detaches itself.
 */
package com.dorranor.txvideo.shortvideo

import android.text.method.LinkMovementMethod
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import com.dorranor.data.model.ShortVideo
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/*
    话题和标签的点击
 */
class TagsLayoutListener constructor(
    private val tagsTv: AppCompatTextView,
    private val adapter: ShortVideoPlayAdapter,
    private val item: ShortVideo,
    private val holder: BaseViewHolder
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // A width of 0 means no measured layout yet, so the listener stays attached and waits for
        // a later pass.
        if (tagsTv.width > 0) {
            tagsTv.text = adapter.spellContent(item, holder, tagsTv)
            // LinkMovementMethod routes taps on the text to its ClickableSpans; without it the
            // spans are drawn but cannot be clicked.
            tagsTv.movementMethod = LinkMovementMethod.getInstance()
            // 移除布局监听
            tagsTv.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
