/*
 * Builds a tree-style comment list with three row providers that all share one click callback, and
 * it picks a provider for each node from the node's exact runtime class. Paged loading support
 * comes from LoadMoreModule.
 */
package com.dorranor.adapter.video

import android.view.View

import com.dorranor.adapter.video.provider.FooterCommentProvider
import com.dorranor.adapter.video.provider.RepliedCommentProvider
import com.dorranor.adapter.video.provider.RootCommentProvider
import com.dorranor.data.model.Data
import com.dorranor.data.model.RepliedComment
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule

class BaseCommentAdapter(callBack: (View, BaseNode) -> Unit) : BaseNodeAdapter(), LoadMoreModule {

    init {
        addFullSpanNodeProvider(RootCommentProvider(callBack))
        addNodeProvider(RepliedCommentProvider(callBack))
        addFooterNodeProvider(FooterCommentProvider(callBack))
    }

    /**
     * The check matches javaClass exactly, so a subclass of Data or RepliedComment falls through
     * to type 2. The values 0, 1 and 2 are the keys the node adapter uses to choose among the
     * registered providers.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position].javaClass) {
            Data::class.java -> {
                0
            }
            RepliedComment::class.java -> {
                1
            }
            else -> {
                2
            }
        }
    }
}
