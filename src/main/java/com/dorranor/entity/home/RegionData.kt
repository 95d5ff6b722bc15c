/*
 * Selected region: one city area id plus a list of trade area ids.
 */
package com.dorranor.entity.home

data class RegionData(
        val cityAreaId: String,
        val tradeAreaId: List<String>)
