package com.dorranor.entity

/**
 * 筛选排序信息
 */
data class SortInfo(
    val sortFilter: ArrayList<SortFilterBean>,//二手房、出租
    val rentSort: ArrayList<SortFilterBean>,
    val directRentSort: ArrayList<SortFilterBean>,//直租价格列表
    val preOwnedSort: ArrayList<SortFilterBean>,//二手房排序方式
    val newHouseSort: ArrayList<SortFilterBean>,//新房排序方式
)
