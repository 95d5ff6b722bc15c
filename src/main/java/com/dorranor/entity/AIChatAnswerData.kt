/*
 * Holds one AI chat exchange: a question, its answer, their times, and a done flag.
 */
package com.dorranor.entity

data class AIChatAnswerData(
    val id: String,
    val uid: String,
    val question: String,
    val answer: String,
    val questionTime: String,
    val answerTime: String,
    val name: String,
    val done: Boolean
)
