/*
 * Gives the load-more adapter its footer layout and the views for the loading, complete, failed
 * and end states. The end view can override the layout's text and colour.
 */
package com.dorranor.widget

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorranor.R

/**
 * Load-more footer of the lists (R.layout.load_more_layout). The end view can show its own text or
 * text colour instead of the layout's.
 */
class CustomLoadMoreView private constructor(private val endText: String?, private val endTextColor: Int?) :
    BaseLoadMoreView() {

    /**
     * Each public constructor sets at most one override; none sets both text and colour.
     */
    constructor() : this(null, null)

    constructor(endText: String) : this(endText, null)

    constructor(endTextColor: Int) : this(null, endTextColor)

    override fun getRootView(parent: ViewGroup): View = parent.getItemView(R.layout.load_more_layout)

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)

    /**
     * The overrides are applied each time the end view is requested. A null override leaves the
     * TextView as the layout set it.
     */
    override fun getLoadEndView(holder: BaseViewHolder): View {
        holder.getView<TextView>(R.id.tv_end).apply {
            endText?.let { text = it }
            // endTextColor is a colour value, not a resource id, since it goes straight to
            // setTextColor.
            endTextColor?.let { setTextColor(it) }
        }
        return holder.getView(R.id.load_more_load_end_view)
    }
}
