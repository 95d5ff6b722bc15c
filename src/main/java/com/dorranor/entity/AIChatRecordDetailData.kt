/*
 * Pairs a remaining count with a list of chat records; nothing changes after construction.
 */
package com.dorranor.entity

data class AIChatRecordDetailData(
    val residueCount: Int,
    val recordOutVOList: List<AIChatRecordData>
)
