package com.dorranor.data.model

/**
 * 视频标签
 */
data class VideoTag(
    val tagNo: String?,
    val tagName: String?
)
