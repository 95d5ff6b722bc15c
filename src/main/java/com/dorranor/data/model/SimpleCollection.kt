/*
 * Pairs a video list's display title with its id; either may be null.
 */
package com.dorranor.data.model

data class SimpleCollection(
    val listTitle: String?,
    val videoListId: String?
)
