/*
 * A clickable span that swaps the tags text view back to its shorter contents and lets the tags
 * scroll view size itself to that text again, reversing what ExpandTagsSpan does.
 */
package com.dorranor.txvideo.shortvideo

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CollapseTagsSpan constructor(
    private val tagsTv: AppCompatTextView,
    private val spannableContents: SpannableStringBuilder,
    private val holder: BaseViewHolder,
    private val adapter: ShortVideoPlayAdapter
) : ClickableSpan() {
    override fun onClick(widget: View) {
        tagsTv.text = spannableContents
        holder.getView<ScrollView>(R.id.sv_tags).apply {
            // Assigning the params object back, not only changing its height, makes the view pick
            // up the change; WRAP_CONTENT undoes the fixed dp_380 height ExpandTagsSpan sets.
            layoutParams = layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // 去除下划线并设置颜色
        ds.isUnderlineText = false
        // The colour is looked up through the adapter's context, not the clicked widget's.
        ds.color =
            ResourcesCompat.getColor(adapter.context.resources, R.color.white_alpha90, null)
    }
}
