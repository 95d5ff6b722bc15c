/*
 * One page of RealTimeItemBean entries plus page number, size and totals.
 */
package com.dorranor.entity

data class RealTimeResponse(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val totalPages: Int,
    val data: List<RealTimeItemBean>
)
