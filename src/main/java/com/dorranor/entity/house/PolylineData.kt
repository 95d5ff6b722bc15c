package com.dorranor.entity.house

/**
 * Every field is a val, so none can be reassigned after construction.
 */
data class PolylineData(
    val id: String,
    val sort: Int,
    val duration: Int,
    val distance: Int,
    val busStation:Int,
    val busLine: String,
    val busLineList:List<String>,
    val trafficLights: Int,
    val stepList: List<stepListData>
)
