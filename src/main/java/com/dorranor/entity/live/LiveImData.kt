package com.dorranor.entity.live

/**
 * 直播IM-唯一标识
 */
data class LiveImData(
    val userSig: String,
)
