/*
 * Holds the fields of one house listing as a plain record with no logic of its own. Prices,
 * floors, rooms and parlors are kept as strings and are never parsed here, while the other counts
 * are integers. Only isFocus can be changed after construction.
 */
package com.dorranor.entity.home

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable isFocus. Flipping isFocus on an instance already stored in a hash set or map key
 * therefore changes its hash. The Any-typed properties are non-nullable, so each needs a non-null
 * value at construction.
 */
data class HouseLeakData(
    val area: String,
    val bathroomNum: Int,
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
    val houseKeeperType: Int,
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
    val kitchenNum: Int,
    val orientation: String,
    val orientationF: String,
    val parlorNum: String,
    val rank: Int,
    val rankList: List<Rank>,
    val rankStr: String,
    val roomNum: String,
    val salePrice: String,
    val salePriceUnit: String,
    val separateHeight: Int,
    val showRank: Boolean,
    val storey: String,
    val tags: List<Int>,
    val tagsF: List<String>,
    val totalFloor: String,
    val tradeAreaName: String,

    val houseCode: String,

    val dataSource: Any,

    val lowEstateRate: Int,
    val src: String,
    val title: String,
    val coreDecorationState: Any,

    val eid: Any,
    val hid: Any,
    var isFocus:Boolean

)
