/*
 * Pairs a list of estate entries with a list of rent entries.
 */
package com.dorranor.entity.mine

data class MineHouseRentEstateData(
    val homeEstateOutVOList: List<MineHouseEstateData>,
    val qyldList: List<HouseRentData>
)
