/*
 * Holds a tag's text with its background and text colours, as strings.
 */
package com.dorranor.entity.home

data class ColorTags(
    val tagF: String,
    val bgColor: String,
    val textColor: String
)
