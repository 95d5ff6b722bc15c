package com.dorranor.ui.reqrent

import android.view.Gravity
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.dorranor.common.dialog.DialogInstance

/**
 * 房源配置消息框构建
 *
 * Serves both forms: whole lease / sharing writes R.id.tv_allocation with housingAllocationMap (the
 * defaults); ask for rent passes R.id.tv_housing_allocation2 and housingAllocationMap2.
 */
class HousingAllocationDialogBuilder(
    private val owner: PublishRentActivity,
    @IdRes private val textViewId: Int = R.id.tv_allocation,
    private val nameMap: Map<String, Int> = owner.housingAllocationMap
) : () -> DialogInstance.Builder {
    override fun invoke(): DialogInstance.Builder {
        return DialogInstance.Builder(owner)
                .setView(R.layout.dialog_housing_allocation)
                .gravity(Gravity.BOTTOM)
                //取消
                .setOnClickListener(intArrayOf(R.id.tv_cancel)) {
                    owner.cancelDialog("housingAllocation")
                }
                //确认
                .setOnClickListener(intArrayOf(R.id.tv_confirm)) {
                    // The label and callback below use owner.allocations, not views of the closed
                    // dialog.
                    owner.cancelDialog("housingAllocation")
                    //配置
                    val tvAllocation = owner.findViewById<AppCompatTextView>(textViewId)
                    tvAllocation.run {
                        // An empty selection shows the gray "please select" prompt; any selection
                        // switches to black text.
                        val color = if (owner.allocations.isEmpty()) R.color.gray_99
                        else R.color.black_33
                        setTextColor(ResourcesCompat.getColor(resources, color, null))
                        text = when {
                            owner.allocations.isEmpty() -> {
                                resources.getString(R.string.please_select)
                            }
                            else -> {
                                val result = StringBuilder()
                                // Names follow the order of allocations, each matched by value
                                // against nameMap. E.g. allocations [3, 1] with
                                // entries A→1, B→3 gives "B、A". A code matching no value adds
                                // nothing; a value shared by several keys adds each key.
                                owner.allocations.forEach {
                                    for ((key, value) in nameMap) {
                                        if (it.toInt() != value) {
                                            continue
                                        }
                                        // The separator goes only between names, never before the
                                        // first.
                                        if (result.isNotEmpty()) {
                                            result.append("、")
                                        }
                                        result.append(key)
                                    }
                                }
                                result
                            }
                        }
                    }
                    //输出
                    owner.onHousingAllocationSetCallback?.run {
                        // The callback receives owner.allocations as is, including when it is
                        // empty.
                        invoke(owner.allocations)
                    }
                }
    }

}
