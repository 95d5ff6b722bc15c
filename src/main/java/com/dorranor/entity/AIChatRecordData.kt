/*
 * Holds one chat record: its text, send time, sender type and nested output data.
 */
package com.dorranor.entity

data class AIChatRecordData(
    val content: String,
    val sendTime: String,
    val id: String,
    val showDate: Long,
    val userType: Int,
    val megType: String,
    val outVO: AIChatOutVOData
)
