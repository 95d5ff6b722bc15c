/*
 * Forwards each flag to the callback, if one was given.
 */
package com.dorranor.ui.video

internal class BooleanCallbackAdapter(private val callback: ((Boolean) -> Unit)?) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        callback?.invoke(flag)
    }
}
