/*
 * Pairs an identifier string with the text of one question.
 */
package com.dorranor.entity.house

data class ConsultData (
    val id: String,
    val question: String
)
