/*
 * Lets the fragment's onResume be passed as a no-argument function.
 */
package com.dorranor.ui.video

internal class ResumeFragmentAction(private val fragment: BaseVideoFragment) : () -> Unit {
    override fun invoke() {
        fragment.onResume()
    }
}
