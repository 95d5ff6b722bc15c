/*
 * Holds one rental request record as a value object whose fields can all be null and which can be
 * written and read through java.io.Serializable.
 */
package com.dorranor.data.model

import java.io.Serializable

/**
 * isValid is the only var, so it can change after construction and alters equals and hashCode,
 * while serializing needs the runtime hsList contents to be Serializable too.
 */
data class ReqRentEntity(
    val avatar: String?,
    val countryAreaName: String?,
    val customerTypeStr: String?,
    val description: String?,
    val estateName: String?,
    val hsList: List<Hs>?,
    val id: String?,
    val image: String?,
    val kind: Int?,
    val kindStr: String?,
    val nickname: String?,
    val orientationStr: String?,
    val parlor: Int?,
    val rentEnd: Double?,
    val rentStart: Double?,
    val room: Int?,
    val tags: List<String>?,
    val title: String?,
    val tradeAreaName: String?,
    val createTime: String?,
    val customerId: String?,
    val customerType: Int?,
    val houseExpectation: String?,
    var isValid: Int?,
    val metroLine: String?,
    val payment: Int?,
    val status: Int?,
    val statusStr: String?,
    val tenantExpectation: Int?,
    val siteName: String?
):Serializable
