package com.dorranor.data.model

//租赁需求列表
data class PageReqRentList(
    val data: List<ReqRentEntity>?,
    val page: Int?,
    val pageSize: Int?,
    val totalPages: Int?,
    val totalRecords: Int?
)
