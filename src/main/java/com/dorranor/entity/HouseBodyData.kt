/*
 * Carries one page of HouseBean listings with its page number, page size and totals.
 */
package com.dorranor.entity

data class HouseBodyData(
        val page: Int,
        val pageSize: Int,
        val totalRecords: Int,
        val totalPages: Int,
        val data: List<HouseBean>//房源列表
)
