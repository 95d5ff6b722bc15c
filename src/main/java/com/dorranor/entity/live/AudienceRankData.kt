/*
 * One page of audience users plus paging counters for the whole result.
 */
package com.dorranor.entity.live

data class AudienceRankData(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val totalPages: Int,
    val data: List<AudienceUserInfo>
)
