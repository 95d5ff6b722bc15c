package com.dorranor.entity.house

import com.dorranor.data.model.HttpHouseSellingPoint
import com.dorranor.data.model.ShortVideo
import com.dorranor.entity.home.TradeHouseItemData
import com.chad.library.adapter.base.entity.MultiItemEntity

data class PreOwnedDetailMultiData(override val itemType: Int) : MultiItemEntity {
    var itemData:Any?=null
    // 房源信息
    var houseDetail: HouseDetailData?=null
    /**
     * Nullable Boolean defaulting to false, so readers must also handle null.
     */
    var isShowRecommendTitle: Boolean?=false
    var houseSellingPoint: HttpHouseSellingPoint?=null
    var houseCommentList: List<TradeHouseItemData>?=null
    //推荐经纪人
    var recommendBrokerList: List<RecommendBroker>?=null
    //视频
    var videos: List<ShortVideo>?=null
    //周边
    var houseAroundData: HouseAroundData?=null
    var consultData: List<ConsultData>? = null
}
