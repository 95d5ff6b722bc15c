/*
 * Room name with a mutable select flag that can be toggled in place.
 */
package com.dorranor.entity.home

data class RoomData(
        val name: String,
        var select: Boolean
)
