/*
 * Day and year-month strings plus a deal count and two Double average prices.
 */
package com.dorranor.entity.home

data class MorningPaperData(
    val day: String,
    val dealNumber: Int,
    val newAveragePrice: Double,
    val tradeAveragePrice: Double,
    val yearMon: String
)
