/*
 * Binds a sectioned city list in which header rows show a first letter and item rows show a city
 * name, using separate header and item layouts for each CitySection.
 */
package com.dorranor.adapter.video

import android.text.TextUtils

import androidx.appcompat.widget.AppCompatTextView

import com.dorranor.R
import com.dorranor.adapter.video.entity.CitySection
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseCityAdapter(data: MutableList<CitySection>) :
    BaseSectionQuickAdapter<CitySection, BaseViewHolder>(
        R.layout.item_section_city_header,
        R.layout.item_simple_city, data
    ) {
    /**
     * Uses shortName when it is present and non-empty and falls back to cityName otherwise; if
     * city is null, the title text is set to null.
     */
    override fun convert(holder: BaseViewHolder, item: CitySection) {
        holder.getView<AppCompatTextView>(R.id.title).text = if (TextUtils.isEmpty(
                item.city?.shortName
            )
        ) item.city?.cityName else item.city?.shortName
    }

    override fun convertHeader(helper: BaseViewHolder, item: CitySection) {
        helper.getView<AppCompatTextView>(R.id.title).text = item.firstLetter ?: ""
    }
}
