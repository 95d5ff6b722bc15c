package com.dorranor.entity.home

//交通方式
data class TrafficsData(
    val typeName : String, //简称 地铁 公交等
    val name: String, //站点名称
    val distance: String, //距离
    val duration: String //时间
)
