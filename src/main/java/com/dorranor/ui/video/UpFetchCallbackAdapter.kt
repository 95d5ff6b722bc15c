/*
 * Drops the success flag and runs the optional callback regardless.
 */
package com.dorranor.ui.video

internal class UpFetchCallbackAdapter(private val callback: (() -> Unit)?) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        callback?.invoke()
    }
}
