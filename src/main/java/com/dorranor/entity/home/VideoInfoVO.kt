package com.dorranor.entity.home

//推荐视频
data class VideoInfoVO(
    val id: String,
    val videoTitle: String,
    val videoTitleImg: String,
    val author: String,
    val createTime: String,
    val readNumber: String
)
