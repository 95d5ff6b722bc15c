/*
 * Immutable holder of one record's id and its list-valued criteria: card types, budget, regions,
 * rooms, area.
 */
package com.dorranor.entity.home

data class FindHouseDetailData(
    val id: String,
    val houseCardType: List<Int>,
    val budget:List<Int>,
    val regionIds: List<RegionIds>,
    val regionNames: List<RegionNames>,
    val rooms:List<Int>,
    val area:List<Int>
)
