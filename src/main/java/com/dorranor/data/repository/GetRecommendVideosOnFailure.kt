/*
 * Named failure callback that passes the error code and message straight to the wrapped function.
 */
package com.dorranor.data.repository

/**
 * GetRecommendVideosObserver 的命名 onFailure 回调。
 */
internal class GetRecommendVideosOnFailure(
    private val onFailure: (Int?, String?) -> Unit
) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        onFailure(code, message)
    }
}
