/*
 * Holds one tag's title with its background and text colours as strings.
 */
package com.dorranor.entity

data class HouseTags(
        val bgColor: String,
        val textColor: String,
        val title: String
)
