/*
 * For opType 1 only, updates the cached praise status and count in VideoStatusManager before
 * forwarding the response; any other type just forwards it.
 */
package com.dorranor.data.repository

import com.dorranor.common.video.VideoStatusManager

class PraiseOrShareSuccessHandler(
    private val opType: Int,
    private val videoId: String,
    private val isLike: Boolean?,
    private val onSuccess: (Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        if (opType == 1) {
            VideoStatusManager.instance.putPraiseStatus(
                videoId,
                isLike == true
            )
            val currentCount = VideoStatusManager.instance.getPraiseCount(videoId)
            VideoStatusManager.instance.putPraiseCount(
                videoId,
                currentCount?.run {
                    // A null isLike counts as an unlike: a count of 5 becomes 6 when liked and 4
                    // otherwise, and with no stored count it becomes 1 or 0.
                    if (isLike == true) this + 1 else this - 1
                } ?: if (isLike == true) 1 else 0
            )
        }
        onSuccess(response)
    }
}
