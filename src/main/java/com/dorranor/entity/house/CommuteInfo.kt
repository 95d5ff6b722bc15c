package com.dorranor.entity.house

//通勤信息
data class CommuteInfo(
    var houseId: String = "",
    val type: Int,
    val endAddress: String,
    val endLatitude: String,
    val endLongitude: String,
    val estateId: String,
    val estateName: String,
    val estateLatitude: String,
    val estateLongitude: String,
    val publicTotal: Int,
    val drivingTotal: Int,
    val walkingTotal: Int,
    val cyclingTotal: Int
)
