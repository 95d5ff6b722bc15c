/*
 * A single shared callback that ignores its result and does nothing.
 */
package com.dorranor.ui.live

object SuperCloseLiveCallback : (Any?) -> Unit {
    override fun invoke(result: Any?) {

    }
}
