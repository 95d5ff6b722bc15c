/*
 * Tab label plus a mutable flag telling whether that tab is selected.
 */
package com.dorranor.entity.house

data class HouseTabData(
    val name: String,
   var isSelect: Boolean
)
