package com.dorranor.entity.mine

/**
 * 用户房源列表
 */
data class HouseRentDataList(
    //页
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val totalPages: Int,
    val data: List<HouseRentData>
)
