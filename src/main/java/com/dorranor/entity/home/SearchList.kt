package com.dorranor.entity.home

/**
 * The single city object carried in SearchCityList.data; lon and lat are strings.
 */
data class SearchList(
    //城市编码
    val cityCode: String,
    //城市名称
    val cityName: String,
    //拼音
    val pinyin: String,
    //拼音缩写
    val shortPin: String,
    //经度坐标
    val lon: String,
    //纬度坐标
    val lat: String,
    //城市频道数据
    val homeTabList: List<Int>
)
