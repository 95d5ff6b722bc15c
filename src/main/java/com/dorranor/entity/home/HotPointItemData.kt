/*
 * Bundles article, video and subject info with creation time, type and read count.
 */
package com.dorranor.entity.home

data class HotPointItemData(
    val articleInfoVO: ArticleInfoVO,
    val videoInfoVO: VideoInfoVO,
    val createTime: String,
    val informationType: Int,
    val readNumber: Int,
    val subjectInfoVO: SubjectInfoVO
)
