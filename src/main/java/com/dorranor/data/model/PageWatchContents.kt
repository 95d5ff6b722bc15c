/*
 * Immutable page of WatchContent items with nullable Double paging counts.
 */
package com.dorranor.data.model

data class PageWatchContents(
    val data: List<WatchContent>?,
    val page: Double?,
    val pageSize: Double?,
    val totalPages: Double?,
    val totalRecords: Double?
)
