/*
 * Holds one weekly price report for an area, trade and community; only weekAveragePrice and trend
 * are numeric, and the rest are strings.
 */
package com.dorranor.entity

data class HouseWeekReportData(

        val areaCode: String,
        val areaName: String,

        val buildingType: String,
        val cityCode: String,

        val communityCode: String,
        val communityName: String,

        val tradeId: String,

        val tradeName: String,

        val comparison: String,

        val startTime: String,
        val endTime: String,
        val trend: Int,
        val type: String,
        val weekAveragePrice: Double,
        val weekGrowth: String


)
