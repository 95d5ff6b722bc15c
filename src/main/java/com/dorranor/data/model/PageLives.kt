/*
 * One page of lives, with a nullable list and double-typed paging counts.
 */
package com.dorranor.data.model

data class PageLives(
    val data: List<Live>?,
    val page: Double?,
    val pageSize: Double?,
    val totalPages: Double?,
    val totalRecords: Double?
)
