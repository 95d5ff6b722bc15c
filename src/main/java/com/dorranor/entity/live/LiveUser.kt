/*
 * Holds one user's ID, name and mute state; only the mute state can change.
 */
package com.dorranor.entity.live

data class LiveUser(
    /** 禁言状态 */
    var isMute: Int,
    /** 用户ID */
    val userId: String,
    /** 用户名称 */
    val userName: String
)
