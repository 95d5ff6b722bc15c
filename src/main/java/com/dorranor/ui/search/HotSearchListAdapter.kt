/*
 * Binds each hot-search keyword row. A row shows the keyword, a location line built from its area
 * names, and a ranking flag whose color marks the first three rows.
 */
package com.dorranor.ui.search

import com.dorranor.R
import com.dorranor.entity.SearchHotKeyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 描述：热搜关键字列表
 */
class HotSearchListAdapter : BaseQuickAdapter<SearchHotKeyBean, BaseViewHolder>(R.layout.adapter_item_hot_search) {
    override fun convert(holder: BaseViewHolder, item: SearchHotKeyBean) {
        // Adds a dash only when both area names exist. For example, A and B give "A-B", only B
        // gives "B", and neither gives an empty line.
        val houseLocationName = StringBuffer()
        if (item.countryAreaName != null) houseLocationName.append(item.countryAreaName)
        if (item.tradeAreaName != null) {
            if (houseLocationName.isNotEmpty()) houseLocationName.append("-")
            houseLocationName.append(item.tradeAreaName)
        }
        holder.setText(R.id.tv_hot_house_name, item.keyWord)
            .setText(R.id.tv_hot_house_area, houseLocationName.toString())
            .setBackgroundResource(
                R.id.view_ranking_flag, if (holder.bindingAdapterPosition > 2) {
                    R.color.colorCCCCCC
                } else R.color.colorFF3B30
            )
    }

}
