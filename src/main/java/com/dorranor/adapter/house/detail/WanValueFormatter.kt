/*
 * Chart formatter for values in 万. Exactly zero prints "0", and any other value goes through
 * MUtils.doubleTransOne on its string form with "w" appended.
 */
package com.dorranor.adapter.house.detail

import com.dorranor.utils.MUtils
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * 类描述：万元格式化
 */
class WanValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return if (value == 0.0f) {
            "0"
        } else {
            MUtils.doubleTransOne(value.toString()) + "w"
        }
    }
}
