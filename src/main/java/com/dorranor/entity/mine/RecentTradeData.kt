/*
 * Immutable record of one trade, with every field, prices and sizes included, stored as a String.
 */
package com.dorranor.entity.mine

data class RecentTradeData(
    val communityCode: String,
    val communityName: String,
    val dealCyclee: String,
    val dealPrice: String,
    val houseSize: String,
    val houseType: String
)
