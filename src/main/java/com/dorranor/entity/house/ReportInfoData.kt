/*
 * Immutable price report for one time span, with weekly entries and a community code.
 */
package com.dorranor.entity.house

data class ReportInfoData(
    val startTime: String,
    val endTime: String,
    val averagePrice: Double,
    val averagePriceRatio: Double,
    val fluctuate: Int,
    val estateWeeklyReport: List<WeeklyReportData>,
    val communityCode: String
)
