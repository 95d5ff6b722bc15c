/*
 * Exception that wraps a failed BaseResponse, using its msg as the message and exposing its code.
 */
package com.dorranor.net

class ResponseException(private val response: BaseResponse<*>) : Exception(response.msg){



    override val message: String?
        get() = super.message

   fun getErrorCode(): Int? {
        return  response.code
    }
}
