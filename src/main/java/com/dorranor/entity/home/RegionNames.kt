/*
 * Same shape as RegionIds but holding a city area name and trade area names.
 */
package com.dorranor.entity.home

data class RegionNames(
        val cityAreaName: String,
        val tradeAreaName: List<String>
)
