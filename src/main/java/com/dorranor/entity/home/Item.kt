/*
 * Holds an id, a content string and string tags, all non-null.
 */
package com.dorranor.entity.home

data class Item(
    val id: String,
    val itemContent: String,
    val tagList: List<String>
)
