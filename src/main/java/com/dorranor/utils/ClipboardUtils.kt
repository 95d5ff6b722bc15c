package com.dorranor.utils

object ClipboardUtils {

    /** Puts the text on the clipboard; null is copied as "". */
    fun copyText(text: String?) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(text ?: "")
    }
}
