package com.dorranor.entity.live

/**
 *爆发提醒
 */
data class LiveRemindData(
    val key: Int,
    val reason: String,
)
