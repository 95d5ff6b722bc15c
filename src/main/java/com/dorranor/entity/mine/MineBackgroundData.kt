/*
 * Holds a background image and the numeric type describing it.
 */
package com.dorranor.entity.mine

data class MineBackgroundData(
    //背景图片
    val img: String,
    //图片类型
    val type: Int,
)
