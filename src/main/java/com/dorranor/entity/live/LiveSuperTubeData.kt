package com.dorranor.entity.live

/**
 *   创建直播是否是违禁词
 */
data class LiveSuperTubeData(
    val flag: Boolean
)
