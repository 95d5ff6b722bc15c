/*
 * Holds one named place whose district, codes, location, address and distance are all kept as
 * strings.
 */
package com.dorranor.entity.house

data class DestinationData (
    val id: String,
    val name: String,
    val district: String,
    val adcode: String,
    val location: String,
    val address: String,
    val distance: String
)
