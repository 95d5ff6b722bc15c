/*
 * Groups a community's details with its price, supply and trade series into one object.
 */
package com.dorranor.entity.mine

/**
 * Three of the four lists are mutable, so their contents can change after construction.
 */
data class EstateTradeMarketBigData(
    // 小区信息
    val communityInfo: EstateTradeMarketData,
    // 均价趋势
    val communityHousePriceList: List<PriceTrendData>,
    // 小区周均价
    val weekAveragePriceTrendOutputVOList: MutableList<PriceTrendData>,
    // 供需对比趋势
    val comparisonTrendList: MutableList<SupplyContrastData>,
    // 交易情况
    val dealNumChartResponseList: MutableList<TradeConditionData>
)
