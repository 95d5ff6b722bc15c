/*
 * Opens a house detail page from a video's advertisement: advertise.jumpId is a comma-separated
 * list whose first field picks the page and whose second is the house code.
 */
package com.dorranor.txvideo.shortvideo.util

import com.dorranor.data.model.ShortVideo
import com.dorranor.utils.AppValidator
import com.dorranor.utils.JumpUtils

object VideoJumper {
    // 跳转到房产信息页面
    fun jumpToHouseInfoPage(videoBean: ShortVideo, isCheckLogin: Boolean = true) {
        if (isCheckLogin && !AppValidator.isLoggedIn()) return
        val jumpId = videoBean.advertise?.jumpId
        if (jumpId != null && jumpId.isNotEmpty()) {
            val jumpIds = jumpId.split(",")
            // More than two fields are required, e.g. "2,H100,x" opens the rent detail for H100,
            // while "2,H100" opens nothing.
            if (jumpIds.size > 2) {
                val adTypeId = jumpIds[0]
                val houseCode = jumpIds[1]
                // A non-numeric first field throws; numbers other than 1 to 3 open nothing.
                when (adTypeId.toInt()) {
                    1 -> {
                        // 二手房
                        JumpUtils.jumpToPreOwnedHouseDetail(houseCode)
                    }
                    2 -> {
                        // 租房
                        JumpUtils.jumpToRentHouseDetail(houseCode)
                    }
                    3 -> {
                        // 新房
                        JumpUtils.jumpToNewHouseDetail(houseCode)
                    }
                }
            }
        }
    }
}
