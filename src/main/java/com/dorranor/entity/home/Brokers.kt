/*
 * Has the same eleven fields as Broker, except that photoUrl must be a String; equality compares
 * every field.
 */
package com.dorranor.entity.home

data class Brokers(
    val brand: String,
    val brokerId: String,
    val brokerName: String,
    val dealNumber: Int,
    val phone: String,
    val photoUrl: String,
    val qualificationUrl: String,
    val serveNumber: Int,
    val takeLookNumber: Int,
   val isIm: Boolean,
   val isJump: Boolean
)
