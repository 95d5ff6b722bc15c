/*
 * Pairs a required MorningPaper with a flag and an optional xcxId and path.
 */
package com.dorranor.data.model

data class MarketWeekly(
    val xcxId: String?,
    val flag: Boolean,
    val morningPaper: MorningPaper,
    val path: String?
)
