package com.dorranor.entity.house

/**
 * 描述：小区成交解析数据
 *
 */

data class EstateUnscramble(
    val estateName: String,//	小区名
    val listedTime: String,	//挂牌时间
    val listedPrice: Double,
    val saleNumber: Int,
    val sequentialData: String,
    val upsOrDowns: Int,
    val estateDealVOList:List<EstateDealData>,
    val estateId: String,
    val communityCode: String,
    val cityCode: String,
    val areaCode: String
)
