/*
 * Holds the same nullable fields as WXPayParam, plus miniuser and minipath; every field defaults
 * to null.
 */
package com.dorranor.entity.wx

import com.google.gson.annotations.SerializedName

data class WXPayParamForUnionPay(
    val appid: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    val timestamp: String? = null,
    val noncestr: String? = null,
    val miniuser: String? = null,             //小程序原始 ID
    val minipath: String? = null,            //小程序路径，可带参数，例如 xx/detail?gid=1;
    @SerializedName("package")
    val packageValue: String? = null,
    @SerializedName("sign")
    val sign: String? = null
)
