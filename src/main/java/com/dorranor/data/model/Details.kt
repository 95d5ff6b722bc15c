/*
 * Holds a user's profile; all fields are non-null and required at construction.
 */
package com.dorranor.data.model

data class Details(
    val avatar: String,
    var existencePassword: Boolean,
    val gender: Int,
    val id:String,
    var mobile: String,
    val nickname: String,
    val realName: String,
    val bindWechat:Boolean)
