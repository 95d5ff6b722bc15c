/*
 * Holds a recommended designer's profile and jump target as an immutable value.
 */
package com.dorranor.entity.house

/**
 * dataSource is the only property that accepts null. appId and appid are separate properties of
 * different types.
 */
data class RecommendDesignerData(
    val appId: Any,
    val appid: String,
    val avatar: String,
    val id: String,
    val imUserId: Any,
    val isVirtual: Boolean,
    val jumpId: String,
    val jumpType: Int,
    val name: String,
    val path: String,
    val phone: String,
    val style: String,
    val version: String,
    val wgtUrl: String,
    val dataSource: Int?
)
