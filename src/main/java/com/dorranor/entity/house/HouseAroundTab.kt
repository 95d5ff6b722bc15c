/*
 * Holds one surrounding-facilities tab: its order, type code, name and entries.
 */
package com.dorranor.entity.house

/**
 * The data list is var, so the entries can be replaced after construction.
 */
data class HouseAroundTab(
    val order: Int,
    val typeCode: String,
    val typeName: String,
    var data: List<AroundInfoData>
)
