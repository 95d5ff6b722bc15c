/*
 * Runs after a comment is posted: raises the shown count by one, inserts the new node into the
 * comment adapter on the UI thread, then resets the edit box.
 */
package com.dorranor.ui.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.data.model.CommentFooter
import com.dorranor.data.model.Data
import com.dorranor.data.model.ShortVideo
import com.chad.library.adapter.base.entity.node.BaseNode

// Inserts a newly posted comment or reply into the comment list.
internal class CommentReplyCallback(
    private val view: View,
    private val fragment: BaseVideoFragment
) : (BaseNode?, ShortVideo, BaseNode?, BaseNode?) -> Unit {

    override fun invoke(reply: BaseNode?, video: ShortVideo, parent: BaseNode?, replyTo: BaseNode?) {
        // The R.id.view tag must be a View or null, or the cast throws.
        val tag = view.getTag(R.id.view)
        fragment.onCommentCountChanged(video, tag as View?, 1)
        if (reply != null) {
            fragment.mBaseContext.runOnUiThread { addReplyToUi(parent, reply, replyTo) }
        }
        fragment.mBaseContext.runOnUiThread { fragment.initCommentEditBox() }
    }

    private fun addReplyToUi(parent: BaseNode?, reply: BaseNode, replyTo: BaseNode?) {
        // A null parent means a top-level comment, which is added first and the list is scrolled
        // to show it.
        if (parent == null) {
            fragment.commentAdapter.addData(0, reply)
            fragment.commentView.findViewById<RecyclerView>(R.id.rv_comments)?.scrollToPosition(0)
        } else {
            val data = parent as Data
            data.number = (data.number ?: 0) + 1
            if (replyTo == null) {
                val childNode = data.childNode
                // Expanding a collapsed parent shows its loaded children, so they are taken off
                // the footer's remaining count: 5 left with 2 loaded becomes 3.
                if (childNode != null && !data.isExpanded && childNode.size > 0) {
                    val footer = data.footerNode as CommentFooter
                    footer.leftCommentNum = footer.leftCommentNum?.minus(childNode.size)
                }
                fragment.commentAdapter.expand(fragment.commentAdapter.getItemPosition(parent))
                fragment.commentAdapter.nodeAddData(parent, 0, reply)
            } else {
                val childNode = data.childNode
                if (childNode != null) {
                    // Inserts just after the replied-to node; if that node is absent, indexOf
                    // gives -1 and the reply goes first.
                    val index = childNode.indexOf(replyTo)
                    fragment.commentAdapter.nodeAddData(parent, index + 1, reply)
                }
            }
        }
    }
}
