package com.dorranor.vm

internal class VideoViewModelPraiseLambda(
    private val onSuccess: (Boolean) -> Unit,
    private val isLike: Boolean
) : (Any?) -> Unit {
    /**
     * Ignores the response and reports the flipped state, e.g. false after isLike true.
     */
    override fun invoke(p1: Any?) = onSuccess(!isLike)
}
