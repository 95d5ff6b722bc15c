package com.dorranor.entity.live

/**
 * 直播间信息
 */
data class LiveRoomDetailData(
    /** 询盘数量*/
    val consultNow: Int,
    /**热度*/
    val heatValue: Int,
    val imId: String,
    val isMute: Int,
    val likeCount: Int,
    val liveUserId: String,
    val liveUserName: String,
    val pullUrl: String,
    val roomId: String,
    /**直播页面那个名字 */
    val roomName: String,
   // 直播间状态
    val roomStates: Int,
    val sdkappID: Int,
    val streamName: String,
    val userSig: String,
    val userSigUserId: String
)
