/*
 * Models a recursive area tree whose mutable children list nests further UrbanArea nodes.
 */
package com.dorranor.data.model

data class UrbanArea(
    val value: String?,
    val label: String?,
    val level: Double?,
    var children: List<UrbanArea>?
)
