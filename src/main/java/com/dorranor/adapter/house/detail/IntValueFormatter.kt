/*
 * Chart value formatter that renders every label through FormatChartRate.getFormatInt.
 */
package com.dorranor.adapter.house.detail

import com.dorranor.chart.FormatChartRate
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * 类描述：转成int
 */
class IntValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return FormatChartRate.getFormatInt(value)
    }
}
