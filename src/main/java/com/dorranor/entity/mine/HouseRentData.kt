package com.dorranor.entity.mine

/**
 * 用户房源信息
 */
class HouseRentData {
    //面积
    val area: Double? = 0.0
    //面积代码
    val areaCode: String? = ""
    //新
    val newScheduleStatus: Int? = 0
    //厅数量
    val parlor: String? = ""
    //房间数量
    val rooms: String? = ""
    //小区Id
    val estateId: String? = ""
    //小区名字
    val estateName: String? = ""
    //房屋图片
    val houseImage: String? = ""
    //房屋类型
    val houseType: String? = ""
    //B端房屋id
    val bhouseId: String? = ""
    //房屋类型名字
    val houseTypeName: String? = ""
    val img: String? = ""
    val id: String? = ""
    //定位楼栋
    val locationBuildingCell: String? = ""
    //楼编号
    val locationBuildingNumber: String? = ""
    //门牌号
    val locationDoorplate: String? = ""
    //定位楼层
    val locationFloor: String? = ""
    //房屋备注
    val remake: String? = ""
    //销售价格
    val salePrice: Double? = 0.0
    //出租状态
    val scheduleStatus: Int? = 0
    //出租状态名字
    val scheduleStatusName: String? = ""
    //房屋信息
    val massageName: String? = ""
    //房源渠道B端公寓专属
    val sourceChannel: Int? = 0
    //参考单价
    val referenceCellPrice: Double? = 0.0
    //参考总价
    val referenceTotalPrice: Double? = 0.0
    val kindType: Int? = 0

    //厕所数量
    var bathroom: Int = 0
        /**
         * Only this class may assign it, and nothing in it does after the 0 default.
         */
        private set

    //默认
    var isDefault: Boolean = false
}
