/*
 * Shows one searched community per row: its estate name, and an area line built from the county
 * and the trade name.
 */
package com.dorranor.adapter.house

import android.text.TextUtils
import com.dorranor.R
import com.dorranor.data.model.HttpSearchCommunity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseSearchCommunityAdapter(data: MutableList<HttpSearchCommunity>? = null) : BaseQuickAdapter<HttpSearchCommunity, BaseViewHolder>(R.layout.item_search_community, data) {

    override fun convert(helper: BaseViewHolder, item: HttpSearchCommunity) {
        helper.setText(R.id.tv_name, item.estateName)
        // The dash is added only when both parts are present. County "A" with trade name "B" gives
        // "A-B", an empty county gives "B", an empty trade name gives "A", and both empty gives
        // "".
        val countyText: String = StringBuilder().append(if (TextUtils.isEmpty(item.county)) "" else item.county).append(
            if (TextUtils.isEmpty(item.tradeName)) "" else ((if (TextUtils.isEmpty(item.county)) "" else "-") + item.tradeName)
        ).toString()
        helper.setText(R.id.tv_area_name, countyText)
    }

}
