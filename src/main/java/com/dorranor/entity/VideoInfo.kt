package com.dorranor.entity

/**
 * 视频来源地址
 *
 * @property videoId 视频id
 * @property thumb 视频封面
 */
data class VideoInfo(
    val videoId:String,
    val thumb:String
)
