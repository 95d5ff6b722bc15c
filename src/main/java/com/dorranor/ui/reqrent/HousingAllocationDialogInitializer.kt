/*
 * Builds the contents of the housing allocation picker dialog and keeps the activity's selected
 * codes in step with taps. It gives the dialog's RecyclerView a spacing decoration and a flexbox
 * layout, then fills a list of HousingAllocation items. The items come from the expectations map
 * when one is given, or else from the housing_allocation string array, with codes looked up in
 * activity.housingAllocationMap. A click listener toggles each item view's selected flag, bolds
 * its text and adds or removes its code in activity.allocations.
 */
package com.dorranor.ui.reqrent

import android.app.Dialog
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.adapter.house.BaseHousingAllocationAdapter
import com.dorranor.data.model.HousingAllocation
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Used as a dialog setup function: invoke must run after the dialog's layout exists, since it
 * looks up R.id.rv_allocations there.
 */
class HousingAllocationDialogInitializer(
    private val activity: PublishRentActivity,
    // 求租 lists its house expectations (PublishRentActivity.housingAllocationMap2) as text items
    private val expectations: Map<String, Int>? = null,
) : Function1<Dialog, Dialog> {

    override fun invoke(dialog: Dialog): Dialog {
        val list = ArrayList<HousingAllocation>()
        val rvAllocations: RecyclerView = dialog.findViewById(R.id.rv_allocations)
        val itemDecoration = HousingAllocationItemDecoration(rvAllocations)
        rvAllocations.addItemDecoration(itemDecoration)
        rvAllocations.layoutManager = FlexboxLayoutManager(activity)
        // Each expectation becomes a text-only item of type 1 with its map value as code and no
        // drawable.
        expectations?.forEach { (name, code) -> list.add(HousingAllocation(name, null, code, 1)) }
        // takeIf drops the string array when expectations is given, so the list holds items from
        // only one of the two sources.
        rvAllocations.resources.getStringArray(R.array.housing_allocation).takeIf { expectations == null }
            ?.forEachIndexed { index, s ->
                // 前四项为纯文字选项，其余为带图标的家具家电选项
                if (index < 4) {
                    // The code is null when the string is not a key of housingAllocationMap; null
                    // codes are skipped at selection time.
                    list.add(
                        HousingAllocation(
                            s,
                            null,
                            activity.housingAllocationMap[s],
                            1,
                        )
                    )
                    return@forEachIndexed
                }
                // Each pair holds the normal icon first and the selected icon second. Indexes 4 to
                // 13 each have their own icons, and every higher index falls to the natural gas
                // pair, so index 14 and index 20 look the same.
                val pair = when (index) {
                    4 -> arrayOf(R.mipmap.ic_bed, R.mipmap.ic_bed_selected)
                    5 -> arrayOf(R.mipmap.ic_wardrobe, R.mipmap.ic_wardrobe_selected)
                    6 -> arrayOf(R.mipmap.ic_sofa, R.mipmap.ic_sofa_selected)
                    7 -> arrayOf(R.mipmap.ic_refrigerator, R.mipmap.ic_refrigerator_selected)
                    8 -> arrayOf(R.mipmap.ic_air_conditioner, R.mipmap.ic_air_conditioner_selected)
                    9 -> arrayOf(R.mipmap.ic_tv, R.mipmap.ic_tv_selected)
                    10 -> arrayOf(R.mipmap.ic_washing_machine, R.mipmap.ic_washing_machine_selected)
                    11 -> arrayOf(R.mipmap.ic_wifi, R.mipmap.ic_wifi_selected)
                    12 -> arrayOf(R.mipmap.ic_water_heater, R.mipmap.ic_water_heater_selected)
                    13 -> arrayOf(R.mipmap.ic_cook, R.mipmap.ic_cook_selected)
                    else -> arrayOf(R.mipmap.ic_natural_gas, R.mipmap.ic_natural_gas_selected)
                }
                // The drawable shows pair[1] while its state includes state_selected, and pair[0]
                // in every other state.
                val stateListDrawable = StateListDrawable()
                stateListDrawable.addState(
                    IntArray(1) { android.R.attr.state_selected },
                    ResourcesCompat.getDrawable(
                        rvAllocations.context.resources,
                        pair[1],
                        null,
                    )
                )
                stateListDrawable.addState(
                    IntArray(1) { -android.R.attr.state_selected },
                    ResourcesCompat.getDrawable(
                        rvAllocations.context.resources,
                        pair[0],
                        null
                    )
                )
                list.add(
                    HousingAllocation(
                        s, stateListDrawable, activity.housingAllocationMap[s], 2
                    )
                )
            }
        val adapter = BaseHousingAllocationAdapter(list)
        // Selection is stored on the item view itself, flipped here before any other check.
        adapter.setOnItemClickListener { adapter, view, position ->
            view.isSelected = !view.isSelected
            if (view is AppCompatTextView) {
                if (view.isSelected) {
                    view.typeface = Typeface.DEFAULT_BOLD
                } else {
                    view.typeface = Typeface.DEFAULT
                }
                // 选中“空房”时禁用并清除家具家电选项
                if (expectations == null && (adapter.getItem(position) as HousingAllocation).code ==
                    activity.housingAllocationMap["空房"]
                ) {
                    if (view.isSelected) {
                        // Every attached child view after the first four is deselected, disabled
                        // and dimmed to alpha 0.4, and its label goes back to normal weight.
                        rvAllocations.children.forEachIndexed { i, view ->
                            if (i > 3) {
                                view.isSelected = false
                                view.isEnabled = false
                                view.alpha = .4f
                                if (view is AppCompatTextView) {
                                    view.typeface = Typeface.DEFAULT
                                } else if (view is ViewGroup) {
                                    view.findViewById<AppCompatTextView>(R.id.text).typeface =
                                        Typeface.DEFAULT
                                }
                            }
                        }
                        // Removes every map code except 1, 2, 13 and 14 from the activity's
                        // selection, so no code from a disabled item stays selected.
                        activity.allocations.removeAll(
                            activity.housingAllocationMap.filter {
                                it.value !in arrayOf(
                                    1, 2, 13, 14
                                )
                            }.values.toSet()
                        )
                    } else {
                        // Enabling the views and restoring their alpha does not restore the
                        // selections or codes removed above.
                        rvAllocations.children.forEachIndexed { i, view ->
                            if (i > 3) {
                                view.isEnabled = true
                                view.alpha = 1f
                            }
                        }
                    }
                }
            } else if (view is LinearLayoutCompat) {
                // Icon items are a LinearLayoutCompat that holds an R.id.text label. The label's
                // bold weight follows the label's own selected flag.
                val textView = view.findViewById<AppCompatTextView>(R.id.text)
                if (textView.isSelected) {
                    textView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    textView.typeface = Typeface.DEFAULT
                }
            }
            // Selecting adds the item's code and deselecting removes it, for both kinds of item;
            // an item with a null code never changes activity.allocations.
            val allocation = adapter.getItem(position) as HousingAllocation
            val itemCode = allocation.code
            if (view.isSelected) {
                if (itemCode != null) activity.allocations.add(itemCode)
            } else if (itemCode != null) {
                activity.allocations.remove(itemCode)
            }
        }
        rvAllocations.adapter = adapter
        // Returns the same dialog it was given, after attaching the adapter.
        return dialog
    }
}
