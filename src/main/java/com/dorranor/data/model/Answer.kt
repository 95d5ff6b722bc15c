/*
 * Immutable record of one answer: optional id, item content and string tags.
 */
package com.dorranor.data.model

data class Answer(val id: String?, val itemContent: String?, val tagList: List<String>?)
