package com.dorranor.entity.home

import com.dorranor.entity.HouseBean

/**
 * Every payload field is nullable, so callers must null-check the one they read. Only type is
 * always present.
 */
data class HomeNewRecommendData(
    val basicsNewHouseListVO: HouseBean?,
    val basicsTradeHouseListVO: HouseBean?,
    val questionConfigDetailVO: QuestionConfigDetailVO?,
    val shortVideoInfoForSaasVO: ShortVideoInfoForSaasVO?,
    val basicsRentHouseListVO: HouseBean?,
    val liveRoomForRecommendVO: LiveRoomForRecommendVO?,
    val liveAppointForRecommendVO: LiveAppointForRecommendVO?,
    val type: Int
)
