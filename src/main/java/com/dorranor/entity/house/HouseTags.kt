package com.dorranor.entity.house

/**
 * Colors are kept as plain strings; this class does no parsing.
 */
data class HouseTags(
    val bgColor: String,
    val textColor: String,
    val title: String
)
