/*
 * Holds values computed once, when the object is first accessed, and never reassigned: a request
 * type code, the screen size and fixed placeholder image URLs and map center coordinates.
 */
package com.dorranor.common.cons

import com.blankj.utilcode.util.ScreenUtils

/**
 * 程序运行期间不会发生变化的常量
 */
object RuntimeConstant {
    /**
     * 小程序类型请求参数
     */
    val REQ_PARAM_MINI_PROGRAM_TYPE: Int = 0

    /**
     * Read when the object initializes, so width and height reflect the screen at that moment and
     * are not refreshed later.
     */
    val screenWidth = ScreenUtils.getScreenWidth()
    val screenHeight = ScreenUtils.getScreenHeight()

    // 数字视频预览占位图
    const val URL_DIGIT_VIDEO_PLACEHOLDER = "https://static.assets.example/client/img/1683624175023.jpg"
    /**
     * Whole-degree integers for the default map center, so callers needing Double coordinates must
     * convert them.
     */
    const val LATITUDE_SUZHOU = 30//中心点 苏州 纬度 latitude
    const val LONGITUDE_SUZHOU = 120//中心点 苏州 经度 longitude
    const val URL_HOUSE_DETAIL_PLACEHOLDER = "https://static.assets.example/client/img/1644304445038.png"
}
