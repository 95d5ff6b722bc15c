/*
 * Ignores the play result and runs the supplied callback on the UI thread.
 */
package com.dorranor.ui.video

internal class PlaySuccessCallback(
    private val fragment: BaseVideoFragment,
    private val playSuccessCallback: () -> Unit
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        fragment.mBaseContext.runOnUiThread { playSuccessCallback() }
    }
}
