/*
 * Bundles one ReportInfoData with two mutable string lists, named for prices and dates.
 */
package com.dorranor.entity.house

data class EchartsData(
    val data: ReportInfoData,
    val priceArray: ArrayList<String>,
    val dateArray: ArrayList<String>,
)
