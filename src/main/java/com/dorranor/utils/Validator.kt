/*
 * Stateless string checks for Chinese characters and for mobile number format.
 */
package com.dorranor.utils

import android.text.TextUtils

object Validator {
     /**
     * 判断字符串是否包含中文
     * @param str
     */
     fun isChinese(str: String): Boolean {
        if(str.isEmpty()) return false
        str.toCharArray().forEach {
            // Chars are UTF-16 units, so only characters inside this basic-plane range count.
            if(it.code in 0x4E00..0x9FA5) {
                return true
            }
        }
        return false
    }

    /**
     * 校验手机号
     * @param str
     */
     fun isMobileNo(str: String) : Boolean {
        if (TextUtils.isEmpty(str)) return false
        // The pattern must match the whole string: eleven digits, starting with 1 and then 3–9, as
        // in 13812345678.
        return Regex("[1][3456789]\\d{9}").matches(str)
    }

}
