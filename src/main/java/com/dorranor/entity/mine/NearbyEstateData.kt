/*
 * Describes one nearby estate by identifiers, region codes and names, plus a Double distance.
 */
package com.dorranor.entity.mine

data class NearbyEstateData(
    val cityCode: String,
    val areaCode: String,
    val countryAreaId: String,
    val countryAreaName: String,
    val estateName: String,
    val id: String,
    val tradeAreaId: String,
    val tradeAreaName: String,
    val distance: Double,
    val communityCode:String
)
