/*
 * Read-only summary of one video, with every field nullable.
 */
package com.dorranor.data.model

data class Video(
    val cover: String?,
    val id: String?,
    val playNumber: Int?,
    val thumb: String?,
    val title: String?
)
