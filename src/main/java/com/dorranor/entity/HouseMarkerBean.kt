/*
 * Describes one map marker; coordinates, price and count stay strings, and only isSelected can
 * change.
 */
package com.dorranor.entity

data class HouseMarkerBean(val id: String,
                           val name: String,
                           val price: String, val num: String, val longitude: String, val latitude: String, val border: String,
                           val nextLongitude: String,
                           val nextLatitude: String,
                           var isSelected: Boolean)
