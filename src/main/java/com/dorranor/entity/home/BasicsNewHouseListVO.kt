/*
 * Holds one immutable listing record whose equality, hashing, toString and copy are generated by
 * the data class from all 23 constructor properties.
 */
package com.dorranor.entity.home

/**
 * No property is nullable, so every one must be supplied at construction, and those typed Any
 * accept a value of any non-null type.
 */
data class BasicsNewHouseListVO(
    val areaEnd: String,
    val areaStart: String,
    val broker: Any,
    val cellPrice: String,
    val countryAreaName: String,
    val dataSource: Any,
    val hasVideo: Boolean,
    val houseCode: Any,
    val houseId: String,
    val houseImgUrl: String,
    val houseKeeperType: Any,
    val houseKeeperTypeF: String,
    val houseName: String,
    val houseNewName: String,
    val houseType: Int,
    val isVr: Boolean,
    val newHouseStatus: Int,
    val newHouseStatusF: String,
    val rank: Any,
    val rankList: Any,
    val sourceFrom: Any,
    val sourceFromF: String,
    val tradeAreaName: String
)
