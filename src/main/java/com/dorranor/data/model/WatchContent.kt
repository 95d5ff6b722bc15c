/*
 * Holds one video's listing data and tells the multi-type list adapter which layout to use.
 */
package com.dorranor.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 视频实体类
 */
data class WatchContent(
    val cover: String?,
    val id: String?,
    val likeNumber: Int?,
    val playNumber: Int?,
    val tags: List<Any>?,
    val thumb: String?,
    val title: String?
) : MultiItemEntity {
    /**
     * Fixed at 1, so every video shares one item layout.
     */
    override val itemType: Int
        get() = 1
}
