/*
 * Binds the footer node shown under a comment's replies, whose expand and collapse controls depend
 * on the remaining reply count and on whether the parent node is expanded. Both controls report
 * clicks through the same callback with the tapped view and the parent node, so the caller tells
 * them apart by the view.
 */
package com.dorranor.adapter.video.provider

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.dorranor.R
import com.dorranor.data.model.CommentFooter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FooterCommentProvider(private val callBack: (view: View, parentNode: BaseNode) -> Unit) : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.footer_comment_node

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val topLayout = helper.getView<LinearLayoutCompat>(R.id.ll_top)
        val footer = item as CommentFooter
        val parentNode = footer.parentNode
        // The top bar shows when replies remain or the parent is expanded. For example, 3.0
        // remaining while collapsed shows the top bar and expand only, while 0.0 remaining while
        // expanded shows the top bar and collapse.
        topLayout.visibility = if (footer.leftCommentNum != null && footer.leftCommentNum != 0.0
            || parentNode.isExpanded
        ) View.VISIBLE else View.GONE
        val expandLayout = helper.getView<LinearLayoutCompat>(R.id.ll_expand)
        expandLayout.visibility = if (footer.leftCommentNum != null && footer.leftCommentNum!! > 0)
            View.VISIBLE else View.GONE
        var leftCommentNum = footer.leftCommentNum
        if (leftCommentNum != null) {
            val expandContent = helper.getView<AppCompatTextView>(R.id.tv_expand_content)
            // The count is truncated to an int and worded differently depending on whether the
            // parent is already expanded.
            expandContent.text = if (parentNode.isExpanded) {
                context.resources.getString(R.string.expand_left_reply, leftCommentNum.toInt())
            } else {
                context.resources.getString(R.string.expand_reply, leftCommentNum.toInt())
            }
        }
        val collapseLayout = helper.getView<LinearLayoutCompat>(R.id.ll_collapse)
        collapseLayout.visibility = if (parentNode.isExpanded) View.VISIBLE else View.GONE

        //点击事件
        expandLayout.setOnClickListener {
            callBack(it, parentNode)
        }

        collapseLayout.setOnClickListener {
            callBack(it, parentNode)
        }
    }
}
