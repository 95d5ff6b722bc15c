package com.dorranor.entity.house

/**
 * A page of rent listings in the same estate.
 */
data class houseEstateData(
    val data: List<HouseEstate>
)
