package com.dorranor.data.model

// 枚举类定义toast显示时间
enum class ToastDuration {
    SHORT, // 短时间显示
    LONG,  // 长时间显示
    FOREVER // 永久显示
}
