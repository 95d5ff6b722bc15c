/*
 * Immutable city record, serializable through Java object serialization, that keeps coordinates as
 * text in two separate pairs: lat/lon and longitude/latitude.
 */
package com.dorranor.entity.home

import java.io.Serializable

/**
 * homeTabList is typed Any, so its contents are not type-checked.
 */
data class City(
    val cityCode: String,
    val cityName: String,
    val firstPin: String,
    val homeTabList: Any,
    val lat: String,
    val lon: String,
    val pinyin: String,
    val shortName: String,
    val shortPin: String,
    val templateType: Int,
    val provinceName: String,
    val shortPinyin: String,
    val lbsCode:String,
    val longitude:String,
    val latitude:String,
    val fl:String
):Serializable
