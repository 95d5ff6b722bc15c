/*
 * Pairs one title with its content text, compared by value.
 */
package com.dorranor.entity.house

data class HouseDescArr(
    val content: String,
    val title: String
)
