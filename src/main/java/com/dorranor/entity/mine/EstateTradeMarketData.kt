package com.dorranor.entity.mine

/**
 * 小区成交市场行情
 */
data class EstateTradeMarketData(
    /**
     * 区域代码
     */
    val areaCode: String,

    /**
     * 区域名称
     */
    val areaName: String,

    /**
     * 城市代码
     */
    val cityCode: String,

    /**
     * 城市名称
     */
    val cityName: String,

    /**
     * 小区代码
     */
    val communityCode: String,

    /**
     * 小区名称
     */
    val communityName: String,

    /**
     * 成交渠道
     */
    val dealChannel: String,

    /**
     * 商圈名称
     */
    val district: String,

    /**
     * 涨幅
     */
    val growth: String,

    /**
     * 出售均价
     */
    val houseAvgPrice: String,

    /**
     * 出租均价
     */
    val rentAvgPrice: String,

    /**
     * 出租增幅
     */
    val rentRate: String,

    val rentSale: Int,

    /**
     * 在租总量
     */
    val rentTotal: String,

    val sumTotal: String,

    /**
     * 成交量
     */
    val theSale: Int,

    /**
     * 趋势
     */
    val trend: Int
)
