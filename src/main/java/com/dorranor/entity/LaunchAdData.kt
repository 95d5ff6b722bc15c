/*
 * Holds an identifier and an image string as one immutable value.
 */
package com.dorranor.entity

data class LaunchAdData(
    val id: String,
    val img: String
)
