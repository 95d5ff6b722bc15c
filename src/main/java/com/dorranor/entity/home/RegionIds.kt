/*
 * Same shape as RegionData: one city area id plus trade area ids.
 */
package com.dorranor.entity.home

data class RegionIds(
        val cityAreaId: String,
        val tradeAreaId: List<String>
)
