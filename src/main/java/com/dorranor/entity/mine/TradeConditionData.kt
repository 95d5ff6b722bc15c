/*
 * Immutable record pairing an integer dealNum with createTime and dealTime kept as strings.
 */
package com.dorranor.entity.mine

data class TradeConditionData(
    val createTime: String,
    val dealNum: Int,
    val dealTime: String
)
