/*
 * Carries an article's identity, title, link, type codes, read count and rank as one value.
 */
package com.dorranor.entity

data class LookInfoData(
    val articleId: String,
    val articleTitle: String,
    val articleSourceType: Int,
    val articleLink: String,
    val showType: Int,
    val readNumber: Int,
    val rank: Int
)
