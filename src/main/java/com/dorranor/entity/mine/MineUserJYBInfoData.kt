/*
 * Wraps a single integer score, jybScore, in a data class.
 */
package com.dorranor.entity.mine

data class MineUserJYBInfoData(
    val jybScore:Int
)
