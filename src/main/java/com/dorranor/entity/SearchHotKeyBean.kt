/*
 * Holds a search keyword with count, area, estate ids and links; appId, skipType and skipUrl may
 * be null.
 */
package com.dorranor.entity

data class SearchHotKeyBean(
    val appLink: String,
    val appId: String?,
    val id: String,
    val keyWord: String,
    val number: Int,
    val skipType: Int?,
    val skipUrl: String?,
    val countryAreaName: String,
    val countryAreaId: String,
    val tradeAreaName: String,
    val tradeAreaId: String,
    val estateId: String
)
