/*
 * Holds one row of a multi-type list adapter. The adapter reads itemType through MultiItemEntity
 * to choose one of the companion's row kinds. The payload and display flags are mutable and are
 * set after construction.
 */
package com.dorranor.entity

import com.dorranor.entity.home.FindHouseDetailData
import com.chad.library.adapter.base.entity.MultiItemEntity

data class HouseListBean(override val itemType: Int) : MultiItemEntity {
    /**
     * The codes are distinct integers from 0 to 15 but are not declared in numeric order, so a new
     * kind needs an unused value.
     */
    companion object {
        //租转售
        const val TRADE_HOUSE_TYPE = 0
        //新房
        const val NEW_HOUSE_TYPE = 2
        //租房
        const val LEASE_HOUSE_TYPE = 1
        //小区
        const val ESTATE_TYPE = 12
        //二手房
        const val ESTATE_HOUSE_TYPE = 3
        //没有更多
        const val NO_MORE_TYPE = 4
        //没有房源卡片
        const val NONE_HOUSE_CARD = 5
        //有房源卡片
        const val HAS_HOUSE_CARD = 6
        //新关注的房
        const val NEW_ATTENTION_HOUSE = 7

        //无搜索的房
        const val NONE_SEARCH_RESULT_TYPE = 8

        //没有筛选的结果
        const val NONE_FILTER_RESULT_TYPE = 15

        //推荐的房标题
        const val HOT_RECOMMEND_TITLE = 9

        const val ATTENTION_EMPTY = 10
        //分割线
        const val FOOTER_DIVIDE_LINE = 11
        //周报
        const val WEEK_REPORT = 13

        const val NONE_FILL_TYPE = 14
    }

    /**
     * These fields are declared in the body, so the generated equals, hashCode and copy ignore
     * them and compare itemType only.
     */
    var houseBean: com.dorranor.entity.HouseBean? = null
    var houseCardData: FindHouseDetailData? = null
    var weekReportData: HouseWeekReportData? = null
    var isHideGoSee: Boolean = false
    var isFindEmptyData: Boolean? = false
    var isShowEstateHotValue: Boolean = true
}
