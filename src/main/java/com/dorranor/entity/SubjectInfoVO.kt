package com.dorranor.entity

/**
 * 主题
 */
data class SubjectInfoVO(
    val id: String,
    val subjectBannerUrl: String,//图片
    val subjectId: String,//主题id
    val subjectUrl: String,//跳转
)
