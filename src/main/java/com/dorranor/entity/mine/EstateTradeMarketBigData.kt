package com.dorranor.entity.mine

/**
 * Lists are non-null types, so an absent chart is an empty list.
 */
data class EstateTradeMarketBigData(
    // 小区信息
    val communityInfo: EstateTradeMarketData,
    // 均价趋势
    val communityHousePriceList: List<PriceTrendData>,
    // 小区周均价
    val weekAveragePriceTrendOutputVOList: List<PriceTrendData>,
    // 供需对比趋势
    val comparisonTrendList: List<SupplyContrastData>,
    // 交易情况
    val dealNumChartResponseList: List<TradeConditionData>
)
