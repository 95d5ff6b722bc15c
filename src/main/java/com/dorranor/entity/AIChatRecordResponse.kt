/*
 * Carries one page of chat records with its page number, size and totals.
 */
package com.dorranor.entity

data class AIChatRecordResponse(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val totalPages: Int,
    val data: List<AIChatRecordData>
)
