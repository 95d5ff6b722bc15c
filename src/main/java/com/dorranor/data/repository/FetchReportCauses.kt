/*
 * Fetches the report cause list through a VideoApi from createCoroutineApi and returns the wrapped
 * BaseResponse as received, without filtering or caching.
 */
package com.dorranor.data.repository

import com.dorranor.entity.live.ReportCause
import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.VideoApi

/**
 * 请求举报原因列表。
 */
internal suspend fun fetchReportCauses(): BaseResponse<List<ReportCause>> {
    val api = NetWorkHelper.instance()
        .createCoroutineApi(VideoApi::class.java)
    return api.getReportCauses()
}
