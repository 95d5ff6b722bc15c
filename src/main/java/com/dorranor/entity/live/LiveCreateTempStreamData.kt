package com.dorranor.entity.live

/**
 * 创建临时推流
 */
data class LiveCreateTempStreamData(
    val userId: String,
    val pushUrl:String,
    val sdkappID:Int
)
