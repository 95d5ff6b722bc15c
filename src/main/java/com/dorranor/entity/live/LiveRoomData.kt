package com.dorranor.entity.live

/**
 * 自己的直播间信息
 */
data class LiveRoomData(
    val id: String,
    val cover: String,
    val title: String,
    val tab: String,
    val liveName: String,
    val avatar: String,
    val hotNo: Int,
    val isLive: Int,
    val agentId: String,
    val liveUserId: String,
    val liveUrl: String
)
