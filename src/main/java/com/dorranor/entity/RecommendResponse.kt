/*
 * Carries one page of ArticleInfoVO items with its paging counters.
 */
package com.dorranor.entity

data class RecommendResponse(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val totalPages: Int,
    val data: List<ArticleInfoVO>
)
