/*
 * Holds one house listing entry as an immutable value built from text, flag, count and list
 * fields.
 */
package com.dorranor.entity.home

import com.dorranor.entity.VideoInfo

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property. Each
 * price stays a String with its unit in a separate String, and houseTradeRecommend is a non-null
 * Any that readers must cast before use.
 */
data class TradeHouseItemData(
    val broker: Broker,
    val brokers: Brokers,
    val cellPrice: String,
    val cellPriceUnit: String,
    val coreCharacter: String,
    val countryAreaName: String,
    val floor: String,
    val houseId: String,
    val houseImgUrl: String,
    val houseInfo: String,
    val houseKeeperTypeF: String,
    val houseName: String,
    val houseNewName: String,
    val houseTagsList: List<HouseTags>,
    val houseTradeRecommend: Any,
    val houseType: Int,
    val isExcellent: Boolean,
    val isRecommend: Boolean,
    val isVr: Boolean,
    val hasVideo: Boolean,
    val kind: Int,
    val orientation: String,
    val orientationF: String,
    val rankList: List<Rank>,
    val rankStr: String,
    val salePrice: String,
    val salePriceUnit: String,
    val separateHeight: Int,
    val showRank: Boolean,
    val storey: String,
    val tagsF: List<String>,
    val totalFloor: String,
    val tradeAreaName: String,
    val videoInfo: List<VideoInfo>,
    val houseVideoNum: Int
)
