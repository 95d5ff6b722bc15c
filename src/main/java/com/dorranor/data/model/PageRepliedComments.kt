/*
 * One page of replied comments, with a non-null list and Int paging counts.
 */
package com.dorranor.data.model

data class PageRepliedComments(
    val data: List<RepliedComment>,
    val page: Int,
    val pageSize: Int,
    val totalPages: Int,
    val totalRecords: Int
)
