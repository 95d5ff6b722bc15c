/*
 * Holds a latitude and longitude pair, both stored as mutable strings.
 */
package com.dorranor.entity

data class PositionBean(
        var latitude: String,
        var longitude: String
)
