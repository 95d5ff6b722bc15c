/*
 * Pairs a nullable id with a nullable integer type as a plain value holder with generated equals,
 * hashCode and copy.
 */
package com.dorranor.data.model

data class RequestDelDraftParams(
    val id: String?,
    val type: Int?
)
