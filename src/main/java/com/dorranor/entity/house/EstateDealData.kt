/*
 * Records one deal: its house type and time as text, and its size and price as Double values.
 */
package com.dorranor.entity.house

data class EstateDealData (
    val houseType: String,
    val houseSize: Double,
    val dealTime: String,
    val dealPrice: Double
)
