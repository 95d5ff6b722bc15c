/*
 * Holds one house listing's ids, layout, area, floors, prices and media flags; every field is
 * nullable, and room counts, area, floors and prices default to the string "0".
 */
package com.dorranor.entity.house

/**
 * Only dataNum is var, so it alone can change after construction.
 */
data class HouseEstate(
    val houseId: String? = null,
    val houseName: String? = null,
    val houseNewName: String? = null,
    val houseType: Int? = null,
    val roomNum: String? = "0",
    val parlorNum: String? = "0",
    val area: String? = "0",
    val totalFloor: String? = "0",
    val cellPrice: String? = "0",
    val cellPriceUnit: String? = "",
    val salePrice: String? = "0",
    val isVr: Boolean? = false,
    val hasVideo: Boolean? = false,
    val houseImgUrl:String? = "",
    val orientationF: String? = null,//朝向
    val decorationF: String? = null,//装修
    var dataNum: Int? = 0
)
