/*
 * Groups nullable payment parameters for Gson mapping; each defaults to null.
 */
package com.dorranor.entity.wx

import com.google.gson.annotations.SerializedName

data class WXPayParam(
    val appid: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    val timestamp: String? = null,
    val noncestr: String? = null,
    @SerializedName("package")
    val packageValue: String? = null,
    @SerializedName("sign")
    val sign: String? = null
)
