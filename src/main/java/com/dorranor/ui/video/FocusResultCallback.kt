/*
 * Reports a follow result on the UI thread: a success shows the follow-success toast, and the
 * optional callback then gets the flag whether the follow succeeded or failed.
 */
package com.dorranor.ui.video

import com.dorranor.R
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.utils.ToastUtil

internal class FocusResultCallback(
    private val fragment: BaseVideoFragment,
    private val callback: ((Boolean) -> Unit)?
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        fragment.mBaseContext.runOnUiThread {
            if (success) {
                ToastUtil.showToast(CombineToast.createToast(R.string.focus_on_success, ToastType.SMILING_FACE))
            }
            callback?.invoke(success)
        }
    }
}
