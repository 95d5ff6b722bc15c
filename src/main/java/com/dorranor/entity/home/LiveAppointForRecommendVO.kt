package com.dorranor.entity.home

/**
 * 直播预约
 */
data class LiveAppointForRecommendVO(
    val appointId: String?,
    val coverUrl: String?,
    val weight: String?,
    val recommendImage: String?,
    val isAppoint: Boolean?
)
