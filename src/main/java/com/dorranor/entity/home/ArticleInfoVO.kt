/*
 * Immutable article record; every field is non-null with no default, so each must be given when it
 * is built.
 */
package com.dorranor.entity.home

data class ArticleInfoVO(
    val articleAbstract: String,
    val articleLink: String,
    val articleSourceType: Int,
    val articleTitle: String,
    val author: String,
    val createTime: String,
    val id: String,
    val isTitleImg: Boolean,
    val readNumber: Int,
    val tag: Int,
    val tagColor: String,
    val tagF: String,
    val titleImg: String
)
