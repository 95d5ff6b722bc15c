/*
 * Holds a record's fields as read-only values; being a data class, it compares by value and
 * supports copy.
 */
package com.dorranor.data.model

data class Child(
    val avatar: String,
    val child: Any,
    val content: String,
    val createTime: String,
    val deleteStatus: Int,
    val id: String,
    val islike: Boolean,
    val nickName: String,
    val rank: Int,
    val total: Int,
    val type: Int,
    val userId: String,
    val userName: String
)
