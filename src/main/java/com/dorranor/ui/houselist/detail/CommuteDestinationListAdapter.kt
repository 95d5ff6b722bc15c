/*
 * Binds commute destinations to rows. Each name is rebuilt as spans, with every occurrence of
 * `keyword` coloured, and the address is set as plain text.
 */
package com.dorranor.ui.houselist.detail

import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.dorranor.R
import com.dorranor.entity.house.DestinationData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommuteDestinationListAdapter: BaseQuickAdapter<DestinationData, BaseViewHolder>(R.layout.adapter_item_commute_destination) {


    /**
     * The search text to highlight, matched case-sensitively.
     */
    var keyword: String? = null

    override fun convert(holder: BaseViewHolder, item: DestinationData) {
        holder.getView<TextView>(R.id.tv_destination_name).run {
            keywordHighLight(item.name, this)
        }
        holder.setText(R.id.tv_destination_address, item.address)
    }

    private fun keywordHighLight(houseName: String, textView: TextView) {
        houseName.trim().run {
            // Splits the trimmed name at each occurrence of the keyword. For example, "Park Lane
            // Park" with "Park" gives ["", " Lane ", ""], and the keyword is inserted again
            // between each pair of parts.
            val result = keyword?.let { this.split(it) }
            SpanUtils.with(textView).apply {
                result?.forEachIndexed { index, item ->
                    append(item)
                    // Every part keeps the normal color, also a single part (keyword not found).
                    setForegroundColor(ColorUtils.getColor(R.color.color333333))
                    // Re-insert the keyword between the split parts, highlighted
                    if (index < result.size - 1) {
                        // Runs for every part except the last, so n parts restore n−1 keywords.
                        keyword?.let { append(it) }
                        setForegroundColor(ColorUtils.getColor(R.color.color2965AF))
                    }
                }
            }
                .create()
        }
    }


}
