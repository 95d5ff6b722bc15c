/*
 * Immutable record of code, kind, name, rank and type, compared on all five.
 */
package com.dorranor.entity

data class Rank(
    val code: Int,
    val kind: Int,
    val name: String,
    val rank: Int,
    val type: String
)
