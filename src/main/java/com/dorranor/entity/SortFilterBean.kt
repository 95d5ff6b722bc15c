/*
 * Plain data holder of four nullable fields: key, text, newValue and seq.
 */
package com.dorranor.entity

data class SortFilterBean (
    val key: Int?,
    val text: String?,
    val newValue: String?,
    val seq:    Int?
)
