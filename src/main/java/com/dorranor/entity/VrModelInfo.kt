package com.dorranor.entity

/**
 * 模型信息
 *
 * @property mid 模型id
 * @property url 请求地址
 */
data class VrModelInfo(
    val mid:String,
    val url:String
)
