package com.dorranor.entity.live

/**
 *礼物数据
 */
data class LiveGiftData(
    val goodsAnimationUrl: String,
    val goodsConsume: Int,
    val goodsId: String,
    val goodsName: String,
    val goodsSort: String,
    val goodsType: Int,
    val goodsUrl: String,
    val nowCount: Int,
    val nextRoundTime: Int
)
