/*
 * Immutable wrapper around one required URL string.
 */
package com.dorranor.entity.home

data class BallData(
    val ordinaryUrl: String
)
