package com.dorranor.data.model

/**
 * 视频播放时长实体类
 * 用于记录用户观看视频的时长
 */
data class VideoPlayTimeData(
    val videoId: String, // 视频ID
    val startTime: Long, // 开始观看时间
    val endTime: Long // 结束观看时间
)
