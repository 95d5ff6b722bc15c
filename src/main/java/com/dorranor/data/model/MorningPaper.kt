package com.dorranor.data.model

/**
 * The city morning paper of a market weekly; the times are "yyyy-MM-dd" style strings.
 */
data class MorningPaper(
    val cityName: String?,
    val startTime: String?,
    val endTime: String?
)
