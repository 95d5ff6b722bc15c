/*
 * A failure handler that does nothing: code and message are both dropped.
 */
package com.dorranor.vm

internal object RecordPlayTimesFailureHandler : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {}
}
