/*
 * Wraps a single qrCode string in an immutable data class.
 */
package com.dorranor.entity

data class QRData(
        val qrCode: String,
)
