/*
 * Immutable live session summary: start and end time strings plus integer counts for views, likes,
 * goods, new followers, watching fans and heat.
 */
package com.dorranor.entity.live

data class LiveCloseData(
    val endTime: String,
    val goodsCount: Int,
    val heatValue: Int,
    val likeCount: Int,
    val newFollowerCount: Int,
    val startTime: String,
    val views: Int,
    val watchFans: Int
)
