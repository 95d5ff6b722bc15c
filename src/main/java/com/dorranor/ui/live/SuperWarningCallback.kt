/*
 * A single shared callback that takes no action on the result it receives.
 */
package com.dorranor.ui.live

object SuperWarningCallback : (Any?) -> Unit {
    override fun invoke(result: Any?) {

    }
}
