/*
 * Wraps a single EchartsData value, which in turn carries report info and two string lists.
 */
package com.dorranor.entity.house

data class EstatePriceReportData (
    val echartsData: EchartsData
)
