/*
 * Carries one read-only qrCode string that cannot be null.
 */
package com.dorranor.entity.wx

data class ALiPayParam(
    val qrCode: String
)
