/*
 * A one-shot layout listener that tells the adapter's item-load listener an item is ready once its
 * root view has a non-zero height, then unregisters itself.
 */
package com.dorranor.txvideo.shortvideo

import android.view.ViewTreeObserver
import com.dorranor.data.model.ShortVideo
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemLayoutListener constructor(
    private val holder: BaseViewHolder,
    private val adapter: ShortVideoPlayAdapter,
    private val item: ShortVideo
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Layout passes with zero height are ignored, so the listener stays attached until a
        // measured pass arrives.
        if (holder.itemView.height > 0) {
            adapter.itemLoadCompleteListener?.onItemLoadComplete(holder, item)
            holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
