package com.dorranor.entity.house

/**
 * 描述：周边配套数据
 *
 */

data class HouseAroundInfo(
    val `070000`: List<AroundInfoData>,
    val `080000`: List<AroundInfoData>,
    val `090000`: List<AroundInfoData>,
    val `141200`: List<AroundInfoData>,
    val `150000`: List<AroundInfoData>
)
