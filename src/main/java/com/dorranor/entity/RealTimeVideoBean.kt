/*
 * A video list row keyed by itemType; its nullable payloads start null and, being body properties,
 * are left out of equals, hashCode and copy.
 */
package com.dorranor.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 实时视频列表动态
 */
data class RealTimeVideoBean(override val itemType: Int) : MultiItemEntity {
    var videoInfoVO: VideoInfoVO?=null
    var articleInfoVO: ArticleInfoVO?=null
}
