/*
 * Holds one rank entry; siteCode is typed Any, so any value fits.
 */
package com.dorranor.entity.house

data class HouseRankInfoData(
    val kind: Int,
    val type: String,
    val code: Int,
    val name: String,
    val rank: Int,
    val siteCode: Any
)
