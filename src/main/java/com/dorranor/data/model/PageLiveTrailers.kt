/*
 * One page of live trailers; the list and every paging count may be null.
 */
package com.dorranor.data.model

data class PageLiveTrailers(
    val data: List<LiveTrailer>?,
    val page: Double?,
    val pageSize: Double?,
    val totalPages: Double?,
    val totalRecords: Double?
)
