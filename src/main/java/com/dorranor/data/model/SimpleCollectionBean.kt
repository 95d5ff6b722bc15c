package com.dorranor.data.model

/**
 * 收藏
 */
 data class SimpleCollectionBean(
    val cover: String?,
    val id: String?,
    val listTitle: String?,
    val nickname: String?,
    val playNum: Int?,
    val videoNum: Int?,
    val videoListId: String?,
    val avatar: String?,
)
