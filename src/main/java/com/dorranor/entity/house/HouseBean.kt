/*
 * Holds the data for one house as a single value type, with tags, images, ranks and brokers
 * carried as nested types or lists of them.
 */
package com.dorranor.entity.house

import com.dorranor.entity.ListImage
import com.dorranor.entity.Rank

/**
 * Every property is nullable and defaults to null except houseType, which defaults to 0 but still
 * accepts an explicit null. So HouseBean(houseId = "a") leaves everything else null and houseType
 * at 0. isFocus is the only var, so it can be changed on an existing instance. The generated
 * equals and hashCode include it, so changing it alters equality and hash, which matters while the
 * instance is a key in a hash-based set or map. houseCode is Any?, so it takes a value of any
 * type.
 */
data class HouseBean(
    val address: String? = null,
    val area: Double? = null,
    val bathroom: Int? = null,
    val roomNum: Int? = null,
    val parlorNum: Int? = null,
    val bathroomNum: Int? = null,
    val kitchenNum: Int? = null,
    val cellHeight: Int? = null,
    val cellPrice: String? = null,
    val cellPriceUnit: String? = null,
    val countryAreaName: String? = null,
    val tradeAreaName: String? = null,
    val houseCode: Any? = null,
    val houseId: String? = null,
    val countryAreaId: String? = null,
    val estateId: String? = null,
    val estateName: String? = null,
    val houseImgUrl: String? = null,
    val houseInfo: String? = null,
    val houseKeeperTypeF: String? = null,
    val houseName: String? = null,
    val houseNewName: String? = null,
    val name: String? = null,
    val houseTagsList: List<HouseTags>? = null,
    val houseType: Int? = 0,
    val housekindIndex: Int? = null,
    val isExcellent: Boolean? = null,
    var isFocus: Boolean? = null,
    val isRecommend: Boolean? = null,
    val isVr: Boolean? = null,
    val list: List<ListImage>? = null,
    val orientationF: String? = null,
    val orientations: String? = null,
    val parlor: Int? = null,
    val rank: Int? = null,
    val rankList: List<Rank>? = null,
    val rankStr: String? = null,
    val rooms: Int? = null,
    val salePrice: String? = null,
    val salePriceUnit: String? = null,
    val separateHeight: Int? = null,
    val showRank: Boolean? = null,
    val totalFloor: String? = null,
    val hoagsList:HouseTags?=null,
    val brokers:Brokers?=null
)
