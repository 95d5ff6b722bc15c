package com.dorranor.entity.home

/**
 * 直播房间
 */
data class LiveRoomForRecommendVO(
    val streamName: String?,
    val coverUrl: String?,
    val customerId: String?,
    val avatar: String?,
    val name: String?
)
