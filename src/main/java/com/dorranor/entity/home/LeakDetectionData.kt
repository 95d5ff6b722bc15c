/*
 * Pairs an update-time string with a non-null list of HouseLeakData entries.
 */
package com.dorranor.entity.home

data class LeakDetectionData(
    val updateTime: String,
    val pickLeakTradeHouseList: List<HouseLeakData>
)
