/*
 * Pairs a district name with the subway line names under it.
 */
package com.dorranor.data.model

data class SubwayLine(
    var name: String?, // 行政区名字
    val subNames: Array<String>? // 当前行政区下所有地铁线
)
