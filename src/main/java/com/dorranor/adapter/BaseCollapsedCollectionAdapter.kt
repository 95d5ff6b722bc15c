/*
 * Binds collection titles into collapsed list items and caps each title's width at the measured
 * width of a fixed sample string drawn at the dp_28 text size. That width is measured once, on the
 * first bind, and reused by every later bind.
 */
package com.dorranor.adapter

import android.graphics.Paint
import androidx.appcompat.widget.AppCompatTextView
import com.dorranor.R
import com.dorranor.data.model.SimpleCollection
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseCollapsedCollectionAdapter(
    data: MutableList<SimpleCollection>
) : BaseQuickAdapter<SimpleCollection, BaseViewHolder>(R.layout.item_collapsed_collection, data) {

    private var maxTitleLength: Float? = null

    override fun convert(holder: BaseViewHolder, item: SimpleCollection) {

        if (maxTitleLength == null) {
            val paint = Paint()
            paint.textSize = context.resources.getDimension(R.dimen.dp_28)
            maxTitleLength = paint.measureText("一一一一一一一一……")
        }

        val titleTextView = holder.getView<AppCompatTextView>(com.rnfs.R.id.title)
        maxTitleLength?.let {
            titleTextView.maxWidth = it.toInt()
        }
        // A null title shows as empty text, which also clears any text left on a recycled view.
        titleTextView.text = item.listTitle ?: ""
    }
}
