/*
 * Holds read-only price, growth, trend and deal figures plus two day-named strings; as a data
 * class, instances compare by field values.
 */
package com.dorranor.data.model

data class CityMarkerWeeklyData(
    val secondAvgPrice: Double,
    val secondGrowth: String,
    val secondTrend: Int,
    val newHouseAvgPrice: Double,
    val newHouseGrowth: String,
    val newTrend: Int,
    val today: Int,
    val yesterday: Int,
    val isDisplay: Boolean,
    val isType: Boolean,
    val newDeal: Int,
    val secondDeal: Int,
    val yesterdayNewDeal: Int,
    val yesterdaySecondDeal: Int,
    val monday: String,
    val sunday: String,
)
