/*
 * One page of comments; every field here is non-null, with Int paging counts.
 */
package com.dorranor.data.model

data class PageComments(
    val data: List<Data>,
    val page: Int,
    val pageSize: Int,
    val totalPages: Int,
    val totalRecords: Int
)
