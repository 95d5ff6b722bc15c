/*
 * Push message extra payload carrying only a client message type string.
 */
package com.dorranor.entity.home

data class PushExtra(
        val clientMessageType: String
)
