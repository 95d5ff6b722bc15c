/*
 * Carries one immutable record of rent and sale market figures for a community, placed by area,
 * city and district.
 */
package com.dorranor.entity.mine

/**
 * Rates and the sale price range are strings, unlike the integer counts and prices.
 */
data class EstateMarketData(
    val areaCode: String,
    val areaName: String,
    val cityCode: String,
    val cityName: String,
    val communityCode: String,
    val communityName: String,
    val district: String,
    val houseType: Int,
    val houseTypeName: String,
    val id: String,
    val rentNum: Int,
    val rentPrice: Int,
    val rentPriceRate: String,
    val rentPriceTrend: Int, // 租金趋势
    val saleNum: Int,
    val saleRate: String,
    val saleTotalNum: Int,
    val saleTotalPriceMax: String,
    val saleTotalPriceMedian: String,
    val saleTotalPriceMin: String
)
