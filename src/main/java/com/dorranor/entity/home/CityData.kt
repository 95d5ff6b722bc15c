/*
 * Mutable city record whose coordinates are doubles rather than strings.
 */
package com.dorranor.entity.home

data class CityData(
    var shortName: String,
    var cityName: String,
    var cityCode: String,
    var latitude: Double,
    var longitude: Double,
    var templateType: Int
)
