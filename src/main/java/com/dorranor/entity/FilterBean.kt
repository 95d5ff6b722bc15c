/*
 * Pairs a filter option's key and display text with a start/end range value.
 */
package com.dorranor.entity

data class FilterBean(
        val key: Int?,
        val text: String?,
        val value: FilterValue?
)
