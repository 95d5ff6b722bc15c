/*
 * Models one row of a multi-type list: itemType picks the row kind, and the matching nullable
 * fields carry its payload.
 */
package com.dorranor.entity.house

import com.dorranor.data.model.ShortVideo
import com.dorranor.entity.home.TradeHouseItemData
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Only itemType counts in equals, hashCode and copy, because the fields declared in the body are
 * left out.
 */
data class RentDetailMultiData(override val itemType: Int) : MultiItemEntity {
    var houseCommentList: List<TradeHouseItemData>? = null
    var videos: List<ShortVideo>? = null
    var houseDetail: HouseDetailData? = null

    var houseRentEstateSame: List<HouseEstate>? = null
    var houseAroundData: HouseAroundData? = null

    var consultData: List<ConsultData>? = null

    var recommendBrokerList: List<RecommendBroker>? = null
    var isShowRecommendTitle: Boolean? = false
    var itemData: Any? = null
}
