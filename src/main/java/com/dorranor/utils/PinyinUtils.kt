package com.dorranor.utils

import android.icu.text.Transliterator

object PinyinUtils {

    private val toLatin by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

    /**
     * Lower-case first letter of the pinyin of the first character, for example "北京" gives "b".
     * Latin text gives its own first letter; null or empty text gives null.
     */
    fun getPinyinFirstLetter(text: String?): String? {
        if (text.isNullOrEmpty()) return null
        return toLatin.transliterate(text.substring(0, 1)).firstOrNull()?.lowercase()
    }
}
