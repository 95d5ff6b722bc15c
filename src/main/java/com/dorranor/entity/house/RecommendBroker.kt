/*
 * Holds one recommended broker's details as an immutable value. No property is nullable, so every
 * one of them must be supplied when it is constructed.
 */
package com.dorranor.entity.house

/**
 * Five properties are typed Any and accept any non-null value. Generated equality and copy cover
 * all 21 properties.
 */
data class RecommendBroker(
    val brand: String,
    val brokerDetail: Any,
    val cellPhone: String,
    val certificateCode: String,
    val dealNumber: Int,
    val flag: Boolean,
    val fraction: Any,
    val isCertificate: Boolean,
    val isIm: Boolean,
    val isJump: Boolean,
    val isVirtual: Any,
    val onePhoto: String,
    val photo: String,
    val probability: Int,
    val serveNumber: Int,
    val serveStar: Any,
    val shopName: Any,
    val tagList: List<String>,
    val takeLookNumber: Int,
    val userId: String,
    val userName: String
)
