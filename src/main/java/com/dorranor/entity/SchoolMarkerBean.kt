/*
 * Holds a school's details, gcj-prefixed location and border values, and linked estate ids.
 */
package com.dorranor.entity

data class SchoolMarkerBean(
    val id: String,
    val esSchoolEstateIds: List<String>,
    val logo: String,
    val type: String,
    val searchType: Int,
    val schoolName: String,
    val address: String,
    val scope: String,
    val gcjLocation: String,
    val gcjBorder: String,
    val gcjBorders: List<String>,
    val isPoint: Boolean,
    val gcjLongitude: String,
    val gcjLatitude: String,
    var isSelected: Boolean,
)
