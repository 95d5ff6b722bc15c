/*
 * Holds one verification record in which only url can be reassigned after construction.
 */
package com.dorranor.entity.mine

data class RealNameVerifiedData(
    val type: Int,
    var url: String,
    val certCode: String,
    val name: String
)
