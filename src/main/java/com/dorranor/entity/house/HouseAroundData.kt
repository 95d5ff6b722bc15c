package com.dorranor.entity.house

/**
 * 描述：周边配套
 *
 */



data class HouseAroundData(
    var aroundTabIndex: String,
    val code: Int,
    val errorMsg: String,
    val houseAroundInfo: HouseAroundInfo,
    val houseAroundTab: List<HouseAroundTab>,
    var staticMap: String
)
