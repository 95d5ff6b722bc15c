/*
 * Immutable title and content pair, compared by both values.
 */
package com.dorranor.entity.house

data class RoomDescArr(
    val content: String,
    val title: String
)
