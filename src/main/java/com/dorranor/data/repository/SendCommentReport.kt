/*
 * Builds a comment report from entries read from the repository by key and from the arguments,
 * encodes it as JSON with Gson and posts it through CommentApi.
 */
package com.dorranor.data.repository

import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.entity.live.ReportCause
import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.CommentApi
import com.dorranor.utils.DataStoreUtil
import okhttp3.RequestBody

/**
 * 举报评论 — 构建举报参数并提交 CommentApi.commentReport 请求。
 */
internal suspend fun sendCommentReport(
    repository: VideoRepository,
    uploadResult: Result<Any?>?,
    commentId: String?,
    commentContent: String?,
    reportUserId: String?
): BaseResponse<Any> {
    val param = HashMap<String, String?>()

    val obj = repository.get("report_cause")
    val reportCause = obj as? ReportCause

    reportCause?.cause?.let { param["reportCause"] = it }

    // Only a successful upload adds imgUrl, via toString(); a failed or null result adds nothing.
    uploadResult?.let { result ->
        result.onSuccess { param["imgUrl"] = it.toString() }
    }

    // A non-empty report_des wins; an empty one or a missing key falls back to the cause's remark,
    // or to an empty string when there is no cause.
    if (repository.containsKey("report_des")) {
        val reportCauseDesc = repository.get("report_des") as? String
        // 描述不是字符串时不写入 reportRemark
        if (reportCauseDesc != null) {
            if (reportCauseDesc.isNotEmpty()) {
                param["reportRemark"] = reportCauseDesc
            } else {
                param["reportRemark"] = reportCause?.remark.orEmpty()
            }
        }
    } else {
        param["reportRemark"] = reportCause?.remark.orEmpty()
    }

    param["commentsType"] = "3"
    param["reportContentId"] = commentId
    param["reportContent"] = commentContent
    // The current user's stored id goes under reportUserId and is left out when absent; the
    // reportUserId argument goes under reportByUserId.
    DataStoreUtil.getUserId()?.let { param["reportUserId"] = it }
    param["reportByUserId"] = reportUserId

    val api = NetWorkHelper.instance().createCoroutineApi(CommentApi::class.java)
    val body = RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(param))
    return api.commentReport(body)
}
