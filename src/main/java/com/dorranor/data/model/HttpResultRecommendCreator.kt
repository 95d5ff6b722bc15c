/*
 * One page of recommended creators plus paging totals; data may be null.
 */
package com.dorranor.data.model

data class HttpResultRecommendCreator(
    val data: List<RecommendCreator>?,
    val page: Int,
    val pageSize: Int,
    val totalPages: Int,
    val totalRecords: Int
)
