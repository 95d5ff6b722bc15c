package com.dorranor.entity

/**
 * 视频专题详情
 *
 * @property content 内容描述
 * @property remark 点赞人
 */
data class VideoTopicDetailData(
    val content:String,
    val id:String,
    val remark:String
)
