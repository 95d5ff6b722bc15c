package com.dorranor.entity.home

/**
 * Every field but hasVideo is nullable, so readers must handle null for each. Fields ending in F
 * hold formatted text beside their raw values. broker is Any? and needs a cast before use.
 */
data class BasicsRentHouseListVO(
        val houseId: String?,//房源Id
        val houseType: Int?,//住宅类型
        val houseName: String?,//房源名称
        val roomNum: String?,//室数量
        val parlorNum: String?,//厅数量
        val bathroomNum: String?,//浴室数量
        val kitchenNum: String?,//厨房数量
        val area: String?,//建筑面积
        val orientation: String?,//坐向
        val orientationF: String?,//坐向(格式化)
        val floor: String?,//楼层
        val totalFloor: String?,//总楼层
        val cellPrice: String?,//小区参考价
        val houseImgUrl: String?,//房源图片URL地址
        val decoration: Int?,//装修
        val decorationF: String?,//装修(格式化)
        val isExcellent: Boolean?,//是否精品
        val isRecommend: Boolean?,//是否推荐
        val countryAreaName: String?,//区域名称
        val tradeAreaName: String?,//商圈名称
        val storey: String?,//楼层(格式化)
        val broker: Any?,//经纪人
        val houseNewName: String?,//副标题
        val houseCode: String?, //房源编号
        val hasVideo:Boolean,//是否包含视频

        )
