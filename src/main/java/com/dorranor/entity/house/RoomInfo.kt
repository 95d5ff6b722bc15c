/*
 * Immutable value holder for one housing unit's size, layout, floors, decoration and sale or rent
 * timing.
 */
package com.dorranor.entity.house

/**
 * Room counts and floor numbers are kept as strings rather than numbers, so callers must parse
 * them before doing any arithmetic.
 */
data class RoomInfo(
    val area: String,
    val bathroom: String, //卫
    val decorationState: Int,
    val decorationStateF: String,
    val floor: String, // 所在楼层
    val kitchen: String, //厨
    val orientation: String,
    val parlor: String, //厅
    val rentTime: String,
    val rooms: String, //室
    val saleTime: String,
    val totalFloor: String // 总楼层
)
