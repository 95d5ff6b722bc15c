/*
 * Bundles a question, a boolean flag and a record id into one fixed value.
 */
package com.dorranor.entity

data class AIChatReqPostData(
    val isAi: Boolean,
    val question: String,
    val recordId: String,
)
