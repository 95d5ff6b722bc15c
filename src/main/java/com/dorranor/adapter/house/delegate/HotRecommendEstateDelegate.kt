/*
 * Maps each mixed-list item to a row layout: strings go to the text box, and estate beans go to
 * the layout their house type selects.
 */
package com.dorranor.adapter.house.delegate

import com.dorranor.R
import com.dorranor.data.model.EstateBean
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

class HotRecommendEstateDelegate : BaseMultiTypeDelegate<Any>() {
    init {
        addItemTypeAutoIncrease(
            R.layout.item_single_text_box,
            R.layout.adapter_item_trade_house,
            R.layout.adapter_item_lease_house,
            R.layout.adapter_item_new_house
        )
    }

    override fun getItemType(data: List<Any>, position: Int): Int {
        // Classes are matched exactly. Any other item, or a null houseType, gives type 1.
        // Otherwise houseType is used directly, so it must be 0–3, the order the four layouts were
        // registered in.
        return if (data[position].javaClass == String::class.java) {
            TEXT_BOX
        } else if (data[position].javaClass == EstateBean::class.java) {
            val estateBean: EstateBean = data[position] as EstateBean
            estateBean.houseType ?: EXCHANGE_HOUSE
        } else {
            EXCHANGE_HOUSE
        }
    }

    companion object {
        const val TEXT_BOX = 0 //文本框
        const val EXCHANGE_HOUSE = 1 //二手房
    }
}
