package com.dorranor.entity

//首页开盘速约+楼盘速约+新房排名
data class NewHouseRankData(
        val areaEnd: Double,
        val areaStart: Double,
        val cityCode: String,
        val cityName: String,
        val countryAreaId: String,
        val countryAreaName: String,
        val houseId: String,
        val houseName: String,
        val houseImages: String,
        val rank: Int,
        val salePrice: Double,
        val cellPrice:Double,
        val siteCode: String,
        val tradeAreaId: String,
        val tradeAreaName: String,
        val type: Int
)
