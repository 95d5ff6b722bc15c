package com.dorranor.entity

/**
 * 实时列表条目bean
 */
data class RealTimeItemBean(
    val articleInfoVO: ArticleInfoVO?,
    val createTime: String,
    val informationType: Int,
    var readNumber: Int,
    val subjectInfoVO: SubjectInfoVO?,
    val videoInfoVO: VideoInfoVO?
)
