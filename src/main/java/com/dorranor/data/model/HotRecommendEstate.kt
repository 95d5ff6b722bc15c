/*
 * Groups three nullable house lists, one per listing kind.
 */
package com.dorranor.data.model

import com.dorranor.entity.HouseBean

data class HotRecommendEstate(
    val newHouseVO: List<HouseBean>?,
    val rentHouseVO: List<HouseBean>?,
    val tradeHouseVO: List<HouseBean>?
)
