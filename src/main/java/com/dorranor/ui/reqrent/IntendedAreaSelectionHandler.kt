/*
 * Takes the final area and subway choice, passes copies to the activity's callback, then writes a
 * summary into the intended-area field. If both lists are empty and neither "all" flag is set, the
 * field shows the please-select text in grey. Otherwise it shows, in dark text, either a single
 * whole-scope label or the area and line entries joined by "、".
 */
package com.dorranor.ui.reqrent

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.dorranor.data.model.CountryArea
import com.dorranor.data.model.SubwayLine

internal class IntendedAreaSelectionHandler(private val activity: PublishRentActivity) :
    (List<CountryArea>, List<SubwayLine>, Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(
        selectedAreaList: List<CountryArea>, selectedSubwayList: List<SubwayLine>, allArea: Boolean,
        allSubway: Boolean, fullCity: Boolean
    ) {
        // fullCity plays no part here. It only changes the label when allArea is set.
        val noSelectedItem = selectedAreaList.isEmpty() && selectedSubwayList.isEmpty()
                && !allArea && !allSubway

        // toMutableList creates new lists, so the callback's copies are separate from the caller's
        // lists; fullCity is not passed on.
        activity.onIntendedAreaSetCallback?.invoke(
            selectedAreaList.toMutableList(), selectedSubwayList.toMutableList(), allArea, allSubway
        )

        activity.findViewById<AppCompatTextView>(R.id.tv_intended_area).apply {
            setTextColor(
                ResourcesCompat.getColor(
                    resources, if (noSelectedItem) R.color.gray_99 else R.color.black_33, null
                )
            )
            text = if (noSelectedItem) {
                resources.getString(R.string.please_select)
            } else {
                StringBuilder().apply {
                    if (selectedAreaList.isEmpty() && selectedSubwayList.isEmpty()) {
                        // This branch runs only when both lists are empty and at least one "all"
                        // flag is set. allArea with allSubway or fullCity gives "全城市", and allArea
                        // alone gives "全区域". Otherwise allSubway must be set, which gives "全地铁".
                        append(if (allArea && (allSubway || fullCity)) "全城市" else if (allArea) "全区域" else "全地铁")
                    } else {
                        val mixedSelectedList = mutableListOf<String>()
                        // When the area list is empty, "全区域" is added only if allArea is set, so
                        // it can sit next to specific subway lines.
                        if (selectedAreaList.isEmpty()) {
                            if (allArea) {
                                mixedSelectedList.add("全区域")
                            }
                        } else {
                            // Example: area A with sub-names [x, y] adds "A-x" and "A-y". With []
                            // it adds "A", and with null sub-names it adds nothing.
                            selectedAreaList.forEach { area ->
                                // An empty sub-name list means the whole area is selected
                                if (area.subNames?.isEmpty() == true) {
                                    area.name?.let { mixedSelectedList.add(it) }
                                } else {
                                    area.subNames?.forEach { subName ->
                                        mixedSelectedList.add("${area.name}-$subName")
                                    }
                                }
                            }
                        }
                        if (selectedSubwayList.isEmpty()) {
                            if (allSubway) {
                                mixedSelectedList.add("全地铁")
                            }
                        } else {
                            // Subway lines follow the same rule as areas: empty sub-names add the
                            // line name, listed ones add "line-sub", and null adds nothing.
                            selectedSubwayList.forEach { line ->
                                if (
                                    line.subNames?.isEmpty() == true
                                ) {
                                    line.name?.let { mixedSelectedList.add(it) }
                                } else {
                                    line.subNames?.forEach { subName ->
                                        mixedSelectedList.add("${line.name}-$subName")
                                    }
                                }
                            }
                        }

                        // A separator goes only between entries, so [a, b, c] becomes "a、b、c". If
                        // no entry was added, the field is left blank.
                        mixedSelectedList.forEachIndexed { index, s ->
                            append(s)
                            if (index != mixedSelectedList.size - 1) {
                                append("、")
                            }
                        }
                    }
                }
            }
        }
    }
}
