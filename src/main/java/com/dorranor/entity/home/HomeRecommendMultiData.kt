/*
 * One entry of the home bottom recommendation list; itemType tells the adapter which layout to
 * use.
 */
package com.dorranor.entity.home

import com.dorranor.data.model.MarketWeekly
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 首页 底部重点推荐数据集
 */
data class HomeRecommendMultiData(override val itemType: Int) : MultiItemEntity {

    /**
     * Declared in the class body, so data-class equality and hashCode look only at itemType.
     */
    var recommendData: HomeNewRecommendData? = null

    var marketWeekly : MarketWeekly? = null
}
