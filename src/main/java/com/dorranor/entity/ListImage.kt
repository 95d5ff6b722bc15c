/*
 * Pairs an image URL with a room's name and type as one value.
 */
package com.dorranor.entity

data class ListImage(
    val imgUrl: String,
    val roomName: String,
    val roomType: String
)
