/*
 * Tags nullable house data with an itemType for multi-type adapters; broker display defaults true.
 */
package com.dorranor.entity.home

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HouseItemMultiData(override val itemType: Int): MultiItemEntity{
    var houseItemData:TradeHouseItemData?=null
    var isShowBroker:Boolean?=true//是否显示经纪人
}
