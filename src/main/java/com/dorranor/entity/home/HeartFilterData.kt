/*
 * Immutable filter record; budget appears as a Double start/end range and an Int price, regions as
 * list and String.
 */
package com.dorranor.entity.home

data class HeartFilterData(
    val area: List<Int>,
    val budgetEnd: Double,
    val budgetPrice: Int,
    val budgetStart: Double,
    val cityCode: String,
    val houseType: Int,
    val region: List<RegionData>,
    val regions: String,
    val rooms: List<Int>
)
