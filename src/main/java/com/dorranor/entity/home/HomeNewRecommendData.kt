/*
 * Wraps one home recommendation entry, pairing an integer type with several optional payload
 * objects.
 */
package com.dorranor.entity.home

import com.dorranor.entity.HouseBean

/**
 * Each payload defaults to null, so only type is required to build an instance; nothing here ties
 * a type value to a particular payload.
 */
data class HomeNewRecommendData(
    val basicsNewHouseListVO: HouseBean? = null,
    val basicsTradeHouseListVO: HouseBean? = null,
    val questionConfigDetailVO: QuestionConfigDetailVO? = null,
    val shortVideoInfoForSaasVO: ShortVideoInfoForSaasVO? = null,
    val basicsRentHouseListVO: HouseBean? = null,
    val liveRoomForRecommendVO: LiveRoomForRecommendVO? = null,
    val liveAppointForRecommendVO: LiveAppointForRecommendVO? = null,
    val type: Int
)
