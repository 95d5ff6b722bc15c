/*
 * An IM SDK callback that takes no action on either success or error.
 */
package com.dorranor.ui.live

import com.tencent.imsdk.v2.V2TIMCallback

class FinishCallback : V2TIMCallback {
    override fun onSuccess() {
    }

    override fun onError(code: Int, desc: String?) {
    }
}
