/*
 * Holds one topic's two ids, its banner image URL and its jump link.
 */
package com.dorranor.entity.home

data class SubjectInfoVO(
    val id: String,
    //专题banner
    val subjectBannerUrl: String,
    val subjectId: String,
    //专题跳转链接
    val subjectUrl: String
)
