/*
 * An InputFilter for amount fields that keeps the edited text a plain decimal with at most
 * pointLength digits after the point.
 */
package com.dorranor.ui.filterdialog

import android.text.InputFilter
import android.text.Spanned

/**
 * 功 能：EditText限制输入金额的过滤器
 */
class DecimalPointUtil(private val pointLength: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Returning this text in place of source rejects the edit. For a plain insertion it is
        // empty, so nothing is added.
        val oldPart = dest.subSequence(dstart, dend)
        //拼成输入后的字符
        val constrainedPart = StringBuffer().append(dest.subSequence(0, dstart)).append(source).append(dest.subSequence(dend, dest.length)).toString()
        if (constrainedPart.indexOf(".") == 0) return oldPart
        //如果第一个字符是0，第二个必须是小数点
        if (constrainedPart.startsWith("0")
            && !constrainedPart.startsWith("0.") && "0" != constrainedPart
        ) return oldPart
        // With pointLength 2, typing 4 after "1.23" gives "1.234". indexPoint is 1 and maxDigits
        // is 4, which is less than 5, so the edit is rejected.
        val indexPoint = constrainedPart.indexOf(".")
        if (indexPoint >= 0) {
            val maxDigits = indexPoint + pointLength + 1
            if (maxDigits < constrainedPart.length) return oldPart

        }
        return source
    }


}
