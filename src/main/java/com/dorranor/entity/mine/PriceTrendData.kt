package com.dorranor.entity.mine

//价格走势
data class PriceTrendData(
    val color: String,
    val group: String,
    val text: String,
    val type: String,
    val value: String
)
