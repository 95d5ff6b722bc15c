/*
 * Runs after a play report succeeds, raising the local play count for the video by one and then
 * forwarding the result.
 */
package com.dorranor.data.repository

import com.dorranor.common.video.VideoStatusManager

/**
 * RecordPlayTimesObserver 的命名 onSuccess 回调。
 * 读取 VideoStatusManager.getPlayTimes(videoId)，+1 后写入 repository.playTimesMap；
 * 已有记录时再 VideoStatusManager.putPlayTimes(videoId, playTimes+1)。
 */
internal class RecordPlayTimesOnSuccess(
    private val videoId: String,
    private val repository: VideoRepository,
    private val onSuccess: (Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val totalTimes = VideoStatusManager.getInstance().getPlayTimes(videoId)
        // With no stored count the map gets 1 and VideoStatusManager is left unchanged; a stored 4
        // gives 5 in both places.
        repository.playTimesMap[videoId] = (totalTimes ?: 0L) + 1
        if (totalTimes != null) {
            VideoStatusManager.getInstance().putPlayTimes(videoId, totalTimes + 1)
        }
        onSuccess(result)
    }
}
