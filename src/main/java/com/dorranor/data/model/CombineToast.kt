/*
 * Bundles toast content with its type, duration and gravity; two companion factories build it, and
 * both pass their content into the same untyped field.
 */
package com.dorranor.data.model

import android.view.Gravity

/**
 * toast is Any? so it can carry either a String or an Int, and callers must check which; gravity
 * defaults to top.
 */
class CombineToast(
    val toast: Any?,
    val toastType: ToastType = ToastType.NORMAL,
    val toastDuration: ToastDuration = ToastDuration.SHORT,
    val toastGravity: Int = Gravity.TOP
) {
    companion object {
        fun createToast(
            content: String?,
            type: ToastType = ToastType.NORMAL,
            toastDuration: ToastDuration = ToastDuration.SHORT,
            gravity: Int = Gravity.TOP,
        ): CombineToast {
            return CombineToast(content,type, toastDuration, gravity)
        }
        fun createToast(
            resId: Int?,
            type: ToastType = ToastType.NORMAL,
            toastDuration: ToastDuration = ToastDuration.SHORT,
            gravity: Int = Gravity.TOP
        ): CombineToast {
            return CombineToast(resId,type, toastDuration, gravity)
        }
    }
}
