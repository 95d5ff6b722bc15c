package com.dorranor.entity.mine

/**
 * 楼盘详情信息
 */
data class EstateHouseDetailData(
        /**最近交易**/
        val recentSecondDealOutVOList: MutableList<RecentTradeData>,
        /**楼盘信息**/
        val myHomeEstateDetailOutVO: HouseEvaluateData,
        /**市场供求信息**/
        val houseTypeWeekResponseList: MutableList<EstateMarketData>
)
