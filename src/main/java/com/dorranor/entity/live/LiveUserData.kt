package com.dorranor.entity.live

/**
 * 禁言列表实体类
 *
 */
data class LiveUserData(
    /** 列表数据 */
    val data: MutableList<LiveUser>,
    /** 当前页码 */
    val page: Int,
    /** 每页记录数 */
    val pageSize: Int,
    /** 总页数 */
    val totalPages: Int,
    /** 总记录数 */
    val totalRecords: Int
)
