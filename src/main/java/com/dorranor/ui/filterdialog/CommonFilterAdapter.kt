/*
 * Binds a filter list with two row kinds, titles and selectable content rows, each inflated from
 * its own layout. Callers set the reset and default flags through resetItem and selectDefault
 * before a refresh. convert then recomputes each content row's checked state from those flags and
 * draws the label, selection and bold text from it.
 */
package com.dorranor.ui.filterdialog

import android.widget.TextView

import com.dorranor.R
import com.dorranor.entity.CommonFilterAdapterBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommonFilterAdapter :
    BaseMultiItemQuickAdapter<CommonFilterAdapterBean, BaseViewHolder>() {

    companion object {
        const val FILTER_TITLE: Int = 0
        const val FILTER_CONTENT: Int = 1
    }

    /**
     * Read only during a reset: it decides whether rows whose filter value has no start are
     * checked.
     */
    private var isDefault = false
    private var isReset = false

    init {
        addItemType(FILTER_TITLE, R.layout.adapter_common_filter_title)
        addItemType(FILTER_CONTENT, R.layout.adapter_common_filter_item)
    }

    fun resetItem(value: Boolean) {
        isReset = value
    }

    fun selectDefault(value: Boolean) {
        isDefault = value
    }

    fun getIsDefault(): Boolean {
        return isDefault
    }

    /**
     * A null checked value counts as unchecked throughout.
     */
    override fun convert(holder: BaseViewHolder, item: CommonFilterAdapterBean) {
        if (holder.itemViewType == FILTER_TITLE) {
            holder.setText(R.id.tv_filter_title, item.title)
        } else {
            // Reset example: with isDefault true, a row with a null start becomes checked and
            // every other row unchecked. With isDefault false, all rows become unchecked.
            if (isReset) {
                if (item.filterBean?.value?.start == null) {
                    item.checked = isDefault
                } else {
                    item.checked = false
                }
            } else if (item.filterBean != null) {
                if (item.filterBean?.value?.start == null) {
                    item.checked = false
                }
            }

            val textView = holder.getView<TextView>(R.id.tv_filter_label_name)
            if (item.filterBean != null) {
                item.filterBean?.let {
                    textView.text = it.text
                    holder.itemView.isSelected = item.checked == true
                }
            } else {
                item.filterLabelBean?.let {
                    textView.text = it.text
                    holder.itemView.isSelected = item.checked == true
                }
            }
            textView.paint.isFakeBoldText = item.checked == true
        }
    }

}
