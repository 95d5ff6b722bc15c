/*
 * A single shared callback that shows a report-success toast and ignores the result.
 */
package com.dorranor.ui.live

import com.dorranor.utils.ToastUtil

object ReportSuccessCallback : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        ToastUtil.showToast("举报成功")
    }
}
