/*
 * Holds one ranked house listing with location codes and names, room counts, area, floors, prices
 * and a rank, and gets value equality, copy and toString from being a data class.
 */
package com.dorranor.entity

/**
 * All fields are non-null vals with no defaults, so every value must be given when it is built.
 */
data class TradeHouseRankData(
    val area: Double,
    val bathroomNum: Int,
    val cellPrice: Double,
    val cityCode: String,
    val cityName: String,
    val coreCharacter: String,
    val countryAreaId: String,
    val countryAreaName: String,
    val floor: String,
    val houseId: String,
    val houseName: String,
    val houseNewName: String,
    val imgList: String,
    val rank: Int,
    val kitchenNum: Int,
    val lastSalePrice: Double,
    val orientation: String,
    val parlorNum: Int,
    val roomNum: Int,
    val salePrice: Double,
    val siteCode: String,
    val totalFloor: String,
    val tradeAreaId: String,
    val tradeAreaName: String,
    val type: Int)
