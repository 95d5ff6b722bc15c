/*
 * Holds one return-visit validation record: agent and user coordinates kept as strings, visit
 * start and end times, an integer score, a validity flag, and creation and update audit fields.
 */
package com.dorranor.data.model

data class ReturnVisitValidateResult(
    val agentId: String,
    val agentLatitude: String,
    val agentLongitude: String,
    val createBy: String,
    val createId: String,
    val createTime: String,
    val endTime: String,
    val houseId: String,
    val id: String,
    val isValid: Boolean,
    val remark: String,
    val score: Int,
    val startTime: String,
    val updateBy: String,
    val updateId: String,
    val updateTime: String,
    val userLatitude: String,
    val userLongitude: String,
    val userPhone: String
)
