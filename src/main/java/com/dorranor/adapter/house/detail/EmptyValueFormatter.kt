/*
 * Chart value formatter that hides value labels by formatting every value as empty text.
 */
package com.dorranor.adapter.house.detail

import com.github.mikephil.charting.formatter.ValueFormatter

class EmptyValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return ""
    }
}
