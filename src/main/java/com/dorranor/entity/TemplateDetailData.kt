package com.dorranor.entity

/**
 * 我的页面
 */
data class TemplateDetailData(
    val id: String,
    val templateSort: Int,
    val templateMessage: String,
)
