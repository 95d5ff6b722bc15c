/*
 * Immutable record of city, province and area names alongside their lbs and area code strings.
 */
package com.dorranor.entity.live

data class LiveCityCodeData(
    val cityName: String,
    val lbsCode: String,
    val provinceName: String,
    val areaCode: String,
    val areaName: String
)
