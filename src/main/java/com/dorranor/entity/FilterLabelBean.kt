/*
 * Pairs a filter label's key and display text with a single integer value.
 */
package com.dorranor.entity

data class FilterLabelBean(
        val key: Int?,
        val text: String?,
        val value: Int?
)
