/*
 * Models a single comment or reply as a tree node for the BaseNode adapter library, holding
 * author, content, reply target, like state and counts, and always reporting no child nodes.
 */
package com.dorranor.data.model

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Only isOwn, avatar, createTime, creatTimeStamp, deleteStatus, islike, the three reply fields and
 * total are var and can change after construction.
 */
data class RepliedComment(val IsAuthor: Boolean?,
                          var isOwn: Boolean,
                          var avatar: String?,
                          val child: Child?,
                          val content: String?,
                          var createTime: String?,
                          var creatTimeStamp: Long,
                          var deleteStatus: Int?,
                          val id: String,
                          var islike: Boolean,
                          val nickName: String?,
                          val number: Int,
                          val rank: Int,
                          var replyId: String?,
                          var replyNickName: String?,
                          var replyUserName: String?,
                          var total: Int,
                          val type: Int?,
                          val userId: String?,
                          val userName: String?,
                          val uid: String?
) : BaseNode() {
    /**
     * The getter returns null on every call, so this node adds no children when the tree is
     * flattened.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
