/*
 * Holds a filter range's start and end bounds as nullable strings.
 */
package com.dorranor.entity

data class FilterValue(
        val start: String?,
        val end: String?
)
