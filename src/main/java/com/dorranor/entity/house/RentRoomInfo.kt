/*
 * Immutable room rental attributes; area and totalFloor are typed Any, so readers must check their
 * runtime type.
 */
package com.dorranor.entity.house

data class RentRoomInfo(
    val area: Any,
    val carportType: Int,
    val carportTypeF: String,
    val floor: String,
    val infrastructure: List<String>,
    val inspectType: String,
    val inspectTypeF: String,
    val maintenanceTime: String,
    val orientation: String,
    val rentPeriod: Int,
    val rentPeriodF: String,
    val rentTime: String,
    val totalFloor: Any
)
