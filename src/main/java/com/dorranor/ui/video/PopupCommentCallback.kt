/*
 * Applies a comment deletion to the open comment list on the UI thread, then closes the popup. A
 * top-level comment (Data) is either removed with the count lowered, or kept with deleteStatus set
 * to 1. A reply is unlinked from its parent, whose reply count drops by one. The view used for the
 * count update is read from a tag on the send button.
 */
package com.dorranor.ui.video

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.dorranor.R
import com.dorranor.data.model.Data
import com.dorranor.data.model.RepliedComment
import com.dorranor.data.model.ShortVideo
import com.chad.library.adapter.base.entity.node.BaseNode

internal class PopupCommentCallback(
    private val fragment: BaseVideoFragment,
    private val comment: Any?
) : (Any?, ShortVideo?) -> Unit {
    override fun invoke(result: Any?, video: ShortVideo?) {
        fragment.mBaseContext.runOnUiThread {
            if (comment is Data) {
                // 没有回复的一级评论直接移除；仍有未展开回复或有效回复的一级评论只标记为已删除
                if (comment.number == null || comment.number == 0) {
                    fragment.commentAdapter.remove(comment)
                    fragment.onCommentCountChanged(video, fragment.commentView.findViewById<AppCompatButton>(R.id.btn_send).getTag(R.id.view) as View?, -1)
                } else if (comment.childNode!!.isEmpty() && !comment.isExpanded) {
                    comment.deleteStatus = 1
                    fragment.commentAdapter.notifyItemChanged(fragment.commentAdapter.getItemPosition(comment))
                } else if (comment.childNode!!.all { node ->
                        (node as RepliedComment).id == null
                    }) {
                    fragment.commentAdapter.remove(comment)
                    fragment.onCommentCountChanged(video, fragment.commentView.findViewById<AppCompatButton>(R.id.btn_send).getTag(R.id.view) as View?, -1)
                } else {
                    comment.deleteStatus = 1
                    fragment.commentAdapter.notifyItemChanged(fragment.commentAdapter.getItemPosition(comment))
                }
            } else {
                fragment.onCommentCountChanged(video, fragment.commentView.findViewById<AppCompatButton>(R.id.btn_send).getTag(R.id.view) as View?, 0)
                // 删除二级评论后，将它对应的父节点的回复数量减一，若回复数量为0，则收起
                val i = fragment.commentAdapter.findParentNode(comment as BaseNode)
                // -1 means no parent was found, so only the count update and the dismissal take
                // place.
                if (i != -1) {
                    val item = fragment.commentAdapter.getItem(i)
                    fragment.commentAdapter.nodeRemoveData(item, comment)
                    (item as Data).number?.let { number ->
                        item.number = number - 1
                        // A count of 1 drops to 0 and the parent collapses, while 3 becomes 2 and
                        // the parent stays open. A null count is left unchanged.
                        item.number?.let {n ->
                            if (n == 0) fragment.commentAdapter.collapse(i)
                        }
                    }
                }
            }
            // Runs after either branch.
            fragment.popupWindow?.dismiss()
        }
    }
}
