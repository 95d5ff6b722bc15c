/*
 * Describes one article: text, link, source, tag styling, image and counters. Only readNumber,
 * supportNumber and isLike are var, so just those can be updated in place.
 */
package com.dorranor.entity

data class ArticleInfoVO(
    val articleAbstract: String,
    val articleLink: String,
    val articleSourceType: Int,
    val articleTitle: String,
    val articleContent: String,
    val author: String,
    val createTime: String,
    val id: String,
    val isTitleImg: Boolean,
    var readNumber: Int,
    val tag: Int,
    val tagColor: String,
    val tagF: String,
    val titleImg: String,
    var supportNumber: Int,
    var isLike: Boolean
)
