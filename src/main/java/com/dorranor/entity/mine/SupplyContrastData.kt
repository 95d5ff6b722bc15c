/*
 * Immutable record of four strings; generated equality compares all four fields.
 */
package com.dorranor.entity.mine

data class SupplyContrastData(
    val color: String,
    val group: String,
    val text: String,
    val value: String
)
