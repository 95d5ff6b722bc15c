/*
 * Generic paged result holding page position, record and page totals, and one page of items of
 * type T.
 */
package com.dorranor.entity.mine

data class MineHouseResponse<T>(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val totalPages: Int,
    val data: List<T>
)
