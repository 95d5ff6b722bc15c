package com.dorranor.data.model

/**
 * Data class that captures user information for logged in users
 */
data class LoggedInUser(
    val role: String,
    val authorities: Any,
    var bindPhone: Boolean,
    val details: Details,
    val token: String
)
