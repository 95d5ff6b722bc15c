/*
 * Shows each city as a single text row.
 */
package com.dorranor.adapter.video

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import com.dorranor.R
import com.dorranor.entity.home.City
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchCitiesAdapter(data: MutableList<City>)
    : BaseQuickAdapter<City, BaseViewHolder>(R.layout.item_simple_city, data) {
    override fun convert(helper: BaseViewHolder, item: City) {
        (helper.itemView as AppCompatTextView).run {
            // shortName is used unless it is null or empty; in that case cityName shows, even if
            // it is null.
            text = if(TextUtils.isEmpty(item.shortName)) {
                item.cityName
            } else {
                item.shortName
            }
        }
    }
}
