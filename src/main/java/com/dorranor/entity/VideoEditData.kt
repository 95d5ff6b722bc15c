package com.dorranor.entity

/**
 * 视频记录
 *
 * @property videoId 视频
 * @property isVisible 是否可见
 */
data class VideoEditData(
    var videoId:String,
    var isVisible:Boolean
)
