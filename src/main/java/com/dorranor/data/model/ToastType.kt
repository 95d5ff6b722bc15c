/*
 * Toast kinds, each mapped to a default mipmap icon resource id, while NORMAL carries null
 * instead.
 */
package com.dorranor.data.model

import com.dorranor.R

// 枚举类扩展，增加了不同类型的默认图标
enum class ToastType(val iconRes: Int?) {
    NORMAL(null),
    SUCCESS(R.mipmap.ic_check_green),
    WARNING(R.mipmap.ic_warning_yellow),
    ERROR(R.mipmap.ic_toast_error),
    LOADING(R.mipmap.gif_loading),
    TRUE(R.mipmap.ic_check_black),
    SMILING_FACE(R.mipmap.ic_face)
}
