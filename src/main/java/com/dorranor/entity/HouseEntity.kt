/*
 * Pairs a house type code with nullable new, trade and rent listing fields.
 */
package com.dorranor.entity

data class HouseEntity(
        val houseType: Int?,
        val basicsNewHouseListVO: HouseBean?,
        val basicsTradeHouseListVO: HouseBean?,
        val basicsRentHouseListVO: HouseBean?
)
