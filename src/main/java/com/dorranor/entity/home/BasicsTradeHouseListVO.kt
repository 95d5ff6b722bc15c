/*
 * Holds one house listing entry as a read-only value, with price, layout, location, image and flag
 * fields; numeric-looking values such as area and room counts are kept as strings.
 */
package com.dorranor.entity.home

/**
 * As a data class, equality, hashCode, copy and toString cover every constructor property. Fields
 * typed Any carry no shape guarantee, so readers must cast or check them, while isExcellent and
 * isRecommend may be null.
 */
data class BasicsTradeHouseListVO(
    val area: String,
    val bathroomNum: Any,
    val broker: Any,
    val cellPrice: String,
    val coreCharacter: Any,
    val countryAreaName: String,
    val dataSource: Any,
    val floor: String,
    val houseCode: String,
    val houseId: String,
    val houseImgUrl: String,
    val houseKeeperType: Any,
    val houseKeeperTypeF: String,
    val houseName: String,
    val houseNewName: String,
    val houseTradeRecommend: Any,
    val houseType: Any,
    val isExcellent: Boolean?,
    val isRecommend: Boolean?,
    val isVr: Boolean,
    val kitchenNum: Any,
    val orientation: String,
    val orientationF: String,
    val parlorNum: String,
    val rank: Any,
    val rankList: Any,
    val roomNum: String,
    val salePrice: String,
    val storey: String,
    val tags: Any,
    val tagsF: List<String>,
    val totalFloor: String,
    val tradeAreaName: String,
    val hasVideo: Boolean
)
