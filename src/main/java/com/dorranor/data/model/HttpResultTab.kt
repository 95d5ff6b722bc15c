/*
 * Pairs a tab name with an integer houseType value.
 */
package com.dorranor.data.model

data class HttpResultTab(
    val houseType: Int,
    val name: String
)
