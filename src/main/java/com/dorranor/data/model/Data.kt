/*
 * Holds one entry as an expandable node for the node adapter library. Its list of children is
 * created empty on first read and handed to the adapter through childNode, and the node builds one
 * footer from itself.
 */
package com.dorranor.data.model

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp

data class Data(
    val IsAuthor: Boolean?,
    var isOwn: Boolean?,
    var avatar: String?,
    var child: Child?,
    val content: String?,
    var createTime: String?,
    var creatTimeStamp: Long?,
    var deleteStatus: Int?,
    val id: String?,
    var islike: Boolean?,
    val nickName: String?,
    var number: Int?,
    val rank: Int?,
    var total: Int?,
    val type: Int?,
    val userId: String?,
    val userName: String?,
    val uid: String?,
    private var children: MutableList<BaseNode>? = null
) : BaseExpandNode(),
    NodeFooterImp {
    private var footer: BaseNode? = null
    init {
        // Starts collapsed, so the adapter shows no children until the node is expanded.
        isExpanded = false
    }


    val nodes: MutableList<BaseNode>
        get() {
            // Creates the list on first read, so a node built without children still returns a
            // mutable list the adapter can fill; later reads return that same list.
            if (children == null) {
                children = ArrayList()
            }
            return children!!
        }

    override val childNode: MutableList<BaseNode>
        get() {
            return nodes
        }

    // The footer is created lazily on first access
    override val footerNode: BaseNode
        get() {
            if (footer == null) {
                footer = CommentFooter(this, null)
            }
            return footer!!
        }
}
