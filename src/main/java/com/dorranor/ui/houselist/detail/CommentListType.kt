/*
 * Display mode for HouseCommentFragment; CommentListActivity passes ALL_TYPE.
 */
package com.dorranor.ui.houselist.detail

enum class CommentListType {
    ALL_TYPE,
    TOP3_TYPE
}
