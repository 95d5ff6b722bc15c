package com.dorranor.entity.mine

/**
 * Every field is non-null and has no default, so each must be supplied. The unit price is a whole
 * number, while the total price may carry fractions.
 */
data class HouseEvaluateData(
    //面积
    val area: Double,
    //厕所数量
    val bathroomNum: Int,
    //公寓编号
    val estateId: String,
    //小区名称
    val estateName: String,
    val id: String,
    //厅数量
    val parlorNum: Int,
    //房间数量
    val roomNum: Int,
    //参考单价
    val referenceCellPrice: Int,
    //参考总价
    val referenceTotalPrice: Double
)
