package com.dorranor.entity

/**
 * 最新开盘集合
 */
data class ThradeList(
    val houseSrc: String,
    val houseName: String,
    val houseInfo: String,
    val houseId: String, // 楼盘Id
    val salePrice: String, // 价格
    val cellPrice: String,
)
