/*
 * Immutable value holder for an audience member's name, avatar and integer like count.
 */
package com.dorranor.entity.live

data class AudienceUserInfo(
    val userName: String,
    val customerLiveLike:Int,
    val avatar: String
)
