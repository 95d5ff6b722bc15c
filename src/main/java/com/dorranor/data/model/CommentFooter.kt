/*
 * Links a childless tree node to its parent expand node and carries a nullable count.
 */
package com.dorranor.data.model

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class CommentFooter(
    val parentNode: BaseExpandNode,
    var leftCommentNum: Double?
) : BaseNode() {
    override val childNode: MutableList<BaseNode>? = null
}
