/*
 * Describes an estate by address, area names and facilities, with latitude and longitude kept as
 * strings rather than numbers.
 */
package com.dorranor.entity.house

/**
 * Fields typed Any accept any non-null value, so code reading them must check the runtime type
 * before use.
 */
data class EstateInfo (
    val address: String,
    val buildingType: Any,
    val buildingTypeF: Any,
    val completionYears: String,
    val countryAreaId: Any,
    val countryAreaName: String,
    val kindergarten: Any,
    val latitude: String,
    val longitude: String,
    val parkingRatio: String,
    val propertyFee: Any,
    val tradeAreaId: Any,
    val tradeAreaName: String
)
