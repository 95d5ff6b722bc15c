/*
 * Gson envelope for API replies, wrapping a typed data payload with a status code, error message,
 * token and request metadata.
 */
package com.dorranor.net

import com.google.gson.annotations.SerializedName

data class BaseResponse<out T>(
        @SerializedName("code")  val code: Int,
        @SerializedName("errorMsg")  val msg: String?,
        val token:String?,
        val reqId:String?,
        val timestamp:String?,
        val data:T
)
