package com.dorranor.entity.house

/**
 * A point of a commute route.
 */
data class stepListData(
    val latitude: String,
    val longitude: String
)
