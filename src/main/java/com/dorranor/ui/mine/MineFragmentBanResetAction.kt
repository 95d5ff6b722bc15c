/*
 * Callable that only cancels the fragment's pending handler messages with what 1.
 */
package com.dorranor.ui.mine

internal class MineFragmentBanResetAction(private val fragment: MineFragment): () -> Unit {
    override fun invoke() {
        fragment.mHandler?.removeMessages(1)
    }
}
