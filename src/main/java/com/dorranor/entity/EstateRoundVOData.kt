/*
 * Holds one nearby place: its name, address, type code, location string and distance.
 */
package com.dorranor.entity

data class EstateRoundVOData(
    val address: String,
    val distance: Int,
    val location: String,
    val name: String,
    val typecode: String
)
