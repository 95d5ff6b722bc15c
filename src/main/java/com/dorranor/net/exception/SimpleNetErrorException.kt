/*
 * Carries a server error code and message and turns them into a UI reaction through doAction().
 */
package com.dorranor.net.exception

import android.text.TextUtils
import com.dorranor.base.ActionKeys
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.utils.ToastUtil

class SimpleNetErrorException(val errorCode: Int?, val errorMsg: String?) : Exception(errorMsg) {

    fun doAction() {
        // A 401 code sends a LoginOut event. Any other code, including null, shows the message as
        // an error toast, and an empty or null message shows nothing.
        when (errorCode) {
            401 -> {
                ActionKeys.sendEventData("LoginOut")
            }
            else -> {
                if (!TextUtils.isEmpty(errorMsg)) ToastUtil.showToast(
                    CombineToast.createToast(
                        errorMsg!!,
                        ToastType.ERROR
                    )
                )
            }
        }
    }

}
