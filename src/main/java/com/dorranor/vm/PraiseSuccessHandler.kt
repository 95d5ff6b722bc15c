/*
 * Reports the flipped like state to onSuccess, ignoring the response.
 */
package com.dorranor.vm

internal class PraiseSuccessHandler(
    private val onSuccess: (Boolean) -> Unit,
    private val isLike: Boolean
) : (Any?) -> Unit {
    override fun invoke(response: Any?) = onSuccess(!isLike)
}
