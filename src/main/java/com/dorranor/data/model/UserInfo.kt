/*
 * Holds a user's profile data; only jingriId, isAgent and agentId are non-null, and only fansNum
 * and isFans can be reassigned.
 */
package com.dorranor.data.model

data class UserInfo(
    val area: String?,
    val autograph: String?,
    val avatar: String?,
    var fansNum: Int?,
    val fucosNum: Int?,
    val gender: Int?,
    val isButton: Int?,
    var isFans: Int?,
    val isUpload: Int?,
    val likeNumber: Double?,
    val nickName: Any?,
    val starSign: String?,
    val isOnLive: Boolean?,
    val jingriId: String,
    val isAgent:Boolean,
    val agentId:String
)
