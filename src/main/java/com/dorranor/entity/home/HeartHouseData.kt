/*
 * One page of house cards with its page number, size and totals.
 */
package com.dorranor.entity.home

data class HeartHouseData(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val totalPages: Int,
    val data: List<HeartHouseCardData>
)
