/*
 * Profile of a live-stream anchor; fansNumber and isFocus are var, so the follow state and fan
 * count can be updated in place.
 */
package com.dorranor.entity.live

data class AnchorUserInfo(
    val age: Int,
    val autograph: String, // 签名
    val avatar: String, // 头像
    val birthday: String,
    val constellation: String,
    var fansNumber: Int,
    val focusNumber: Int,
    val gender: Int,
    val id: String,
    var isFocus: Boolean,
    val nickname: String,
    val isAgent: Boolean,
    val agentId: String
)
