/*
 * On a successful follow, hides the given view and shows the follow-success toast, both on the UI
 * thread; a failed result changes nothing, and the view stays as it was.
 */
package com.dorranor.ui.video

import android.view.View
import com.dorranor.R
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.utils.ToastUtil

internal class FocusSuccessCallback(
    private val fragment: BaseVideoFragment,
    private val view: View
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            fragment.mBaseContext.runOnUiThread {
                view.visibility = View.GONE
                ToastUtil.showToast(CombineToast.createToast(R.string.focus_on_success, ToastType.SMILING_FACE))
            }
        }
    }
}
