package com.dorranor.entity

//更多筛选
data class MoreInfo(
        val houseArea: List<FilterBean>?, //面积
        val housekeeperType: List<FilterLabelBean>?,  //二手房类型
        val housekeeperTypeCopy: List<FilterLabelBean>?,  //新房类型
        val housekeeperTypeCommLand: List<FilterLabelBean>?,  //商住
        val saleState: List<FilterLabelBean>?,  //在售状态
        val saleStateCopy: List<FilterLabelBean>?,  //售罄状态
        val requirementTypeTxt:List<FilterLabelBean>?,  //推荐标签
        val decorations: List<FilterLabelBean>?,  //装修情况
        val decoration: List<FilterLabelBean>?,  //装修情况
        val face: List<FilterLabelBean>?,  //平面户型
        val faces: List<FilterLabelBean>?,  //立面户型
        val floor: List<FilterLabelBean>?,  //楼层
        val bulidingAge: List<FilterLabelBean>?,  //楼龄
        val housebusinesskeeperType: List<FilterLabelBean>?,  //楼盘类型
        val houseCharact: List<FilterLabelBean>?,  // 楼盘特点
        val houseOrientation: List<FilterLabelBean>?,  // 楼盘朝向
        val rentOrientation: List<FilterLabelBean>?,  // 朝向
        val rentCharact:List<FilterLabelBean>?  //租房特色
)
