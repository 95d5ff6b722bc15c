/*
 * Holds one page of hot point items with its paging counters.
 */
package com.dorranor.entity.home

data class HotPointData(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val totalPages: Int,
    val data: List<HotPointItemData>
)
