/*
 * Wraps one page of TradeHouseItemData items with page size and total counts.
 */
package com.dorranor.entity.home

data class TradeHouseData(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val totalPages: Int,
    val data: List<TradeHouseItemData>
)
