package com.dorranor.base

import com.dorranor.R

/**
 * Lookup tables of the house pages.
 */
object MapKeys {
    /** House label code to its text; codes without an entry are not shown. */
    val houseLabel: Map<Int, String> = mapOf(10 to "VR房源")

    /** Icon of a surroundings tab by its POI type code; other codes use the traffic icon. */
    val houseAroundTab: Map<String, Int> = mapOf("150000" to R.mipmap.house_detail_traffic)

    /** Filter option text (ArrayKeys.roomArr) to its room count id, and back. */
    val roomMap: Map<String, Int> = ArrayKeys.roomArr.withIndex().associate { it.value to it.index + 1 }
    val roomKeyMap: Map<Int, String> = roomMap.entries.associate { it.value to it.key }

    /** Filter option text (ArrayKeys.areaArr) to its area range id. */
    val areaMap: Map<String, Int> = ArrayKeys.areaArr.withIndex().associate { it.value to it.index + 1 }
}
