/*
 * Holds one broker's profile as an immutable value; photoUrl is typed Any, so it accepts any
 * non-null value.
 */
package com.dorranor.entity.home

data class Broker(
    val brand: String,
    val brokerId: String,
    val brokerName: String,
    val dealNumber: Int,
    val phone: String,
    val photoUrl: Any,
    val qualificationUrl: String,
    val serveNumber: Int,
    val takeLookNumber: Int,
   val isIm: Boolean,
   val isJump: Boolean
)
