/*
 * Groups one house's image source, name, info, id and rent price as strings.
 */
package com.dorranor.entity

data class RentList(
    val houseSrc: String,
    val houseName: String,
    val houseInfo: String,
    val houseId: String,
    val rentPrice: String,
)
