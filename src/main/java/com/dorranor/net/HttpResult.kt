package com.dorranor.net

/** The older name of the response envelope; its payload is read as body. */
typealias HttpResult<T> = BaseResponse<T>

val <T> HttpResult<T>.body: T
    get() = data
