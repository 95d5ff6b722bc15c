package com.dorranor.entity.house

//离中心点地址
data class CenterPointData(
    val centerLocation: String,
    val distance: Double
)
