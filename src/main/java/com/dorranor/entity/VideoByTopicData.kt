package com.dorranor.entity

/**
 * 视频集合
 */
data class VideoByTopicData(
    val page:Int,
    val pageSize:Int,
    val totalRecords:Int,
    val totalPages:Int,
    val data:List<VideoTopicData>
)
