/*
 * One page of agent records, with the list and paging counts all nullable doubles.
 */
package com.dorranor.data.model

data class PageAgentList(
    val page: Double?,
    val pageSize: Double?,
    val totalRecords: Double?,
    val totalPages: Double?,
    val data: List<AgentInfo>?
)
