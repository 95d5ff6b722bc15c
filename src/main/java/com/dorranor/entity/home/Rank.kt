/*
 * Ranking entry pairing a name and rank with integer code and kind.
 */
package com.dorranor.entity.home

data class Rank(
        val code: Int,
        val kind: Int,
        val name: String,
        val rank: Int,
        val type: String
)
