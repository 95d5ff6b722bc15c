/*
 * Toasts the failure message, ignores the code, and still runs recommendBroker on the UI thread,
 * as the success path does.
 */
package com.dorranor.ui.houselist.detail

import com.dorranor.utils.ToastUtil

/**
 * Handles expert comment error.
 */
class ExpertCommentErrorHandler(
    private val activity: PreOwnedDetailActivity
) : (Int?, String?) -> Unit {

    override fun invoke(code: Int?, message: String?) {
        ToastUtil.showToast(message)
        activity.runOnUiThread { activity.recommendBroker() }
    }
}
