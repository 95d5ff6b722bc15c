package com.dorranor.entity.live

/**
 * 更新直播即刻状态响应
 */
data class LiveStreamStatusData(
    val type: Int
)
