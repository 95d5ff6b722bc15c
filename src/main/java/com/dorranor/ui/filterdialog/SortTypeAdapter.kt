/*
 * Binds sort options as rows and highlights one of them, chosen by row position rather than by any
 * flag on the bean, using text type 1 instead of 0, an accent colour and a visible tick image.
 */
package com.dorranor.ui.filterdialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.dorranor.R
import com.dorranor.entity.SortFilterBean
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SortTypeAdapter : BaseQuickAdapter<SortFilterBean, BaseViewHolder>(R.layout.adapter_item_sort_type) {
    /**
     * Starts at 0, so the first row is highlighted until updateCheckedItem moves it.
     */
    private var currentCheckedPosition=0
    fun updateCheckedItem(position: Int){
        currentCheckedPosition=position
        // Rebinds every row, so the row highlighted before is cleared as well.
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseViewHolder, item: SortFilterBean) {
        val isChecked=currentCheckedPosition==holder.bindingAdapterPosition
        MUtils.setTextType(holder.getView<TextView>(R.id.tv_sort_type_name),if (isChecked) 1 else 0)
        holder.setText(R.id.tv_sort_type_name,MUtils.NoEmptyString(item.text))
            .setTextColor(R.id.tv_sort_type_name,if (isChecked)ColorUtils.getColor(R.color.color2965AF) else ColorUtils.getColor(R.color.color666666))
        holder.getView<ImageView>(R.id.iv_sort_type_select).visibility= if (isChecked) View.VISIBLE else View.GONE
    }

}
