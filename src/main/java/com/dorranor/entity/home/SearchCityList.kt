package com.dorranor.entity.home

/**
 * 搜索匹配城市列表
 * @property data SearchList
 */
data class SearchCityList(
    val code: Int,
    val reqId: String,
    val timestamp: String,
    val errorMsg: String,
    val data: SearchList
)
