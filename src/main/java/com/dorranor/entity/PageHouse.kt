/*
 * One page of house results: paging counts plus the HouseEntity items.
 */
package com.dorranor.entity

data class PageHouse(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val totalPages: Int,
    val data: List<HouseEntity>
)
