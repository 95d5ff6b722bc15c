package com.dorranor.entity.live

/**
 * 直播权限
 */
data class LivePermissionData(
    val flag:Boolean
)
