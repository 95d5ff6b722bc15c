/*
 * Shows one error toast saying that cancelling the subscription failed and asking to retry,
 * whatever code and message arrive.
 */
package com.dorranor.ui.mine.house

import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.utils.ToastUtil

internal object CancelDataSubscriptionErrorHandler :
    Function2<Int?, String?, Unit> {
    override fun invoke(
        code: Int?,
        msg: String?
    ) {
        ToastUtil.showToast(CombineToast("取消订阅失败，请重试", ToastType.ERROR))
    }
}
