/*
 * Callable that cancels the fragment's pending handler messages with what 1, then shows a
 * telephone bottom dialog in the fragment's context.
 */
package com.dorranor.ui.mine

import com.dorranor.dialog.TelBottomDialog
import com.lxj.xpopup.XPopup

internal class MineFragmentBanDialogAction(private val fragment: MineFragment): () -> Unit {
    override fun invoke() {
        fragment.mHandler?.removeMessages(1)
        XPopup.Builder(fragment.mBaseContext).asCustom(
            TelBottomDialog(fragment.mBaseContext, "000-00000000")
        ).show()
    }
}
