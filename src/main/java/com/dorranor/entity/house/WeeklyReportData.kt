/*
 * Holds an average price, kept as text, for one reporting cycle.
 */
package com.dorranor.entity.house

data class WeeklyReportData(
    val averagePrice: String,
    val cycle: String
)
