/*
 * Links a house id to its static map string, both required.
 */
package com.dorranor.entity.house

data class HouseStaticMap(
    val houseId:String,
    val staticMap:String
)
