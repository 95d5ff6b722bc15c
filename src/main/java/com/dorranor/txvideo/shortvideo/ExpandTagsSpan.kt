/*
 * A clickable span that shows the full tags text and, only when it wraps past ten lines, caps the
 * tags scroll view at a fixed height and shows the collapse control.
 */
package com.dorranor.txvideo.shortvideo

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExpandTagsSpan constructor(
    private val tagsTv: AppCompatTextView,
    private val fullSpannableContents: SpannableStringBuilder,
    private val holder: BaseViewHolder,
    private val adapter: ShortVideoPlayAdapter
) : ClickableSpan() {
    override fun onClick(widget: View) {
        tagsTv.text = fullSpannableContents
        // With 12 lines, the scroll view gets the dp_380 height and tv_collapse becomes visible.
        // With 8 lines, neither changes and the scroll view keeps its current height.
        if (tagsTv.lineCount > 10) {
            holder.getView<ScrollView>(R.id.sv_tags).apply sv@{
                layoutParams = layoutParams.apply {
                    // The sv@ label lets the inner apply reach the scroll view's resources, since
                    // this inside it is the layout params.
                    height = this@sv.resources.getDimensionPixelSize(R.dimen.dp_380)
                }
            }
            holder.setVisible(R.id.tv_collapse, true)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // 去除下划线并设置颜色
        ds.isUnderlineText = false
        ds.color = ResourcesCompat.getColor(
            adapter.context.resources,
            R.color.white_alpha90,
            null
        )
    }
}
