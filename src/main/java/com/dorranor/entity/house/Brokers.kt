package com.dorranor.entity.house

//预约看房经纪人信息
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
    val isIm : Boolean,
    val isJump : Boolean
)
