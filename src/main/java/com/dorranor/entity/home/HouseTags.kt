package com.dorranor.entity.home

/**
 * 房源标签
 */
data class HouseTags(
    val bgColor: String,
    val textColor: String,
    val title: String
)
