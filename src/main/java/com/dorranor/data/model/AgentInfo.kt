/*
 * Immutable record of one agent's profile: identity, contact details, rating, counters, tag lists
 * and status flags, with no behaviour beyond the generated data-class members.
 */
package com.dorranor.data.model

/**
 * Nullable fields may be left absent, but the non-null ones, such as tags, certificationJson,
 * userName and focusNumber, must be supplied; equality compares advanceList by array identity, not
 * by contents.
 */
data class AgentInfo(
    val brokerId: String?,
    val brokerName: String?,
    val isQualification: Boolean?,
    val isJump: Boolean?,
    val isIm: Boolean?,
    val isVirtual: Boolean?,
    val photoUrl: String?,
    val rentNumber: Int?,
    val serveStar: Double?,
    val store: String?,
    val tags: String,
    val tagList: List<Int>?,
    val takeLookNumber: Int?,
    val telPhone: String?,
    val tradeArea: String?,
    val tradeNumber: Int?,
    val tagStrList: List<String>?,
    val brand: String?,
    val onePhoto: String?,
    val countryArea: String?,
    val certificationJson: String,
    val certificateCode: String,
    val customerId: String,
    val userName: String,
    val focusNumber: Int,
    val fans: Int?,
    val isAgent: Boolean,
    val bePraisedNumber: Int,
    val isOwn: Boolean,
    val isOnLive: Boolean,
    val dealNumber: String,
    val serveNumber: String,
    val isFocusCustomer: Boolean,
    val advanceList: Array<String>?
)
