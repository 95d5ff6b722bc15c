package com.dorranor.vm

internal object VideoViewModelRecordPlayTimesLambda : (Int?, String?) -> Unit {
    /**
     * Empty callback: both arguments are discarded, so nothing reacts to the result.
     */
    override fun invoke(p1: Int?, p2: String?) {}
}
