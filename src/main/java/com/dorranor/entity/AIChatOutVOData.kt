/*
 * Response body of an AI chat request. estateRoundVO is typed as Gson's LinkedTreeMap, which
 * matches the string-keyed map Gson builds when it parses the response.
 */
package com.dorranor.entity

import com.google.gson.internal.LinkedTreeMap

data class AIChatOutVOData(
    val estateRoundVO: LinkedTreeMap<String, EstateRoundVOData>,
    val message: String,
    val newHouseRankListList: List<NewHouseRankData>,
    val tradeRankListDataVOList: List<TradeHouseRankData>,
    val templateDetailList: List<TemplateDetailData>,
    val templateRecordId: String,
    val title: String,
    val type: String
)
