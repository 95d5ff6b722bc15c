package com.dorranor.entity

/**
 * 搜索房源的结果类
 */
data class SearchHouseResultBean(val averagePrice: Double?,//均价
                                 val countryAreaId: String,//区id
                                 val countryAreaName: String?,//区名称
                                 val estateId: String,//楼盘id
                                 val estateName: String,//楼盘名称
                                 val houseNumber: Int?,//楼盘的二手房数量
                                 val matchingText: String,//匹配到的关键词
                                 val matchingWord: String,
                                 val searchType: Int?,
                                 val tradeAreaId: String,//商圈ID
                                 val tradeAreaName: String?,//商圈名称
                                 val newHouseName: String,//新楼盘名称
                                 val newHouseId: String,//新盘楼盘ID
                                 val newHouseStatus: Int,
                                 val newHouseNumber: Int?,//新房的数量
                                 val newHouseAddress: String?,
                                 val salePrice: Double?,//楼盘二手房的参考均价
                                 val salePriceStart: Any,
                                 val salePriceEnd: Any,
                                 val houseKeeperType: Int,
                                 val cellPrice: Double?,//楼盘租房的参考均价
                                 val saleNumber: Int?,//二手房的房源数量
                                 val rentNumber: Int?,//租房的房源数量
                                 val titleImage: String?,
                                 val isEsSearch: Boolean?) {
}
