/*
 * Immutable record combining a boolean flag with a reason text and an end time string.
 */
package com.dorranor.entity.live

data class BanReasonData(
    val endTime: String,
    val flag: Boolean,
    val reason: String
)
