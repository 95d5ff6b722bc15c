/*
 * Builds a report request from values stored in the repository, sends it through VideoApi and
 * returns the server response. The cause and id come from the stored ReportCause, and the image
 * URL comes from the upload result only when that upload succeeded. The remark comes from the
 * description or from the cause. The video id is always added, and the user id is added when it is
 * known. GsonUtils serializes the map to JSON for the request body.
 */
package com.dorranor.data.repository

import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.entity.live.ReportCause
import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.VideoApi
import com.dorranor.utils.DataStoreUtil
import okhttp3.RequestBody

/**
 * 描述：举报视频的请求体
 */
@Suppress("UNCHECKED_CAST")
suspend fun VideoRepository.reportVideoRequest(uploadResult: Result<Any?>?): BaseResponse<Any?> {
    val map: MutableMap<String, Any?> = HashMap()
    var reason = get("report_cause") as? ReportCause
    reason?.let {
        it.cause?.let {
            map["cause"] = it
        }
    }
    reason?.let {
        map["id"] = reason?.id
    }
    uploadResult?.let {
        val resultImgUrl = it.getOrNull()
        if (it.isSuccess) {
            map["imageUrl"] = resultImgUrl.toString()
        }
    }
    // A present but empty description falls back to the cause's remark, or to an empty string when
    // no cause is stored; a missing description takes the same fallback.
    if (containsKey("report_des")) {
        val des = get("report_des") as? String
        // 描述存在但不是字符串时不写入 remark
        if (des != null) {
            if (des.isNotEmpty()) {
                map["remark"] = des
            } else {
                map["remark"] = reason?.remark ?: ""
            }
        }
    } else {
        map["remark"] = reason?.remark ?: ""
    }
    map["shortVideoId"] = get("short_video_id").toString()
    DataStoreUtil.userId?.let {
        map["userId"] = it
    }
    return NetWorkHelper.instance().createCoroutineApi(VideoApi::class.java).reportVideo(
        RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(map))
    )
}
