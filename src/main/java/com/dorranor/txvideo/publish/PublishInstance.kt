package com.dorranor.txvideo.publish

/**
 * 发布视频的实例
 */
data class PublishInstance (
    val isRepublish: Boolean = false,
    val videoId: String? = null,
    val basicInfoId: String? = null,
    val videoPath: String? = null,
    val coverPath: String? = null,
    var state: PublishState = PublishState.WAITING
)
