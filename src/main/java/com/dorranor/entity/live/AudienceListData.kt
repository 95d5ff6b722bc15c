/*
 * Pairs one audience member's own details with a paged audience ranking.
 */
package com.dorranor.entity.live

data class AudienceListData(
    val detailOutVO: AudienceUserInfo,
    val detailOutVOPage: AudienceRankData
)
