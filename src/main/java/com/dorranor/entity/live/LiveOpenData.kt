package com.dorranor.entity.live

/**
 * 开启直播
 */
data class LiveOpenData(
    val coverUrl: String,
    val ownerId: String,
    val ownerName: String,
    val pushUrl: String,
    val roomID: String,
    val roomName: String,
    val sdkappID: Int,
    val streamName: String,
    val userSig: String
)
