package com.dorranor.entity

//参考案例或者专题库分页数据
data class DecorationBodyData(
//当前页数
    val page: Int,
// 每页记录数
    val pageSize: Int,
// 总记录数
    val totalRecords: Int,
// 总页数
    val totalPages: Int,

    val data: List<DecorationData>
)
