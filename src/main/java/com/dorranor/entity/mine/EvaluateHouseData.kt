package com.dorranor.entity.mine

/**
 * 估价房源
 */
data class EvaluateHouseData(
    /**
     * 房间面积
     */
    val area: String,

    /**
     * 卫生间数量
     */
    val bathroomNum: String,

    /**
     * blockcell code
     */
    val blockCellId: String,

    /**
     * blockcode
     */
    val blockId: String,

    /**
     * 房屋id
     */
    val cellHouseId: String,

    /**
     * 小区id
     */
    val estateId: String,

    /**
     * 小区名称
     */
    val estateName: String,

    /**
     * 房间楼层
     */
    val floor: String,

    val id: String,

    /**
     * 列表下标
     */
    val index: String,

    val number: String,

    /**
     * 朝向
     */
    val orientation: String,

    val orientationF: String,

    /**
     * 客厅数量
     */
    val parlorNum: String,

    /**
     * 参考单价
     */
    val referenceCellPrice: String,

    /**
     * 参考总价
     */
    val referenceTotalPrice: String,

    /**
     * 卧室数量
     */
    val roomNum: String,

    /**
     * 站点代码
     */
    val siteCode: String,

    /**
     * 站点名称
     */
    val siteName: String,

    /**
     * 总楼层
     */
    val totalFloor: String,

    /**
     * 单元
     */
    val unit: String
)
